/*
 * Handles the control that replays the user's own recording for one phrase row. It works on the
 * adapter's shared players and recorder so that only one sound source runs at a time. A playing
 * reference clip is stopped, a playing recording is stopped as a toggle, and an active recording
 * is ended before the replay starts.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

import app.model.PhraseItem;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

public class ListenPlayClickListener implements View.OnClickListener {
    
    public final PronunciationAdapter adapter;
    public final ViewHolder holder;
    public final PhraseItem item;
    
    public ListenPlayClickListener(PronunciationAdapter adapter, ViewHolder holder, PhraseItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.audioPlayer.isPlaying()) {
            adapter.audioPlayer.stop();
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
        }
        
        // A second tap while the recording plays acts as stop, and the replay icon goes back to
        // its idle image.
        if (adapter.recordPlayer.isPlaying()) {
            adapter.recordPlayer.stop();
            ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
        } else {
            // An active recording is stopped first so that recording and replay never run
            // together.
            if (adapter.recorder.getState() == RecordHelper.RecordState.RECORDING) {
                ViewHolder.getRecordButton(holder).setImageResource(R.drawable.pronunciation_really_record);
                RecordManager.getInstance().stop();
            }
            
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
            PronunciationAdapter.playRecordingFor(adapter, item.getText(), holder);
        }
    }
}
