/*
 * Replays the current target letter's sound on each click by passing the activity's target index
 * to the helper's playKoreanLetter, so the user can hear the prompt again.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getTargetIndex;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

public class ListenLetterReplayClickListener implements View.OnClickListener {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ListenLetterReplayClickListener(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.helper.playKoreanLetter(getTargetIndex(activity), activity);
    }
}
