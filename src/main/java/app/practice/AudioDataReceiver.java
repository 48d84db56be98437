package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import d.j.a.a.a.a.b_2;

/**
 * Takes audio byte buffers and discards them; activity is never read.
 */
public class AudioDataReceiver implements b_2 {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public AudioDataReceiver(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void a(byte[] bytes) {

    }
}
