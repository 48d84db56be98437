/*
 * Downloads one letter's video on whichever thread runs it through
 * HangulVowelConsonantsDetailActivity.downloadFile, giving that thread a Looper before the call
 * and looping after it.
 */
package app.hangul.ui;

import android.os.Looper;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

/**
 * Downloads "letterdetail/<name>.mp4" on a worker thread.
 */
public class LetterVideoDownloadRunnable implements Runnable {
    public final HangulVowelConsonantsDetailActivity activity;
    public final String letterName;

    public LetterVideoDownloadRunnable(HangulVowelConsonantsDetailActivity activity, String letterName) {
        this.activity = activity;
        this.letterName = letterName;
    }

    @Override
    public void run() {
        // prepare() throws on a thread that already has a Looper. loop() then blocks this thread
        // until quit.
        Looper.prepare();
        // A letterName of "x" gives the path "letterdetail/x.mp4".
        HangulVowelConsonantsDetailActivity.downloadFile(this.activity, "letterdetail/" + this.letterName + ".mp4");
        Looper.loop();
    }
}
