/*
 * Room DAO with one unfiltered query over all letters.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.PracticeItem;

@Dao
public interface LetterDao {
    // Every letter row in id order; the screens index this list by letter number - 1.
    @Query("SELECT * FROM LettersModel ORDER BY id")
    List<PracticeItem> getAll();
}
