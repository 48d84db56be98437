/*
 * Runnable that fills PracticeTranslateThisSentenceFourActivity's letter list from LetterDao and
 * then wakes the activity's handler, which handles message 0 on its own looper thread.
 */
package app.practice.listeners;

import android.util.Log;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import java.util.List;

import app.db.LetterDao;
import app.model.PracticeItem;

/**
 * Loads every PracticeItem from letterDao into the activity, then sends message 0 to its
 * handler. If anything throws, the exception is printed and no message is sent, so the screen is
 * never built.
 */
public class TranslateSentenceDataLoader implements Runnable {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public TranslateSentenceDataLoader(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The query runs on whichever thread executes run().
            LetterDao letterDao = AppDataBase.getInstance(activity).letterDao();
            List<PracticeItem> practiceItemList = letterDao.getAll();
            // SlotFourClickListener and SlotFiveClickListener index this list with their 1-based
            // choice indices, so the handler message is sent only after it is stored.
            PracticeTranslateThisSentenceFourActivity.setLetters(activity, practiceItemList);
            Log.i("PracticeTranslateThisSentenceFourActivity", PracticeTranslateThisSentenceFourActivity.getLetters(activity).toString());
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
