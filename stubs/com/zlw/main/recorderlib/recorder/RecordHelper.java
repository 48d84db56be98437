/*
 * Stand-in for ZlwAudioRecorder's RecordHelper (library not served by Maven Central): only the
 * recorder states the app compares against.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
