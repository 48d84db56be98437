/*
 * Stand-in for ZlwAudioRecorder's RecordSoundSizeListener (library not served by Maven Central): told
 * of the loudness of the sound being recorded.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
