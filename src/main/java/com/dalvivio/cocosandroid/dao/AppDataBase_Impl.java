/*
 * Implements the database: builds the SQLite open helper around a schema-version-3 callback,
 * registers the seven tables with the invalidation tracker, clears all seven tables on request,
 * and creates each DAO implementation lazily. The static helpers give DatabaseSchemaCallback the
 * protected callbacks, database field and tracker set-up it needs while opening. Every DAO getter
 * uses the same double-checked pattern, locking on this instance.
 */
package com.dalvivio.cocosandroid.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.DatabaseSchemaCallback;
import app.db.LessonDialogueDao;
import app.db.LessonDialogueDaoImpl;
import app.db.LessonGrammarDao;
import app.db.LessonGrammarDaoImpl;
import app.db.LessonWordDao;
import app.db.LessonWordDaoImpl;
import app.db.LessonsCatalogueDao;
import app.db.LessonsCatalogueDaoImpl;
import app.db.LetterDao;
import app.db.LetterDaoImpl;
import app.db.PhraseDao;
import app.db.PhraseDaoImpl;
import app.db.VideoPhraseDao;
import app.db.VideoPhraseDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each field stays null until its getter first runs. volatile lets a thread reading outside the
   * lock see the fully built DAO that was stored inside it.
   */
  public volatile PhraseDao dailyPhraseDaoImpl;

  public volatile LessonsCatalogueDao lessonsCatalogueDaoImpl;

  public volatile LessonDialogueDao lessonDialogueDaoImpl;

  public volatile LessonWordDao lessonWordsDaoImpl;

  public volatile LessonGrammarDao lessonGrammarDaoImpl;

  public volatile VideoPhraseDao videoPhraseDaoImpl;

  public volatile LetterDao letterDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // schema version 3
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 3),
        "1cfd47cdf91800fb235e5fbb95daea49", "693ff313239f24c7ddcb37535f6531d3");
    // The database file name comes from the configuration, which is "sample.db" as set in
    // AppDataBase. RoomOpenHelper is the callback that runs create, open and upgrade through
    // DatabaseSchemaCallback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. Only the table names listed are
    // observable, and they must match the seven tables emptied in clearAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DailyPhrasesModel","LessonsCatalogueModel","LessonDialogueModel","LessonWordsModel","LessonGrammarModel","VideoPhrasesModel","LettersModel");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction; if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DailyPhrasesModel`");
      _db.execSQL("DELETE FROM `LessonsCatalogueModel`");
      _db.execSQL("DELETE FROM `LessonDialogueModel`");
      _db.execSQL("DELETE FROM `LessonWordsModel`");
      _db.execSQL("DELETE FROM `LessonGrammarModel`");
      _db.execSQL("DELETE FROM `VideoPhrasesModel`");
      _db.execSQL("DELETE FROM `LettersModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure. The checkpoint flushes the write-ahead log, and VACUUM runs
      // only outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Access for DatabaseSchemaCallback, which is not a RoomDatabase and so cannot reach the
   * protected callback list, database field and invalidation tracker set-up itself.
   */
  public static List<? extends RoomDatabase.Callback> callbacks(AppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static void setDatabase(AppDataBase_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  public static void initInvalidationTracker(AppDataBase_Impl db, SupportSQLiteDatabase database) {
    db.internalInitInvalidationTracker(database);
  }

  @Override
  public PhraseDao dailyPhraseDao() {
    if (dailyPhraseDaoImpl != null) {
      return dailyPhraseDaoImpl;
    } else {
      synchronized(this) {
        if(dailyPhraseDaoImpl == null) {
          dailyPhraseDaoImpl = new PhraseDaoImpl(this);
        }
        return dailyPhraseDaoImpl;
      }
    }
  }

  @Override
  public LessonsCatalogueDao lessonsCatalogueDao() {
    if (lessonsCatalogueDaoImpl != null) {
      return lessonsCatalogueDaoImpl;
    } else {
      synchronized(this) {
        if(lessonsCatalogueDaoImpl == null) {
          lessonsCatalogueDaoImpl = new LessonsCatalogueDaoImpl(this);
        }
        return lessonsCatalogueDaoImpl;
      }
    }
  }

  @Override
  public LessonDialogueDao lessonsDialogueDao() {
    if (lessonDialogueDaoImpl != null) {
      return lessonDialogueDaoImpl;
    } else {
      synchronized(this) {
        if(lessonDialogueDaoImpl == null) {
          lessonDialogueDaoImpl = new LessonDialogueDaoImpl(this);
        }
        return lessonDialogueDaoImpl;
      }
    }
  }

  @Override
  public LessonWordDao lessonWordsDao() {
    if (lessonWordsDaoImpl != null) {
      return lessonWordsDaoImpl;
    } else {
      synchronized(this) {
        if(lessonWordsDaoImpl == null) {
          lessonWordsDaoImpl = new LessonWordDaoImpl(this);
        }
        return lessonWordsDaoImpl;
      }
    }
  }

  @Override
  public LessonGrammarDao lessonGrammarDao() {
    if (lessonGrammarDaoImpl != null) {
      return lessonGrammarDaoImpl;
    } else {
      synchronized(this) {
        if(lessonGrammarDaoImpl == null) {
          lessonGrammarDaoImpl = new LessonGrammarDaoImpl(this);
        }
        return lessonGrammarDaoImpl;
      }
    }
  }

  @Override
  public VideoPhraseDao videoPhraseDao() {
    if (videoPhraseDaoImpl != null) {
      return videoPhraseDaoImpl;
    } else {
      synchronized(this) {
        if(videoPhraseDaoImpl == null) {
          videoPhraseDaoImpl = new VideoPhraseDaoImpl(this);
        }
        return videoPhraseDaoImpl;
      }
    }
  }

  /**
   * Each of the seven accessors pairs an abstract method in AppDataBase with its own field here.
   * Adding a DAO needs a field, a getter like this one, and its table in the tracker and
   * clearAllTables lists.
   */
  @Override
  public LetterDao letterDao() {
    if (letterDaoImpl != null) {
      return letterDaoImpl;
    } else {
      synchronized(this) {
        if(letterDaoImpl == null) {
          letterDaoImpl = new LetterDaoImpl(this);
        }
        return letterDaoImpl;
      }
    }
  }
}
