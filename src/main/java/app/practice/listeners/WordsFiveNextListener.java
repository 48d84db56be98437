/*
 * Click handler for the words-five screen that picks the next practice activity and hands the
 * session state to it. A click on the view with id btn_right first re-queues the current question
 * group and adds an error record for this screen. Then fixed indices 8, 10 and 14 jump to set
 * screens; any other index replays the oldest pending error or, if none is left, goes to the
 * finish screen. Every branch passes the next progress index, the error list as JSON and the
 * letter groups, then finishes this activity with a slide-up transition.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ErrorRecord;

import com.google.gson.Gson;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;
import com.cydanex.lib.R;

public class WordsFiveNextListener implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsFiveNextListener(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right) {
            // record the current question so it is asked again later
            activity.getLetterGroups().add(activity.getLetterGroups().get(activity.getCurrentIndex() - 1));
            // Key is the index as text and value the screen's simple class name; the replay branch
            // below reads both back.
            ErrorRecord record = new ErrorRecord(String.valueOf(activity.getCurrentIndex()), "PracticeWhatYouListenWordsFiveActivity");
            activity.getErrorLetters().add(record);
        }

        // These fixed jumps come before any error replay, so at index 8, 10 or 14 pending errors
        // wait; each sends currentIndex + 1, e.g. 8 sends 9.
        if (activity.getCurrentIndex() == 8){
            Intent activityIntent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
            activityIntent.putExtra("progressIndex", 9);
            activityIntent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.getErrorLetters()));
            activityIntent.putExtra("letterArray", activity.getLetterGroups());
            activity.startActivity(activityIntent);
            activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
            activity.finish();
        } else if (activity.getCurrentIndex() == 10){
            Intent activityIntent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            activityIntent.putExtra("progressIndex", 11);
            activityIntent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.getErrorLetters()));
            activityIntent.putExtra("letterArray", activity.getLetterGroups());
            activity.startActivity(activityIntent);
            activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
            activity.finish();
        } else if (activity.getCurrentIndex() == 14){
            Intent activityIntent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            activityIntent.putExtra("progressIndex", 15);
            activityIntent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.getErrorLetters()));
            activityIntent.putExtra("letterArray", activity.getLetterGroups());
            activity.startActivity(activityIntent);
            activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
            activity.finish();
        } else {
            if (activity.getErrorLetters().size() != 0) {
                // error exists
                Intent activityIntent = null;
                // Errors replay oldest first; the head record's stored name picks the target
                // screen.
                ErrorRecord errorRecord = activity.getErrorLetters().get(0);
                // Integer.valueOf throws NumberFormatException if the key is not a decimal number;
                // records created above always hold one.
                int activityIndex = Integer.valueOf(errorRecord.key);
                String activityName = errorRecord.value;
                if (activityName.equals("PracticeWhatYouListenLetterOneActivity")) {
                    activityIntent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (activityName.equals("PracticeSelectRightLetterTwoActivity")) {
                    activityIntent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (activityName.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    activityIntent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (activityName.equals("PracticeTranslateThisSentenceFourActivity")) {
                    activityIntent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (activityName.equals("PracticeTapThePairsThreeActivity")) {
                    activityIntent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
                }
                // Removed before serialising, so the next screen gets only the errors still
                // pending, e.g. two records become one.
                activity.getErrorLetters().remove(0);
                // progressIndex keeps counting up during replays, e.g. index 16 sends 17.
                activityIntent.putExtra("progressIndex", activity.getCurrentIndex() + 1);
                activityIntent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.getErrorLetters()));
                activityIntent.putExtra("letterArray", activity.getLetterGroups());
                activity.startActivity(activityIntent);
                activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
                activity.finish();
            } else {
                // With nothing pending the session moves to the finish screen; the empty error
                // list is still sent as JSON.
                Intent activityIntent = new Intent(activity, PracticeFinishActivity.class);
                activityIntent.putExtra("progressIndex", activity.getCurrentIndex() + 1);
                activityIntent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.getErrorLetters()));
                activityIntent.putExtra("letterArray", activity.getLetterGroups());
                activity.startActivity(activityIntent);
                activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
                activity.finish();
            }
        }
    }
}
