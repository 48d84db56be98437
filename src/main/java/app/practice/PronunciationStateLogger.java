/*
 * Recorder-state listener for pronunciation practice that only writes logs. Every state change is
 * logged by name, then once more under a label for the matching RecordState. Errors are logged
 * with their message text. It changes no UI and no recorder state.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.utils.Logger;

public class PronunciationStateLogger implements RecordStateListener {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter listener;

    public PronunciationStateLogger(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChange(RecordState recorderState) {
        // The first line logs every state, including any that the chain below does not match.
        Logger.i("DailyPhrasesPronunciationPraticeActivity", "onStateChange %s", recorderState.name());

        // Each branch matches one RecordState: PAUSE, IDLE, RECORDING, STOP or FINISH. A state
        // outside these gets only the first log line.
        if (recorderState == RecordState.PAUSE) {
            Logger.i("DailyPhrasesPronunciationPraticeActivity", "暂停中 %s", recorderState.name());
        } else if (recorderState == RecordState.IDLE) {
            Logger.i("DailyPhrasesPronunciationPraticeActivity", "空闲中 %s", recorderState.name());
        } else if (recorderState == RecordState.RECORDING) {
            Logger.i("DailyPhrasesPronunciationPraticeActivity", "录音中 %s", recorderState.name());
        } else if (recorderState == RecordState.STOP) {
            Logger.i("DailyPhrasesPronunciationPraticeActivity", "停止 %s", recorderState.name());
        } else if (recorderState == RecordState.FINISH) {
            Logger.i("DailyPhrasesPronunciationPraticeActivity", "录音结束 %s", recorderState.name());
        }
    }

    /**
     * Errors are logged with the recorder's message and are not rethrown or shown to the user.
     */
    @Override
    public void onError(String s) {
        Logger.i("DailyPhrasesPronunciationPraticeActivity", "onError %s", s);
    }
}
