/*
 * Sets the calls a client can make to control lesson audio playback.
 */
package app.playback;

/**
 * What a client of PlayerService can ask through its binder: play a lesson audio asset by name,
 * pause, resume, seek, and stop the progress reports.
 */
public interface PlaybackService {
    void pauseMusic();

    void seekTo(int pos);

    void playMusic(String name);

    void resumeMusic();

    /**
     * Leaves the playback state unchanged.
     */
    void stopProgressUpdates();
}
