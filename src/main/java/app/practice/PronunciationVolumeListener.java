/*
 * Passes the recorder's volume readings to the wave line of the row being practised. For each
 * reading it looks up the ViewHolder at the adapter's selected position and sets its waveLineView
 * volume.
 */
package app.practice;

import android.annotation.SuppressLint;
import android.util.Log;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;

import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.utils.Logger;

public class PronunciationVolumeListener implements RecordSoundSizeListener {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public PronunciationVolumeListener(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onSoundSize(int volume) {
        Logger.i("DailyPhrasesPronunciationPraticeActivity", "声音大小 %s", volume);

        // findViewHolderForAdapterPosition returns null when that position has no laid-out view,
        // for example when it is scrolled off screen.
        DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder holder = (DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder) PronunciationAdapter.getRecyclerView(activity)
                .findViewHolderForAdapterPosition(PronunciationAdapter.getSelectedPosition(activity));

        Log.i("DailyPhrasesPronunciationPraticeActivity", "selectedItem:" + PronunciationAdapter.getSelectedPosition(activity));

        // Without a visible holder the reading is logged and dropped; no volume is stored for
        // later.
        if (holder != null) {
            holder.waveLineView.setVolume(volume);
        }
    }
}
