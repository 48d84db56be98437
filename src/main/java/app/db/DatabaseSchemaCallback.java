/*
 * Describes a SQLite schema of seven content tables and runs it through Room's open-helper
 * lifecycle. createAllTables builds the tables and stamps the identity row, and dropAllTables
 * removes them. onValidateSchema reads each live table back and compares it with an expected
 * description built in code. onCreate, onOpen and dropAllTables forward events to the callback
 * list held by the owning database object, and onOpen also hands that object the open connection.
 * Every table has an INTEGER NOT NULL primary key `id` and otherwise only nullable TEXT columns,
 * with no indices or foreign keys declared.
 */
package app.db;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalvivio.cocosandroid.dao.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for the seven entity tables below. The table names and columns in the CREATE
 * statements, the DROP list and the checks in onValidateSchema must be kept in step, since each check compares
 * against the shape the CREATE statement gives.
 */
public class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {

    /**
     * Owner whose setters and callback lists are used by onOpen, dropAllTables and onCreate. It is final and set once, so
     * every hook works on the same instance.
     */
    public final AppDataBase_Impl database;


    /**
     * The version is passed straight to the base delegate, which keeps it. The owner is stored
     * unchanged, so every hook below reaches the same callback list and setters through it.
     */
    public DatabaseSchemaCallback(AppDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates all entity tables and the master table holding the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has some of the tables without
        // failing. An existing table is kept as it is, even if its columns differ, and is reported
        // later by onValidateSchema.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DailyPhrasesModel` (`id` INTEGER NOT NULL, `DetailImage` TEXT, `DetailVideo` TEXT, `DetailVoice` TEXT, `DetailOriginalText` TEXT, `DetailTranslateText` TEXT, `DetailTranscriptionText` TEXT, `UnitName` TEXT, PRIMARY KEY(`id`))");
        // The three tag columns here (dialog, words, grammar) share names with columns in
        // LessonDialogueModel, LessonWordsModel and LessonGrammarModel. No foreign key ties them
        // together, so the database does not check that a tag in one table exists in another.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LessonsCatalogueModel` (`id` INTEGER NOT NULL, `chapter` TEXT, `lesson_image_url` TEXT, `lesson_title` TEXT, `lesson_grammar_title` TEXT, `lesson_dialog_audio_url` TEXT, `lesson_words_audio_url` TEXT, `lesson_dialog_tag` TEXT, `lesson_exercise_tag` TEXT, `lesson_words_tag` TEXT, `lesson_grammar_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LessonDialogueModel` (`id` INTEGER NOT NULL, `dialog_original_text` TEXT, `dialog_translate_text` TEXT, `dialog_transliterate_text` TEXT, `dialog_start_time` TEXT, `dialog_end_time` TEXT, `role_flag` TEXT, `dialog_order` TEXT, `lesson_dialog_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LessonWordsModel` (`id` INTEGER NOT NULL, `lesson_words_tag` TEXT, `word_original_text` TEXT, `word_translate_text` TEXT, `word_transliterate_text` TEXT, `word_order` TEXT, `word_start_time` TEXT, `word_end_time` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LessonGrammarModel` (`id` INTEGER NOT NULL, `grammar_title` TEXT, `grammar_desc` TEXT, `grammar_ex_original_text1` TEXT, `grammar_ex_translate_text1` TEXT, `grammar_ex_transliterate_text1` TEXT, `grammar_example_audio_url1` TEXT, `grammar_ex_original_text2` TEXT, `grammar_ex_translate_text2` TEXT, `grammar_ex_transliterate_text2` TEXT, `grammar_example_audio_url2` TEXT, `grammar_order` TEXT, `lesson_grammar_tag` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VideoPhrasesModel` (`id` INTEGER NOT NULL, `DetailVoice` TEXT, `DetailVideo` TEXT, `DetailImage` TEXT, `DetailKoreanText` TEXT, `DetailTranslateText` TEXT, `DetailTranscriptionText` TEXT, `UnitName` TEXT, `DetailImageUrl` TEXT, `DetailVideoUrl` TEXT, PRIMARY KEY(`id`))");
        // LettersModel is the widest table at 20 columns, and the matching expected map in
        // onValidateSchema must list all of them. Its numbered example columns (2, 3) are plain
        // separate columns, not a repeated group.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LettersModel` (`id` INTEGER NOT NULL, `letter` TEXT, `letterImage` TEXT, `letterSpell` TEXT, `letterFVoice` TEXT, `letterSVoice` TEXT, `letterVoice` TEXT, `letterExamplesOriginal` TEXT, `letterExamplesOriginalVoice` TEXT, `letterExamplesTranslate` TEXT, `letterSpellSkill` TEXT, `letterNameVoice` TEXT, `letterName` TEXT, `letterExamplesOriginal2` TEXT, `letterExamplesOriginalVoice2` TEXT, `letterExamplesTranslate2` TEXT, `letterExamplesOriginal3` TEXT, `letterExamplesOriginalVoice3` TEXT, `letterExamplesTranslate3` TEXT, PRIMARY KEY(`id`))");
        // The master table is created here but never dropped in dropAllTables. Its single row therefore
        // survives a drop and is overwritten by the next insert below.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row key is fixed, so INSERT OR REPLACE keeps exactly one row however often this
        // runs. The helper reads this identity hash back on later opens, so the literal must
        // change whenever any CREATE statement or expected column set changes.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cfd47cdf91800fb235e5fbb95daea49')");
    }

