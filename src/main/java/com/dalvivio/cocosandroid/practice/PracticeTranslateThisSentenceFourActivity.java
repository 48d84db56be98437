/*
 * Runs one step of a translate-this-sentence practice. It reads three things from the launching
 * intent: the step number, the groups of item numbers for each step and a JSON error list. It
 * takes the current group's first number as the answer and shuffles a copy of the group to order
 * five letter buttons. onCreate starts TranslateSentenceDataLoader on a background thread and
 * wires only the back button. The item list arrives later through setLetters, and the other set-up
 * methods are reached through the static run* helpers. Item numbers are 1-based positions in
 * letters throughout, so number n is read as letters.get(n - 1).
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
import app.practice.listeners.AnswerCheckClickListener;
import app.practice.listeners.ErrorRecordListType;
import app.practice.listeners.NextStepClickListener;
import app.practice.listeners.PracticeMessageHandler;
import app.practice.listeners.SlotFiveClickListener;
import app.practice.listeners.SlotFourClickListener;
import app.practice.listeners.SlotOneClickListener;
import app.practice.listeners.SlotThreeClickListener;
import app.practice.listeners.SlotTwoClickListener;
import app.practice.listeners.TranslateSentenceCloseClickListener;
import app.practice.listeners.TranslateSentenceDataLoader;
import app.util.AudioPlayer;
import app.util.ErrorRecord;
import app.util.LifeCounter;
import app.util.ResourceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeTranslateThisSentenceFourActivity extends BaseActivity {
   /**
    * Practice items stored by setLetters; null until then. Item number 7 is letters.get(6), so
    * every lookup here subtracts one from the stored number.
    */
   public List<PracticeItem> letters;

   public ImageView backImage;
   public TextView titleText;

   public TextView translateText;

   /**
    * Disabled as soon as initBottomButtons looks it up; nothing in this class enables it again.
    */
   public Button submitButton;
   public Button leftButton;
   public RelativeLayout leftLayout;
   public Button rightButton;
   public RelativeLayout rightLayout;

   /**
    * Looked up in initLetterButtons but given no listener there; getHintButton hands it out.
    */
   public Button hintButton;
   /**
    * Button k shows the item numbered currentLetterIndices.get(k - 1) and carries the tag k - 1,
    * so the five buttons follow the shuffled order.
    */
   public Button letterButton1;
   public Button letterButton2;
   public Button letterButton3;
   public Button letterButton4;
   public Button letterButton5;

   public ProgressBar progressBar;
   public TextView countText;
   public ImageView memberImage;

   /**
    * A 1-based step number, so step 1 reads letterArray.get(0). With the default 0, the
    * get(progressIndex - 1) in onCreate asks for element -1 and throws, so the intent must supply
    * a value of at least 1.
    */
   public int progressIndex;

   /**
    * One group of item numbers per step, each with its target first; its size is also the maximum
    * of the progress bar.
    */
   public ArrayList<ArrayList<Integer>> letterArray;
   /**
    * Built by Gson from the errorLetterIndexArray extra, using the Type that ErrorRecordListType
    * returns.
    */
   public ArrayList<ErrorRecord> errorList;
   /**
    * This step's group in shuffled order; initLetterButtons reads positions 0 to 4, so a group
    * needs at least five numbers.
    */
   public ArrayList<Integer> currentLetterIndices;
   /**
    * Item number of the correct answer, fixed before the shuffle; showTranslation looks up its
    * translation.
    */
   public int targetIndex;
   public AudioPlayer helper;
   public ArrayList<ErrorRecord> selectedLetters = new ArrayList<ErrorRecord>();
   /**
    * Starts at -1 and holds that value until setSelectedIndex stores another.
    */
   public int selectedIndex = -1;

   @Override
   @SuppressLint("LongLogTag")
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_practice_translate_this_sentence_four);
      this.helper = new AudioPlayer();
      // Started before the intent extras are read, so the loader thread can run while onCreate is
      // still setting currentLetterIndices and targetIndex. letters stays null until setLetters
      // assigns it.
      new Thread(new TranslateSentenceDataLoader(this)).start();
      Intent localIntent = getIntent();
      this.progressIndex = localIntent.getIntExtra("progressIndex", 0);
      Log.i("PracticeTranslateThisSentenceFourActivity", "progressIndex1:" + this.progressIndex);
      // Unchecked cast of the serializable extra: the sender must put an ArrayList of
      // ArrayList<Integer>, or reading a group later fails with a ClassCastException.
      this.letterArray = ((ArrayList<ArrayList<Integer>>) localIntent.getSerializableExtra("letterArray"));
      String errorLetterIndexArray = getIntent().getStringExtra("errorLetterIndexArray");
      // The for-each below dereferences errorList and calls toString on each entry, so a missing
      // extra that leaves the list null, or a null entry, throws here.
      this.errorList = new Gson().fromJson(errorLetterIndexArray, new ErrorRecordListType(this).getType());
      for (ErrorRecord errorRecord : this.errorList) {
         Log.i("Car Data", errorRecord.toString());
      }
      // A copy: the group held in letterArray keeps its target first, as a replay reads it.
      this.currentLetterIndices = new ArrayList<Integer>(letterArray.get(progressIndex - 1));
      // The first entry is the correct answer; remember it before the order is shuffled.
      this.targetIndex = currentLetterIndices.get(0);
      // Shuffles the copy only. For example, [7, 3, 9, 12, 5] keeps targetIndex 7 but may become
      // [12, 7, 5, 3, 9], after which button 1 shows letters.get(11).
      Collections.shuffle(currentLetterIndices);
      // Only the back button is wired here. The bottom buttons, letter buttons, progress bar and
      // translation wait for their run* helpers.
      initBackButton();
   }

   /**
    * Wired from onCreate, so the back image responds even before letters has been loaded.
    */
   public final void initBackButton() {
      this.backImage = ((ImageView) findViewById(R.id.imageBack));
      this.backImage.setOnClickListener(new TranslateSentenceCloseClickListener(this));
   }

   /**
    * Looks up the bottom bar, title and submit button, keeps submit disabled and gives one shared
    * NextStepClickListener to both the left and right buttons, so either one leads to the same
    * handling.
    */
   public final void initBottomButtons() {
      this.leftLayout = ((RelativeLayout) findViewById(R.id.relativeBottomLeft));
      this.leftButton = ((Button) findViewById(R.id.buttonBottomLeft));
      this.rightLayout = ((RelativeLayout) findViewById(R.id.relativeBottomRight));
      this.rightButton = ((Button) findViewById(R.id.buttonBottomRight));
      this.titleText = ((TextView) findViewById(R.id.textTitle));
      this.submitButton = ((Button) findViewById(R.id.buttonSubmit));
      this.submitButton.setEnabled(false);
      this.submitButton.setOnClickListener(new AnswerCheckClickListener(this));
      NextStepClickListener nextStepClickListener = new NextStepClickListener(this);
      this.leftButton.setOnClickListener(nextStepClickListener);
      this.rightButton.setOnClickListener(nextStepClickListener);
   }

   /**
    * Fills the five letter buttons from the shuffled group and needs letters set first. Each
    * button shows its item's display text, or the plain text when that is null, and gets a tag
    * from 0 to 4 for its position. Its Slot listener receives the button's own item and number
    * first, then the other four numbers in shuffled order. Example: shuffled [12, 7, 5, 3, 9]
    * gives button 3 letters.get(4) and SlotThreeClickListener(this, item, 5, 12, 7, 3, 9).
    */
   @SuppressLint("LongLogTag")
   public final void initLetterButtons() {
      this.hintButton = ((Button) findViewById(R.id.buttonSentenceHint));
      int index0 = currentLetterIndices.get(0);
      int index1 = currentLetterIndices.get(1);
      int index2 = currentLetterIndices.get(2);
      int index3 = currentLetterIndices.get(3);
      int index4 = currentLetterIndices.get(4);
      this.letterButton1 = ((Button) findViewById(R.id.buttonLetter1));
      letterButton1.setTag(0);
      PracticeItem letter1 = letters.get(index0 - 1);
      if (letter1.getDisplayText() == null) {
         letterButton1.setText(letter1.getText());
      } else {
         letterButton1.setText(letter1.getDisplayText());
      }
      letterButton1.setOnClickListener(new SlotOneClickListener(this, letter1, index0, index1, index2, index3, index4));
      Log.i("PracticeTranslateThisSentenceFourActivity", "btLetter1.setText: ");
      letterButton2 = ((Button) findViewById(R.id.buttonLetter2));
      // Cleared first, then overwritten by the item text below.
      letterButton2.setText("");
      letterButton2.setTag(1);
      PracticeItem letter2 = letters.get(index1 - 1);
      if (letter2.getDisplayText() == null) {
         letterButton2.setText(letter2.getText());
      } else {
         letterButton2.setText(letter2.getDisplayText());
      }
      letterButton2.setOnClickListener(new SlotTwoClickListener(this, letter2, index1, index0, index2, index3, index4));
      Log.i("PracticeTranslateThisSentenceFourActivity", "btLetter2.setText: ");
      letterButton3 = ((Button) findViewById(R.id.buttonLetter3));
      letterButton3.setText("");
      letterButton3.setTag(2);
      PracticeItem letter3 = letters.get(index2 - 1);
      if (letter3.getDisplayText() == null) {
         letterButton3.setText(letter3.getText());
      } else {
         letterButton3.setText(letter3.getDisplayText());
      }
      letterButton3.setOnClickListener(new SlotThreeClickListener(this, letter3, index2, index0, index1, index3, index4));
      Log.i("PracticeTranslateThisSentenceFourActivity", "btLetter3.setText: ");
      letterButton4 = ((Button) findViewById(R.id.buttonLetter4));
      letterButton4.setText("");
      letterButton4.setTag(3);
      PracticeItem letter4 = letters.get(index3 - 1);
      if (letter4.getDisplayText() == null) {
         letterButton4.setText(letter4.getText());
      } else {
         letterButton4.setText(letter4.getDisplayText());
      }
      letterButton4.setOnClickListener(new SlotFourClickListener(this, letter4, index3, index0, index1, index2, index4));
      Log.i("PracticeTranslateThisSentenceFourActivity", "btLetter4.setText: ");
      letterButton5 = ((Button) findViewById(R.id.buttonLetter5));
      letterButton5.setText("");
      letterButton5.setTag(4);
      PracticeItem letter5 = letters.get(index4 - 1);
      if (letter5.getDisplayText() == null) {
         letterButton5.setText(letter5.getText());
      } else {
         letterButton5.setText(letter5.getDisplayText());
      }
      letterButton5.setOnClickListener(new SlotFiveClickListener(this, letter5, index4, index0, index1, index2, index3));
      Log.i("PracticeTranslateThisSentenceFourActivity", "btLetter5.setText: ");
   }

   /**
    * The bar counts the steps finished before this one. With 10 groups and progressIndex 3 it
    * reads 2 of 10. Members see the member image with the heart count hidden; everyone else sees
    * sp.getHeartCount() as text.
    */
   @SuppressLint("LongLogTag")
   public final void updateProgress() {
      progressBar = ((ProgressBar) findViewById(R.id.progressBar));
      progressBar.setMax(letterArray.size());
      progressBar.setProgress(progressIndex - 1);
      countText = ((TextView) findViewById(R.id.textHeartCount));
      memberImage = ((ImageView) findViewById(R.id.imageMember));
      if (sp.isMember()) {
         Log.i("PracticeTranslateThisSentenceFourActivity", "Is member!");
         memberImage.setVisibility(View.VISIBLE);
         countText.setVisibility(View.GONE);
      } else {
         countText.setText(String.valueOf(sp.getHeartCount()));
      }
   }

   /**
    * Shows the target item's translation. A null translation key falls back to the item's own
    * text; otherwise ResourceHelper resolves the key against this activity. Any exception, such as
    * letters still being null, is printed, and translateText keeps its previous content because
    * setText is never reached.
    */
   @SuppressLint("LongLogTag")
   public final void showTranslation() {
      try {
         translateText = ((TextView) findViewById(R.id.textTranslate));
         String strTransalte = (letters.get(targetIndex - 1)).getTranslationKey();
         Log.i("PracticeTranslateThisSentenceFourActivity", "strTransalte:" + strTransalte);
         Log.i("PracticeTranslateThisSentenceFourActivity", "strTransalte model:" + letters.get(targetIndex - 1));
         if (strTransalte == null) {
            translateText.setText((letters.get(targetIndex - 1)).getText());
         } else {
            translateText.setText(ResourceHelper.getString(this, strTransalte));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * A field initializer, so the handler exists once the activity is constructed: before onCreate
    * runs and before the loader thread starts.
    */
   @SuppressLint("HandlerLeak")
   public Handler handler = new PracticeMessageHandler(this);

   /**
    * Static accessors: each one only reads, writes or runs a member of the activity passed in, and
    * adds no logic of its own.
    */
   public static List<PracticeItem> getLetters(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letters;
   }

   public static void runInitBottomButtons(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      paramPracticeTranslateThisSentenceFourActivity.initBottomButtons();
   }

   public static Button getHintButton(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.hintButton;
   }

   public static Button getLetterButton1(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterButton1;
   }

   public static ArrayList<Integer> getCurrentLetterIndices(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.currentLetterIndices;
   }

   public static int getTargetIndex(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.targetIndex;
   }

   public static TextView getTitleText(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.titleText;
   }

   /**
    * Like every other ...Session getter in this class, it returns the same sp object; they differ
    * only in name.
    */
   public static LifeCounter getLoginSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   public static LifeCounter getUserSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   public static LifeCounter getMemberSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   public static LifeCounter getProgressSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   public static LifeCounter getSettingsSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   /**
    * Each call looks the views up again, so it can be repeated to refresh the bar and heart count.
    */
   public static void runUpdateProgress(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      paramPracticeTranslateThisSentenceFourActivity.updateProgress();
   }

   public static TextView getCountText(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.countText;
   }

   public static LifeCounter getRewardSession(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.sp;
   }

   public static ArrayList<ArrayList<Integer>> getLetterArray(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterArray;
   }

   public static int getProgressIndex(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.progressIndex;
   }

   public static ArrayList<ErrorRecord> getErrorList(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.errorList;
   }

   public static void runShowTranslation(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      paramPracticeTranslateThisSentenceFourActivity.showTranslation();
   }

   public static void runInitLetterButtons(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      paramPracticeTranslateThisSentenceFourActivity.initLetterButtons();
   }

   public static int getSelectedIndex(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.selectedIndex;
   }

   public static Button getLetterButton2(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterButton2;
   }

   public static Button getLetterButton3(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterButton3;
   }

   public static Button getLetterButton4(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterButton4;
   }

   public static Button getLetterButton5(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity) {
      return paramPracticeTranslateThisSentenceFourActivity.letterButton5;
   }

   /**
    * Takes a raw List, so the elements are not checked here. A list of the wrong type fails only
    * when an element is later read as a PracticeItem. Returns the list just stored.
    */
   public static List setLetters(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity, List paramList) {
      return paramPracticeTranslateThisSentenceFourActivity.letters = paramList;
   }

   /**
    * Returns the value it stores, as the assignment expression yields it.
    */
   public static int setSelectedIndex(PracticeTranslateThisSentenceFourActivity paramPracticeTranslateThisSentenceFourActivity, int paramInt) {
      return paramPracticeTranslateThisSentenceFourActivity.selectedIndex = paramInt;
   }
}
