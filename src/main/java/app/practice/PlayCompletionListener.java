/*
 * Called by a MediaPlayer when a reference clip ends, so that the row's play control shows its
 * idle icon again.
 */
package app.practice;

import android.media.MediaPlayer;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final PronunciationAdapter adapter;
    public final ViewHolder holder;
    
    public PlayCompletionListener(PronunciationAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i("DailyPhrasesPronunciationPraticeActivity", "onCompletion: ");
        // The holder may be null when the listener was built without a row; then the completion is
        // only logged and no icon changes.
        if (holder != null) {
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
            Log.i("DailyPhrasesPronunciationPraticeActivity", "holder.igPlay.setImageResource(R.drawable.pronunciation_play)");
        }
    }
}
