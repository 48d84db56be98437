/*
 * Seeks playback when the user lets go of the seek bar. Only onStopTrackingTouch acts, sending the
 * bar's final progress to the static LessonDetailActivity.playbackService, so dragging alone does
 * not seek.
 */
package app.cocos.ui.handlers;

import android.widget.SeekBar;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LessonDetailActivity activity;

    public SeekBarListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isDrag) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LessonDetailActivity.playbackService.seekTo(seekBar.getProgress());
    }
}
