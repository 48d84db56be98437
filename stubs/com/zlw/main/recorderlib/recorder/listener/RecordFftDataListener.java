/*
 * Stand-in for ZlwAudioRecorder's RecordFftDataListener (library not served by Maven Central): told
 * of the audio data of each recorded chunk.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
