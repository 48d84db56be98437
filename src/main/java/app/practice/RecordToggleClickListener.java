/*
 * Toggles voice recording for one phrase row using the adapter's shared recorder state. From idle
 * it silences both players, swaps the record icon, starts the recorder and shows the animated wave
 * line. While recording, it restores the icon, stops the recorder and halts the animation.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

public class RecordToggleClickListener implements View.OnClickListener {
    
    public final PronunciationAdapter adapter;
    public final ViewHolder holder;
    
    public RecordToggleClickListener(PronunciationAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // A tap in any recorder state other than IDLE or RECORDING does nothing.
        if (adapter.recorder.getState() == RecordHelper.RecordState.IDLE) {
            if (adapter.audioPlayer.isPlaying()) {
                adapter.audioPlayer.stop();
                ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
            }
            
            if (adapter.recordPlayer.isPlaying()) {
                adapter.recordPlayer.stop();
                ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
            }
            
            ViewHolder.getRecordButton(holder).setImageResource(R.drawable.pronunciation_recording);
            RecordManager.getInstance().start();
            holder.waveLineView.setVisibility(View.VISIBLE);
            holder.waveLineView.startAnim();
        } else if (adapter.recorder.getState() == RecordHelper.RecordState.RECORDING) {
            ViewHolder.getRecordButton(holder).setImageResource(R.drawable.pronunciation_really_record);
            RecordManager.getInstance().stop();
            // Stopping leaves the wave line visible with its animation halted; only the idle
            // branch changes its visibility.
            holder.waveLineView.stopAnim();
        }
    }
}
