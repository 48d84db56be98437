/*
 * Item-click handler for a LetterContentView grid that swaps drawables to mark the tapped letter
 * as selected. The current selection is stored on the content view and read and written through
 * its static accessors. This lets the previously selected cell get its normal image back before
 * the new cell is highlighted and the tap is passed on to the view's letterClickListener.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalvivio.cocosandroid.hangul.LetterContentView;

import java.util.ArrayList;

/**
 * Highlights the tapped letter, restores the previously selected one and
 * forwards the selection to the content view's listener.
 */
public class LetterClickListener implements AdapterView.OnItemClickListener {

    public final LetterContentView contentView;
    public final ArrayList letterNames;

    public LetterClickListener(LetterContentView contentView, ArrayList letterNames) {
        this.contentView = contentView;
        this.letterNames = letterNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On the first tap nothing is selected yet, so no earlier cell needs its image restored.
        if (LetterContentView.getSelectedLetter(contentView) != null) {
            int drawableId = contentView.getDrawableId(LetterContentView.getSelectedLetter(contentView));
            ((ImageView) LetterContentView.getSelectedView(contentView)).setImageResource(drawableId);
        }

        String letter = (String) letterNames.get(position);
        // The highlight drawable is looked up by name: the letter's name with "select" appended,
        // resolved through getDrawableId.
        String vowelsPress = letter + "select";
        int drawableId2 = contentView.getDrawableId(vowelsPress);

        ((ImageView) view).setImageResource(drawableId2);
        contentView.letterClickListener.onLetterSelected(view, letter, position);
        // The selection is recorded only after the callback, so inside onLetterSelected the
        // content view still reports the previous letter and view.
        LetterContentView.setSelectedLetter(contentView, letter);
        LetterContentView.setSelectedView(contentView, view);
    }
}
