/*
 * Completion callback for recording playback. When the clip ends it puts the row's replay button
 * back to the listen icon, so the button offers to play again.
 */
package app.practice;

import android.media.MediaPlayer;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

public class StopIconCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ViewHolder holder;
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public StopIconCompletionListener(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity, ViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("DailyPhrasesPronunciationPraticeActivity", "onCompletion: ");
        // A null holder means no icon update; only the log line runs.
        if (holder != null) {
            ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
            Log.i("DailyPhrasesPronunciationPraticeActivity", "holder.igPlay.setImageResource(R.drawable.pronunciation_play)");
        }
    }
}
