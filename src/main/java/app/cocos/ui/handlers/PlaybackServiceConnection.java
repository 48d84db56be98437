/*
 * Captures the bound PlaybackService once binding succeeds and stores it in the static
 * LessonDetailActivity.playbackService, which SeekBarListener and SeekHandler later call. The
 * received IBinder is cast directly to PlaybackService, so the binder the service returns must be
 * of that type.
 */
package app.cocos.ui.handlers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.playback.PlaybackService;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public class PlaybackServiceConnection implements ServiceConnection {
    public final LessonDetailActivity activity;

    public PlaybackServiceConnection(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        String TAG = "LessonDetailActivity";
        Log.i(TAG, "iService5:" + LessonDetailActivity.playbackService);
        LessonDetailActivity.playbackService = ((PlaybackService) iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
