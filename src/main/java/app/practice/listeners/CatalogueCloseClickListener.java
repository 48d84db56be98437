/*
 * Closes the catalogue screen on click by finishing the activity it was built with, so the user
 * returns to the previous screen.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;

public class CatalogueCloseClickListener implements View.OnClickListener {
    public final PracticeCatalogueActivity activity;

    public CatalogueCloseClickListener(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
