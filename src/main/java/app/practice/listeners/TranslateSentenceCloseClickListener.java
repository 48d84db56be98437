/*
 * Closes the translate-sentence screen on click by finishing its activity; this listener saves and
 * passes on nothing about the exercise's progress.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

public class TranslateSentenceCloseClickListener implements View.OnClickListener {
    public final PracticeTranslateThisSentenceFourActivity activity;

    public TranslateSentenceCloseClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
