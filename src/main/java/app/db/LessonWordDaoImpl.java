/*
 * Runs the word query for one lesson tag and maps each row onto a WordItem. Original text becomes
 * the title, the translation the subtitle and the transliteration the detail, and the start and
 * end times are copied as strings. The statement comes from Room's pool and goes back in finally,
 * together with the closed cursor.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.WordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LessonWordDao: the query runs on the caller's thread
 * and each row is copied into a new WordItem.
 */
public final class LessonWordDaoImpl implements LessonWordDao {
  private final RoomDatabase __db;

  public LessonWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<WordItem> findByLessonId(String lessonId) {
    // Kept identical to the LessonWordDao @Query so the two stay in step.
    final String _sql = "SELECT * FROM LessonWordsModel WHERE lesson_words_tag = ? ORDER BY CAST(word_order AS INTEGER), id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag binds SQL NULL and matches nothing, giving an empty list.
    if (lessonId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lessonId);
    }
    // Room check that this blocking query is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once; a missing column throws before any row is mapped.
      final int _cursorIndexOf_word_original_text = CursorUtil.getColumnIndexOrThrow(_cursor, "word_original_text");
      final int _cursorIndexOf_word_translate_text = CursorUtil.getColumnIndexOrThrow(_cursor, "word_translate_text");
      final int _cursorIndexOf_word_transliterate_text = CursorUtil.getColumnIndexOrThrow(_cursor, "word_transliterate_text");
      final int _cursorIndexOf_word_start_time = CursorUtil.getColumnIndexOrThrow(_cursor, "word_start_time");
      final int _cursorIndexOf_word_end_time = CursorUtil.getColumnIndexOrThrow(_cursor, "word_end_time");
      final int _cursorIndexOf_lesson_words_tag = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_words_tag");
      // Presized from the row count; no rows means an empty list, not null.
      final List<WordItem> _result = new ArrayList<WordItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordItem _item = new WordItem();
        _item.title = _cursor.getString(_cursorIndexOf_word_original_text);
        _item.subtitle = _cursor.getString(_cursorIndexOf_word_translate_text);
        _item.detail = _cursor.getString(_cursorIndexOf_word_transliterate_text);
        // Times are kept as the raw column strings, with no parsing or validation.
        _item.startTime = _cursor.getString(_cursorIndexOf_word_start_time);
        _item.endTime = _cursor.getString(_cursorIndexOf_word_end_time);
        _item.tag = _cursor.getString(_cursorIndexOf_lesson_words_tag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
