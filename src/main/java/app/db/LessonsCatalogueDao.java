/*
 * Room DAO returning every catalogue row in id order, with no filter.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.LessonItem;

@Dao
public interface LessonsCatalogueDao {
    @Query("SELECT * FROM LessonsCatalogueModel ORDER BY id")
    List<LessonItem> getAll();
}
