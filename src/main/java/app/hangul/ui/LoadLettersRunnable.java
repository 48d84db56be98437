/*
 * Reads all letters from LetterDao, stores them on the detail activity and logs them. It then
 * sends empty message 0 to the activity's handler, so display work runs on that handler's thread.
 * If the query throws, no message is sent.
 */
package app.hangul.ui;

import android.util.Log;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.db.LetterDao;

public class LoadLettersRunnable implements Runnable {
    public final HangulVowelConsonantsDetailActivity activity;

    public LoadLettersRunnable(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            LetterDao db = AppDataBase.getInstance(activity).letterDao();
            HangulVowelConsonantsDetailActivity.setLetters(this.activity, db.getAll());
            Log.i("HangulVowelConsonantsDetailActivity", HangulVowelConsonantsDetailActivity.getLetters(this.activity).toString());
            // Sent only after setLetters, so the handler sees the filled list.
            this.activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
