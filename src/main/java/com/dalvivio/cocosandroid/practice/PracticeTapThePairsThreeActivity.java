/*
 * Runs one tap-the-pairs question: ten letter buttons are labelled from letterTiles and share one
 * click listener. onCreate reads the question number, the option groups and the past errors from
 * the intent, takes the current group and starts a loader thread. wordList starts null and
 * letterTiles empty, so setupLetterButtons and the other setup methods, reached through the static
 * invoke wrappers, must run after they are filled. Click state sits in public fields, namely the
 * two tapped buttons, the tap count, the selected and match indexes and the correct count, and
 * static accessors let outside classes read and change each of them.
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
import app.practice.listeners.PairListTypeToken;
import app.practice.listeners.TapPairsCardClickListener;
import app.practice.listeners.TapPairsCloseListener;
import app.practice.listeners.TapPairsDataLoader;
import app.practice.listeners.TapPairsHandler;
import app.practice.listeners.TapPairsNextStepListener;
import app.practice.listeners.TapPairsNoOpClickListener;
import app.util.AudioPlayer;
import app.util.ErrorRecord;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PracticeTapThePairsThreeActivity extends BaseActivity {

    public List<PracticeItem> wordList;


    public AudioPlayer audioHelper;

    public int progressIndex;
    public ProgressBar progressBar;
    public TextView livesText; //生命值
    public ImageView memberIcon; // 非生命值
    public ArrayList<ArrayList<Integer>> letterArray;

    // 記錄本題選項的group
    public ArrayList<Integer> currentOptions = new ArrayList<>();

    // 記錄第一個 or 第二個點選的button
    public Button firstSelectedButton, secondSelectedButton;
    // 記錄第一個 or 第二個選項
    public int selectedIndex;

    /**
     * Starts at 0 for each new activity; incrementClickTimes adds one and setClickTimes overwrites
     * it.
     */
    public int clickTimes = 0;

    public ArrayList<ErrorRecord> errorLetters;
    /**
     * Counts correct matches; incrementCorrectCount adds one per call and nothing in this class
     * resets it.
     */
    public int correctCount = 0;

    /**
     * Empty at construction; setupLetterButtons reads entries 0 to 9, so other code must put at
     * least ten records here first, each record's value becoming one button label.
     */
    public ArrayList<ErrorRecord> letterTiles = new ArrayList<>();

    // 選項按鈕
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5;
    public Button letterButton6, letterButton7, letterButton8, letterButton9, letterButton10;
    //下方按鈕
    public Button submitButton, confirmButton;

    public int matchIndex;

    public ImageView closeImage;
    public RelativeLayout contentLayout;

    /**
     * Built in a field initializer, so the handler exists before onCreate starts the loader
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new TapPairsHandler(this);

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_practice_tap_the_pairs_three);
        //取得資料
        Intent intent = getIntent();
        // The default of 0 would make the group lookup below ask for index -1 and throw, so the
        // intent must carry 1 or more.
        progressIndex = intent.getIntExtra("progressIndex", 0);
        Log.i("PracticeTapThePairsThreeActivity", "progressIndex:" + progressIndex);
        // No try surrounds this: if the extra is absent, Gson returns null and the loop below
        // throws, ending onCreate.
        String s = getIntent().getStringExtra("errorLetterIndexArray");
        Gson parser = new Gson();
        Type type = new PairListTypeToken(this).getType();
        errorLetters = parser.fromJson(s, type);

        for (ErrorRecord errorRecord : errorLetters) {

            Log.i("Car Data", errorRecord.toString());
        }

        // Read after the error list, so a failure above stops onCreate before this line.
        letterArray = (ArrayList<ArrayList<Integer>>) intent.getSerializableExtra("letterArray");

        // The group itself is assigned, not a copy, so any change made through currentOptions also
        // changes letterArray; progressIndex 2 selects group index 1.
        currentOptions = letterArray.get(progressIndex - 1);

        //設置聲音
        audioHelper = new AudioPlayer();

        // The loader runs off the UI thread; wordList stays null until setWordList is called.
        new Thread(new TapPairsDataLoader(this)).start();
    }

    @SuppressLint("LongLogTag")
    public final void setupLetterButtons() {
        // One listener instance serves all ten buttons; the tag set on each, 0 to 9, is that
        // button's position in letterTiles and is what tells the buttons apart.
        View.OnClickListener onOptionClick = new TapPairsCardClickListener(this);

        letterButton1 = (Button) findViewById(R.id.letter_1_text);
        // Entry i of letterTiles labels button i + 1, so letterTiles.get(4).value becomes the
        // fifth button's text.
        letterButton1.setText(letterTiles.get(0).value);
        letterButton1.setTag(0);
        letterButton1.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter1.setText: " + letterTiles.get(0).value);

        letterButton2 = (Button) findViewById(R.id.letter_2_text);
        letterButton2.setText(letterTiles.get(1).value);
        letterButton2.setTag(1);
        letterButton2.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter2.setText: " + letterTiles.get(1).value);

        letterButton3 = (Button) findViewById(R.id.letter_3_text);
        letterButton3.setText(letterTiles.get(2).value);
        letterButton3.setTag(2);
        letterButton3.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter3.setText: " + letterTiles.get(2).value);

        letterButton4 = (Button) findViewById(R.id.letter_4_text);
        letterButton4.setText(letterTiles.get(3).value);
        letterButton4.setTag(3);
        letterButton4.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter4.setText: " + letterTiles.get(3).value);

        letterButton5 = (Button) findViewById(R.id.letter_5_text);
        letterButton5.setText(letterTiles.get(4).value);
        letterButton5.setTag(4);
        letterButton5.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter5.setText: " + letterTiles.get(4).value);

        letterButton6 = (Button) findViewById(R.id.letter_6_text);
        letterButton6.setText(letterTiles.get(5).value);
        letterButton6.setTag(5);
        letterButton6.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter6.setText: " + letterTiles.get(5).value);

        letterButton7 = (Button) findViewById(R.id.letter_7_text);
        letterButton7.setText(letterTiles.get(6).value);
        letterButton7.setTag(6);
        letterButton7.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter7.setText: " + letterTiles.get(6).value);

        letterButton8 = (Button) findViewById(R.id.letter_8_text);
        letterButton8.setText(letterTiles.get(7).value);
        letterButton8.setTag(7);
        letterButton8.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter8.setText: " + letterTiles.get(7).value);

        letterButton9 = (Button) findViewById(R.id.letter_9_text);
        letterButton9.setText(letterTiles.get(8).value);
        letterButton9.setTag(8);
        letterButton9.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter9.setText: " + letterTiles.get(8).value);

        letterButton10 = (Button) findViewById(R.id.letter_10_text);
        letterButton10.setText(letterTiles.get(9).value);
        letterButton10.setTag(9);
        letterButton10.setOnClickListener(onOptionClick);
        Log.i("PracticeTapThePairsThreeActivity", "btLetter10.setText: " + letterTiles.get(9).value);
    }

    @SuppressLint("LongLogTag")
    public final void updateProgressUi() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The maximum is the number of groups and the progress counts the questions before this
        // one: with 8 groups and progressIndex 1 the bar shows 0 of 8.
        progressBar.setMax(letterArray.size());
        progressBar.setProgress(progressIndex - 1);
        //設定生命值
        livesText = (TextView) findViewById(R.id.lives_text);

        //動態設定生命值畫面
        memberIcon = (ImageView) findViewById(R.id.member_icon);
        // Members see the icon in place of the count; for others the icon keeps its layout
        // visibility and the text shows the current lives.
        boolean isMember = sp.isMember();

        if (isMember) {
            Log.i("PracticeTapThePairsThreeActivity", "Is member!");

            memberIcon.setVisibility(View.VISIBLE);
            livesText.setVisibility(View.GONE);
        } else {
            livesText.setText(String.valueOf(sp.getLifeCount()));
        }
    }

    public final void setupImageButton() {
        closeImage = (ImageView) findViewById(R.id.close_button);
        closeImage.setOnClickListener(new TapPairsCloseListener(this));
    }

    @SuppressLint("ResourceAsColor")
    public final void setupSubmitButtons() {
        //動態設定畫面
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        //確認按鈕
        confirmButton = (Button) findViewById(R.id.confirm_button);
        //確定按鈕
        submitButton = (Button) findViewById(R.id.submit_button);
        // Submit starts disabled and is given TapPairsNoOpClickListener.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new TapPairsNoOpClickListener(this));

        // Only confirm receives the next-step listener on this screen.
        TapPairsNextStepListener nextAction = new TapPairsNextStepListener(this);
        confirmButton.setOnClickListener(nextAction);
    }

    /**
     * The static accessors below read or change this activity's fields for classes that hold only
     * a reference to it.
     */
    public static int getCorrectCount(PracticeTapThePairsThreeActivity a) {
        return a.correctCount;
    }

    public static void incrementCorrectCount(PracticeTapThePairsThreeActivity a) {
        a.correctCount++;
    }

    public static int getClickTimes(PracticeTapThePairsThreeActivity a) {
        return a.clickTimes;
    }

    public static void incrementClickTimes(PracticeTapThePairsThreeActivity a) {
        a.clickTimes++;
    }

    /**
     * Overwrites the tap count with any value, unlike incrementClickTimes, which adds one.
     */
    public static void setClickTimes(PracticeTapThePairsThreeActivity a, int clickTimes) {
        a.clickTimes = clickTimes;
    }

    public static ArrayList<ErrorRecord> getLetterTiles(PracticeTapThePairsThreeActivity a) {
        return a.letterTiles;
    }

    public static int getMatchIndex(PracticeTapThePairsThreeActivity a) {
        return a.matchIndex;
    }

    public static void setMatchIndex(PracticeTapThePairsThreeActivity a, int matchIndex) {
        a.matchIndex = matchIndex;
    }

    public static int getSelectedIndex(PracticeTapThePairsThreeActivity a) {
        return a.selectedIndex;
    }

    public static void setSelectedIndex(PracticeTapThePairsThreeActivity a, int selectedIndex) {
        a.selectedIndex = selectedIndex;
    }

    public static Button getFirstSelectedButton(PracticeTapThePairsThreeActivity a) {
        return a.firstSelectedButton;
    }

    public static void setFirstSelectedButton(PracticeTapThePairsThreeActivity a, Button button) {
        a.firstSelectedButton = button;
    }

    public static Button getSecondSelectedButton(PracticeTapThePairsThreeActivity a) {
        return a.secondSelectedButton;
    }

    public static void setSecondSelectedButton(PracticeTapThePairsThreeActivity a, Button button) {
        a.secondSelectedButton = button;
    }

    /**
     * Returns the same list object as letterArray's current group, so changes made through it
     * reach letterArray.
     */
    public static ArrayList<Integer> getCurrentOptions(PracticeTapThePairsThreeActivity a) {
        return a.currentOptions;
    }

    public static List<PracticeItem> getWordList(PracticeTapThePairsThreeActivity a) {
        return a.wordList;
    }

    public static void setWordList(PracticeTapThePairsThreeActivity a, List<PracticeItem> wordList) {
        a.wordList = wordList;
    }

    public static ArrayList<ErrorRecord> getErrorLetters(PracticeTapThePairsThreeActivity a) {
        return a.errorLetters;
    }

    public static ArrayList<ArrayList<Integer>> getLetterArray(PracticeTapThePairsThreeActivity a) {
        return a.letterArray;
    }

    public static int getProgressIndex(PracticeTapThePairsThreeActivity a) {
        return a.progressIndex;
    }

    public static void invokeUpdateProgressUi(PracticeTapThePairsThreeActivity a) {
        a.updateProgressUi();
    }

    public static void invokeSetupImageButton(PracticeTapThePairsThreeActivity a) {
        a.setupImageButton();
    }

    /**
     * Calls setupSubmitButtons, which wires the confirm and submit buttons.
     */
    public static void invokeSetupBottomButtons(PracticeTapThePairsThreeActivity a) {
        a.setupSubmitButtons();
    }

    /**
     * letterTiles must hold ten entries first, or the first missing index throws
     * IndexOutOfBoundsException.
     */
    public static void invokeSetupLetterButtons(PracticeTapThePairsThreeActivity a) {
        a.setupLetterButtons();
    }
}
