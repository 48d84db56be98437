/*
 * Runs the tap-the-pairs game for one card tap. The view tag indexes the shuffled tile list, and
 * the activity's click phase decides whether this tap holds a first card or compares a second one.
 * A held card plus a different card always ends the attempt. Matching pairs are greyed, disabled
 * and counted, and the fifth match reveals the content layout. Mismatches get the wrong
 * background, and each outcome starts a timed animator driving a blink listener built from this
 * listener.
 */
package app.practice.listeners;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.util.ErrorRecord;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

public class TapPairsCardClickListener implements View.OnClickListener {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsCardClickListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "LongLogTag"})
    public void onClick(View view) {
        Log.i("PracticeTapThePairsThreeActivity", "correctCount:" + PracticeTapThePairsThreeActivity.getCorrectCount(activity));
        // The view tag must be an Integer holding the tile's index in the shuffled letterTiles
        // list.
        ErrorRecord tile = (ErrorRecord) PracticeTapThePairsThreeActivity.getLetterTiles(activity).get((Integer) view.getTag());
        String tileKey = tile.key;
        StringBuilder clickMessage;
        // Only original-letter tiles play a sound: "ori12" becomes 12 and letter 12 is played,
        // while translation tiles stay silent.
        if (tileKey.contains("ori")) {
            tileKey = tileKey.substring(3);
            Integer letterNumber = Integer.valueOf(tileKey);
            activity.audioHelper.playKoreanLetter(letterNumber, activity);
        }

        // getClickTimes is the tap phase: 0 means no tile is held, 1 means one is.
        if (PracticeTapThePairsThreeActivity.getClickTimes(activity) == 0) {
            clickMessage = new StringBuilder();
            clickMessage.append("clickTimes:");
            clickMessage.append(PracticeTapThePairsThreeActivity.getClickTimes(activity));
            Log.i("PracticeTapThePairsThreeActivity", clickMessage.toString());
            // The phase becomes 1, and the first tile's index and button are kept for the
            // comparison on the next tap.
            PracticeTapThePairsThreeActivity.incrementClickTimes(activity);
            PracticeTapThePairsThreeActivity.setMatchIndex(activity, (Integer) view.getTag());
            PracticeTapThePairsThreeActivity.setFirstSelectedButton(activity,  (Button) view);
            PracticeTapThePairsThreeActivity.getFirstSelectedButton(activity).setBackgroundResource(R.drawable.button_selector_checked);
        } else if (PracticeTapThePairsThreeActivity.getClickTimes(activity) == 1) {
            clickMessage = new StringBuilder();
            clickMessage.append("clickTimes:");
            clickMessage.append(PracticeTapThePairsThreeActivity.getClickTimes(activity));
            Log.i("PracticeTapThePairsThreeActivity", clickMessage.toString());
            PracticeTapThePairsThreeActivity.setSelectedIndex(activity, (Integer) view.getTag());
            PracticeTapThePairsThreeActivity.setSecondSelectedButton((PracticeTapThePairsThreeActivity) activity,  (Button) view);
            PracticeTapThePairsThreeActivity.getSecondSelectedButton(activity).setBackgroundResource(R.drawable.button_selector_checked);
            // Both keys are re-read from the tile list by the stored indices rather than from the
            // views.
            tile = (ErrorRecord) PracticeTapThePairsThreeActivity.getLetterTiles(activity).get(PracticeTapThePairsThreeActivity.getMatchIndex(activity));
            String previousKey = tile.key;
            tile = (ErrorRecord) PracticeTapThePairsThreeActivity.getLetterTiles(activity).get(PracticeTapThePairsThreeActivity.getSelectedIndex(activity));
            String currentKey = tile.key;
            // Tapping the held tile again only logs, and clickTimes stays 1, so the next tap is
            // still compared with this first tile.
            if (previousKey.equals(currentKey)) {
                Log.i("PracticeTapThePairsThreeActivity", "同一个按钮");
            } else {
                // Two different tiles end the attempt and reset the phase to 0, whether they match
                // or not.
                PracticeTapThePairsThreeActivity.setClickTimes(activity,  0);
                // Strip the "ori"/"tra" prefix to compare letter numbers
                byte prefixLength = 3;
                String previousNumber = previousKey.substring(prefixLength);
                String currentNumber = currentKey.substring(prefixLength);
                StringBuilder compareMessage = new StringBuilder();
                compareMessage.append("preNum:");
                compareMessage.append(previousNumber);
                compareMessage.append(" nowNum:");
                compareMessage.append(currentNumber);
                Log.i("PracticeTapThePairsThreeActivity", compareMessage.toString());
                // Example: "ori7" and "tra7" both reduce to "7" and match, while "ori7" and "tra2"
                // do not.
                if (previousNumber.equals(currentNumber)) {
                    Log.i("PracticeTapThePairsThreeActivity", "选择正确");
                    PracticeTapThePairsThreeActivity.getFirstSelectedButton(activity).setBackgroundResource(R.drawable.pair_matched_background);
                    PracticeTapThePairsThreeActivity.getFirstSelectedButton(activity).setTextColor(Color.LTGRAY);
                    // Matched buttons are disabled so they cannot start another attempt.
                    PracticeTapThePairsThreeActivity.getFirstSelectedButton(activity).setEnabled(false);
                    PracticeTapThePairsThreeActivity.setSecondSelectedButton((PracticeTapThePairsThreeActivity) activity,  (Button) view);
                    PracticeTapThePairsThreeActivity.getSecondSelectedButton(activity).setBackgroundResource(R.drawable.pair_matched_background);
                    PracticeTapThePairsThreeActivity.getSecondSelectedButton(activity).setTextColor(Color.LTGRAY);
                    PracticeTapThePairsThreeActivity.getSecondSelectedButton(activity).setEnabled(false);
                    // A 500 ms animator drives the match blink listener, which receives this
                    // listener.
                    ValueAnimator correctAnimator = ValueAnimator.ofInt(R.drawable.button_selector_unchecked, R.drawable.button_selector_unchecked);
                    correctAnimator.addUpdateListener(new TapPairsMatchBlinkListener(this));
                    correctAnimator.setDuration(500L);
                    correctAnimator.start();
                    PracticeTapThePairsThreeActivity.incrementCorrectCount(activity);
                    // The count is compared with the fixed value 5, not with the number of tiles,
                    // so the content layout appears on the fifth match.
                    if (PracticeTapThePairsThreeActivity.getCorrectCount(activity) == 5) {
                        this.activity.submitButton.setVisibility(View.GONE);
                        this.activity.contentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("PracticeTapThePairsThreeActivity", "选择错误");
                    PracticeTapThePairsThreeActivity.getFirstSelectedButton(activity).setBackgroundResource(R.drawable.pair_wrong_background);
                    PracticeTapThePairsThreeActivity.setSecondSelectedButton((PracticeTapThePairsThreeActivity) activity,  (Button) view);
                    PracticeTapThePairsThreeActivity.getSecondSelectedButton(activity).setBackgroundResource(R.drawable.pair_wrong_background);
                    // Mismatched buttons stay enabled. A 700 ms animator, whose int values run
                    // between the wrong and unchecked background resource ids, drives the mismatch
                    // blink listener.
                    ValueAnimator wrongAnimator = ValueAnimator.ofInt(R.drawable.pair_wrong_background, R.drawable.button_selector_unchecked);
                    wrongAnimator.addUpdateListener(new TapPairsMismatchBlinkListener(this));
                    wrongAnimator.setDuration(700L);
                    wrongAnimator.start();
                }
            }
        }

    }
}
