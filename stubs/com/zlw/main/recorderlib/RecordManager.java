/*
 * Stand-in for ZlwAudioRecorder's RecordManager (the device recording library is not served by
 * Maven Central): only the members the app calls. There is no microphone behind it: while
 * recording it makes a faint 440 Hz tone in 100 ms chunks, reports each chunk's loudness and data,
 * and on stop writes the chunks as a 16 kHz mono 16-bit WAV file into the record directory, then
 * reports STOP, FINISH, the file and IDLE, as a recording does.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {

    private static final int RATE = 16000;
    private static final int CHUNK_MS = 100;
    private static RecordManager instance;

    private RecordState state = RecordState.IDLE;
    private String recordDir;
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;
    private RecordFftDataListener fftDataListener;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private Handler handler;
    private int sample;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * Ignores both arguments, where the library's init keeps the application and sets its logging.
     */
    public void init(Application application, boolean showLog) {
    }

    /**
     * Ignored, so the file is always WAV, unlike the library, which records in the chosen format.
     */
    public void changeFormat(RecordConfig.RecordFormat format) {
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.soundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        this.fftDataListener = listener;
    }

    public RecordState getState() {
        return state;
    }

    public void start() {
        if (state != RecordState.IDLE) {
            return;
        }
        pcm.reset();
        // Chunks are made by delayed posts on the main looper, so they arrive only as that looper
        // runs; the library records on a thread of its own.
        handler = new Handler(Looper.getMainLooper());
        setState(RecordState.RECORDING);
        handler.postDelayed(this::recordChunk, CHUNK_MS);
    }

    public void stop() {
        if (state != RecordState.RECORDING) {
            return;
        }
        setState(RecordState.STOP);
        handler.post(this::finish);
    }

    private void recordChunk() {
        if (state != RecordState.RECORDING) {
            return;
        }
        byte[] chunk = new byte[RATE * CHUNK_MS / 1000 * 2];
        long sum = 0;
        for (int i = 0; i < chunk.length; i += 2, sample++) {
            short s = (short) (1000 * Math.sin(2 * Math.PI * 440 * sample / RATE));
            chunk[i] = (byte) s;
            chunk[i + 1] = (byte) (s >> 8);
            sum += Math.abs(s);
        }
        pcm.write(chunk, 0, chunk.length);
        if (soundSizeListener != null) {
            soundSizeListener.onSoundSize((int) (20 * Math.log10(1 + sum / (chunk.length / 2))));
        }
        if (fftDataListener != null) {
            fftDataListener.onFftData(chunk);
        }
        handler.postDelayed(this::recordChunk, CHUNK_MS);
    }

    private void finish() {
        File dir = new File(recordDir);
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] data = pcm.toByteArray();
            out.write(wavHeader(data.length));
            out.write(data);
        } catch (IOException e) {
            setState(RecordState.IDLE);
            if (stateListener != null) {
                stateListener.onError(e.getMessage());
            }
            return;
        }
        setState(RecordState.FINISH);
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        setState(RecordState.IDLE);
    }

    private void setState(RecordState state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }

    private static byte[] wavHeader(int dataLength) {
        byte[] h = new byte[44];
        int[][] fields = {{4, 36 + dataLength, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, RATE, 4},
                {28, RATE * 2, 4}, {32, 2, 2}, {34, 16, 2}, {40, dataLength, 4}};
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        for (int[] f : fields) {
            for (int i = 0; i < f[2]; i++) {
                h[f[0] + i] = (byte) (f[1] >> (8 * i));
            }
        }
        return h;
    }
}
