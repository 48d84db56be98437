/*
 * An ImageView subclass that adds nothing of its own: each constructor passes its arguments
 * straight to ImageView, so it behaves exactly as ImageView.
 */
package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LetterItemImageView extends ImageView {
    public LetterItemImageView(Context context) {
        super(context);
    }

    public LetterItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
