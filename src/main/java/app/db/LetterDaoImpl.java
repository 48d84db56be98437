/*
 * Loads every letter row in id order into PracticeItems, copying sixteen columns one to one. Of
 * these, only id is read as an int and the rest as strings. Three example sets (original text,
 * voice and translation), numbered 1, 2 and 3, sit alongside the letter's spelling, voice, name
 * and name voice. The statement and cursor are released in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.PracticeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LetterDao: the query runs on the caller's thread
 * and each row is copied into a new PracticeItem.
 */
public final class LetterDaoImpl implements LetterDao {
  private final RoomDatabase __db;

  public LetterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PracticeItem> getAll() {
    final String _sql = "SELECT * FROM LettersModel ORDER BY id";
    // No placeholder, so zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking query is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved before the loop; a missing or renamed column throws here, and
      // finally still releases the statement.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_letter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOf_letterSpell = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSpell");
      final int _cursorIndexOf_letterVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "letterVoice");
      final int _cursorIndexOf_letterExamplesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal");
      final int _cursorIndexOf_letterExamplesOriginalVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice");
      final int _cursorIndexOf_letterExamplesTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate");
      final int _cursorIndexOf_letterSpellSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSpellSkill");
      final int _cursorIndexOf_letterNameVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "letterNameVoice");
      final int _cursorIndexOf_letterName = CursorUtil.getColumnIndexOrThrow(_cursor, "letterName");
      // The unsuffixed example columns form the first set; sets 2 and 3 follow the same
      // three-column pattern.
      final int _cursorIndexOf_letterExamplesOriginal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal2");
      final int _cursorIndexOf_letterExamplesOriginalVoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice2");
      final int _cursorIndexOf_letterExamplesTranslate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate2");
      final int _cursorIndexOf_letterExamplesOriginal3 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal3");
      final int _cursorIndexOf_letterExamplesOriginalVoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice3");
      final int _cursorIndexOf_letterExamplesTranslate3 = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate3");
      // Presized from the row count; an empty table gives an empty list.
      final List<PracticeItem> _result = new ArrayList<PracticeItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PracticeItem _item = new PracticeItem();
        // Because rows come in id order, ids 1, 2, 3 land at list indexes 0, 1, 2, which is what
        // lookups by letter number minus one rely on; a gap in ids would shift every later letter.
        _item.id = _cursor.getInt(_cursorIndexOf_id);
        _item.letter = _cursor.getString(_cursorIndexOf_letter);
        _item.letterSpell = _cursor.getString(_cursorIndexOf_letterSpell);
        _item.letterVoice = _cursor.getString(_cursorIndexOf_letterVoice);
        _item.letterExamplesOriginal = _cursor.getString(_cursorIndexOf_letterExamplesOriginal);
        _item.letterExamplesOriginalVoice = _cursor.getString(_cursorIndexOf_letterExamplesOriginalVoice);
        _item.letterExamplesTranslate = _cursor.getString(_cursorIndexOf_letterExamplesTranslate);
        _item.letterSpellSkill = _cursor.getString(_cursorIndexOf_letterSpellSkill);
        _item.letterNameVoice = _cursor.getString(_cursorIndexOf_letterNameVoice);
        _item.letterName = _cursor.getString(_cursorIndexOf_letterName);
        _item.letterExamplesOriginal2 = _cursor.getString(_cursorIndexOf_letterExamplesOriginal2);
        _item.letterExamplesOriginalVoice2 = _cursor.getString(_cursorIndexOf_letterExamplesOriginalVoice2);
        _item.letterExamplesTranslate2 = _cursor.getString(_cursorIndexOf_letterExamplesTranslate2);
        _item.letterExamplesOriginal3 = _cursor.getString(_cursorIndexOf_letterExamplesOriginal3);
        _item.letterExamplesOriginalVoice3 = _cursor.getString(_cursorIndexOf_letterExamplesOriginalVoice3);
        _item.letterExamplesTranslate3 = _cursor.getString(_cursorIndexOf_letterExamplesTranslate3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a getString call throws, so neither the cursor nor the pooled statement is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
