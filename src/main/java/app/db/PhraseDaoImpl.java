/*
 * Implements both PhraseDao lookups through one private helper, because their SQL is identical.
 * The helper binds the unit name, runs the query on the caller's thread, and maps four columns per
 * row onto a PhraseItem. The statement and cursor are released in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.PhraseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for PhraseDao: the query runs on the caller's thread
 * and each row is copied into a new PhraseItem.
 */
public final class PhraseDaoImpl implements PhraseDao {
  private final RoomDatabase __db;

  public PhraseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PhraseItem> findByType(String type) {
    // Same SQL as findByKey; only the caller's source of the unit name differs.
    return findByUnit("SELECT * FROM DailyPhrasesModel WHERE UnitName = ? ORDER BY id", type);
  }

  @Override
  public List<PhraseItem> findByKey(String key) {
    return findByUnit("SELECT * FROM DailyPhrasesModel WHERE UnitName = ? ORDER BY id", key);
  }

  /**
   * Shared by both public methods; the SQL is passed in, but it has exactly one placeholder,
   * matching the count of 1.
   */
  private List<PhraseItem> findByUnit(String _sql, String unitName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null unit name binds SQL NULL and matches no row, giving an empty list.
    if (unitName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, unitName);
    }
    // Room check that this blocking query is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_DetailOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailOriginalText");
      final int _cursorIndexOf_DetailVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVoice");
      final int _cursorIndexOf_DetailTranscriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranscriptionText");
      final int _cursorIndexOf_DetailTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranslateText");
      final List<PhraseItem> _result = new ArrayList<PhraseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhraseItem _item = new PhraseItem();
        _item.text = _cursor.getString(_cursorIndexOf_DetailOriginalText);
        // The voice column goes into word as-is and the transcription into prompt, so these
        // PhraseItem fields carry those columns.
        _item.word = _cursor.getString(_cursorIndexOf_DetailVoice);
        _item.prompt = _cursor.getString(_cursorIndexOf_DetailTranscriptionText);
        _item.detailTranslateText = _cursor.getString(_cursorIndexOf_DetailTranslateText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
