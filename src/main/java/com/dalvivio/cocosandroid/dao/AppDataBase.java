/*
 * Holds one Room database per process and declares its seven DAO accessors. getInstance uses
 * double-checked locking on the volatile field, so only the first caller builds it while later
 * callers skip the lock. The first build creates "sample.db" from the packaged asset database.
 * When no migration covers a version change, the database is dropped and recreated instead of
 * failing.
 */
package com.dalvivio.cocosandroid.dao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;
import android.util.Log;

import app.db.LessonDialogueDao;
import app.db.LessonGrammarDao;
import app.db.LessonWordDao;
import app.db.LessonsCatalogueDao;
import app.db.LetterDao;
import app.db.PhraseDao;
import app.db.VideoPhraseDao;

public abstract class AppDataBase extends RoomDatabase {
    public static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context is used so the singleton does not keep an activity
                    // alive.
                    RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDataBase.class,
                            "sample.db");
                    builder.createFromAsset("database/koreanbookbeginner.db");
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                    Log.i("AppDataBase","instance create"+instance);// 初始化
                }
            }
        }
        return instance;
    }

    public abstract PhraseDao dailyPhraseDao();

    public abstract LessonsCatalogueDao lessonsCatalogueDao();

    public abstract LessonDialogueDao lessonsDialogueDao();

    public abstract LessonWordDao lessonWordsDao();

    public abstract LessonGrammarDao lessonGrammarDao();

    public abstract VideoPhraseDao videoPhraseDao();

    public abstract LetterDao letterDao();
}
