/*
 * Stand-in for ZlwAudioRecorder's RecordResultListener (library not served by Maven Central): told
 * of the finished recording file.
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
