/*
 * Receives FFT byte frames from the recorder library's FFT data listener on behalf of the
 * pronunciation adapter passed in; onFftData takes each frame and does nothing with it.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;

public class AudioDataReceiver implements RecordFftDataListener {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public AudioDataReceiver(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onFftData(byte[] bytes) {

    }
}
