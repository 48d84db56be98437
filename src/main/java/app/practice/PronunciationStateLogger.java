package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import d.j.a.a.a.a.e_2;
import d.j.a.a.a.h_2.b_2;
import d.j.a.a.b.c_2;

/**
 * Logs each state change under the practice activity tag. It changes no state and never reads
 * listener.
 */
public class PronunciationStateLogger implements e_2 {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter listener;

    public PronunciationStateLogger(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2 recorderState) {
        c_2.c("DailyPhrasesPronunciationPraticeActivity", "onStateChange %s", recorderState.name());

        // Only these five states get an extra line. Any other value logs just the generic line
        // above.
        if (recorderState == b_2.PAUSE) {
            c_2.c("DailyPhrasesPronunciationPraticeActivity", "暂停中 %s", recorderState.name());
        } else if (recorderState == b_2.IDLE) {
            c_2.c("DailyPhrasesPronunciationPraticeActivity", "空闲中 %s", recorderState.name());
        } else if (recorderState == b_2.RECORDING) {
            c_2.c("DailyPhrasesPronunciationPraticeActivity", "录音中 %s", recorderState.name());
        } else if (recorderState == b_2.STOP) {
            c_2.c("DailyPhrasesPronunciationPraticeActivity", "停止 %s", recorderState.name());
        } else if (recorderState == b_2.FINISH) {
            c_2.c("DailyPhrasesPronunciationPraticeActivity", "录音结束 %s", recorderState.name());
        }
    }

    /**
     * Errors are only logged; recording state is left as it is.
     */
    @Override
    public void onError(String s) {
        c_2.c("DailyPhrasesPronunciationPraticeActivity", "onError %s", s);
    }
}
