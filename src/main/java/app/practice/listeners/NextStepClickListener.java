/*
 * Moves the practice session on after an exercise is answered. A tap on the bottom-right button
 * first queues this exercise for replay by appending its letter entry and an ErrorRecord. Then
 * progress index 6 or 13 jumps to a fixed next exercise. Otherwise the oldest queued record is
 * replayed, and with an empty queue the finish screen opens. Every path passes the next progress
 * index, the error queue as Gson JSON and the letter array on, then finishes this activity.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

import app.util.ErrorRecord;
import com.google.gson.Gson;

public class NextStepClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public NextStepClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // record this exercise so it is repeated later
        if(v.getId() == R.id.buttonBottomRight){
            // Only the wrong-answer button queues a retry. The letter indices and an
            // ErrorRecord for this class are added together so the replay can rebuild the same
            // letters.
            PracticeTranslateThisSentenceFourActivity.getLetterArray(activity).add(PracticeTranslateThisSentenceFourActivity.getLetterArray(activity).get(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) - 1));
            // The key is the current progress index as a string and the value is this class's
            // simple name, one of the five names matched when records are replayed below.
            ErrorRecord errorRecord = new ErrorRecord(String.valueOf(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity)), "PracticeTranslateThisSentenceFourActivity");
            PracticeTranslateThisSentenceFourActivity.getErrorList(activity).add(errorRecord);
        }

        // The two fixed checkpoints are tested before the queue, so records queued by then are
        // carried forward in the JSON rather than replayed here.
        if(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) == 6){
            Intent intent = new Intent(activity, PracticeTapThePairsThreeActivity.class );
            intent.putExtra("progressIndex", 7);

            // The error list travels as a JSON string under errorLetterIndexArray; for an
            // ArrayList of ErrorRecord, Gson writes a JSON array of objects.
            Gson gson = new Gson();
            String gsonString = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorList(activity));
            intent.putExtra("errorLetterIndexArray", gsonString);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArray(activity));
            activity.startActivity(intent);

            // The transition override comes after startActivity, and finish drops this exercise
            // from the back stack so Back cannot return to it.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        }
        else if(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) == 13){
            Intent intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class );
            intent.putExtra("progressIndex", 14);

            Gson gson = new Gson();
            String gsonString = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorList(activity));
            intent.putExtra("errorLetterIndexArray", gsonString);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArray(activity));
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        }
        else if(PracticeTranslateThisSentenceFourActivity.getErrorList(activity).size() != 0){
            // The error list acts as a queue: misses are appended at the end and taken from
            // position 0, so the oldest miss is replayed first.
            ErrorRecord errorRecord = PracticeTranslateThisSentenceFourActivity.getErrorList(activity).get(0);
            int progress = Integer.valueOf(errorRecord.key);
            String activityName = errorRecord.value;
            Intent intent = null;
            // The next activity is chosen by matching the stored class name against the five
            // exercise types.
            if(activityName.equals("PracticeWhatYouListenLetterOneActivity")) {
                intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            }
            else if(activityName.equals("PracticeSelectRightLetterTwoActivity")){
                intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class );
            }
            else if(activityName.equals("PracticeWhatYouListenWordsFiveActivity")){
                intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class );
            }
            else if(activityName.equals("PracticeTranslateThisSentenceFourActivity")){
                intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
            }
            else if(activityName.equals("PracticeTapThePairsThreeActivity")){
                intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
            }

            // Removing the record before serializing keeps the exercise being replayed out of the
            // queue that is passed on.
            PracticeTranslateThisSentenceFourActivity.getErrorList(activity).remove(0);

            // Replays still advance the counter: at progress 9 with one queued record, the replay
            // opens with progress 10 and an empty JSON array.
            intent.putExtra("progressIndex", PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) + 1);
            Gson gson = new Gson();
            String gsonString = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorList(activity));
            intent.putExtra("errorLetterIndexArray", gsonString);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArray(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        }
        else{
            // Reached only away from the checkpoints and with an empty queue, so the finish screen
            // gets an empty JSON array and the next progress index.
            Intent intent = new Intent(activity, PracticeFinishActivity.class );
            intent.putExtra("progressIndex", PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) + 1);
            Gson gson = new Gson();
            String gsonString = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorList(activity));
            intent.putExtra("errorLetterIndexArray", gsonString);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArray(activity));
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            activity.finish();
        }
    }
}
