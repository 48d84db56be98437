/*
 * Feeds the consonant titles and the "consonant" drawable prefix to LetterTileSection, and routes
 * its header and tile taps to a ConsonantsListener with the section title attached.
 */
package app.hangul.ui;

import android.content.Context;

import com.dalvivio.cocosandroid.R;

/**
 * The consonants section of the Hangul home list, tiles from hangul_consonants_titles.
 */
public class HangulConsonantsAdapter extends LetterTileSection {
    public final ConsonantsListener listener;

    public HangulConsonantsAdapter(String sectionTitle, ConsonantsListener listener, Context context) {
        super(sectionTitle, context, R.array.hangul_consonants_titles, "consonant");
        this.listener = listener;
    }

    @Override
    void onHeaderClicked() {
        // Passes itself along, so the listener gets this section's expanded state to read or
        // change.
        listener.onConsonantsItemSwitched(sectionTitle, this);
    }

    @Override
    void onTileClicked(int index, int freeIndex) {
        listener.onItemConsonantsViewClicked(sectionTitle, index, freeIndex);
    }

    /**
     * Implemented by the screen hosting the list; both calls come from click handlers, so they
     * arrive on the UI thread.
     */
    public interface ConsonantsListener {
        void onConsonantsItemSwitched(String text, HangulConsonantsAdapter adapter);

        void onItemConsonantsViewClicked(String text, int index, int freeIndex);
    }
}
