/*
 * Checks the content database the app ships, as opened by AppDataBase, against Room's schema check
 * and against the app's own resources. Each test clears the AppDataBase singleton so getInstance
 * builds a new handle, and tearDown closes it through AppTestSupport. Rows are read through the
 * DAOs and cross-checked with the assertString and assertAudio helpers, so a row's key must name a
 * string resource and an audio name must name a non-empty .mp3 asset. The last test copies the
 * asset, alters one table and expects Room to refuse the copy.
 */
package com.dalvivio.cocosandroid.data;

import com.dalvivio.cocosandroid.AppTestSupport;
import static com.dalvivio.cocosandroid.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.util.DateUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cocos.ui.model.LessonGrammar;
import app.model.CourseItem;
import app.model.LessonItem;
import app.model.PhraseItem;
import app.model.PracticeItem;
import app.model.VideoItem;
import app.model.WordItem;

// the data layer needs no app start-up: a plain Application
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentDatabaseTest {
    /**
     * Robolectric's application, used here for resources, assets and the cache directory.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this reset, getInstance would hand back the handle an earlier test built and
        // tearDown closed.
        AppDataBase.instance = null;
    }

    @After
    public void tearDown() {
        AppTestSupport.closeDatabase();
    }

    private void assertString(String name) {
        // getIdentifier returns 0 when no resource of that name and type exists, so a nonzero id
        // proves the row's key resolves to a string.
        assertNotEquals("string " + name, 0, context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    private void assertAudio(String name) throws Exception {
        // Rows store audio names without an extension, so ".mp3" is added here, and
        // try-with-resources closes the asset stream.
        try (InputStream in = context.getAssets().open(name + ".mp3")) {
            // read() returns -1 only at end of stream, so any byte at all proves the asset is not
            // empty.
            assertTrue(name, in.read() >= 0);
        }
    }

    @Test
    public void packagedDatabaseOpensAndPassesRoomsSchemaCheck() throws Exception {
        AppDataBase db = AppDataBase.getInstance(context);
        // Room opens its database lazily, so a query runs first to make it copy and validate the
        // packaged file before the master table is read.
        onWorker(() -> db.letterDao().getAll());
        // No identity in the asset: Room validated the schema through DatabaseSchemaCallback and stored it.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            assertEquals("1cfd47cdf91800fb235e5fbb95daea49", c.getString(0));
        }
        // The stored SQLite user_version must be 3.
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void lettersComeInIdOrderWithWhatTheChartsAndRoundsRead() throws Exception {
        List<PracticeItem> letters = onWorker(() -> AppDataBase.getInstance(context).letterDao().getAll());
        for (int i = 0; i < letters.size(); i++) {
            PracticeItem letter = letters.get(i);
            // Ids start at 1 and have no gaps: list index 0 must hold letterId 1 and index 10
            // letterId 11.
            assertEquals(i + 1, letter.getLetterId());
            assertTrue(!letter.getLetterExamplesOriginal().isEmpty() && letter.getLetterExamplesOriginal3() != null);
        }
        // the batchim list reads these rows: the consonants ㄱ ㄴ ㄷ ㄹ ㅁ ㅂ ㅇ
        StringBuilder batchim = new StringBuilder();
        // These are list indexes, so 10 is letterId 11 and 87 is letterId 88.
        for (int index : new int[] {10, 21, 32, 43, 54, 65, 87}) {
            batchim.append(letters.get(index).getLetter());
        }
        assertEquals("ㄱㄴㄷㄹㅁㅂㅇ", batchim.toString());
        assertEquals("가", letters.get(11).getText());
        assertEquals("ga", letters.get(11).getTranslation());
        assertEquals("개", letters.get(231).getLetter());
        PracticeItem any = letters.get(457);
        // Every text key of one sample row, index 457, must name a string resource, and every
        // audio name must name a non-empty asset.
        for (String key : new String[] {any.getLetterSpellSkill(), any.getLetterExamplesResult(),
                any.getLetterExamplesResult2(), any.getLetterExamplesResult3()}) {
            assertString(key);
        }
        for (String audio : new String[] {any.getFirstAudio(), any.getSecondAudio(), any.getThirdAudio(),
                any.getOptionalAudio(), any.getAudioPath()}) {
            assertAudio(audio);
        }
    }

    @Test
    public void everyUnitAndCategoryArrayEntryHasRows() throws Exception {
        AppDataBase db = AppDataBase.getInstance(context);
        for (String type : context.getResources().getStringArray(R.array.button_list)) {
            List<PhraseItem> phrases = onWorker(() -> db.dailyPhraseDao().findByType(type));
            // phrasesArray: the list goes to the next screen as Gson JSON and is read back by field
            List<PhraseItem> back = new Gson().fromJson(new Gson().toJson(phrases), new TypeToken<List<PhraseItem>>() { }.getType());
            // get(0) throws on an empty list, so every button_list entry must have at least one
            // row.
            assertEquals(phrases.get(0).getPhrase(), back.get(0).text);
            assertString(back.get(0).detailTranslateText);
            assertAudio(back.get(0).word);
            assertFalse(back.get(0).prompt.isEmpty());
        }
        for (String key : context.getResources().getStringArray(R.array.item_mapping_key_arr)) {
            // Each mapping key must find at least one phrase row; the key is the assertion
            // message.
            assertFalse(key, onWorker(() -> db.dailyPhraseDao().findByKey(key)).isEmpty());
        }
        String[] categories = context.getResources().getStringArray(R.array.video_category_array);
        for (String category : categories) {
            assertString(category);
            List<VideoItem> videos = onWorker(() -> db.videoPhraseDao().findByCategory(category));
            assertFalse(category, videos.isEmpty());
            assertString(videos.get(0).getDetail());
            // The first video of a category is named after it, so a category "x" needs the name
            // "x_0".
            assertEquals(category + "_0", videos.get(0).getVideoName());
        }
        // An unknown category gives an empty list, not an error.
        assertTrue(onWorker(() -> db.videoPhraseDao().findByCategory("no_such_category")).isEmpty());
    }

    @Test
    public void lessonsShareTheirTagWithDialogueWordsAndGrammar() throws Exception {
        AppDataBase db = AppDataBase.getInstance(context);
        List<LessonItem> lessons = onWorker(() -> db.lessonsCatalogueDao().getAll());
        assertTrue(lessons.size() >= 6);
        for (LessonItem lesson : lessons) {
            assertNotEquals(0, context.getResources().getIdentifier(lesson.iconName, "drawable", context.getPackageName()));
            String tag = lesson.getTag();
            // The catalogue tag is the single key that links a lesson to its dialogue lines, words
            // and grammar.
            List<CourseItem> lines = onWorker(() -> db.lessonsDialogueDao().findByLessonId(tag));
            List<WordItem> words = onWorker(() -> db.lessonWordsDao().findByLessonId(tag));
            List<LessonGrammar> grammar = onWorker(() -> db.lessonGrammarDao().findByLessonId(tag));
            assertFalse(lines.isEmpty() || words.isEmpty() || grammar.isEmpty());
            assertAudio(lines.get(0).getAudioPath());
            // A word's asset name is its audio name with "words" appended, so an audio name "w1"
            // needs "w1words.mp3".
            assertAudio(words.get(0).getAudioName() + "words");
            assertString(grammar.get(0).title);
            // Starting at -1 lets the first line pass whenever its converted start time is 0 or
            // more.
            float previous = -1;
            for (CourseItem line : lines) {
                float start = DateUtil.timeTofolat(line.getStartTime());
                // Start times must strictly increase line by line, and each line must end after it
                // starts; for example, starts of 1.5 then 3.0 pass, but a repeated 1.5 fails.
                assertTrue(line.getStartTime(), start > previous && DateUtil.timeTofolat(line.getEndTime()) > start);
                previous = start;
                assertString(line.getSubtitle());
            }
            // Only the first and last words are compared: the last must start later than the
            // first.
            assertTrue(DateUtil.timeTofolat(words.get(words.size() - 1).getStartTime()) > DateUtil.timeTofolat(words.get(0).getStartTime()));
        }
        // The first lesson's first dialogue line must have type "a".
        assertEquals("a", onWorker(() -> db.lessonsDialogueDao().findByLessonId(lessons.get(0).getTag())).get(0).getType());
    }

    @Test
    public void aPackagedFileWithAnotherSchemaIsRefused() throws Exception {
        File file = new File(context.getCacheDir(), "other.db");
        // The asset is copied to the cache so the copy can be altered while the packaged file
        // stays untouched.
        try (InputStream in = context.getAssets().open("database/koreanbookbeginner.db");
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read() returns -1 at end of stream, which ends the loop; n bytes are written each
            // round.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // One extra column is enough to make LettersModel differ from the schema Room expects.
        raw.execSQL("ALTER TABLE LettersModel ADD COLUMN extra TEXT");
        raw.close();
        // A separate database name keeps this copy apart from the app's own file; createFromFile
        // copies the altered file when the database first opens.
        AppDataBase other = Room.databaseBuilder(context, AppDataBase.class, "other_copy.db").createFromFile(file).build();
        try {
            // The first query triggers the copy and validation; reaching fail means the altered
            // schema was accepted.
            onWorker(() -> other.letterDao().getAll());
            fail("schema check passed");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Pre-packaged database has an invalid schema: LettersModel"));
        } finally {
            // Closed in finally whether the check threw or not.
            other.close();
        }
    }
}