    // Drops all entity tables and notifies the registered callbacks.
    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each DROP uses IF EXISTS, so a file missing some or all of these tables does not make
        // the method throw partway through. The order of the seven drops has no effect, because no
        // table references another.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DailyPhrasesModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LessonsCatalogueModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LessonDialogueModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LessonWordsModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LessonGrammarModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VideoPhrasesModel`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LettersModel`");
        // The callback list may be null when none were registered. In that case the drop still
        // happens and only the notification step is skipped.
        if (AppDataBase_Impl.callbacks(database) != null) {
            int size = AppDataBase_Impl.callbacks(database).size();
            for (int i = 0; i < size; i++) {
                // Callbacks are called by index in list order, each after all seven tables are
                // gone. A callback therefore sees an empty schema and cannot read the old rows.
                AppDataBase_Impl.callbacks(database).get(i).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    // Notifies the registered callbacks that the database was created.
    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The same null guard and index loop as in dropAllTables. Here each callback gets the
        // freshly created database, after the helper has run createAllTables on it.
        if (AppDataBase_Impl.callbacks(database) != null) {
            int size = AppDataBase_Impl.callbacks(database).size();
            for (int i = 0; i < size; i++) {
                AppDataBase_Impl.callbacks(database).get(i).onCreate(supportSQLiteDatabase);
            }
        }
    }

    // Hands the opened database to the owner and notifies the registered callbacks.
    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The owner is given the connection first, so later steps and any callback code that goes
        // through the owner find it in place.
        AppDataBase_Impl.setDatabase(database, supportSQLiteDatabase);
        // The invalidation tracker is set up on the same connection before user callbacks run.
        // Callbacks that query or observe tables can then rely on tracking already being active.
        AppDataBase_Impl.initInvalidationTracker(database, supportSQLiteDatabase);
        if (AppDataBase_Impl.callbacks(database) != null) {
            // The count is taken once.
            int size = AppDataBase_Impl.callbacks(database).size();
            for (int i = 0; i < size; i++) {
                // Each registered callback's onOpen runs last, after the owner's connection and
                // tracker setup above, in list order.
                AppDataBase_Impl.callbacks(database).get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    // Runs before a migration.
    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The only pre-migration step is this single call on the database. The post-migration hook
        // onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    // Runs after a migration; nothing to do.
    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    // Compares each table found in the database with the expected schema.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The initial capacity of 8 equals the column count of DailyPhrasesModel. It only sizes
        // the map and does not cap it, so adding a column only needs a new put and a matching
        // CREATE column.
        HashMap<String, Column> hashMap = new HashMap<>(8);
        // In the Column arguments, `true` is the not-null flag, which matches `INTEGER NOT NULL`,
        // and 1 is the primary key position, since `id` is the first and only key column. Every
        // other column passes false and 0, which matches a nullable TEXT column outside the key.
        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("DetailImage", new Column("DetailImage", "TEXT", false, 0, null, 1));
        hashMap.put("DetailVideo", new Column("DetailVideo", "TEXT", false, 0, null, 1));
        hashMap.put("DetailVoice", new Column("DetailVoice", "TEXT", false, 0, null, 1));
        hashMap.put("DetailOriginalText", new Column("DetailOriginalText", "TEXT", false, 0, null, 1));
        hashMap.put("DetailTranslateText", new Column("DetailTranslateText", "TEXT", false, 0, null, 1));
        hashMap.put("DetailTranscriptionText", new Column("DetailTranscriptionText", "TEXT", false, 0, null, 1));
        hashMap.put("UnitName", new Column("UnitName", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices. The same pair of empty sets is built again for each of the other six tables.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<Index> hashSet2 = new HashSet<>(0);
        TableInfo dailyPhrasesModel = new TableInfo("DailyPhrasesModel", hashMap, hashSet, hashSet2);
        // TableInfo.read inspects the live table through SQLite metadata. If the table does not
        // exist, the result has no columns and so cannot equal the expected description.
        TableInfo dailyPhrasesFound = TableInfo.read(supportSQLiteDatabase, "DailyPhrasesModel");
        // The tables are checked one at a time in a fixed order, and the first mismatch returns
        // immediately. Later tables are then not inspected, so the result reports at most one bad
        // table per open.
        if (!dailyPhrasesModel.equals(dailyPhrasesFound)) {
            // The message puts both descriptions after "Expected:" and "Found:". A missing column
            // therefore shows up as an entry present in the first listing and absent from the
            // second.
            return new RoomOpenHelper.ValidationResult(false, "DailyPhrasesModel(com.dalvivio.cocosandroid.model.DailyPhrasesModel).\n Expected:\n" + dailyPhrasesModel + "\n Found:\n" + dailyPhrasesFound);
        }
        // LessonsCatalogueModel has 11 columns: `id` plus ten nullable TEXT fields, three of which
        // are the tag columns also present in the dialogue, words and grammar tables.
        HashMap<String, Column> hashMap2 = new HashMap<>(11);
        hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("chapter", new Column("chapter", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_image_url", new Column("lesson_image_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_title", new Column("lesson_title", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_grammar_title", new Column("lesson_grammar_title", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_dialog_audio_url", new Column("lesson_dialog_audio_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_words_audio_url", new Column("lesson_words_audio_url", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_dialog_tag", new Column("lesson_dialog_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_exercise_tag", new Column("lesson_exercise_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_words_tag", new Column("lesson_words_tag", "TEXT", false, 0, null, 1));
        hashMap2.put("lesson_grammar_tag", new Column("lesson_grammar_tag", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
        HashSet<Index> hashSet4 = new HashSet<>(0);
        TableInfo lessonsCatalogueModel = new TableInfo("LessonsCatalogueModel", hashMap2, hashSet3, hashSet4);
        TableInfo lessonsCatalogueFound = TableInfo.read(supportSQLiteDatabase, "LessonsCatalogueModel");
        // The same pattern as the first table: build the expected description, read the live one
        // and return a failure on the first difference.
        if (!lessonsCatalogueModel.equals(lessonsCatalogueFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LessonsCatalogueModel(com.dalvivio.cocosandroid.model.LessonsCatalogueModel).\n Expected:\n" + lessonsCatalogueModel + "\n Found:\n" + lessonsCatalogueFound);
        }
        // LessonDialogueModel has 9 columns. Its time and order fields are TEXT here, so they must
        // stay TEXT in the CREATE statement or validation fails on the type.
        HashMap<String, Column> hashMap3 = new HashMap<>(9);
        hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("dialog_original_text", new Column("dialog_original_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_translate_text", new Column("dialog_translate_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_transliterate_text", new Column("dialog_transliterate_text", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_start_time", new Column("dialog_start_time", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_end_time", new Column("dialog_end_time", "TEXT", false, 0, null, 1));
        hashMap3.put("role_flag", new Column("role_flag", "TEXT", false, 0, null, 1));
        hashMap3.put("dialog_order", new Column("dialog_order", "TEXT", false, 0, null, 1));
        hashMap3.put("lesson_dialog_tag", new Column("lesson_dialog_tag", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
        HashSet<Index> hashSet6 = new HashSet<>(0);
        TableInfo lessonDialogueModel = new TableInfo("LessonDialogueModel", hashMap3, hashSet5, hashSet6);
        // The name read here must match the name used in CREATE and DROP exactly, or the read
        // finds no table and the check fails.
        TableInfo lessonDialogueFound = TableInfo.read(supportSQLiteDatabase, "LessonDialogueModel");
        if (!lessonDialogueModel.equals(lessonDialogueFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LessonDialogueModel(com.dalvivio.cocosandroid.model.LessonDialogueModel).\n Expected:\n" + lessonDialogueModel + "\n Found:\n" + lessonDialogueFound);
        }
        // LessonWordsModel has 8 columns, and `lesson_words_tag` comes second in both the CREATE
        // statement and this map. The order of puts does not matter for the comparison, because
        // columns are matched by name.
        HashMap<String, Column> hashMap4 = new HashMap<>(8);
        hashMap4.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("lesson_words_tag", new Column("lesson_words_tag", "TEXT", false, 0, null, 1));
        hashMap4.put("word_original_text", new Column("word_original_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_translate_text", new Column("word_translate_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_transliterate_text", new Column("word_transliterate_text", "TEXT", false, 0, null, 1));
        hashMap4.put("word_order", new Column("word_order", "TEXT", false, 0, null, 1));
        hashMap4.put("word_start_time", new Column("word_start_time", "TEXT", false, 0, null, 1));
        hashMap4.put("word_end_time", new Column("word_end_time", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(0);
        HashSet<Index> hashSet8 = new HashSet<>(0);
        TableInfo lessonWordsModel = new TableInfo("LessonWordsModel", hashMap4, hashSet7, hashSet8);
        TableInfo lessonWordsFound = TableInfo.read(supportSQLiteDatabase, "LessonWordsModel");
        if (!lessonWordsModel.equals(lessonWordsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LessonWordsModel(com.dalvivio.cocosandroid.model.LessonWordsModel).\n Expected:\n" + lessonWordsModel + "\n Found:\n" + lessonWordsFound);
        }
        // LessonGrammarModel has 13 columns, the most after LettersModel. Its two example groups
        // end in 1 and 2 and are each checked as separate TEXT columns.
        HashMap<String, Column> hashMap5 = new HashMap<>(13);
        hashMap5.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("grammar_title", new Column("grammar_title", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_desc", new Column("grammar_desc", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_original_text1", new Column("grammar_ex_original_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_translate_text1", new Column("grammar_ex_translate_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_transliterate_text1", new Column("grammar_ex_transliterate_text1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_example_audio_url1", new Column("grammar_example_audio_url1", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_original_text2", new Column("grammar_ex_original_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_translate_text2", new Column("grammar_ex_translate_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_ex_transliterate_text2", new Column("grammar_ex_transliterate_text2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_example_audio_url2", new Column("grammar_example_audio_url2", "TEXT", false, 0, null, 1));
        hashMap5.put("grammar_order", new Column("grammar_order", "TEXT", false, 0, null, 1));
        hashMap5.put("lesson_grammar_tag", new Column("lesson_grammar_tag", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet9 = new HashSet<>(0);
        HashSet<Index> hashSet10 = new HashSet<>(0);
        TableInfo lessonGrammarModel = new TableInfo("LessonGrammarModel", hashMap5, hashSet9, hashSet10);
        // The grammar table is read only after the four earlier tables have passed, so a grammar
        // mismatch is never reported while an earlier one exists.
        TableInfo lessonGrammarFound = TableInfo.read(supportSQLiteDatabase, "LessonGrammarModel");
        if (!lessonGrammarModel.equals(lessonGrammarFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LessonGrammarModel(com.dalvivio.cocosandroid.model.LessonGrammarModel).\n Expected:\n" + lessonGrammarModel + "\n Found:\n" + lessonGrammarFound);
        }
        // VideoPhrasesModel has 10 columns. It shares several column names with DailyPhrasesModel
        // but is described and checked as a separate table, so changing a shared name in one table
        // does not affect the other.
        HashMap<String, Column> hashMap6 = new HashMap<>(10);
        hashMap6.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("DetailVoice", new Column("DetailVoice", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailVideo", new Column("DetailVideo", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailImage", new Column("DetailImage", "TEXT", false, 0, null, 1));
        // `DetailKoreanText` takes the place that `DetailOriginalText` holds in DailyPhrasesModel.
        // The two maps are independent, so each must match its own CREATE statement.
        hashMap6.put("DetailKoreanText", new Column("DetailKoreanText", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailTranslateText", new Column("DetailTranslateText", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailTranscriptionText", new Column("DetailTranscriptionText", "TEXT", false, 0, null, 1));
        hashMap6.put("UnitName", new Column("UnitName", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailImageUrl", new Column("DetailImageUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("DetailVideoUrl", new Column("DetailVideoUrl", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet11 = new HashSet<>(0);
        HashSet<Index> hashSet12 = new HashSet<>(0);
        TableInfo videoPhrasesModel = new TableInfo("VideoPhrasesModel", hashMap6, hashSet11, hashSet12);
        TableInfo videoPhrasesFound = TableInfo.read(supportSQLiteDatabase, "VideoPhrasesModel");
        if (!videoPhrasesModel.equals(videoPhrasesFound)) {
            return new RoomOpenHelper.ValidationResult(false, "VideoPhrasesModel(com.dalvivio.cocosandroid.model.VideoPhrasesModel).\n Expected:\n" + videoPhrasesModel + "\n Found:\n" + videoPhrasesFound);
        }
        // The capacity of 19 equals the number of puts that follow: `id` plus 18 TEXT columns for
        // LettersModel, the last table checked.
        HashMap<String, Column> hashMap7 = new HashMap<>(19);
        hashMap7.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap7.put("letter", new Column("letter", "TEXT", false, 0, null, 1));
        hashMap7.put("letterImage", new Column("letterImage", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSpell", new Column("letterSpell", "TEXT", false, 0, null, 1));
        hashMap7.put("letterFVoice", new Column("letterFVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSVoice", new Column("letterSVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterVoice", new Column("letterVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal", new Column("letterExamplesOriginal", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice", new Column("letterExamplesOriginalVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate", new Column("letterExamplesTranslate", "TEXT", false, 0, null, 1));
        hashMap7.put("letterSpellSkill", new Column("letterSpellSkill", "TEXT", false, 0, null, 1));
        hashMap7.put("letterNameVoice", new Column("letterNameVoice", "TEXT", false, 0, null, 1));
        hashMap7.put("letterName", new Column("letterName", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal2", new Column("letterExamplesOriginal2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice2", new Column("letterExamplesOriginalVoice2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate2", new Column("letterExamplesTranslate2", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginal3", new Column("letterExamplesOriginal3", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesOriginalVoice3", new Column("letterExamplesOriginalVoice3", "TEXT", false, 0, null, 1));
        hashMap7.put("letterExamplesTranslate3", new Column("letterExamplesTranslate3", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet13 = new HashSet<>(0);
        HashSet<Index> hashSet14 = new HashSet<>(0);
        TableInfo lettersModel = new TableInfo("LettersModel", hashMap7, hashSet13, hashSet14);
        // This is the final live read. If this table matches, no mismatch remains anywhere,
        // because every earlier table has already been compared and passed.
        TableInfo lettersFound = TableInfo.read(supportSQLiteDatabase, "LettersModel");
        if (!lettersModel.equals(lettersFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LettersModel(com.dalvivio.cocosandroid.model.LettersModel).\n Expected:\n" + lettersModel + "\n Found:\n" + lettersFound);
        }
        // Success is reported only after all seven tables have matched in full, and it carries no
        // message. Any earlier return leaves the remaining tables unchecked.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
