/*
 * Room DAO whose one query sorts word_order numerically via CAST, so "10" follows "9", with id as
 * tie-break.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.WordItem;

@Dao
public interface LessonWordDao {
    // The words of one lesson tag, in word order.
    @Query("SELECT * FROM LessonWordsModel WHERE lesson_words_tag = :lessonId ORDER BY CAST(word_order AS INTEGER), id")
    List<WordItem> findByLessonId(String lessonId);
}
