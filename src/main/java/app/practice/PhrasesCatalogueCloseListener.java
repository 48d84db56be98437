/*
 * Closes the daily phrases catalogue screen by finishing its DailyPhrasesCatalogueActivity when
 * the bound view is clicked.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;

public class PhrasesCatalogueCloseListener implements
        View.OnClickListener {
    public final DailyPhrasesCatalogueActivity activity;

    public PhrasesCatalogueCloseListener(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
