/*
 * Moves on from the tap-the-pairs screen when next is tapped. Progress 5, 7 and 9 lead to fixed
 * screens. Any other progress replays the first recorded mistake, or opens the finish screen once
 * no mistakes remain. Each hand-off passes the next progress index, the error list serialized to
 * JSON by Gson and the unchanged letter array, then fades and finishes this activity.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

import app.util.ErrorRecord;

public class TapPairsNextStepListener implements View.OnClickListener {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsNextStepListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Fixed hand-offs: progress 5 opens the sentence translation screen as 6, and progress 7
        // and 9 open the listen-words screen as 8 and 10.
        if (PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 5) {
            intent = new Intent(this.activity, PracticeTranslateThisSentenceFourActivity.class);
            intent.putExtra("progressIndex", 6);
            intent.putExtra("errorLetterIndexArray", (new Gson()).toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArray(activity));
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            this.activity.finish();
        } else if (PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 7) {
            intent = new Intent(this.activity, PracticeWhatYouListenWordsFiveActivity.class);
            intent.putExtra("progressIndex", 8);
            intent.putExtra("errorLetterIndexArray", (new Gson()).toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArray(activity));
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            this.activity.finish();
        } else if (PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 9) {
            intent = new Intent(this.activity, PracticeWhatYouListenWordsFiveActivity.class);
            intent.putExtra("progressIndex", 10);
            intent.putExtra("errorLetterIndexArray", (new Gson()).toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity)));
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArray(activity));
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            this.activity.finish();
        } else {
            if (PracticeTapThePairsThreeActivity.getErrorLetters(activity).size() != 0) {
                // Repeat the exercise of the first recorded mistake
                intent = null;
                ErrorRecord errorRecord = (ErrorRecord) PracticeTapThePairsThreeActivity.getErrorLetters(activity).get(0);
                Integer.valueOf(errorRecord.key).intValue();
                // The record's value is compared with five activity class names to choose the
                // screen to reopen.
                String activityName = errorRecord.value;
                if (activityName.equals("PracticeWhatYouListenLetterOneActivity")) {
                    intent = new Intent(this.activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (activityName.equals("PracticeSelectRightLetterTwoActivity")) {
                    intent = new Intent(this.activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (activityName.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    intent = new Intent(this.activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (activityName.equals("PracticeTranslateThisSentenceFourActivity")) {
                    intent = new Intent(this.activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (activityName.equals("PracticeTapThePairsThreeActivity")) {
                    intent = new Intent(this.activity, PracticeTapThePairsThreeActivity.class);
                }

                // The record is removed before the list is serialized, so the retried exercise is
                // not handed on again. Example: at progress 11 with records naming
                // PracticeSelectRightLetterTwoActivity then
                // PracticeWhatYouListenWordsFiveActivity, the select-letter screen starts with
                // progressIndex 12 and a JSON list holding only the second record.
                PracticeTapThePairsThreeActivity.getErrorLetters(activity).remove(0);
                intent.putExtra("progressIndex", PracticeTapThePairsThreeActivity.getProgressIndex(activity) + 1);
                intent.putExtra("errorLetterIndexArray", (new Gson()).toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity)));
                intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArray(activity));
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                this.activity.finish();
            } else {
                // With no mistakes left, the finish screen gets progress plus one and an empty
                // JSON array.
                intent = new Intent(this.activity, PracticeFinishActivity.class);
                intent.putExtra("progressIndex", PracticeTapThePairsThreeActivity.getProgressIndex(activity) + 1);
                intent.putExtra("errorLetterIndexArray", (new Gson()).toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity)));
                intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArray(activity));
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                this.activity.finish();
            }
        }

    }
}
