/*
 * Closes the five-option word quiz when its back control is clicked, by finishing the activity it
 * holds.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class WordsFiveBackClick implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsFiveBackClick(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
