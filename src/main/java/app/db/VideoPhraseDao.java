/*
 * Room DAO with one filtered query over VideoPhrasesModel by UnitName, in id order.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.VideoItem;

@Dao
public interface VideoPhraseDao {
    // The videos of one category (an entry of the video category array), in id order.
    @Query("SELECT * FROM VideoPhrasesModel WHERE UnitName = :category ORDER BY id")
    List<VideoItem> findByCategory(String category);
}
