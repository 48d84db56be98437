/*
 * Polls the player service once a second while its playback flag is set, and posts the position,
 * total duration, current track and playing state to the lesson detail screen's progressHandler.
 * The flag is read again after each sleep, so clearing it stops the thread within about a second
 * and no further update is sent.
 */
package app.playback;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.service.PlayerService;

public class PlaybackProgressThread extends Thread{

    public final PlayerService service;

    public PlaybackProgressThread(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (PlayerService.getPlaybackFlag(service)) {

            try {
                // One-second gap between updates; an interrupt only cuts the wait short and is
                // printed, and the loop goes on.
                Thread.sleep(1000);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i("PlayerService", "mediaPlayer Loop:" + PlayerService.getMediaPlayer(service)
                    + "isRoop:" + PlayerService.getPlaybackFlag(service));
            if (PlayerService.getPlaybackFlag(service)) {

                int currentPosition = PlayerService.getMediaPlayer(service).getCurrentPosition(); // 获取播放位置

                Message message = Message.obtain();// 实例化消息对象
                Bundle bundle = new Bundle();// 创建消息对象的数据

                // The receiver reads these keys by name; currentPosition is in milliseconds, as
                // MediaPlayer reports it.
                bundle.putInt("duration",PlayerService.getDuration(service));// 歌曲的总时长
                bundle.putInt("currentPosition",currentPosition);// 歌曲现在所在的位置
                bundle.putString("list",  PlayerService.getCurrentTrack(service));
                if (PlayerService.getMediaPlayer(service).isPlaying()) {
                    bundle.putBoolean("isPlaying", true);
                }else {
                    bundle.putBoolean("isPlaying", false);
                }
                message.setData(bundle);
                LessonDetailActivity.progressHandler.sendMessage(message);// 发送消息

            }

        }

    }
}
