/*
 * Background loader for PracticeWhatYouListenLetterOneActivity. run() reads the whole letter table
 * through LetterDao, stores the list on the activity with the static setter and logs it. Only then
 * does it signal the activity's handler, which processes message 0 on its own looper thread.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getLetters;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.setLetters;

import android.util.Log;

import app.db.LetterDao;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

/**
 * Loads every letter from the database into the activity, then sends message 0 to the activity's
 * handler to build the screen.
 */
public class ListenLetterDataLoader implements Runnable {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ListenLetterDataLoader(PracticeWhatYouListenLetterOneActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        try {
            // AppDataBase.getInstance takes the activity as its context, and the DAO query runs on
            // whichever thread executes run().
            LetterDao letterDao = AppDataBase.getInstance(activity).letterDao();
            setLetters(activity, letterDao.getAll());
            Log.i("PracticeWhatYouListenLetterOneActivity", getLetters(activity).toString());
            // Sent only after setLetters, so the handler sees the new list. On any exception it is
            // only printed and no message is sent, leaving the screen unbuilt.
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
