package app.practice;

import android.annotation.SuppressLint;
import android.util.Log;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;

import d.j.a.a.a.a.d_2;
import d.j.a.a.b.c_2;

/**
 * Pushes each volume reading into the wave view of the currently selected row.
 */
public class PronunciationVolumeListener implements d_2 {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public PronunciationVolumeListener(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void a(int volume) {
        c_2.c("DailyPhrasesPronunciationPraticeActivity", "声音大小 %s", volume);

        DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder holder = (DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder) PronunciationAdapter.getRecyclerView(activity)
                .c(PronunciationAdapter.getSelectedPosition(activity));

        Log.i("DailyPhrasesPronunciationPraticeActivity", "selectedItem:" + PronunciationAdapter.getSelectedPosition(activity));

        // The selected row's holder may be null. In that case the reading is logged but not drawn.
        if (holder != null) {
            holder.waveView.setVolume(volume);
        }
    }
}
