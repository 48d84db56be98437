/*
 * Plays looping MP3s from the app assets in a service with one MediaPlayer, which bound clients
 * drive through a PlaybackService binder. playMusic resets the player, loads an asset, starts it
 * and records its duration. It also starts a single PlaybackProgressThread, which can read the
 * state through the static getters. playbackFlag is set true on play and resume and false by
 * stopProgressUpdates.
 */
package com.dalvivio.cocosandroid.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.playback.PlaybackProgressThread;
import app.playback.PlaybackService;

public class PlayerService extends Service {
    public MediaPlayer mediaPlayer;
    /**
     * Duration is 0 until a track has been prepared, and currentTrack is empty until playMusic
     * runs.
     */
    public int duration = 0;
    public String currentTrack = "";

    public boolean playbackFlag = true;

    /**
     * Never set back to false, so at most one progress thread is ever started per service
     * instance, even after stopProgressUpdates.
     */
    public boolean progressTimerStarted = false;

    public PlayerService() {
    }

    public static boolean getPlaybackFlag(PlayerService service) {
        return service.playbackFlag;
    }

    public static MediaPlayer getMediaPlayer(PlayerService service) {
        return service.mediaPlayer;
    }

    public static int getDuration(PlayerService service) {
        return service.duration;
    }

    public static String getCurrentTrack(PlayerService service) {
        return service.currentTrack;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("PlayerService","onBind Start!");
        // A new binder is returned for each bind, and all of them forward to this same service and
        // player.
        return new PlayerBinder();
    }


    @Override
    public void onCreate() {
        Log.i("PlayerService", "onCreate Start!");
        mediaPlayer = new MediaPlayer();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("PlayerService", "onDestroy Start!");
        // The player is stopped and then released, and it must not be used after this.
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }


    private class PlayerBinder extends Binder implements PlaybackService {
        @Override
        public void pauseMusic() {
            PlayerService.this.pauseMusic();
        }//定义的暂停方法

        @Override
        public void seekTo(int pos) {
            PlayerService.this.seekTo(pos);
        }//定义了转到指定位置的方法

        @Override
        public void playMusic(String message) {
            PlayerService.this.playMusic(message);
        }//定义的播放指定音乐的方法

        @Override
        public void resumeMusic() {
            PlayerService.this.resumeMusic();
        }

        @Override
        public void stopProgressUpdates() {
            PlayerService.this.playbackFlag = false;
        }
    }
    //暂停
    public void pauseMusic() {
        Log.i("PlayerService", "pauseMusic");
        if (mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
    }

    public final void startProgressTimer() {
        if (!progressTimerStarted) {
            progressTimerStarted = true;
            PlaybackProgressThread playbackThread = new PlaybackProgressThread(this);
            playbackThread.start();
        }
    }

    public void playMusic(String name) {
        currentTrack = name;
        playbackFlag = true;
        Log.i("PlayerService", "playMusic");
        try {
            // The name has ".mp3" appended, so playMusic("a") opens the asset a.mp3.
            AssetFileDescriptor afd = getAssets().openFd(name + ".mp3");
            // setDataSource needs an idle player, also after a pause
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            duration = mediaPlayer.getDuration();
            startProgressTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getResourceId(String defType, String key) {

        // Looks up a resource id by name and type in this app's package, and returns 0 when no
        // such resource exists.
        return getResources().getIdentifier(key, defType, getPackageName());
    }
    //纯纯是继续播放，先看一下它mediaPlayer这里有没有播放，没有的话就start
    public void resumeMusic() {
        if (!mediaPlayer.isPlaying()) {
            Log.i("PlayerService", "conMusic");
            playbackFlag = true;
            mediaPlayer.start();
            startProgressTimer();
        }
    }//跳转到指定的位置
    public void seekTo(int msec) {
        Log.i("PlayerService", "seekToPos:" + msec);
        mediaPlayer.seekTo(msec);
    }

}
