/*
 * Runs one listening-practice screen in which the learner picks among five word buttons, with its
 * views, state and accessors shared with listener, handler and task classes. onCreate reads the
 * 1-based progressIndex, the serialized letter groups and a JSON list of error records from the
 * Intent. It then starts LoadLettersTask on its own thread and takes a working copy of the current
 * group. bindViews, setupOptions and refreshProgress are not called from onCreate and are reached
 * through the invoke* wrappers. setupOptions needs wordList to have been set through setWordList
 * before it runs.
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
import app.practice.listeners.LoadLettersTask;
import app.practice.listeners.WordsChoiceListener1;
import app.practice.listeners.WordsChoiceListener2;
import app.practice.listeners.WordsChoiceListener3;
import app.practice.listeners.WordsChoiceListener4;
import app.practice.listeners.WordsChoiceListener5;
import app.practice.listeners.WordsFiveAnswerClick;
import app.practice.listeners.WordsFiveBackClick;
import app.practice.listeners.WordsFiveHandler;
import app.practice.listeners.WordsFiveNextListener;
import app.practice.listeners.WordsPlayListener;
import app.practice.listeners.WrongItemListToken;
import app.util.AudioPlayer;
import app.util.ErrorRecord;
import app.util.LifeCounter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PracticeWhatYouListenWordsFiveActivity extends BaseActivity {

    /**
     * Built while the activity is constructed, before onCreate runs, and given this activity so
     * the messages it handles can reach its public fields.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new WordsFiveHandler(this);

    public ImageView backView;

    /**
     * 1-based position in letterGroups taken from progressIndex. It must lie between 1 and
     * letterGroups.size(), because the default of 0 makes letterGroups.get(-1) throw.
     */
    public int currentIndex;

    public RelativeLayout panelOne;
    public RelativeLayout panelTwo;
    public Button prevButton;
    public Button nextButton;

    public TextView titleText;

    public List<PracticeItem> wordList;
    public Button confirmButton;

    public int wordPosition;

    public TextView countText;
    public ImageView memberBadge;
    public Button doneButton;
    public Button optionButton0;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public ProgressBar progressBar;

    /**
     * One entry per exercise, each a list of at least five 1-based positions in wordList.
     */
    public ArrayList<ArrayList<Integer>> letterGroups;

    public AudioPlayer playerHelper;

    public ArrayList<Integer> currentGroup;

    /**
     * -1 means no option button is selected, and 0 to 4 match the tags set in setupOptions.
     */
    public int selectedOption = -1;

    public PracticeItem currentWord;

    public ArrayList<ErrorRecord> errorLetters;

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_words_five);

        Intent intent = getIntent();

        currentIndex = intent.getIntExtra("progressIndex", 0);

        playerHelper = new AudioPlayer();

        new Thread(new LoadLettersTask(this)).start();

        // Unchecked cast, so the extra must have been stored as a serializable list of Integer
        // lists.
        letterGroups =  (ArrayList<ArrayList<Integer>>) getIntent().getSerializableExtra("letterArray");

        String errorLetterString = getIntent().getStringExtra("errorLetterIndexArray");
        // The anonymous TypeToken subclass supplies the generic list type, so Gson builds
        // ErrorRecord objects and not maps.
        errorLetters = new Gson().fromJson(errorLetterString, new WrongItemListToken(this).getType());

        for (ErrorRecord currentRecord : errorLetters) {
            Log.i("Car Data", currentRecord.toString());
        }

        // a copy: the group kept in letterGroups keeps its target first, as a replay reads it
        currentGroup = new ArrayList<Integer>(letterGroups.get(currentIndex - 1));

        bindBackButton();
    }

    public final void bindViews() {
        panelOne = findViewById(R.id.root_layout_tab1);
        prevButton = findViewById(R.id.btn_left);

        panelTwo = findViewById(R.id.root_layout_tab2);
        nextButton = findViewById(R.id.btn_right);

        titleText = findViewById(R.id.title_listen);

        confirmButton = findViewById(R.id.btnAnswer);
        // The answer button starts disabled, so nothing can be checked until something else
        // enables it.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new WordsFiveAnswerClick(this));

        // One listener instance serves both page buttons and must tell them apart by the view it
        // receives.
        WordsFiveNextListener testPageClick = new WordsFiveNextListener(this);

        prevButton.setOnClickListener(testPageClick);
        nextButton.setOnClickListener(testPageClick);
    }

    public final void setupOptions() {
        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new WordsPlayListener(this));

        // Reads the first five entries of the group, so a group with fewer than five throws
        // IndexOutOfBoundsException.
        int firstOption = currentGroup.get(0);
        int secondOption = currentGroup.get(1);
        int thirdOption = currentGroup.get(2);
        int fourthOption = currentGroup.get(3);
        int fifthOption = currentGroup.get(4);

        optionButton0 = findViewById(R.id.option0Button);
        optionButton0.setTag(0);
        optionButton0.setText("");
        // Group values are 1-based, so an entry of 3 shows wordList.get(2).
        PracticeItem firstWord = wordList.get(firstOption - 1);
        // The translation is shown when present, and the word itself is the fallback when the
        // translation is null.
        if (firstWord.getTranslation() == null) {
            optionButton0.setText(firstWord.getWord());
        } else {
            optionButton0.setText(firstWord.getTranslation());
        }
        // Each button gets its own listener class with the word and its 1-based position, and the
        // button tag (0 to 4) records its place on screen.
        optionButton0.setOnClickListener(new WordsChoiceListener1(this, firstWord, firstOption));

        optionButton1 = findViewById(R.id.option1Button);
        optionButton1.setTag(1);
        PracticeItem secondWord = wordList.get(secondOption - 1);
        if (secondWord.getTranslation() == null) {
            optionButton1.setText(secondWord.getWord());
        } else {
            optionButton1.setText(secondWord.getTranslation());
        }
        optionButton1.setOnClickListener(new WordsChoiceListener2(this, secondWord, secondOption));

        optionButton2 = findViewById(R.id.option2Button);
        optionButton2.setTag(2);
        PracticeItem thirdWord = wordList.get(thirdOption - 1);
        if (thirdWord.getTranslation() == null) {
            optionButton2.setText(thirdWord.getWord());
        } else {
            optionButton2.setText(thirdWord.getTranslation());
        }
        optionButton2.setOnClickListener(new WordsChoiceListener3(this, thirdWord, thirdOption));

        optionButton3 = findViewById(R.id.option3Button);
        optionButton3.setTag(3);
        PracticeItem fourthWord = wordList.get(fourthOption - 1);
        if (fourthWord.getTranslation() == null) {
            optionButton3.setText(fourthWord.getWord());
        } else {
            optionButton3.setText(fourthWord.getTranslation());
        }
        optionButton3.setOnClickListener(new WordsChoiceListener4(this, fourthWord, fourthOption));

        optionButton4 = findViewById(R.id.option4Button);
        optionButton4.setTag(4);
        PracticeItem fifthWord = wordList.get(fifthOption - 1);
        if (fifthWord.getTranslation() == null) {
            optionButton4.setText(fifthWord.getWord());
        } else {
            optionButton4.setText(fifthWord.getTranslation());
        }
        optionButton4.setOnClickListener(new WordsChoiceListener5(this, fifthWord, fifthOption));
    }

    @SuppressLint("LongLogTag")
    public final void refreshProgress() {
        progressBar = findViewById(R.id.letter_progress_bar);
        // With 10 groups and currentIndex 3, the bar reads 2 of 10, counting only the exercises
        // before this one.
        progressBar.setMax(letterGroups.size());
        progressBar.setProgress(currentIndex - 1);

        countText = findViewById(R.id.count_text);
        memberBadge = findViewById(R.id.member_ic);

        // Members see a badge in place of the life count, and the count text stays at its layout
        // default for them.
        if (sp.isMember()) {
            Log.i("PracticeWhatYouListenWordsFiveActivity", "Is member!");
            memberBadge.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
        } else {
            countText.setText(String.valueOf(sp.getLifeCount()));
        }
    }

    public final void bindBackButton() {
        backView = findViewById(R.id.back_btn_listen);
        backView.setOnClickListener(new WordsFiveBackClick(this));
    }

    public Button getOptionButton0() {
        return optionButton0;
    }

    /**
     * These static forms return the same fields as the instance getters and take the activity as
     * an argument.
     */
    public static Button getOptionButton0(PracticeWhatYouListenWordsFiveActivity a) {
        return a.optionButton0;
    }

    public Button getOptionButton1() {
        return optionButton1;
    }

    public static Button getOptionButton1(PracticeWhatYouListenWordsFiveActivity a) {
        return a.optionButton1;
    }

    public Button getOptionButton2() {
        return optionButton2;
    }

    public static Button getOptionButton2(PracticeWhatYouListenWordsFiveActivity a) {
        return a.optionButton2;
    }

    public Button getOptionButton3() {
        return optionButton3;
    }

    public static Button getOptionButton3(PracticeWhatYouListenWordsFiveActivity a) {
        return a.optionButton3;
    }

    public Button getOptionButton4() {
        return optionButton4;
    }

    public static Button getOptionButton4(PracticeWhatYouListenWordsFiveActivity a) {
        return a.optionButton4;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public static int getSelectedOption(PracticeWhatYouListenWordsFiveActivity a) {
        return a.selectedOption;
    }

    public static void setSelectedOption(PracticeWhatYouListenWordsFiveActivity a, int selectedOption) {
        a.selectedOption = selectedOption;
    }

    public ArrayList<Integer> getCurrentGroup() {
        return currentGroup;
    }

    public static ArrayList<Integer> getCurrentGroup(PracticeWhatYouListenWordsFiveActivity a) {
        return a.currentGroup;
    }

    public int getWordPosition() {
        return wordPosition;
    }

    public void setWordPosition(int wordPosition) {
        this.wordPosition = wordPosition;
    }

    public static int getWordPosition(PracticeWhatYouListenWordsFiveActivity a) {
        return a.wordPosition;
    }

    public static TextView getTitleText(PracticeWhatYouListenWordsFiveActivity a) {
        return a.titleText;
    }

    public static TextView getCountText(PracticeWhatYouListenWordsFiveActivity a) {
        return a.countText;
    }

    // the preferences store, under each name the answer check reads it by

    public static LifeCounter getUserPrefs(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getSession(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getAccount(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getLocalStore(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getCacheHolder(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getSetting(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public static LifeCounter getPlayerSettings(PracticeWhatYouListenWordsFiveActivity a) {
        return a.sp;
    }

    public List<PracticeItem> getWordList() {
        return wordList;
    }

    public void setWordList(List<PracticeItem> wordList) {
        this.wordList = wordList;
    }

    public ArrayList<ArrayList<Integer>> getLetterGroups() {
        return letterGroups;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public ArrayList<ErrorRecord> getErrorLetters() {
        return errorLetters;
    }

    public void invokeBindViews() {
        bindViews();
    }

    public void invokeRefreshProgress() {
        refreshProgress();
    }

    public void invokeSetupOptions() {
        setupOptions();
    }
}
