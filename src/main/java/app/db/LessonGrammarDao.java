/*
 * Room DAO with one read query; grammar_order is cast to integer so orders like "2" and "10" sort
 * numerically.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.cocos.ui.model.LessonGrammar;

@Dao
public interface LessonGrammarDao {
    // The grammar points of one lesson tag, in grammar order.
    @Query("SELECT * FROM LessonGrammarModel WHERE lesson_grammar_tag = :lessonId ORDER BY CAST(grammar_order AS INTEGER), id")
    List<LessonGrammar> findByLessonId(String lessonId);
}
