/*
 * Frame callback for a mismatched pair, built with a TapPairsCardClickListener owner. Each frame
 * it fetches the activity's two selected tiles afresh and gives both the same background.
 */
package app.practice.listeners;

import android.animation.ValueAnimator;

import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

/**
 * On each animation frame, paints the animated resource onto both tiles of a mismatched pair. Both
 * selected buttons must be set.
 */
public class TapPairsMismatchBlinkListener implements ValueAnimator.AnimatorUpdateListener {
    public final TapPairsCardClickListener owner;

    public TapPairsMismatchBlinkListener(TapPairsCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A non-Integer animated value throws ClassCastException; the integer is used directly as
        // a resource id.
        PracticeTapThePairsThreeActivity.getFirstSelectedButton(owner.activity).setBackgroundResource((Integer) valueAnimator.getAnimatedValue());
        PracticeTapThePairsThreeActivity.getSecondSelectedButton(owner.activity).setBackgroundResource((Integer) valueAnimator.getAnimatedValue());
    }
}
