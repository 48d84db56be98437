/*
 * Runs the grammar query for one lesson tag and copies each row's eleven columns into a new
 * LessonGrammar. The order of work is: acquire a pooled statement with one argument, bind the tag,
 * check the transaction state, query, resolve every column index, then walk the cursor. The cursor
 * is closed and the statement returned to the pool in finally, whether mapping succeeds or throws.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cocos.ui.model.LessonGrammar;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LessonGrammarDao: the query runs on the caller's thread
 * and each row is copied into a new LessonGrammar.
 */
public final class LessonGrammarDaoImpl implements LessonGrammarDao {
  private final RoomDatabase __db;

  public LessonGrammarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LessonGrammar> findByLessonId(String lessonId) {
    // Must match the @Query on LessonGrammarDao, including the numeric CAST ordering and the id
    // tie-break.
    final String _sql = "SELECT * FROM LessonGrammarModel WHERE lesson_grammar_tag = ? ORDER BY CAST(grammar_order AS INTEGER), id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null lesson id binds NULL, which no row equals, so the result is an empty list.
    if (lessonId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lessonId);
    }
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indexes are resolved once, before the loop; a missing column throws here and the
      // finally still releases the statement.
      final int _cursorIndexOf_grammar_title = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_title");
      final int _cursorIndexOf_grammar_desc = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_desc");
      final int _cursorIndexOf_grammar_ex_original_text1 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_original_text1");
      final int _cursorIndexOf_grammar_ex_translate_text1 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_translate_text1");
      final int _cursorIndexOf_grammar_ex_transliterate_text1 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_transliterate_text1");
      // The audio column's value is stored unchanged as exampleAudio1; no path or name is built
      // here.
      final int _cursorIndexOf_grammar_example_audio_url1 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_example_audio_url1");
      final int _cursorIndexOf_grammar_ex_original_text2 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_original_text2");
      final int _cursorIndexOf_grammar_ex_translate_text2 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_translate_text2");
      final int _cursorIndexOf_grammar_ex_transliterate_text2 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_transliterate_text2");
      final int _cursorIndexOf_grammar_example_audio_url2 = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_example_audio_url2");
      final int _cursorIndexOf_lesson_grammar_tag = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_grammar_tag");
      // Sized from the cursor's row count; zero rows give an empty list.
      final List<LessonGrammar> _result = new ArrayList<LessonGrammar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonGrammar _item = new LessonGrammar();
        _item.title = _cursor.getString(_cursorIndexOf_grammar_title);
        _item.description = _cursor.getString(_cursorIndexOf_grammar_desc);
        _item.exampleOriginal1 = _cursor.getString(_cursorIndexOf_grammar_ex_original_text1);
        _item.exampleTranslate1 = _cursor.getString(_cursorIndexOf_grammar_ex_translate_text1);
        _item.exampleTransliterate1 = _cursor.getString(_cursorIndexOf_grammar_ex_transliterate_text1);
        _item.exampleAudio1 = _cursor.getString(_cursorIndexOf_grammar_example_audio_url1);
        _item.exampleOriginal2 = _cursor.getString(_cursorIndexOf_grammar_ex_original_text2);
        _item.exampleTranslate2 = _cursor.getString(_cursorIndexOf_grammar_ex_translate_text2);
        _item.exampleTransliterate2 = _cursor.getString(_cursorIndexOf_grammar_ex_transliterate_text2);
        _item.exampleAudio2 = _cursor.getString(_cursorIndexOf_grammar_example_audio_url2);
        // The tag is copied back from the row, so every item carries the lesson id it was queried
        // with.
        _item.tag = _cursor.getString(_cursorIndexOf_lesson_grammar_tag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even when
      // getString throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }
}
