package app.db;

import a.t.b.c_2;
import a.t.b.e_2;
import a.t.b.e_2.a_2;
import a.t.b.e_2.d_2;
import a.t.r;
import a.t.t;
import a.w.a.b_2;

import com.dalvivio.cocosandroid.dao.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for the seven entity tables below. The table names and columns in the CREATE
 * statements, the DROP list and the checks in g must be kept in step, since each check compares
 * against the shape the CREATE statement gives.
 */
public class DatabaseSchemaCallback extends t.a_2 {

    /**
     * Owner whose setters and callback lists are used by d, b and c. It is final and set once, so
     * every hook works on the same instance.
     */
    public final AppDataBase_Impl database;


    /**
     * The version is passed on unchanged to the superclass. A schema change in this file belongs
     * with a new version value from the caller.
     */
    public DatabaseSchemaCallback(AppDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates all entity tables and the master table holding the schema identity hash.
    @Override
    public void a(b_2 supportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has some of the tables without
        // failing. An existing table is kept as it is, even if its columns differ, and is reported
        // later by g.
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `DailyPhrasesModel` (`id` INTEGER NOT NULL, `DetailImage` TEXT, `DetailVideo` TEXT, `DetailVoice` TEXT, `DetailOriginalText` TEXT, `DetailTranslateText` TEXT, `DetailTranscriptionText` TEXT, `UnitName` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `LessonsCatalogueModel` (`id` INTEGER NOT NULL, `chapter` TEXT, `lesson_image_url` TEXT, `lesson_title` TEXT, `lesson_grammar_title` TEXT, `lesson_dialog_audio_url` TEXT, `lesson_words_audio_url` TEXT, `lesson_dialog_tag` TEXT, `lesson_exercise_tag` TEXT, `lesson_words_tag` TEXT, `lesson_grammar_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `LessonDialogueModel` (`id` INTEGER NOT NULL, `dialog_original_text` TEXT, `dialog_translate_text` TEXT, `dialog_transliterate_text` TEXT, `dialog_start_time` TEXT, `dialog_end_time` TEXT, `role_flag` TEXT, `dialog_order` TEXT, `lesson_dialog_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `LessonWordsModel` (`id` INTEGER NOT NULL, `lesson_words_tag` TEXT, `word_original_text` TEXT, `word_translate_text` TEXT, `word_transliterate_text` TEXT, `word_order` TEXT, `word_start_time` TEXT, `word_end_time` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `LessonGrammarModel` (`id` INTEGER NOT NULL, `grammar_title` TEXT, `grammar_desc` TEXT, `grammar_ex_original_text1` TEXT, `grammar_ex_translate_text1` TEXT, `grammar_ex_transliterate_text1` TEXT, `grammar_example_audio_url1` TEXT, `grammar_ex_original_text2` TEXT, `grammar_ex_translate_text2` TEXT, `grammar_ex_transliterate_text2` TEXT, `grammar_example_audio_url2` TEXT, `grammar_order` TEXT, `lesson_grammar_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `VideoPhrasesModel` (`id` INTEGER NOT NULL, `DetailVoice` TEXT, `DetailVideo` TEXT, `DetailImage` TEXT, `DetailKoreanText` TEXT, `DetailTranslateText` TEXT, `DetailTranscriptionText` TEXT, `UnitName` TEXT, `DetailImageUrl` TEXT, `DetailVideoUrl` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS `LettersModel` (`id` INTEGER NOT NULL, `letter` TEXT, `letterImage` TEXT, `letterSpell` TEXT, `letterFVoice` TEXT, `letterSVoice` TEXT, `letterVoice` TEXT, `letterExamplesOriginal` TEXT, `letterExamplesOriginalVoice` TEXT, `letterExamplesTranslate` TEXT, `letterSpellSkill` TEXT, `letterNameVoice` TEXT, `letterName` TEXT, `letterExamplesOriginal2` TEXT, `letterExamplesOriginalVoice2` TEXT, `letterExamplesTranslate2` TEXT, `letterExamplesOriginal3` TEXT, `letterExamplesOriginalVoice3` TEXT, `letterExamplesTranslate3` TEXT, PRIMARY KEY(`id`))");
        // The master table is created here but never dropped in b. Its single row therefore
        // survives a drop and is overwritten by the next insert below.
        supportSQLiteDatabase.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 is the row key, so INSERT OR REPLACE always leaves exactly one row.
        // Running create twice replaces the stored string instead of adding a second row.
        supportSQLiteDatabase.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cfd47cdf91800fb235e5fbb95daea49')");
    }

    // Drops all entity tables and notifies the registered callbacks.
    @Override
    public void b(b_2 supportSQLiteDatabase) {
        // Only the seven entity tables are dropped. room_master_table stays in place.
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `DailyPhrasesModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `LessonsCatalogueModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `LessonDialogueModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `LessonWordsModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `LessonGrammarModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `VideoPhrasesModel`");
        supportSQLiteDatabase.b("DROP TABLE IF EXISTS `LettersModel`");
        // The drop callbacks run after every table is gone, so they see an empty schema. With no
        // list at all, the loop is skipped.
        if (AppDataBase_Impl.callbacksOnDrop(database) != null) {
            // The count is read once before the loop. Callbacks that add to the list during the
            // loop are not reached in this pass.
            int size = AppDataBase_Impl.callbacksOnDropForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((r.b_2) AppDataBase_Impl.callbacksOnDropForItem(database).get(i)).b(supportSQLiteDatabase);
            }
        }
    }

    // Notifies the registered callbacks that the database was created.
    @Override
    public void c(b_2 supportSQLiteDatabase) {
        // Same pattern as the drop hook: a missing list means nothing to notify, and the size is
        // fixed before the first call.
        if (AppDataBase_Impl.callbacksOnCreate(database) != null) {
            int size = AppDataBase_Impl.callbacksOnCreateForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((r.b_2) AppDataBase_Impl.callbacksOnCreateForItem(database).get(i)).a(supportSQLiteDatabase);
            }
        }
    }

    // Hands the opened database to the owner and notifies the registered callbacks.
    @Override
    public void d(b_2 supportSQLiteDatabase) {
        // The owner gets the database handle first and then sets up invalidation tracking. Open
        // callbacks therefore run against an owner that already has both.
        AppDataBase_Impl.setDatabase(database, supportSQLiteDatabase);
        AppDataBase_Impl.initInvalidationTracker(database, supportSQLiteDatabase);
        if (AppDataBase_Impl.callbacksOnOpen(database) != null) {
            // The count is taken once. Each item is cast to r.b_2, so anything else in the list
            // fails here with a ClassCastException.
            int size = AppDataBase_Impl.callbacksOnOpenForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((r.b_2) AppDataBase_Impl.callbacksOnOpenForItem(database).get(i)).c(supportSQLiteDatabase);
            }
        }
    }

    // Runs before a migration.
    @Override
    public void f(b_2 supportSQLiteDatabase) {
        // The only pre-migration step is this single call on the database. The post-migration hook
        // e is empty.
        c_2.a(supportSQLiteDatabase);
    }

    // Runs after a migration; nothing to do.
    @Override
    public void e(b_2 supportSQLiteDatabase) {
    }

    // Compares each table found in the database with the expected schema.
    @Override
    public t.b_2 g(b_2 supportSQLiteDatabase) {
        // The initial capacity matches the column count: 8 here, and 11, 9, 8, 13, 10 and 19 for
        // the later tables. It is only a sizing hint, so a wrong number changes speed, not the
        // result.
        HashMap<String, a_2> hashMap = new HashMap<>(8);
        // id is the one entry with true and 1. That matches `id` INTEGER NOT NULL PRIMARY
        // KEY(`id`) in the CREATE statement. Every other entry is TEXT with false and 0, matching
        // the nullable TEXT columns.
        hashMap.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap.put("DetailImage", new a_2("DetailImage", "TEXT", false, 0, null, 1));
        hashMap.put("DetailVideo", new a_2("DetailVideo", "TEXT", false, 0, null, 1));
        hashMap.put("DetailVoice", new a_2("DetailVoice", "TEXT", false, 0, null, 1));
        hashMap.put("DetailOriginalText", new a_2("DetailOriginalText", "TEXT", false, 0, null, 1));
        hashMap.put("DetailTranslateText", new a_2("DetailTranslateText", "TEXT", false, 0, null, 1));
        hashMap.put("DetailTranscriptionText", new a_2("DetailTranscriptionText", "TEXT", false, 0, null, 1));
        hashMap.put("UnitName", new a_2("UnitName", "TEXT", false, 0, null, 1));
        // Both sets start empty with capacity 0, matching CREATE statements that declare no
        // foreign keys or indices. Any entry added here must also exist in the created table, or
        // this check fails.
        HashSet<e_2.b_2> hashSet = new HashSet<>(0);
        HashSet<d_2> hashSet2 = new HashSet<>(0);
        e_2 dailyPhrasesModel = new e_2("DailyPhrasesModel", hashMap, hashSet, hashSet2);
        // Tables are checked in creation order. The first table that differs ends the method, so
        // later tables are not examined in that call.
        e_2 dailyPhrasesFound = e_2.a(supportSQLiteDatabase, "DailyPhrasesModel");
        if (!dailyPhrasesModel.equals(dailyPhrasesFound)) {
            // The failure text names the table and the model class, then prints the expected value
            // and the found value one after the other. This lets a mismatch be read off the
            // message directly.
            return new t.b_2(false, "DailyPhrasesModel(com.dalvivio.cocosandroid.model.DailyPhrasesModel).\n Expected:\n" + dailyPhrasesModel + "\n Found:\n" + dailyPhrasesFound);
        }
        HashMap<String, a_2> hashMap2 = new HashMap<>(11);
        hashMap2.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("chapter", new a_2("chapter", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_image_url", new a_2("lesson_image_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_title", new a_2("lesson_title", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_grammar_title", new a_2("lesson_grammar_title", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_dialog_audio_url", new a_2("lesson_dialog_audio_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_words_audio_url", new a_2("lesson_words_audio_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_dialog_tag", new a_2("lesson_dialog_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_exercise_tag", new a_2("lesson_exercise_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_words_tag", new a_2("lesson_words_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_grammar_tag", new a_2("lesson_grammar_tag", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet3 = new HashSet<>(0);
        HashSet<d_2> hashSet4 = new HashSet<>(0);
        e_2 lessonsCatalogueModel = new e_2("LessonsCatalogueModel", hashMap2, hashSet3, hashSet4);
        e_2 lessonsCatalogueFound = e_2.a(supportSQLiteDatabase, "LessonsCatalogueModel");
        if (!lessonsCatalogueModel.equals(lessonsCatalogueFound)) {
            return new t.b_2(false, "LessonsCatalogueModel(com.dalvivio.cocosandroid.model.LessonsCatalogueModel).\n Expected:\n" + lessonsCatalogueModel + "\n Found:\n" + lessonsCatalogueFound);
        }
        HashMap<String, a_2> hashMap3 = new HashMap<>(9);
        hashMap3.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("dialog_original_text", new a_2("dialog_original_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_translate_text", new a_2("dialog_translate_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_transliterate_text", new a_2("dialog_transliterate_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_start_time", new a_2("dialog_start_time", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_end_time", new a_2("dialog_end_time", "TEXT", false, 0, null, 1));
        hashMap3.put("role_flag", new a_2("role_flag", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_order", new a_2("dialog_order", "TEXT", false, 0, null, 1));
        hashMap3.put("lesson_dialog_tag", new a_2("lesson_dialog_tag", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet5 = new HashSet<>(0);
        HashSet<d_2> hashSet6 = new HashSet<>(0);
        e_2 lessonDialogueModel = new e_2("LessonDialogueModel", hashMap3, hashSet5, hashSet6);
        e_2 lessonDialogueFound = e_2.a(supportSQLiteDatabase, "LessonDialogueModel");
        if (!lessonDialogueModel.equals(lessonDialogueFound)) {
            return new t.b_2(false, "LessonDialogueModel(com.dalvivio.cocosandroid.model.LessonDialogueModel).\n Expected:\n" + lessonDialogueModel + "\n Found:\n" + lessonDialogueFound);
        }
        HashMap<String, a_2> hashMap4 = new HashMap<>(8);
        hashMap4.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("lesson_words_tag", new a_2("lesson_words_tag", "TEXT", false, 0, null, 1));
        hashMap4.put("word_original_text", new a_2("word_original_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_translate_text", new a_2("word_translate_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_transliterate_text", new a_2("word_transliterate_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_order", new a_2("word_order", "TEXT", false, 0, null, 1));
        hashMap4.put("word_start_time", new a_2("word_start_time", "TEXT", false, 0, null, 1));
        hashMap4.put("word_end_time", new a_2("word_end_time", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet7 = new HashSet<>(0);
        HashSet<d_2> hashSet8 = new HashSet<>(0);
        e_2 lessonWordsModel = new e_2("LessonWordsModel", hashMap4, hashSet7, hashSet8);
        e_2 lessonWordsFound = e_2.a(supportSQLiteDatabase, "LessonWordsModel");
        if (!lessonWordsModel.equals(lessonWordsFound)) {
            return new t.b_2(false, "LessonWordsModel(com.dalvivio.cocosandroid.model.LessonWordsModel).\n Expected:\n" + lessonWordsModel + "\n Found:\n" + lessonWordsFound);
        }
        HashMap<String, a_2> hashMap5 = new HashMap<>(13);
        hashMap5.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("grammar_title", new a_2("grammar_title", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_desc", new a_2("grammar_desc", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_original_text1", new a_2("grammar_ex_original_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_translate_text1", new a_2("grammar_ex_translate_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_transliterate_text1", new a_2("grammar_ex_transliterate_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_example_audio_url1", new a_2("grammar_example_audio_url1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_original_text2", new a_2("grammar_ex_original_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_translate_text2", new a_2("grammar_ex_translate_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_transliterate_text2", new a_2("grammar_ex_transliterate_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_example_audio_url2", new a_2("grammar_example_audio_url2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_order", new a_2("grammar_order", "TEXT", false, 0, null, 1));
        hashMap5.put("lesson_grammar_tag", new a_2("lesson_grammar_tag", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet9 = new HashSet<>(0);
        HashSet<d_2> hashSet10 = new HashSet<>(0);
        e_2 lessonGrammarModel = new e_2("LessonGrammarModel", hashMap5, hashSet9, hashSet10);
        e_2 lessonGrammarFound = e_2.a(supportSQLiteDatabase, "LessonGrammarModel");
        if (!lessonGrammarModel.equals(lessonGrammarFound)) {
            return new t.b_2(false, "LessonGrammarModel(com.dalvivio.cocosandroid.model.LessonGrammarModel).\n Expected:\n" + lessonGrammarModel + "\n Found:\n" + lessonGrammarFound);
        }
        HashMap<String, a_2> hashMap6 = new HashMap<>(10);
        hashMap6.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("DetailVoice", new a_2("DetailVoice", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailVideo", new a_2("DetailVideo", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailImage", new a_2("DetailImage", "TEXT", false, 0, null, 1));
        // This table has DetailKoreanText where DailyPhrasesModel has DetailOriginalText. It also
        // has two extra URL columns, so the two phrase tables are not interchangeable.
        hashMap6.put("DetailKoreanText", new a_2("DetailKoreanText", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailTranslateText", new a_2("DetailTranslateText", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailTranscriptionText", new a_2("DetailTranscriptionText", "TEXT", false, 0, null, 1));
        hashMap6.put("UnitName", new a_2("UnitName", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailImageUrl", new a_2("DetailImageUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailVideoUrl", new a_2("DetailVideoUrl", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet11 = new HashSet<>(0);
        HashSet<d_2> hashSet12 = new HashSet<>(0);
        e_2 videoPhrasesModel = new e_2("VideoPhrasesModel", hashMap6, hashSet11, hashSet12);
        e_2 videoPhrasesFound = e_2.a(supportSQLiteDatabase, "VideoPhrasesModel");
        if (!videoPhrasesModel.equals(videoPhrasesFound)) {
            return new t.b_2(false, "VideoPhrasesModel(com.dalvivio.cocosandroid.model.VideoPhrasesModel).\n Expected:\n" + videoPhrasesModel + "\n Found:\n" + videoPhrasesFound);
        }
        // 19 columns: id plus 18 TEXT entries. Letter examples come in three numbered groups, and
        // the first group has no suffix.
        HashMap<String, a_2> hashMap7 = new HashMap<>(19);
        hashMap7.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        hashMap7.put("letter", new a_2("letter", "TEXT", false, 0, null, 1));
        hashMap7.put("letterImage", new a_2("letterImage", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSpell", new a_2("letterSpell", "TEXT", false, 0, null, 1));
        hashMap7.put("letterFVoice", new a_2("letterFVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSVoice", new a_2("letterSVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterVoice", new a_2("letterVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal", new a_2("letterExamplesOriginal", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice", new a_2("letterExamplesOriginalVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate", new a_2("letterExamplesTranslate", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSpellSkill", new a_2("letterSpellSkill", "TEXT", false, 0, null, 1));
        hashMap7.put("letterNameVoice", new a_2("letterNameVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterName", new a_2("letterName", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal2", new a_2("letterExamplesOriginal2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice2", new a_2("letterExamplesOriginalVoice2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate2", new a_2("letterExamplesTranslate2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal3", new a_2("letterExamplesOriginal3", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice3", new a_2("letterExamplesOriginalVoice3", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate3", new a_2("letterExamplesTranslate3", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> hashSet13 = new HashSet<>(0);
        HashSet<d_2> hashSet14 = new HashSet<>(0);
        e_2 lettersModel = new e_2("LettersModel", hashMap7, hashSet13, hashSet14);
        e_2 lettersFound = e_2.a(supportSQLiteDatabase, "LettersModel");
        if (!lettersModel.equals(lettersFound)) {
            return new t.b_2(false, "LettersModel(com.dalvivio.cocosandroid.model.LettersModel).\n Expected:\n" + lettersModel + "\n Found:\n" + lettersFound);
        }
        // Success is reported only when all seven tables matched, and it carries no message.
        return new t.b_2(true, null);
    }
}
