/*
 * Room DAO with one read query; LessonDialogueDaoImpl carries the matching hand-written
 * implementation.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.CourseItem;

@Dao
public interface LessonDialogueDao {
    // The dialogue lines of one lesson tag, in dialogue order.
    @Query("SELECT * FROM LessonDialogueModel WHERE lesson_dialog_tag = :lessonId ORDER BY CAST(dialog_order AS INTEGER), id")
    List<CourseItem> findByLessonId(String lessonId);
}
