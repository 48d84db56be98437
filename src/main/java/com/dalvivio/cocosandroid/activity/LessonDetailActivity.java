/*
 * onCreate wires the views, adds the dialogue and word fragments, then starts three things in
 * order. It creates the two handlers, starts LessonLoader on a background thread and binds
 * PlayerService. The views, handlers and service are static, so the handlers, created without a
 * reference to the activity, reach the views through the static getters. A second instance
 * overwrites them. The loader's results come back through ContentBinder on the UI thread.
 * onDestroy stops progress updates, drops the service reference and unbinds.
 */
package com.dalvivio.cocosandroid.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydanex.lib.R;
import com.dalvivio.cocosandroid.service.PlayerService;

import app.cocos.ui.handlers.LessonClickListener;
import app.cocos.ui.handlers.LessonCloseListener;
import app.cocos.ui.handlers.LessonLoader;
import app.cocos.ui.handlers.PlaybackProgressHandler;
import app.cocos.ui.handlers.PlaybackServiceConnection;
import app.cocos.ui.handlers.SeekBarListener;
import app.cocos.ui.handlers.SeekHandler;
import app.cocos.ui.model.LessonGrammar;
import app.lesson.playback.CataloguePlayerFragment;
import app.lesson.playback.LessonWordsFragment;
import app.model.CourseItem;
import app.model.WordItem;
import app.playback.PlaybackService;
import app.util.ResourceHelper;

import java.util.List;

/**
 * One lesson: its dialogue, grammar and words, and the lesson audio played by PlayerService. The
 * audio starts once the service is bound; progress comes each second to progressHandler, row taps
 * go to playerHandler.
 */
public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and shared: every instance writes these in onCreate, so they always point at the most
     * recently created lesson screen.
     */
    public static PlaybackService playbackService;
    public static Handler progressHandler;
    public static Handler playerHandler;

    public static SeekBar seekBar;
    public static TextView durationView;
    public static TextView positionView;
    public static View loadingView;
    public static View playButton;
    public static View pauseButton;
    public static View adView;

    public String lessonId;
    public List<CourseItem> courseItems;
    public List<LessonGrammar> grammarItems;
    public List<WordItem> wordItems;
    public ContentBinder contentBinder = new ContentBinder();
    public PlaybackServiceConnection connection;
    public View[] pages;

    public static SeekBar getSeekBar() {
        return seekBar;
    }

    public static TextView getDurationView() {
        return durationView;
    }

    public static TextView getPositionView() {
        return positionView;
    }

    public static View getLoadingView() {
        return loadingView;
    }

    public static View getPlayButton() {
        return playButton;
    }

    public static View getPauseButton() {
        return pauseButton;
    }

    public static View getAdView() {
        return adView;
    }

    /**
     * Reads the ad view's visibility on the main thread; it fails with NullPointerException if no
     * instance has run onCreate.
     */
    public static boolean isAdShow() {
        return adView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);
        // The lesson is named by the "lessonTag" extra; the same value is later given to
        // playMusic.
        lessonId = getIntent().getStringExtra("lessonTag");
        ((TextView) findViewById(R.id.lesson_title)).setText(getIntent().getStringExtra("lessonTitle"));
        findViewById(R.id.lesson_title).setOnClickListener(new LessonClickListener(this));
        findViewById(R.id.lesson_close).setOnClickListener(new LessonCloseListener(this));

        seekBar = findViewById(R.id.lesson_seek_bar);
        durationView = findViewById(R.id.lesson_duration);
        positionView = findViewById(R.id.lesson_position);
        loadingView = findViewById(R.id.lesson_loading);
        playButton = findViewById(R.id.lesson_play);
        pauseButton = findViewById(R.id.lesson_pause);
        adView = findViewById(R.id.lesson_ad);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        pages = new View[]{findViewById(R.id.lesson_dialogue_container),
                findViewById(R.id.lesson_grammar_container), findViewById(R.id.lesson_words_container)};
        findViewById(R.id.lesson_tab_dialogue).setOnClickListener(this);
        findViewById(R.id.lesson_tab_grammar).setOnClickListener(this);
        findViewById(R.id.lesson_tab_words).setOnClickListener(this);
        // commitNow adds both fragments right away, so they exist before the loader thread is
        // started below and hands them data.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lesson_dialogue_container, new CataloguePlayerFragment())
                .add(R.id.lesson_words_container, new LessonWordsFragment())
                .commitNow();

        // Both handlers are created before the loader thread and the binding, so they exist before
        // any message can be sent to them.
        progressHandler = new PlaybackProgressHandler();
        playerHandler = new SeekHandler();
        // Reading the lesson runs off the main thread; ContentBinder moves its results back to the
        // UI thread.
        new Thread(new LessonLoader(this)).start();

        // The audio starts from the connection callback rather than from onCreate, because the
        // service can only be used once the binding is delivered.
        connection = new PlaybackServiceConnection(this) {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                super.onServiceConnected(componentName, iBinder);
                // Called only after the parent's onServiceConnected has run.
                playbackService.playMusic(lessonId);
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(new Intent(this, PlayerService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lesson_play) {
            playbackService.resumeMusic();
        } else if (id == R.id.lesson_pause) {
            playbackService.pauseMusic();
        } else {
            // Any other clicked view is taken as a tab: dialogue gives 0, grammar gives 1, and
            // everything else gives 2. A tap on grammar shows pages[1] and hides pages[0] and
            // pages[2].
            int page = id == R.id.lesson_tab_dialogue ? 0 : id == R.id.lesson_tab_grammar ? 1 : 2;
            for (int i = 0; i < pages.length; i++) {
                pages[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Progress updates stop and the static reference is cleared before unbinding, so the
        // shared field does not keep a service this screen no longer uses.
        if (playbackService != null) {
            playbackService.stopProgressUpdates();
            playbackService = null;
        }
        // Unbinds the connection made in onCreate before the framework's own teardown.
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Hands what LessonLoader read on its thread to the lists and the grammar page.
     */
    public class ContentBinder {
        /**
         * Called from the loader thread, so all view and fragment work is posted with
         * runOnUiThread. The lists go to the fragments through static setters. Grammar becomes one
         * text block: per item, the title line, then the description line, then two example lines
         * of "original  transliteration  translation", with a blank line after each item.
         */
        public void bind(final List<CourseItem> courses, final List<LessonGrammar> grammars, final List<WordItem> words) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CataloguePlayerFragment.setCourseItems(courses);
                    LessonWordsFragment.setWordItems(words);
                    StringBuilder text = new StringBuilder();
                    // Titles, descriptions and translations are resource names resolved through
                    // ResourceHelper; originals and transliterations are added as they are, and a
                    // null one appears as "null".
                    for (LessonGrammar g : grammars) {
                        text.append(ResourceHelper.getString(LessonDetailActivity.this, g.title)).append('\n')
                                .append(ResourceHelper.getString(LessonDetailActivity.this, g.description)).append('\n')
                                .append(g.exampleOriginal1).append("  ").append(g.exampleTransliterate1).append("  ")
                                .append(ResourceHelper.getString(LessonDetailActivity.this, g.exampleTranslate1)).append('\n')
                                .append(g.exampleOriginal2).append("  ").append(g.exampleTransliterate2).append("  ")
                                .append(ResourceHelper.getString(LessonDetailActivity.this, g.exampleTranslate2)).append("\n\n");
                    }
                    ((TextView) findViewById(R.id.lesson_grammar_text)).setText(text);
                }
            });
        }
    }
}
