/*
 * Feeds the vowel titles and the "vowel" drawable prefix to LetterTileSection, and routes its
 * header and tile taps to a VowelsListener with the section title attached.
 */
package app.hangul.ui;

import android.content.Context;

import com.dalvivio.cocosandroid.R;

/**
 * The vowels section of the Hangul home list, tiles from hangul_vowels_titles.
 */
public class HangulVowelsAdapter extends LetterTileSection {
    public final VowelsListener listener;

    public HangulVowelsAdapter(String sectionTitle, VowelsListener listener, Context context) {
        super(sectionTitle, context, R.array.hangul_vowels_titles, "vowel");
        this.listener = listener;
    }

    @Override
    void onHeaderClicked() {
        // Hands over this section, so the listener gets its expanded state to read or change.
        listener.onVowelsItemSwitched(sectionTitle, this);
    }

    @Override
    void onTileClicked(int index, int freeIndex) {
        listener.onItemVowelsViewClicked(sectionTitle, index, freeIndex);
    }

    /**
     * Implemented by the screen hosting the list; both calls come from click handlers on the UI
     * thread.
     */
    public interface VowelsListener {
        void onVowelsItemSwitched(String text, HangulVowelsAdapter adapter);

        void onItemVowelsViewClicked(String text, int index, int freeIndex);
    }
}
