/*
 * Handles a tap on the third answer slot. It plays the item's sound and enables submit. It then
 * resets the button of the previously selected slot to letter text, black color and enabled state.
 * Finally it marks slot 3 as the selection, shows its text in the hint button and greys the slot
 * out. The selection is stored on the activity and is read by AnswerCheckClickListener when the
 * answer is checked.
 */
package app.practice.listeners;

import android.graphics.Color;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.PracticeItem;

public class SlotThreeClickListener implements View.OnClickListener{

    public final PracticeTranslateThisSentenceFourActivity activity;
    public final PracticeItem item;
    /**
     * The index fields are 1-based positions in the activity's letters list, read with get(index -
     * 1) when a slot's text is put back.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;
    public final int fourthIndex;
    public final int fifthIndex;

    public SlotThreeClickListener(PracticeTranslateThisSentenceFourActivity activity, PracticeItem item, int firstIndex, int secondIndex, int thirdIndex, int fourthIndex, int fifthIndex) {
        this.activity = activity;
        this.item = item;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
        this.fifthIndex = fifthIndex;
    }

    @Override
    public void onClick(View v) {
        // An item with an audio id plays that asset; otherwise the letter sound is looked up by
        // firstIndex.
        if(item.getAudioId() == null)
            activity.helper.playKoreanLetter(firstIndex, activity);
        else
            activity.helper.playAsset(activity, item.getAudioId());

        // Choosing any slot makes an answer submittable, so submit is enabled with its active
        // background.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.correct_submit_background);
        // give the previously selected slot its text back
        if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 1){
            PracticeItem secondItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(secondIndex-1);
            if(secondItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setText(secondItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setText(secondItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 2){
            PracticeItem thirdItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(thirdIndex-1);
            if(thirdItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setText(thirdItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setText(thirdItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 3){

        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 4){
            // An earlier pick of slot 4 is undone with the item at position fourthIndex - 1;
            // fourthIndex 5, for example, reads position 4.
            PracticeItem fourthItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(fourthIndex-1);
            // A button shows the item's display text when set and falls back to its plain text.
            if(fourthItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getDisplayText());
            // Black text and re-enabling undo the grey, disabled look a slot gets when it is
            // selected.
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 5){
            // The same restore is applied to button 5 when slot 5 was the earlier pick, using
            // fifthIndex.
            PracticeItem fifthItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(fifthIndex-1);
            if(fifthItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setText(fifthItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setText(fifthItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setEnabled(true);
        }
        // The selection is changed only after the restore branch, which needs the old value to
        // know which slot to reset.
        PracticeTranslateThisSentenceFourActivity.setSelectedIndex(activity, 3);
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setVisibility(View.VISIBLE);
        // The hint takes slot 3's current text. The slot keeps that text but turns light grey and
        // stays disabled until another slot's tap restores it.
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setText(PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).getText());
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setBackgroundColor(Color.WHITE);
        PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setEnabled(false);
    }
}
