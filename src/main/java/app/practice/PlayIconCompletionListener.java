/*
 * Completion callback for the reference-audio player. When a clip ends it puts the row's play
 * button back to the play icon, so the button shows that nothing is playing.
 */
package app.practice;

import android.media.MediaPlayer;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

public class PlayIconCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ViewHolder holder;
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public PlayIconCompletionListener(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity, ViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("DailyPhrasesPronunciationPraticeActivity", "onCompletion: ");
        // A null holder skips the icon reset, so a row that is gone from the list is not touched;
        // only the log line runs.
        if (holder != null) {
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
            Log.i("DailyPhrasesPronunciationPraticeActivity", "holder.igPlay.setImageResource(R.drawable.pronunciation_play)");
        }
    }
}
