/*
 * Runs one question of a pick-the-right-word exercise whose intent carries the question number,
 * every option group and the past errors as JSON. onCreate copies the current group's first four
 * word numbers, keeps the first as the correct answer and starts a loader thread. wordList starts
 * null and is filled through setWordList; the setup methods that read it, reached through the
 * static invoke wrappers, must run only after that. Word numbers are 1-based, so each becomes a
 * wordList index by subtracting one. The other static accessors expose the fields to listener and
 * handler classes in another package.
 */
package com.dalvivio.cocosandroid.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;

import app.model.PracticeItem;
import app.practice.listeners.ErrorLetterListType;
import app.practice.listeners.SelectLetterNextListener;
import app.practice.listeners.SelectLetterTwoAnswerListener;
import app.practice.listeners.SelectLetterTwoChoiceFirstListener;
import app.practice.listeners.SelectLetterTwoChoiceFourthListener;
import app.practice.listeners.SelectLetterTwoChoiceSecondListener;
import app.practice.listeners.SelectLetterTwoChoiceThirdListener;
import app.practice.listeners.SelectLetterTwoCloseListener;
import app.practice.listeners.SelectLetterTwoDataLoader;
import app.practice.listeners.SelectLetterTwoHandler;
import app.util.AudioPlayer;
import app.util.ErrorRecord;
import app.util.LifeCounter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PracticeSelectRightLetterTwoActivity extends BaseActivity {

    public List<PracticeItem> wordList;

    public int progressIndex;
    public ProgressBar progressBar;
    public ImageView memberIcon;
    public ArrayList<ArrayList<Integer>> letterArray;
    public ArrayList<ErrorRecord> errorLetters;
    public AudioPlayer audioHelper;
    public ArrayList<Integer> currentOptions;
    public int correctIndex;
    public int answerIndex;

    public TextView questionText, livesText, scoreText;

    public Button option1Button, option2Button, option3Button, option4Button;
    public Button confirmButton, skipButton, selectedButton, submitButton;

    public ImageView closeImage;

    public RelativeLayout contentLayout, bottomLayout;


    /**
     * Built in a field initializer, so the handler exists before onCreate starts the loader
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new SelectLetterTwoHandler(this);

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //設定 layout
        setContentView(R.layout.activity_practice_select_right_letter_two);

        Intent intent = getIntent();
        // Any exception here is only printed, so onCreate goes on with the fields set so far; a
        // null letterArray then throws when the current group is read below.
        try {
            // Question numbers start at 1 and are turned into group indexes by subtracting one.
            progressIndex = intent.getIntExtra("progressIndex", 0);
            letterArray = (ArrayList<ArrayList<Integer>>) intent.getSerializableExtra("letterArray");
            // Gson returns null for an absent string, so the loop below would throw and the catch
            // would leave errorLetters null.
            String s = getIntent().getStringExtra("errorLetterIndexArray");
            Gson parser = new Gson();
            // The Type obtained here tells Gson which element type to build the list from.
            Type type = new ErrorLetterListType(this).getType();
            errorLetters = parser.fromJson(s, type);

            for (ErrorRecord errorRecord : errorLetters) {
                Log.i("Car Data", errorRecord.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("PracticeSelectRightLetterTwoActivity", String.valueOf(letterArray));
        // 聲音設定
        audioHelper = new AudioPlayer();// 音效設定

        // progressIndex 1 reads letterArray.get(0). The default of 0 would ask for index -1 and
        // throw IndexOutOfBoundsException.
        // A copy of the group's first four entries, one per button, so the shuffle before the
        // buttons are filled keeps the correct word on a button and leaves letterArray's group with
        // it first for a replay. Element 0 is the correct word.
        currentOptions = new ArrayList<>(letterArray.get(progressIndex - 1).subList(0, 4));
        // For a group beginning 7, 3, 12, 5, correctIndex is 7 and the question text later reads
        // wordList.get(6).
        correctIndex = currentOptions.get(0);

        // The loader runs off the UI thread; until setWordList is called, setupOptionButtons and
        // updateQuestionText would fail on the null wordList.
        new Thread(new SelectLetterTwoDataLoader(this)).start();

    }

    public final void setupImageButton() {
        closeImage = (ImageView) findViewById(R.id.close_button);
        closeImage.setOnClickListener(new SelectLetterTwoCloseListener(this));
    }

    public final void setupBottomButtons() {
        //動態設定畫面
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        skipButton = (Button) findViewById(R.id.skip_button);
        scoreText = (TextView) findViewById(R.id.score_text);

        submitButton = (Button) findViewById(R.id.submit_button);
        // Submit starts disabled, and nothing in this class enables it again.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new SelectLetterTwoAnswerListener(this));

        // One listener instance serves both confirm and skip, so both buttons lead to the same
        // next step.
        SelectLetterNextListener nextAction = new SelectLetterNextListener(this);
        confirmButton.setOnClickListener(nextAction);
        skipButton.setOnClickListener(nextAction);
    }

    public final void setupOptionButtons() {
        // Each key is a 1-based word number: the button shows wordList entry key - 1, and its
        // listener is given the key itself rather than the index.
        int key1 = currentOptions.get(0);
        option1Button = (Button) findViewById(R.id.option_1_button);
        // A key of 0, or one larger than wordList's size, throws IndexOutOfBoundsException here.
        option1Button.setText(wordList.get(key1 - 1).getOptionText());
        option1Button.setOnClickListener(new SelectLetterTwoChoiceFirstListener(this, key1));

        int key2 = currentOptions.get(1);
        option2Button = (Button) findViewById(R.id.option_2_button);
        option2Button.setText(wordList.get(key2 - 1).getOptionText());
        option2Button.setOnClickListener(new SelectLetterTwoChoiceSecondListener(this, key2));

        int key3 = currentOptions.get(2);
        option3Button = (Button) findViewById(R.id.option_3_button);
        option3Button.setText(wordList.get(key3 - 1).getOptionText());
        option3Button.setOnClickListener(new SelectLetterTwoChoiceThirdListener(this, key3));

        int key4 = currentOptions.get(3);
        option4Button = (Button) findViewById(R.id.option_4_button);
        option4Button.setText(wordList.get(key4 - 1).getOptionText());
        option4Button.setOnClickListener(new SelectLetterTwoChoiceFourthListener(this, key4));
    }


    @SuppressLint("LongLogTag")
    public final void updateProgressUi() {
        //設置ProgressBar
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The maximum is the number of groups and the progress counts the questions before this
        // one: with 10 groups and progressIndex 3 the bar shows 2 of 10.
        progressBar.setMax(letterArray.size());
        progressBar.setProgress(progressIndex - 1);
        //設置生命值
        livesText = (TextView) findViewById(R.id.lives_text);
        //動態設定生命值畫面
        memberIcon = (ImageView) findViewById(R.id.member_icon);
        // Members see the icon in place of the count; for others the icon keeps its layout
        // visibility and the text shows the current lives.
        boolean isMember = sp.isMember();

        if (isMember) {
            Log.i("PracticeSelectRightLetterTwoActivity", "Is member!");
            memberIcon.setVisibility(View.VISIBLE);
            livesText.setVisibility(View.GONE);
        } else {
            livesText.setText(String.valueOf(sp.getLifeCount()));
        }
    }

    @SuppressLint("StringFormatMatches")
    public final void updateQuestionText(){
        //設定題目
        questionText = (TextView) findViewById(R.id.question_text);
        // The string resource receives the correct word's question text as its format argument,
        // looked up with the same minus-one rule as the options.
        questionText.setText(getResources().getString(R.string.what_chinese_of_text, wordList.get(correctIndex - 1).getQuestionText()));

    }

    /**
     * The static accessors below read or replace this activity's fields for classes that hold only
     * a reference to it.
     */
    public static ArrayList<ArrayList<Integer>> getLetterArray(PracticeSelectRightLetterTwoActivity activity) {
        return activity.letterArray;
    }

    public static ArrayList<Integer> getCurrentOptions(PracticeSelectRightLetterTwoActivity activity) {
        return activity.currentOptions;
    }

    public static int getProgressIndex(PracticeSelectRightLetterTwoActivity activity) {
        return activity.progressIndex;
    }

    public static ArrayList<ErrorRecord> getErrorLetters(PracticeSelectRightLetterTwoActivity activity) {
        return activity.errorLetters;
    }

    public static int getAnswerIndex(PracticeSelectRightLetterTwoActivity activity) {
        return activity.answerIndex;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public static int setAnswerIndex(PracticeSelectRightLetterTwoActivity activity, int answerIndex) {
        return activity.answerIndex = answerIndex;
    }

    public static int getCorrectIndex(PracticeSelectRightLetterTwoActivity activity) {
        return activity.correctIndex;
    }

    public static List<PracticeItem> getWordList(PracticeSelectRightLetterTwoActivity activity) {
        return activity.wordList;
    }

    public static List<PracticeItem> setWordList(PracticeSelectRightLetterTwoActivity activity, List<PracticeItem> wordList) {
        return activity.wordList = wordList;
    }

    public static TextView getScoreText(PracticeSelectRightLetterTwoActivity activity) {
        return activity.scoreText;
    }

    public static TextView getLivesText(PracticeSelectRightLetterTwoActivity activity) {
        return activity.livesText;
    }

    /**
     * getPreferences, getSettings, getProfile, getUserPrefs, getAppPrefs, getSharedPrefs and
     * getPrefsStore all return the same sp object.
     */
    public static LifeCounter getPreferences(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getSettings(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getProfile(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getUserPrefs(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getAppPrefs(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getSharedPrefs(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getPrefsStore(PracticeSelectRightLetterTwoActivity activity) {
        return activity.sp;
    }

    /**
     * The option button highlighted last, or null before the first pick.
     */
    public static Button getSelectedButton(PracticeSelectRightLetterTwoActivity activity) {
        return activity.selectedButton;
    }

    public static Button setSelectedButton(PracticeSelectRightLetterTwoActivity activity, Button button) {
        return activity.selectedButton = button;
    }

    /**
     * The option button fields stay null until setupOptionButtons has run.
     */
    public static Button getOption1Button(PracticeSelectRightLetterTwoActivity activity) {
        return activity.option1Button;
    }

    public static Button getOption2Button(PracticeSelectRightLetterTwoActivity activity) {
        return activity.option2Button;
    }

    public static Button getOption3Button(PracticeSelectRightLetterTwoActivity activity) {
        return activity.option3Button;
    }

    public static Button getOption4Button(PracticeSelectRightLetterTwoActivity activity) {
        return activity.option4Button;
    }

    /**
     * None of the invoke wrappers checks readiness, so callers must set wordList before the option
     * and question setup runs.
     */
    public static void invokeUpdateProgressUi(PracticeSelectRightLetterTwoActivity activity) {
        activity.updateProgressUi();
    }

    public static void invokeUpdateQuestionText(PracticeSelectRightLetterTwoActivity activity) {
        activity.updateQuestionText();
    }

    /**
     * Needs wordList set and currentOptions holding its four keys.
     */
    public static void invokeSetupOptionButtons(PracticeSelectRightLetterTwoActivity activity) {
        activity.setupOptionButtons();
    }

    public static void invokeSetupImageButton(PracticeSelectRightLetterTwoActivity activity) {
        activity.setupImageButton();
    }

    public static void invokeSetupBottomButtons(PracticeSelectRightLetterTwoActivity activity) {
        activity.setupBottomButtons();
    }
}
