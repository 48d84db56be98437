/*
 * Checks a listen-letter answer against the target index and shows the matching result panel. On a
 * wrong answer it shows the correct letter, then takes a life if one is left. It stamps the rest
 * start time when that is empty and refreshes the counter. With no lives left, a non-VIP user is
 * sent to the no-life screen.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getCountText;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getHeartSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getLetters;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getLoginSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getMemberSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getProgressSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getRewardSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getSelectedIndex;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getSettingsSession;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getTargetIndex;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getTitleText;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getUserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

/**
 * Handles submit on a listen-letter question. It hides submit and shows the left or right panel; a
 * wrong answer spends one life.
 */
public class ListenLetterAnswerCheckListener implements View.OnClickListener {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ListenLetterAnswerCheckListener(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        // Hidden before anything else, so the same answer cannot be submitted and checked a second
        // time.
        activity.submitButton.setVisibility(View.GONE);
        // Equal selected and target indices count as correct; only the wrong path touches lives.
        if (getSelectedIndex(activity) == getTargetIndex(activity)) {
            // The correct path changes no life count or rest time.
            activity.leftLayout.setVisibility(View.VISIBLE);
        } else {
            activity.rightLayout.setVisibility(View.VISIBLE);
            // The title is made visible only on the wrong path, where it shows the right answer.
            getTitleText(activity).setVisibility(View.VISIBLE);

            // The target index is 1-based, hence the minus one when reading the correct answer
            // text.
            getTitleText(activity).setText(getLetters(activity).get(getTargetIndex(activity) - 1).getAnswerText());

            // Read once; the decrement below works on this copy.
            int iCurrentLifeCount = getLoginSession(activity).getLifeCount();
            // A life is taken only while the count is above zero, so it never goes negative; 3 is
            // stored as 2.
            if (iCurrentLifeCount > 0) {
                int iNextLifeCount = iCurrentLifeCount;
                getUserSession(activity).setLifeCount(--iNextLifeCount);
                Log.i("PracticeWhatYouListenLetterOneActivity", "wrong time" + getMemberSession(activity).getRestStartTime());
                // The rest start time is stamped only when empty, so a running rest period keeps
                // its first start. The value is System.currentTimeMillis() as a decimal string.
                if (getProgressSession(activity).getRestStartTime().equals("")) {
                    long iStartRestCurrentTime = System.currentTimeMillis();
                    Log.i("PracticeWhatYouListenLetterOneActivity", "wrong time" + iStartRestCurrentTime);
                    // Stored as a String, so the empty-string check above can tell that no rest
                    // has started.
                    getRewardSession(activity).setRestStartTime(String.valueOf(iStartRestCurrentTime));
                }
                // Refresh the visible life counter after the decrement.
                getCountText(activity).setText(String.valueOf(getSettingsSession(activity).getLifeCount()));
            } else {
                // Out of lives: non-VIP users are sent to the no-life screen
                if (!getHeartSession(activity).isVip()) {
                    // finish() after starting the no-life screen so back does not return to this
                    // question.
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                    // A VIP user at zero lives skips this block and just sees the wrong-answer
                    // panel.
                    activity.startActivity(intent);
                    // Must come right after startActivity to apply to that transition.
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                    activity.finish();
                }
            }
        }
    }
}
