/*
 * Handles a finished recording. It moves the file into a record folder on external storage, under
 * a name built from the current unit and the selected row. It then sets up that row's replay
 * button and clicks it in code, so the new recording plays back at once. The created
 * PlayButtonClickListener gets this listener as its owner, and reaches the adapter's players and
 * recorder through this listener's activity field.
 */
package app.practice;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder;

import app.model.PhraseItem;
import app.util.AppUtils;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;

public class RecordingFinishedListener implements RecordResultListener {
    public final DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity;

    public RecordingFinishedListener(DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onResult(File file) {
        Logger.i("DailyPhrasesPronunciationPraticeActivity", "录音文件 %s", file.getAbsolutePath());

        // Target folder under the external storage root; the renamed file goes straight into it.
        String newPath = Environment.getExternalStorageDirectory() + "/.KoreanLetter/.Record/";
        String[] units;
        // phrasesType 0 picks the common-expressions unit names; any other value picks the
        // pronunciation-patterns names.
        if (activity.phrasesType == 0) {
            units = activity.context.getResources().getStringArray(R.array.common_expressions_units);
        } else {
            units = activity.context.getResources().getStringArray(R.array.pronunciation_patterns_units);
        }

        // New name = folder + unit name at the static unitIndex + selected position + ".wav".
        // Example: with unit name "abc" and position 4 the file becomes ".../abc4.wav".
        AppUtils.renameFile(file.getAbsolutePath(), newPath +
                units[DailyPhrasesPronunciationPraticeActivity.unitIndex] + PronunciationAdapter.getSelectedPosition(activity) + ".wav");

        DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder holder = (DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter.ViewHolder) PronunciationAdapter.getRecyclerView(activity)
                .findViewHolderForAdapterPosition(PronunciationAdapter.getSelectedPosition(activity));

        Log.i("DailyPhrasesPronunciationPraticeActivity", "selectedItem:" + PronunciationAdapter.getSelectedPosition(activity));

        // The phrase is read from the activity's static phrase list at the same selected position,
        // so that list and the adapter positions must line up.
        PhraseItem item = DailyPhrasesPronunciationPraticeActivity.getPhrases().get(PronunciationAdapter.getSelectedPosition(activity));

        if (holder != null) {
            ViewHolder.getReplayButton(holder).setImageResource(R.drawable.pronunciation_listen);
            // The replay button gets a new listener bound to this holder and item. performClick
            // then runs it synchronously, which stops any other audio and plays the recording.
            ViewHolder.getReplayButton(holder).setOnClickListener(new PlayButtonClickListener(this, holder, item));
            ViewHolder.getReplayButton(holder).performClick();
        }
    }
}
