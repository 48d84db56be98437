/*
 * Handles a tap on the second answer slot. It plays the item's sound and enables submit. It then
 * resets the button of the previously selected slot to letter text, black color and enabled state.
 * Finally it marks slot 2 as the selection, puts its text in the hint button and greys the slot
 * out. The selection is stored on the activity, where AnswerCheckClickListener reads it to decide
 * whether the answer is right.
 */
package app.practice.listeners;

import android.graphics.Color;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.PracticeItem;

public class SlotTwoClickListener implements View.OnClickListener{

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

    public SlotTwoClickListener(PracticeTranslateThisSentenceFourActivity activity, PracticeItem item, int firstIndex, int secondIndex, int thirdIndex, int fourthIndex, int fifthIndex) {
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

        // Any slot tap makes an answer submittable, so submit is enabled with its active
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

        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 3){
            // An earlier pick of slot 3 is undone with the item at position thirdIndex - 1;
            // thirdIndex 2, for example, reads position 1.
            PracticeItem thirdItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(thirdIndex-1);
            // A button shows the item's display text when set and falls back to its plain text.
            if(thirdItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setText(thirdItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setText(thirdItem.getDisplayText());
            // Black text and re-enabling undo the grey, disabled look a slot gets when it is
            // selected.
            PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 4){
            // Button 4 is restored the same way from fourthIndex when slot 4 was the earlier pick.
            PracticeItem fourthItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(fourthIndex-1);
            if(fourthItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 5){
            // Button 5 is restored the same way from fifthIndex when slot 5 was the earlier pick.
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
        PracticeTranslateThisSentenceFourActivity.setSelectedIndex(activity, 2);
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setVisibility(View.VISIBLE);
        // The hint takes slot 2's current text. The slot keeps that text but turns light grey and
        // stays disabled until another slot's tap restores it.
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setText(PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).getText());
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setBackgroundColor(Color.WHITE);
        PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setEnabled(false);
    }
}
