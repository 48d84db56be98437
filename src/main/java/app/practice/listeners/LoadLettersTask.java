/*
 * Background job that fills the words-five activity's word list from the letter DAO's getAll, logs
 * it, then posts an empty message (what 0) to the activity's handler so it can build the question.
 */
package app.practice.listeners;

import android.util.Log;

import app.db.LetterDao;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class LoadLettersTask implements Runnable{

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public LoadLettersTask(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            LetterDao letterDao = AppDataBase.getInstance(activity).letterDao();
            activity.setWordList(letterDao.getAll());
            Log.i("PracticeWhatYouListenWordsFiveActivity",activity.getWordList().toString());
            // Sent only after the list is set; any exception above skips it, so no question is
            // built.
            activity.messageHandler.sendEmptyMessage(0);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
