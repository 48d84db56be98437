/*
 * Loads the videos of one category and maps each row onto a VideoItem. Text, transcription and
 * translation fill title, subtitle and detail, and the video, image and video-url columns fill
 * videoName, coverName and path. The statement and cursor are released in finally.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape Room generates for VideoPhraseDao: the query runs on the caller's thread
 * and each row is copied into a new VideoItem.
 */
public final class VideoPhraseDaoImpl implements VideoPhraseDao {
  private final RoomDatabase __db;

  public VideoPhraseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<VideoItem> findByCategory(String category) {
    // Must match the VideoPhraseDao @Query; id order keeps the videos in insertion order within a
    // category.
    final String _sql = "SELECT * FROM VideoPhrasesModel WHERE UnitName = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null category binds SQL NULL, which no row equals, so the list comes back empty.
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once; a missing column throws here before mapping and still reaches
      // finally.
      final int _cursorIndexOf_DetailKoreanText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailKoreanText");
      final int _cursorIndexOf_DetailTranscriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranscriptionText");
      final int _cursorIndexOf_DetailTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranslateText");
      final int _cursorIndexOf_DetailVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVideo");
      final int _cursorIndexOf_DetailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailImage");
      final int _cursorIndexOf_DetailVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVideoUrl");
      // Presized from the row count; no match gives an empty list.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoItem _item = new VideoItem();
        _item.title = _cursor.getString(_cursorIndexOf_DetailKoreanText);
        _item.subtitle = _cursor.getString(_cursorIndexOf_DetailTranscriptionText);
        _item.detail = _cursor.getString(_cursorIndexOf_DetailTranslateText);
        // The three media columns are copied unchanged; nothing here checks that the names or the
        // path exist.
        _item.videoName = _cursor.getString(_cursorIndexOf_DetailVideo);
        _item.coverName = _cursor.getString(_cursorIndexOf_DetailImage);
        _item.path = _cursor.getString(_cursorIndexOf_DetailVideoUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
