/*
 * Closes the letter quiz screen when its back control is clicked, by finishing the activity it
 * holds.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

public class LetterOneBackClick implements View.OnClickListener {

    public final PracticeWhatYouListenLetterOneActivity activity;

    public LetterOneBackClick(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
