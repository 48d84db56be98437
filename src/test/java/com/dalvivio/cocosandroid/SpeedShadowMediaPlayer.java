/*
 * A Robolectric shadow for MediaPlayer that stores PlaybackParams instead of dropping them. The
 * instance field answers getPlaybackParams. The static lastSpeed records the speed from the most
 * recent set call on any player, so a test can read it without a player reference.
 */
package com.dalvivio.cocosandroid;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's MediaPlayer has no playback speed (its params are native); this one keeps what the app sets. */
@Implements(MediaPlayer.class)
public class SpeedShadowMediaPlayer extends ShadowMediaPlayer {
    /**
     * Static and never reset in this class, so a value can remain from an earlier test.
     */
    public static float lastSpeed;
    public PlaybackParams params = new PlaybackParams();

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
        lastSpeed = params.getSpeed();
    }
}
