/*
 * Handles the control that plays the reference audio for one phrase row, mirroring the replay
 * listener with the roles of the two players swapped. Playback of the user's recording is stopped
 * first, a second tap on a playing clip stops it, and an active recording is ended before the clip
 * starts.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

import app.model.PhraseItem;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

public class PronunciationPlayClickListener implements View.OnClickListener {
    
    public final PronunciationAdapter adapter;
    public final ViewHolder holder;
    public final PhraseItem item;
    
    public PronunciationPlayClickListener(PronunciationAdapter adapter, ViewHolder holder, PhraseItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.recordPlayer.isPlaying()) {
            adapter.recordPlayer.stop();
            ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
        }
        
        if (adapter.audioPlayer.isPlaying()) {
            adapter.audioPlayer.stop();
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
        } else {
            if (adapter.recorder.getState() == RecordHelper.RecordState.RECORDING) {
                ViewHolder.getRecordButton(holder).setImageResource(R.drawable.pronunciation_really_record);
                RecordManager.getInstance().stop();
            }
            
            // The clip is looked up by the item's file name rather than its text; the false flag
            // is passed through unchanged.
            PronunciationAdapter.playAdapterItem(adapter, item.getFileName(), false, holder);
        }
    }
}
