/*
 * Reads every letter row through the database's letter DAO and stores it as the tap-the-pairs word
 * list. It then sends the activity's handler an empty message 0 to start building the cards. On
 * any exception the trace is only printed and no message is sent.
 */
package app.practice.listeners;

import android.util.Log;

import app.db.LetterDao;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

import java.util.List;

public class TapPairsDataLoader implements Runnable {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsDataLoader(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LetterDao letterDao = AppDataBase.getInstance(this.activity).letterDao();
            List dataList = letterDao.getAll();
            PracticeTapThePairsThreeActivity.setWordList(activity, dataList);
            Log.i("PracticeTapThePairsThreeActivity", PracticeTapThePairsThreeActivity.getWordList(activity).toString());
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
