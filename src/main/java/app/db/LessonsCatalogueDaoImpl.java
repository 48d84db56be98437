/*
 * Reads the whole lesson catalogue in id order and maps each row onto a LessonItem. The query
 * takes no arguments, and the statement and cursor are released in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.LessonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LessonsCatalogueDao: the query runs on the caller's thread
 * and each row is copied into a new LessonItem.
 */
public final class LessonsCatalogueDaoImpl implements LessonsCatalogueDao {
  private final RoomDatabase __db;

  public LessonsCatalogueDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LessonItem> getAll() {
    final String _sql = "SELECT * FROM LessonsCatalogueModel ORDER BY id";
    // Zero bind arguments, since the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_chapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOf_lesson_title = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_title");
      final int _cursorIndexOf_lesson_image_url = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_image_url");
      // The item's tag comes from lesson_dialog_tag, the same column LessonDialogueDao filters on,
      // so it can be passed straight to findByLessonId.
      final int _cursorIndexOf_lesson_dialog_tag = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_dialog_tag");
      final List<LessonItem> _result = new ArrayList<LessonItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonItem _item = new LessonItem();
        _item.chapter = _cursor.getString(_cursorIndexOf_chapter);
        _item.title = _cursor.getString(_cursorIndexOf_lesson_title);
        // The image column's value is stored unchanged as iconName.
        _item.iconName = _cursor.getString(_cursorIndexOf_lesson_image_url);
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
