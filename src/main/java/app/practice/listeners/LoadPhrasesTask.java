/*
 * Loads the catalogue items for the current practice type and then signals the handler. The type
 * indexes the item_mapping_key_arr resource to get a key, the phrase DAO's findByKey result is
 * stored on the activity, and an empty message 0 tells CatalogueHandler to wire the cards.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;

import app.db.PhraseDao;

public class LoadPhrasesTask implements Runnable {
    public final PracticeCatalogueActivity activity;
    public final Handler handler;

    public LoadPhrasesTask(PracticeCatalogueActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void run() {

        try {
            final String[] item_mapping_key_arr = activity.getResources().
                    getStringArray(R.array.item_mapping_key_arr);

            final PhraseDao phraseDao = AppDataBase.getInstance(activity).dailyPhraseDao();
            PracticeCatalogueActivity.setCatalogueItems(activity,  phraseDao.findByKey
                (item_mapping_key_arr[activity.practiceType]));

            Log.i("PracticeCatalogueActivity", PracticeCatalogueActivity
                    .getCatalogueItems(activity).toString());
            // Sent only after the items are stored; any exception, such as a practice type past
            // the end of the key array, skips it, and the cards get no listeners.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
