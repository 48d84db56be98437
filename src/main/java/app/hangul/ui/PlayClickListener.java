/*
 * Plays a batchim row's letter through the detail adapter's audio player, with the adapter's
 * context.
 */
package app.hangul.ui;

import android.view.View;
import app.model.PracticeItem;

/**
 * Play button of a batchim row: plays the letter's sound.
 */
public class PlayClickListener implements View.OnClickListener {
    public final AboutHangulDetailAdapter adapter;
    public final PracticeItem letter;

    public PlayClickListener(AboutHangulDetailAdapter adapter, PracticeItem letter) {
        this.adapter = adapter;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // Plays by the letter's id, unlike the chart popups, which play asset names.
        adapter.audioPlayer.playKoreanLetter(letter.getLetterId(), AboutHangulDetailAdapter.getContext(adapter));
    }
}
