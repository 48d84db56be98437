/*
 * Stand-in for the BubbleSeekBar library (not served by Maven Central): only the members this app
 * calls, written from its callers. A SeekBar over 0.5 to 2.0 in steps of 0.1 that reports its value
 * as a float.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    public static final float MIN = 0.5f;
    public static final float STEP = 0.1f;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Range fixed at 0.5 to 2.0 (15 steps of 0.1), unlike the library, which takes min and max
        // from attributes.
        setMax(15);
    }

    public float getProgressFloat() {
        return Math.round((MIN + getProgress() * STEP) * 10) / 10f;
    }

    public void setProgress(float value) {
        setProgress(Math.round((value - MIN) / STEP));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(BubbleSeekBar.this, progress, getProgressFloat(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgressFloat());
                listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgressFloat(), true);
            }
        });
    }
}
