/*
 * Stand-in for ZlwAudioRecorder's RecordConfig (the recorder library is not served by Maven
 * Central): only the format enum the app names.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3, WAV, PCM
    }
}
