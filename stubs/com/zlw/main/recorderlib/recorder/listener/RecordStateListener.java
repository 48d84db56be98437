/*
 * Stand-in for ZlwAudioRecorder's RecordStateListener (library not served by Maven Central): told
 * of state changes and errors.
 */
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
