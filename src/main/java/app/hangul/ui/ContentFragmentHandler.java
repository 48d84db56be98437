/*
 * Binds to the looper of the thread that creates it, as Handler's no-argument constructor does,
 * and holds the fragment.
 */
package app.hangul.ui;

import android.os.Handler;

/**
 * The LetterContentFragment's handler; nothing sends it messages, so it keeps the default handling.
 */
public class ContentFragmentHandler extends Handler {
    public final LetterContentFragment fragment;

    public ContentFragmentHandler(LetterContentFragment fragment) {
        this.fragment = fragment;
    }
}
