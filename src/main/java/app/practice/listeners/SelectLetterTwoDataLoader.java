/*
 * Reads every letter row through the database's letter DAO and stores the list as the activity's
 * word list. It then sends the activity's handler an empty message 0, which triggers the screen
 * setup. If the query or the store throws, the exception is only printed and no message is sent,
 * so the screen is never filled.
 */
package app.practice.listeners;

import android.util.Log;

import app.db.LetterDao;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

import java.util.List;

public class SelectLetterTwoDataLoader implements Runnable {
    public final PracticeSelectRightLetterTwoActivity activity;

    public SelectLetterTwoDataLoader(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LetterDao letterDao = AppDataBase.getInstance(this.activity).letterDao();
            List dataList = letterDao.getAll();
            PracticeSelectRightLetterTwoActivity.setWordList(activity, dataList);
            Log.i("PracticeSelectRightLetterTwoActivity", PracticeSelectRightLetterTwoActivity.getWordList(activity).toString());
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
