/*
 * Handles a tap on the first answer slot. It plays the item's sound and enables submit. It then
 * resets the button of the previously selected slot to letter text, black color and enabled state.
 * Finally it records slot 1 as the selection, copies its text into the hint button and greys the
 * slot out. The selected slot is stored on the activity, and AnswerCheckClickListener reads it
 * later to check the answer.
 */
package app.practice.listeners;

import android.graphics.Color;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.PracticeItem;

public class SlotOneClickListener implements View.OnClickListener{

    public final PracticeTranslateThisSentenceFourActivity activity;
    public final PracticeItem item;
    /**
     * The five indices are 1-based positions in the activity's letters list; secondIndex 3, for
     * example, restores button 2 from the item at position 2.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;
    public final int fourthIndex;
    public final int fifthIndex;

    public SlotOneClickListener(PracticeTranslateThisSentenceFourActivity activity, PracticeItem item, int firstIndex, int secondIndex, int thirdIndex, int fourthIndex, int fifthIndex) {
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

        // Any slot tap makes an answer submittable, so submit is enabled here with its active
        // background.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.correct_submit_background);
        // give the previously selected slot its text back
        if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 1){

        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 2){
            // Reached when slot 2 was the earlier pick; secondIndex selects the item whose text
            // goes back on button 2.
            PracticeItem secondItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(secondIndex-1);
            // A button shows the item's display text when set and falls back to its plain text.
            if(secondItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setText(secondItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setText(secondItem.getDisplayText());
            // Black text and re-enabling undo the grey, disabled look a slot gets when it is
            // selected.
            PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 3){
            PracticeItem thirdItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(thirdIndex-1);
            if(thirdItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setText(thirdItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setText(thirdItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 4){
            PracticeItem fourthItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(fourthIndex-1);
            if(fourthItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setText(fourthItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setEnabled(true);
        }
        else if(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity) == 5){
            PracticeItem fifthItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(fifthIndex-1);
            if(fifthItem.getDisplayText() == null)
                PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setText(fifthItem.getText());
            else
                PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setText(fifthItem.getDisplayText());
            PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setEnabled(true);
        }
        // The selection is changed only after the restore above, which needs the old value to know
        // which slot to reset.
        PracticeTranslateThisSentenceFourActivity.setSelectedIndex(activity, 1);
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setVisibility(View.VISIBLE);
        // The hint takes slot 1's current text. The slot keeps that text but turns light grey and
        // stays disabled until another slot's tap restores it.
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setText(PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).getText());
        PracticeTranslateThisSentenceFourActivity.getHintButton(activity).setBackgroundColor(Color.WHITE);
        PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setEnabled(false);
    }
}
