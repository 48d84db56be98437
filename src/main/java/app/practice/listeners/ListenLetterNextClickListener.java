/*
 * Decides where the listen-letter exercise goes after a click. A wrong answer first queues the
 * question for a retry. Then progress points 1, 3, 11 and 14 hand over to the select-right-letter
 * screen, any other point replays the oldest queued mistake, and an empty queue leads to the
 * finish screen. The progress index, error list and letter array are read from the activity
 * through static accessors and passed on as extras, so each screen carries the session forward
 * while this one is finished.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getCurrentLetterIndices;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getErrorList;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getLetterArray;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getProgressIndex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.ErrorRecord;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.google.gson.Gson;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class ListenLetterNextClickListener implements View.OnClickListener {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ListenLetterNextClickListener(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }

    /**
     * The log tag PracticeWhatYouListenLetterOneActivity is longer than the tag length that lint
     * allows, so that lint warning is silenced here.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        // Only the wrong-answer button queues this question: its letter indices are appended and an
        // ErrorRecord holds the progress index and this activity's name.
        if (view.getId() == R.id.buttonBottomRight) {

            // The progress index is one-based here, so index minus one names the current item, and
            // appending it puts a copy at the end of the array for a later retry; at progress 5
            // the item at position 4 is appended.
            getLetterArray(activity).add(getLetterArray(activity).get(getProgressIndex(activity) - 1));
            ErrorRecord letterErrorRecord = new ErrorRecord(String.valueOf(getProgressIndex(activity)), "PracticeWhatYouListenLetterOneActivity");
            getErrorList(activity).add(letterErrorRecord);

        }
        Log.i("PracticeWhatYouListenLetterOneActivity", "progressIndex: " + getProgressIndex(activity));
        // Each fixed branch sends the current index plus one, so progress 1 becomes 2 on the next
        // screen.
        if (getProgressIndex(activity) == 1) {

            Intent intentOne = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intentOne.putExtra("progressIndex", 2);
            // The error list goes as a JSON array of ErrorRecord objects, the list type that
            // ErrorRecordListTypeToken describes.
            intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
            intentOne.putExtra("letterArray", getLetterArray(activity));
            activity.startActivity(intentOne);
            // The next screen fades in while this one holds, then finish removes this screen so
            // the back button does not return to an answered question.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();

        } else if (getProgressIndex(activity) == 3) {

            Intent intentOne = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intentOne.putExtra("progressIndex", 4);
            intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
            intentOne.putExtra("letterArray", getLetterArray(activity));
            activity.startActivity(intentOne);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        } else if (getProgressIndex(activity) == 11) {

            Intent intentOne = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intentOne.putExtra("progressIndex", 12);
            intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
            intentOne.putExtra("letterArray", getLetterArray(activity));
            activity.startActivity(intentOne);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        } else if (getProgressIndex(activity) == 14) {

            Intent intentOne = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intentOne.putExtra("progressIndex", 15);
            intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
            intentOne.putExtra("letterArray", getLetterArray(activity));
            activity.startActivity(intentOne);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        } else {
            // Replay the first recorded mistake before finishing
            if (getErrorList(activity).size() != 0) {
                Intent intentOne = null;
                // The head of the list is the oldest mistake still queued, and its value names the
                // screen to reopen.
                ErrorRecord nextErrorRecord = getErrorList(activity).get(0);
                Integer.valueOf(nextErrorRecord.key);
                String nextActivityName = nextErrorRecord.value;


                // Names are compared exactly against five screen class names; records written by
                // this listener carry PracticeWhatYouListenLetterOneActivity.
                if (nextActivityName.equals("PracticeWhatYouListenLetterOneActivity")) {
                    intentOne = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (nextActivityName.equals("PracticeSelectRightLetterTwoActivity")) {
                    intentOne = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (nextActivityName.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    intentOne = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (nextActivityName.equals("PracticeTranslateThisSentenceFourActivity")) {
                    intentOne = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (nextActivityName.equals("PracticeTapThePairsThreeActivity")) {
                    intentOne = new Intent(activity, PracticeTapThePairsThreeActivity.class);
                }

                // Removing the head before serializing keeps the mistake being replayed out of the
                // list handed to the next screen.
                getErrorList(activity).remove(0);

                // Replays still advance the progress count; at progress 16 with one queued
                // mistake, the named screen opens with progress 17 and an empty list.
                intentOne.putExtra("progressIndex", getProgressIndex(activity) + 1);
                intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
                intentOne.putExtra("letterArray", getLetterArray(activity));
                activity.startActivity(intentOne);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);

                activity.finish();
            } else {
                // With no mistakes left, the finish screen gets the next index and an empty JSON
                // array.
                Intent intentOne = new Intent(activity, PracticeFinishActivity.class);
                intentOne.putExtra("progressIndex", getProgressIndex(activity) + 1);
                intentOne.putExtra("errorLetterIndexArray", new Gson().toJson(getErrorList(activity)));
                intentOne.putExtra("letterArray", getLetterArray(activity));
                activity.startActivity(intentOne);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                activity.finish();
            }
        }
    }
}
