/*
 * Fills a LessonDetailActivity with one lesson's content from the local database and hands it to
 * the activity's contentBinder. It reads activity.lessonId, which must be set before run starts.
 * It then queries the dialogue, grammar and word DAOs in that order and stores each list directly
 * in the activity's courseItems, grammarItems and wordItems fields. Finally it calls bind with all
 * three lists.
 */
package app.cocos.ui.handlers;

import android.util.Log;

import app.db.LessonGrammarDao;
import app.db.LessonWordDao;
import app.db.LessonDialogueDao;
import app.model.CourseItem;
import app.cocos.ui.model.LessonGrammar;
import app.model.WordItem;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.dao.AppDataBase;

public class LessonLoader implements Runnable {
    public final LessonDetailActivity activity;

    public LessonLoader(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Get the lesson's dialogue lines
            LessonDialogueDao dialogueDao = AppDataBase.getInstance(activity)
                    .lessonsDialogueDao();

            activity.courseItems = dialogueDao.findByLessonId(activity.lessonId);
            String TAG = "LessonsCatalogueDao";
            // A null result is tolerated; the null list stays stored in the activity and is still
            // passed to bind later.
            if (activity.courseItems != null) {
                for (CourseItem item : activity.courseItems) {
                    Log.i(TAG, "item=" + item);
                }
            }

            // Get grammars
            LessonGrammarDao lessonGrammarDao = AppDataBase.getInstance(activity)
                    .lessonGrammarDao();

            activity.grammarItems = lessonGrammarDao.findByLessonId(activity.lessonId);
            TAG = "lessonGrammarDao";
            if (activity.grammarItems != null) {
                for (LessonGrammar item : activity.grammarItems) {
                    Log.i(TAG, "item=" + item);
                }
            }

            // Get words
            LessonWordDao lessonWordsDao = AppDataBase.getInstance(activity).lessonWordsDao();

            activity.wordItems = lessonWordsDao.findByLessonId(activity.lessonId);
            if (activity.wordItems != null) {
                for (WordItem item : activity.wordItems) {
                }
            }

            // bind runs only after all three queries. An exception in any query jumps to the
            // catch, so bind is skipped while the fields already assigned keep their new values.
            activity.contentBinder.bind(activity.courseItems, activity.grammarItems, activity.wordItems);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
