/*
 * Click handler for a pronunciation row's replay button. It switches playback of the user's
 * recording on or off and makes sure only one audio source is active. It reaches the adapter's
 * players and recorder through owner.activity, where owner is the RecordingFinishedListener that
 * created it. The holder gives access to the row's buttons so their icons match the new state.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

import app.model.PhraseItem;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;

public class PlayButtonClickListener implements View.OnClickListener {
    public final RecordingFinishedListener owner;
    public final PhraseItem item;
    public final ViewHolder holder;

    public PlayButtonClickListener(RecordingFinishedListener owner, DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder holder, PhraseItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Whatever else happens, reference audio that is playing is stopped and the play icon is
        // reset.
        if (owner.activity.audioPlayer.isPlaying()) {
            owner.activity.audioPlayer.stop();
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
        }
        // If the recording is already playing, the click works as stop: playback ends and the icon
        // goes back to listen.
        if (owner.activity.recordPlayer.isPlaying()) {
            owner.activity.recordPlayer.stop();
            ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
        } else {
            // An active recording is stopped before playback, and the record icon is restored, so
            // the file is not recording and playing at the same time.
            if (owner.activity.recorder.getState() == RecordState.RECORDING) {
                ViewHolder.getRecordButton(holder).setImageResource(R.drawable.pronunciation_really_record);
                RecordManager.getInstance().stop();
            }
            ViewHolder.getPlayButton(holder).setImageResource(R.drawable.pronunciation_play);
            // Plays the recording for this item's audio name into this row's holder.
            PronunciationAdapter.playRecordingFor(owner.activity, item.getAudioName(), this.holder);
        }
    }
}
