/*
 * Runs one step of a listen-and-pick-the-letter practice. It reads the step number, the groups of
 * item numbers for each step and a JSON error list from the intent, plays the target item's sound,
 * then shuffles a copy of the group to order four option buttons. onCreate wires no views itself
 * and starts ListenLetterDataLoader as its last step. The back, bottom and option buttons and the
 * progress bar are set up only through the static run* helpers. Static getters and setters expose
 * the fields, including the selected index and button, to code outside the class.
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
import app.practice.listeners.ErrorRecordListTypeToken;
import app.practice.listeners.LetterOneBackClick;
import app.practice.listeners.LetterOneFirstSlotClick;
import app.practice.listeners.LetterOneFourthSlotClick;
import app.practice.listeners.LetterOneSecondSlotClick;
import app.practice.listeners.LetterOneThirdSlotClick;
import app.practice.listeners.ListenLetterAnswerCheckListener;
import app.practice.listeners.ListenLetterDataLoader;
import app.practice.listeners.ListenLetterMessageHandler;
import app.practice.listeners.ListenLetterNextClickListener;
import app.practice.listeners.ListenLetterReplayClickListener;
import app.util.AudioPlayer;
import app.util.ErrorRecord;
import app.util.LifeCounter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeWhatYouListenLetterOneActivity extends BaseActivity {
   /**
    * Stored by setLetters and null until then; item number n is letters.get(n - 1).
    */
   public List<PracticeItem> letters;

   public ImageView backImage;
   public TextView titleText;

   public Button submitButton;
   public Button leftButton;
   public RelativeLayout leftLayout;
   public Button rightButton;
   public RelativeLayout rightLayout;

   /**
    * The replay button; initOptionButtons gives it a ListenLetterReplayClickListener.
    */
   public Button hintButton;
   /**
    * Option k shows the option text of item currentLetterIndices.get(k - 1), so the buttons follow
    * the shuffled order.
    */
   public Button optionButton1;
   public Button optionButton2;
   public Button optionButton3;
   public Button optionButton4;

   public ProgressBar progressBar;
   public TextView countText;
   public ImageView memberImage;
   /**
    * Null until setSelectedButton stores a button.
    */
   public Button selectedButton;

   /**
    * A 1-based step number. The intent must supply at least 1, because the default 0 makes the
    * get(progressIndex - 1) in onCreate ask for element -1 and throw.
    */
   public int progressIndex;

   /**
    * One group per step, target first; its size is the maximum of the progress bar.
    */
   public ArrayList<ArrayList<Integer>> letterArray;
   public ArrayList<ErrorRecord> errorList;
   /**
    * initOptionButtons reads positions 0 to 3, so a group needs at least four numbers.
    */
   public ArrayList<Integer> currentLetterIndices;
   /**
    * Item number of the right option, and the number passed to playKoreanLetter.
    */
   public int targetIndex;
   /**
    * A plain int field, so it stays 0 until setSelectedIndex stores a value.
    */
   public int selectedIndex;
   public AudioPlayer helper;

   @Override
   @SuppressLint("LongLogTag")
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_practice_what_you_listen_letter_one);
      Intent localIntent = getIntent();
      this.progressIndex = localIntent.getIntExtra("progressIndex", 0);
      // Unchecked cast of the serializable extra: the sender must put an ArrayList of
      // ArrayList<Integer>.
      this.letterArray = ((ArrayList<ArrayList<Integer>>) localIntent.getSerializableExtra("letterArray"));
      String errorLetterIndexArray = getIntent().getStringExtra("errorLetterIndexArray");
      // The loop below dereferences errorList and each entry, so a missing extra that leaves the
      // list null, or a null entry, throws here.
      this.errorList = new Gson().fromJson(errorLetterIndexArray, new ErrorRecordListTypeToken(this).getType());
      for (ErrorRecord errorRecord : this.errorList) {
         Log.i("Car Data", errorRecord.toString());
      }
      Log.i("PracticeWhatYouListenLetterOneActivity", String.valueOf(this.letterArray));
      // Created before the target is played, since playKoreanLetter is called on it two steps
      // later.
      this.helper = new AudioPlayer();
      // A copy of the group: the shuffle below leaves letterArray's entry with its target first,
      // so a replay of this step asks the same letter.
      this.currentLetterIndices = new ArrayList<>(this.letterArray.get(progressIndex - 1));
      // The first entry is the correct answer; it is played before the options are shuffled.
      this.targetIndex = currentLetterIndices.get(0);
      this.helper.playKoreanLetter(this.targetIndex, this);
      Collections.shuffle(this.currentLetterIndices);
      // Started last, after the shuffle: Thread.start makes targetIndex and the shuffled
      // currentLetterIndices visible to the loader. letters stays null until setLetters assigns
      // it.
      new Thread(new ListenLetterDataLoader(this)).start();
   }

   /**
    * Not called from onCreate; runInitBackButton is what reaches it.
    */
   public final void initBackButton() {
      this.backImage = ((ImageView) findViewById(R.id.imageBack));
      this.backImage.setOnClickListener(new LetterOneBackClick(this));
   }

   /**
    * Keeps submit disabled and shares one ListenLetterNextClickListener between the left and right
    * buttons, so both lead to the same handling.
    */
   public final void initBottomButtons() {
      this.leftLayout = ((RelativeLayout) findViewById(R.id.relativeBottomLeft));
      this.leftButton = ((Button) findViewById(R.id.buttonBottomLeft));
      this.rightLayout = ((RelativeLayout) findViewById(R.id.relativeBottomRight));
      this.rightButton = ((Button) findViewById(R.id.buttonBottomRight));
      this.titleText = ((TextView) findViewById(R.id.textTitle));
      this.submitButton = ((Button) findViewById(R.id.buttonSubmit));
      this.submitButton.setEnabled(false);
      this.submitButton.setOnClickListener(new ListenLetterAnswerCheckListener(this));
      ListenLetterNextClickListener nextStepClickListener = new ListenLetterNextClickListener(this);
      this.leftButton.setOnClickListener(nextStepClickListener);
      this.rightButton.setOnClickListener(nextStepClickListener);
   }

   /**
    * Counts only the steps already finished: with 8 groups and progressIndex 1 the bar reads 0 of
    * 8. Members get the member image in place of the heart count, others see sp.getHeartCount() as
    * text.
    */
   @SuppressLint("LongLogTag")
   public final void updateProgress() {
      progressBar = ((ProgressBar) findViewById(R.id.progressBar));
      progressBar.setMax(letterArray.size());
      progressBar.setProgress(progressIndex - 1);
      countText = ((TextView) findViewById(R.id.textHeartCount));
      memberImage = ((ImageView) findViewById(R.id.imageMember));
      if (sp.isMember()) {
         Log.i("PracticeWhatYouListenLetterOneActivity", "Is member!");
         memberImage.setVisibility(View.VISIBLE);
         countText.setVisibility(View.GONE);
      } else {
         countText.setText(String.valueOf(sp.getHeartCount()));
      }
   }

   /**
    * Needs letters set and four numbers in currentLetterIndices. Each option shows its item's
    * option text, and its listener receives only that option's number. Example: shuffled [4, 9, 2,
    * 6] gives button 3 the text of letters.get(1) and LetterOneThirdSlotClick(this, 2).
    */
   public final void initOptionButtons() {
      this.hintButton = ((Button) findViewById(R.id.buttonHint));
      this.hintButton.setOnClickListener(new ListenLetterReplayClickListener(this));
      int index0 = currentLetterIndices.get(0);
      this.optionButton1 = ((Button) findViewById(R.id.buttonOption1));
      this.optionButton1.setText((letters.get(index0 - 1)).getOptionText());
      this.optionButton1.setOnClickListener(new LetterOneFirstSlotClick(this, index0));
      int index1 = currentLetterIndices.get(1);
      this.optionButton2 = ((Button) findViewById(R.id.buttonOption2));
      this.optionButton2.setText((letters.get(index1 - 1)).getOptionText());
      this.optionButton2.setOnClickListener(new LetterOneSecondSlotClick(this, index1));
      int index2 = currentLetterIndices.get(2);
      this.optionButton3 = ((Button) findViewById(R.id.buttonOption3));
      this.optionButton3.setText((letters.get(index2 - 1)).getOptionText());
      this.optionButton3.setOnClickListener(new LetterOneThirdSlotClick(this, index2));
      int index3 = currentLetterIndices.get(3);
      this.optionButton4 = ((Button) findViewById(R.id.buttonOption4));
      this.optionButton4.setText((letters.get(index3 - 1)).getOptionText());
      this.optionButton4.setOnClickListener(new LetterOneFourthSlotClick(this, index3));
   }

   /**
    * A field initializer, so the handler exists before onCreate runs and before the loader thread
    * starts.
    */
   @SuppressLint("HandlerLeak")
   public Handler handler = new ListenLetterMessageHandler(this);

   /**
    * Static accessors: each one only reads, writes or runs a member of the activity passed in.
    */
   public static List<PracticeItem> getLetters(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.letters;
   }

   public static void runUpdateProgress(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      paramPracticeWhatYouListenLetterOneActivity.updateProgress();
   }

   public static Button getOptionButton3(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.optionButton3;
   }

   public static Button getOptionButton4(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.optionButton4;
   }

   public static TextView getTitleText(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.titleText;
   }

   /**
    * Like every other ...Session getter in this class, it returns the same sp object.
    */
   public static LifeCounter getLoginSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static LifeCounter getUserSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static LifeCounter getMemberSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static LifeCounter getProgressSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static LifeCounter getRewardSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static LifeCounter getSettingsSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static TextView getCountText(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.countText;
   }

   /**
    * Needs setLetters to have run; otherwise the letters.get call in initOptionButtons fails on a
    * null list.
    */
   public static void runInitOptionButtons(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      paramPracticeWhatYouListenLetterOneActivity.initOptionButtons();
   }

   public static LifeCounter getHeartSession(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.sp;
   }

   public static ArrayList<Integer> getCurrentLetterIndices(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.currentLetterIndices;
   }

   public static ArrayList<ArrayList<Integer>> getLetterArray(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.letterArray;
   }

   public static int getProgressIndex(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.progressIndex;
   }

   public static ArrayList<ErrorRecord> getErrorList(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.errorList;
   }

   public static void runInitBackButton(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      paramPracticeWhatYouListenLetterOneActivity.initBackButton();
   }

   public static void runInitBottomButtons(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      paramPracticeWhatYouListenLetterOneActivity.initBottomButtons();
   }

   public static int getTargetIndex(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.targetIndex;
   }

   public static int getSelectedIndex(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.selectedIndex;
   }

   public static Button getSelectedButton(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.selectedButton;
   }

   public static Button getOptionButton1(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.optionButton1;
   }

   public static Button getOptionButton2(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity) {
      return paramPracticeWhatYouListenLetterOneActivity.optionButton2;
   }

   /**
    * Takes a raw List, so the element type is not checked until an element is read as a
    * PracticeItem. Returns the list just stored.
    */
   public static List setLetters(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity, List paramList) {
      return paramPracticeWhatYouListenLetterOneActivity.letters = paramList;
   }

   public static int setSelectedIndex(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity, int paramInt) {
      return paramPracticeWhatYouListenLetterOneActivity.selectedIndex = paramInt;
   }

   /**
    * Returns the button it stores, as the assignment expression yields it.
    */
   public static Button setSelectedButton(PracticeWhatYouListenLetterOneActivity paramPracticeWhatYouListenLetterOneActivity, Button paramButton) {
      return paramPracticeWhatYouListenLetterOneActivity.selectedButton = paramButton;
   }
}
