/*
 * Finishes the tap-the-pairs activity when the attached view is clicked, ending that practice
 * screen without starting any other.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

public class TapPairsCloseListener implements View.OnClickListener {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsCloseListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
