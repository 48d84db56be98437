/*
 * Handles the continue tap on the select-right-letter step and picks the next practice screen.
 * Progress indices 2, 4 and 12 hand over to fixed next steps. At any other index, queued error
 * records are replayed one at a time from the head of the list, and when none remain the finish
 * screen opens. Every branch passes the next progress index, the error list as Gson JSON and the
 * letter array in the intent, then slides left and finishes this screen, so that state travels
 * only through the extras.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ErrorRecord;

import com.google.gson.Gson;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class SelectLetterNextListener implements View.OnClickListener {

    public final PracticeSelectRightLetterTwoActivity activity;

    public SelectLetterNextListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // The wrong-answer panel's skip button stores the step's options and queues it to be
        // repeated. The value string must match one of the class names checked in the replay
        // branch below.
        if (view.getId() == R.id.skip_button) {
            // Re-appends the current step's entry to the end of the letter array. The progress
            // index is 1-based here: at progress 3, the entry at list index 2 is appended.
            PracticeSelectRightLetterTwoActivity.getLetterArray(activity).add(
                    PracticeSelectRightLetterTwoActivity.getLetterArray(activity).get(PracticeSelectRightLetterTwoActivity.getProgressIndex(activity) - 1)
            );
            // The key is the progress index as a string; the replay branch turns it back into a
            // number with Integer.valueOf.
            ErrorRecord errorRecord = new ErrorRecord(String.valueOf(
                    PracticeSelectRightLetterTwoActivity.getProgressIndex(activity)),
                    "PracticeSelectRightLetterTwoActivity");
            PracticeSelectRightLetterTwoActivity.getErrorLetters(activity).add(errorRecord);
        }
        // Checked after the skip handling, so a step skipped at one of these indices is already in
        // the error list sent onward.
        if (PracticeSelectRightLetterTwoActivity.getProgressIndex(activity) == 2) {
            Intent intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            intent.putExtra("progressIndex", 3);
            // Gson turns the error list into a JSON string; the next screen can rebuild it with a
            // token such as ErrorLetterListType.
            intent.putExtra("errorLetterIndexArray", new Gson().toJson(
                    PracticeSelectRightLetterTwoActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeSelectRightLetterTwoActivity.getLetterArray(activity));
            activity.startActivity(intent);
            // Called right after startActivity so the slide-left animation applies to this switch;
            // finish() then removes this screen from the back stack.
            activity.overridePendingTransition(
                    R.anim.slide_left_in, R.anim.slide_left_out);
            activity.finish();
        } else if (PracticeSelectRightLetterTwoActivity.getProgressIndex(activity) == 4) {
            Intent intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
            intent.putExtra("progressIndex", 5);
            intent.putExtra("errorLetterIndexArray", new Gson().toJson(
                    PracticeSelectRightLetterTwoActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeSelectRightLetterTwoActivity.getLetterArray(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(
                    R.anim.slide_left_in, R.anim.slide_left_out);
            activity.finish();
        } else if (PracticeSelectRightLetterTwoActivity.getProgressIndex(activity) == 12) {
            Intent intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
            intent.putExtra("progressIndex", 13);
            intent.putExtra("errorLetterIndexArray", new Gson().toJson(
                    PracticeSelectRightLetterTwoActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeSelectRightLetterTwoActivity.getLetterArray(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(
                    R.anim.slide_left_in, R.anim.slide_left_out);
            activity.finish();
        } else {
            // A non-empty list means mistakes are still waiting to be repeated before the practice
            // may finish.
            if (PracticeSelectRightLetterTwoActivity.getErrorLetters(activity).size() != 0) {
                Intent intent = null;
                // The list works as a queue: the oldest record at position 0 chooses the next
                // screen, and skips add new records at the end. Example: with records for steps 3
                // and 7, step 3's screen opens next and only step 7's record is sent on.
                ErrorRecord errorRecord = PracticeSelectRightLetterTwoActivity.getErrorLetters(activity).get(0);
                int progressIndex = Integer.valueOf(errorRecord.key);
                String className = errorRecord.value;
                // The record's value is matched as a plain string against five practice screen
                // names, so every writer of an ErrorRecord must use one of these exact strings.
                if (className.equals("PracticeWhatYouListenLetterOneActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (className.equals("PracticeSelectRightLetterTwoActivity")) {
                    intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (className.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (className.equals("PracticeTranslateThisSentenceFourActivity")) {
                    intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (className.equals("PracticeTapThePairsThreeActivity")) {
                    intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
                }
                // Removed before the list is serialized, so the next screen gets only the records
                // still waiting.
                PracticeSelectRightLetterTwoActivity.getErrorLetters(activity).remove(0);

                // Replay keeps counting forward: the next screen gets this index plus one, not the
                // index stored in the record.
                intent.putExtra("progressIndex", PracticeSelectRightLetterTwoActivity.getProgressIndex(activity)+1);
                intent.putExtra("errorLetterIndexArray", new Gson().toJson(
                        PracticeSelectRightLetterTwoActivity.getErrorLetters(activity)));
                intent.putExtra("letterArray", PracticeSelectRightLetterTwoActivity.getLetterArray(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(
                        R.anim.slide_left_in, R.anim.slide_left_out);
                activity.finish();
            } else {
                // All queued mistakes have been replayed, so the practice ends here, still passing
                // the next index and an empty JSON list.
                Intent intent = new Intent(activity, PracticeFinishActivity.class);
                intent.putExtra("progressIndex", PracticeSelectRightLetterTwoActivity.getProgressIndex(activity)+1);
                intent.putExtra("errorLetterIndexArray", new Gson().toJson(
                        PracticeSelectRightLetterTwoActivity.getErrorLetters(activity)));
                intent.putExtra("letterArray", PracticeSelectRightLetterTwoActivity.getLetterArray(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(
                        R.anim.slide_left_in, R.anim.slide_left_out);
                activity.finish();
            }
        }
    }

}
