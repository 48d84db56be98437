/*
 * Starts HangulVowelConsonantsDetailActivity for the second chart's tapped letter, turning the
 * chart's letterIndex into the SELECT_LETTER extra.
 */
package app.hangul.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

/**
 * Play-icon click in the letter popup; opens the detail screen for the tapped letter.
 */
public class SecondLetterDetailClickListener implements View.OnClickListener{
    public final SecondLetterFragment fragment;
    /**
     * The letter's place in the second chart, before the SELECT_LETTER translation below.
     */
    public final int letterIndex;

    public SecondLetterDetailClickListener(SecondLetterFragment fragment, int letterIndex) {
        this.fragment = fragment;
        this.letterIndex = letterIndex;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), HangulVowelConsonantsDetailActivity.class);
        // Above 11 the extra is index minus index/12, so 25 gives 25 - 2 = 23. From 0 to 11 it
        // adds 219, so 5 gives 224.
        if(letterIndex > 11) {
            int cover = letterIndex - letterIndex / 12;
            // Logs the translated value under the ContentFragmentSecond tag.
            Log.i("ContentFragmentSecond", "cover:" + cover);
            intent.putExtra("SELECT_LETTER", cover);
        } else {
            intent.putExtra("SELECT_LETTER", letterIndex + 219);
        }
        // Started from the fragment, so the fragment must still be attached.
        fragment.startActivity(intent);
    }
}
