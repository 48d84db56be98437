/*
 * Runs the dialogue query for one lesson tag and maps every row onto a CourseItem's generic
 * fields. Original text becomes the title, the translation the subtitle, the transliteration the
 * detail and the role flag the type. The pooled statement is acquired and bound, the query runs,
 * and both are released in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.CourseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LessonDialogueDao: the query runs on the caller's thread
 * and each row is copied into a new CourseItem.
 */
public final class LessonDialogueDaoImpl implements LessonDialogueDao {
  private final RoomDatabase __db;

  public LessonDialogueDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<CourseItem> findByLessonId(String lessonId) {
    // CAST(dialog_order AS INTEGER) sorts numerically, so order "10" follows "9" instead of "1";
    // id breaks ties.
    final String _sql = "SELECT * FROM LessonDialogueModel WHERE lesson_dialog_tag = ? ORDER BY CAST(dialog_order AS INTEGER), id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag is bound as SQL NULL. Because "= NULL" never matches, the call then returns an
    // empty list rather than failing.
    if (lessonId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lessonId);
    }
    // Room check that this blocking query is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the table lacks that column, so a renamed column fails here
      // before any row is read.
      final int _cursorIndexOf_dialog_original_text = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_original_text");
      final int _cursorIndexOf_dialog_translate_text = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_translate_text");
      final int _cursorIndexOf_dialog_transliterate_text = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_transliterate_text");
      final int _cursorIndexOf_dialog_start_time = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_start_time");
      final int _cursorIndexOf_dialog_end_time = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_end_time");
      final int _cursorIndexOf_role_flag = CursorUtil.getColumnIndexOrThrow(_cursor, "role_flag");
      final int _cursorIndexOf_lesson_dialog_tag = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_dialog_tag");
      // Presized from the row count; no match yields an empty list, never null.
      final List<CourseItem> _result = new ArrayList<CourseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseItem _item = new CourseItem();
        _item.title = _cursor.getString(_cursorIndexOf_dialog_original_text);
        _item.subtitle = _cursor.getString(_cursorIndexOf_dialog_translate_text);
        _item.detail = _cursor.getString(_cursorIndexOf_dialog_transliterate_text);
        // Times stay as the stored strings; nothing here parses them.
        _item.startTime = _cursor.getString(_cursorIndexOf_dialog_start_time);
        _item.endTime = _cursor.getString(_cursorIndexOf_dialog_end_time);
        _item.type = _cursor.getString(_cursorIndexOf_role_flag);
        _item.tag = _cursor.getString(_cursorIndexOf_lesson_dialog_tag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
