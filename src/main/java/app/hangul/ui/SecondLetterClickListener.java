/*
 * Item-click handler for a LetterContentViewSecond grid that highlights the tapped cell and
 * restores the previous one, like the first chart's listener. The difference is that the selection
 * is kept in public fields of the content view, and the highlight drawable is found by position
 * instead of by letter name.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalvivio.cocosandroid.hangul.LetterContentViewSecond;

import java.util.ArrayList;

/**
 * Highlights the tapped letter, restores the previously selected one and
 * forwards the selection.
 */
public class SecondLetterClickListener implements AdapterView.OnItemClickListener {

    public final LetterContentViewSecond contentView;
    public final ArrayList letterNames;

    public SecondLetterClickListener(LetterContentViewSecond contentView, ArrayList letterNames) {
        this.contentView = contentView;
        this.letterNames = letterNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On the first tap currentText is null and nothing is restored. After that, selectedView
        // gets back the drawable named after currentText.
        if (contentView.currentText != null) {
            int drawableId = contentView.getResourceId(contentView.currentText);
            ((ImageView) contentView.selectedView).setImageResource(drawableId);
        }

        String letter = (String) letterNames.get(position);
        // The name comes from the position only: for example, position 3 resolves
        // "korean3twoselect".
        String vowelsPress = "korean" + position + "twoselect";
        int drawableId2 = contentView.getResourceId(vowelsPress);

        ((ImageView) view).setImageResource(drawableId2);
        // The callback runs before currentText and selectedView are updated, so it still sees the
        // previous selection.
        contentView.letterSelectListener.onLetterSelected(view, letter, position);
        contentView.currentText = letter;
        contentView.selectedView = view;
    }
}
