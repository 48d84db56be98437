/*
 * Consumes clicks without doing anything, so a view given this listener takes taps with no effect.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

public class TapPairsNoOpClickListener implements View.OnClickListener {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsNoOpClickListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
