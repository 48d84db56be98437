/*
 * Finishes the select-the-letter activity when the attached view is clicked, ending that practice
 * screen without starting any other.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

public class SelectLetterTwoCloseListener implements View.OnClickListener {
    public final PracticeSelectRightLetterTwoActivity activity;

    public SelectLetterTwoCloseListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
