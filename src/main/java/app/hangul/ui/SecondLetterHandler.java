/*
 * Binds to the looper of the thread that creates it, as Handler's no-argument constructor does,
 * and holds the fragment.
 */
package app.hangul.ui;

import android.os.Handler;

/**
 * The SecondLetterFragment's handler; nothing sends it messages, so it keeps the default handling.
 */
public class SecondLetterHandler extends Handler {
    public final SecondLetterFragment fragment;

    public SecondLetterHandler(SecondLetterFragment fragment) {
        this.fragment = fragment;
    }
}
