/*
 * Runnable that reads every letter row through the activity's LetterDao, stores the list on the
 * Batchim activity and logs it. It then sends the empty message 0 to the activity's handler so the
 * list gets built there.
 */
package app.hangul.ui;

import android.util.Log;

import app.db.LetterDao;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.hangul.HangulBatchimActivity;

public class BatchimDataLoader implements Runnable {
    public final HangulBatchimActivity activity;

    public BatchimDataLoader(HangulBatchimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LetterDao letterDao = AppDataBase.getInstance(activity).letterDao();
            HangulBatchimActivity.setAllLetters(activity, letterDao.getAll());
            Log.i("HangulBatchimActivity", HangulBatchimActivity.getAllLetters(activity).toString());
            // Sent only after the letters are stored, so the handler sees the loaded list; any
            // exception above skips the message.
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
