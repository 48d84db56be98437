/*
 * Loads every lesson from the database on whatever thread runs it. It resolves each lesson's
 * iconName to a drawable resource id, stored as a string, then passes the list to the fragment's
 * adapter and assigns it to the fragment's lessons field.
 */
package app.practice;

import android.util.Log;

import com.dalvivio.cocosandroid.dao.AppDataBase;

import app.model.LessonItem;

import java.util.List;

public class LessonsLoadTask implements Runnable {

    public final LessonsCatalogueFragment fragment;

    public LessonsLoadTask(LessonsCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            List<LessonItem> list = AppDataBase.getInstance(fragment.getContext()).lessonsCatalogueDao().getAll();
            Log.i("LessonsCatalogueDao","list="+list);
            if (list != null) {
                for (LessonItem lesson : list) {
                    // getIdentifier returns 0 when no drawable has that name, so such a lesson
                    // gets the icon id "0".
                    int resId = fragment.getContext().getResources().getIdentifier(lesson.iconName, "drawable",
                            fragment.getContext().getPackageName());
                    lesson.setIconId(String.valueOf(resId));
                }
            }
            LessonsCatalogueFragment.getAdapter(fragment).setData(list);
            fragment.lessons = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
