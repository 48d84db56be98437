/*
 * Click handler for the fourth letter button of the sentence-translation practice, working only
 * through the activity's fields and static accessors. It looks up choices in the list
 * TranslateSentenceDataLoader stores via setLetters, so it depends on that load having run. The
 * activity's selected index is shared with SlotFiveClickListener: each listener re-enables the
 * button the previous pick disabled, then claims the selection for its own button.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getHintButton;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetterButton1;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetterButton2;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetterButton3;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetterButton4;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetterButton5;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getLetters;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.getSelectedIndex;
import static com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity.setSelectedIndex;

import android.graphics.Color;
import android.view.View;

import app.model.PracticeItem;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

/**
 * Moves the selection to letter button 4. It restores the previously selected button, then shows
 * button 4's text on the hint button and disables button 4.
 */
public class SlotFourClickListener implements View.OnClickListener {
    public final PracticeTranslateThisSentenceFourActivity activity;
    /**
     * Supplies only the audio path; nothing from this item is written to a button.
     */
    public final PracticeItem item;
    /**
     * Passed unchanged to playKoreanLetter when the item has no audio path; unlike the other
     * choices it is never reduced by one.
     */
    public final int choiceOneIndex;
    /**
     * Here buttons 1 to 3 are restored from choices 2 to 4, and button 5 from choice 5, so
     * choiceFourIndex is read only for button 3.
     */
    public final int choiceTwoIndex;
    public final int choiceThreeIndex;
    public final int choiceFourIndex;
    public final int choiceFiveIndex;

    /**
     * The choice indices are 1-based positions in getLetters(activity). Each is reduced by one
     * before lookup, so 0 or a value above the list size throws IndexOutOfBoundsException.
     */
    public SlotFourClickListener(PracticeTranslateThisSentenceFourActivity activity, PracticeItem item, int choiceOneIndex, int choiceTwoIndex, int choiceThreeIndex, int choiceFourIndex, int choiceFiveIndex) {
        this.activity = activity;
        this.item = item;
        this.choiceOneIndex = choiceOneIndex;
        this.choiceTwoIndex = choiceTwoIndex;
        this.choiceThreeIndex = choiceThreeIndex;
        this.choiceFourIndex = choiceFourIndex;
        this.choiceFiveIndex = choiceFiveIndex;
    }

    @Override
    public void onClick(View view) {
        // An item with no audio path plays the letter sound for choiceOneIndex instead of its own
        // audio.
        if (item.getAudioPath() == null) {
            activity.helper.playKoreanLetter(choiceOneIndex, activity);
        } else {
            activity.helper.playAsset(activity, item.getAudioPath());
        }

        // Any selection makes the answer submittable.
        activity.submitButton.setEnabled(true);
        // Because submit is enabled first, an out-of-range choice index that throws below still
        // leaves submit enabled, with no change to the selection or hint.
        activity.submitButton.setBackgroundResource(R.drawable.submit_bg_selector);

        // Restore the previously selected button. Its word goes back as the display word, or the
        // plain word when the display word is null, in black and enabled again.
        if (getSelectedIndex(activity) == 1) {
            // This branch reads the stored index before setSelectedIndex overwrites it; moving
            // that call up would always hit the empty branch for 4 and leave the earlier button
            // disabled. Example: choiceTwoIndex 1 reads get(0), the first loaded item.
            PracticeItem itemChoicetwo = getLetters(activity).get(choiceTwoIndex - 1);
            if (itemChoicetwo.getDisplayWord() == null) {
                getLetterButton1(activity).setText(itemChoicetwo.getWord());
            } else {
                getLetterButton1(activity).setText(itemChoicetwo.getDisplayWord());
            }
            getLetterButton1(activity).setTextColor(Color.BLACK);
            getLetterButton1(activity).setEnabled(true);
        } else if (getSelectedIndex(activity) == 2) {
            PracticeItem itemChoicethree = getLetters(activity).get(choiceThreeIndex - 1);
            if (itemChoicethree.getDisplayWord() == null) {
                getLetterButton2(activity).setText(itemChoicethree.getWord());
            } else {
                getLetterButton2(activity).setText(itemChoicethree.getDisplayWord());
            }
            getLetterButton2(activity).setTextColor(Color.BLACK);
            getLetterButton2(activity).setEnabled(true);
        } else if (getSelectedIndex(activity) == 3) {
            PracticeItem itemChoicefour = getLetters(activity).get(choiceFourIndex - 1);
            if (itemChoicefour.getDisplayWord() == null) {
                getLetterButton3(activity).setText(itemChoicefour.getWord());
            } else {
                getLetterButton3(activity).setText(itemChoicefour.getDisplayWord());
            }
            getLetterButton3(activity).setTextColor(Color.BLACK);
            getLetterButton3(activity).setEnabled(true);
        } else if (getSelectedIndex(activity) == 4) {
            // Tapping button 4 again has nothing to restore, as button 4 is disabled once more
            // below; values other than 1 to 5 skip every branch.
            ;
        } else if (getSelectedIndex(activity) == 5) {
            // Button 5 takes its word from choiceFiveIndex, e.g. 5 reads get(4).
            PracticeItem itemChoicefive = getLetters(activity).get(choiceFiveIndex - 1);
            if (itemChoicefive.getDisplayWord() == null) {
                getLetterButton5(activity).setText(itemChoicefive.getWord());
            } else {
                getLetterButton5(activity).setText(itemChoicefive.getDisplayWord());
            }
            getLetterButton5(activity).setTextColor(Color.BLACK);
            getLetterButton5(activity).setEnabled(true);
        }
        // Button 4 is recorded as selected so the next option click knows which button to restore.
        setSelectedIndex(activity, 4);

        // The hint button mirrors the chosen word. Button 4 is greyed and disabled so it cannot be
        // picked twice until another choice restores it.
        getHintButton(activity).setVisibility(View.VISIBLE);
        // The hint takes button 4's text as currently displayed, not a field of item.
        getHintButton(activity).setText(getLetterButton4(activity).getText());
        getHintButton(activity).setBackgroundColor(Color.WHITE);
        // Button 4 stays grey and disabled until SlotFiveClickListener's branch for index 4
        // restores it in black and enabled.
        getLetterButton4(activity).setTextColor(Color.LTGRAY);
        getLetterButton4(activity).setEnabled(false);
    }
}
