/*
 * Looks up daily phrases for one category and hands them to the activity. index picks an entry of
 * the button_list string array, that string is the type given to the DAO's findByType, and the
 * result goes to setPhrases.
 */
package app.practice;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.cydanex.lib.R;

import app.db.PhraseDao;
import app.model.PhraseItem;

import java.util.List;

public class PhrasesLoadTask implements Runnable {
    public final DailyPhrasesCatalogueActivity activity;
    public final int index;

    public PhrasesLoadTask(DailyPhrasesCatalogueActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        try {

            String[] stringArray = activity.getResources().getStringArray(R.array.button_list);
            PhraseDao dailyPhraseDao = AppDataBase.getInstance(activity).dailyPhraseDao();
            // An index outside the array throws, which the catch prints, so setPhrases is not
            // called.
            List<PhraseItem> phrases = dailyPhraseDao.findByType(stringArray[index]);
            DailyPhrasesCatalogueActivity.setPhrases(activity, phrases);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
