/*
 * Runs a typed-answer drill over a list of phrases passed as JSON in the phrasesArray extra.
 * onCreate parses that list into the static wordList and drops the items already completed for
 * this phrase and practice type. It then builds answerStates, wires the input, submit, back and
 * skip controls, and calls showWord for currentIndex. As the user types, AnswerTextWatcher
 * compares the text with the current item's answer. On a match it marks the input, advances
 * currentIndex and posts WritingPracticeFinishTask two seconds later. KeyboardLayoutListener
 * scrolls scrollContainer so the input row stays visible above the soft keyboard; onDestroy
 * removes it.
 */
package com.dalvivio.cocosandroid.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.cydanex.lib.R;

import app.model.PhraseItem;
import app.practice.BackClickListener;
import app.practice.EditorActionListener;
import app.practice.ToggleViewClickListener;
import app.practice.WritingPhrasesType;
import app.practice.WritingPracticeFinishTask;
import app.practice.WritingSubmitClickListener;
import app.util.AnswerChecker;
import app.util.AudioPlayer;
import app.util.LifeCounter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WritingPracticeActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout inputContainer, scrollContainer;// 容器
    public TextView titleView, promptView, hintView, translationView, feedbackView;// 标题、提示、翻译、反馈
    public ProgressBar progressBar;// 进度条
    public TextView skipView; // 跳过按钮
    public Button submitButton; // 提交按钮
    public ImageView hintIcon; // 提示图标
    public EditText answerInput;// 答案输入框

    /**
     * Static, so the list is shared by all instances and outlives the activity; each onCreate
     * replaces it.
     */
    public static List<PhraseItem> wordList; // 词组列表
    /**
     * Indexes wordList after the completed items have been removed, so the overall position is
     * completedCount + currentIndex.
     */
    public int currentIndex = 0; // 进度索引
    /**
     * One entry per remaining item; onCreate sets every entry to 0.
     */
    public int[] answerStates; // 进度记录，0为未选择
    /**
     * Static like wordList; showWord reads it in its audio branch.
     */
    public static int practiceType; // 词组练习类型
    /**
     * Defaults to -1 when the extra is missing; in showWord, 0 selects playEncryptedAsset and any
     * other value selects playAsset.
     */
    public int phraseType; // 词组类型
    public int completedCount; // 已完成数目

    public AudioPlayer wordSpeaker = new AudioPlayer(); // 词组朗读器
    public String selectKey = "SELECT_LETTER"; // 提取输入键
    /**
     * showWord sets this back to true each time a new item is shown.
     */
    public Boolean isAnswerPending = true; // 是否待答状态
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener = null; // 键盘监听器

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_practice);
        progressBar = findViewById(R.id.progressBar);

        Intent intent = getIntent();

        // 练习类别
        practiceType = intent.getIntExtra("PRAME_TYPE", 0);
        // 词组类别
        phraseType = intent.getIntExtra("PHRASES_TYPE", -1);
        // 词组数组
        String phrasesArray = intent.getStringExtra("phrasesArray");
        com.google.gson.Gson gsonParser = new com.google.gson.Gson();
        // 填充列表
        wordList = gsonParser.fromJson(phrasesArray, new WritingPhrasesType(this).getType());

        // 进度条
        progressBar.setMax(wordList.size());
        // 去掉上次已完成的词组
        completedCount = sp.getCompletedCount(phraseType, practiceType);
        // Removes from the front completedCount times, so the stored count must not exceed the
        // list size or remove(0) throws IndexOutOfBoundsException; with 20 items and a count of 5,
        // original item 5 becomes index 0.
        for(int i=0; i<completedCount; i++){
            wordList.remove(0);
        }

        // 进度列表
        answerStates = new int[wordList.size()];
        // 默认全部未选择
        for(int i=0; i<wordList.size(); i++){
            answerStates[i] = 0;
        }

        // 初始化反馈视图和提示
        feedbackView = findViewById(R.id.feedbackView);
        hintIcon = findViewById(R.id.hint);

        // 输入框
        answerInput = findViewById(R.id.answerInput);
        answerInput.addTextChangedListener(new AnswerTextWatcher());
        answerInput.setOnEditorActionListener(new EditorActionListener(this));

        // 监听容器根节点的大小变化，通过容器移动可视区域
        inputContainer = findViewById(R.id.inputContainer);
        scrollContainer = findViewById(R.id.scrollContainer);
        // Registered on scrollContainer while measuring inputContainer; onDestroy removes it
        // through the same root view.
        attachKeyboardListener(scrollContainer, inputContainer);

        // 提示视图
        hintView = findViewById(R.id.answerHint);
        // 提示视图
        promptView = findViewById(R.id.promptView);
        // 翻译视图
        translationView = findViewById(R.id.translationView);

        // 提交按钮
        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new WritingSubmitClickListener(this));
        // 初始化顶部的view
        initTopBar();
        // 显示当前词组
        showWord();
    }

    // 设置键盘监听器
    public void attachKeyboardListener(View rootLayout, View layout) {
        keyboardListener = new KeyboardLayoutListener(rootLayout, layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    // 移除键盘监听器
    public void removeSoftKeyBoardListener(View root) {
        // keyboardListener stays null until attachKeyboardListener has run.
        if (keyboardListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除键盘监听器
        removeSoftKeyBoardListener(scrollContainer);
    }

    // 初始化顶部条
    @SuppressLint("LongLogTag")
    public final void initTopBar() {
        titleView = findViewById(R.id.appTitle);
        titleView.setText(R.string.activity_class_title);
        // 返回按钮
        ImageView backImg = findViewById(R.id.appBack);
        backImg.setOnClickListener(new BackClickListener(this));

        // 显示隐藏按钮
        skipView = findViewById(R.id.skipView);
        skipView.setVisibility(View.VISIBLE);
        skipView.setText(R.string.dont_know);
        skipView.setOnClickListener(new ToggleViewClickListener(this));
    }

    // 显示词组
    public final void showWord(){
        try{
            // 进度条
            progressBar.setProgress(completedCount + currentIndex);

            // 重置界面
            String detailTranslateText = wordList.get(currentIndex).detailTranslateText;
            Log.i("WritingPracticeActivity", "detailTranslateText:"+detailTranslateText);

            promptView.setText(wordList.get(currentIndex).prompt);
            promptView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);

            // The translation is a string resource whose name getLocalizedText derives from
            // detailTranslateText; if no such resource exists, the normalized text is shown
            // instead.
            translationView.setText(getLocalizedText(wordList.get(currentIndex).detailTranslateText, this));
            answerInput.setText("");
            hintIcon.setVisibility(View.GONE);

            answerInput.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGray)));
            skipView.setText(R.string.dont_know);
            isAnswerPending = true;
            promptView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            feedbackView.setText(R.string.appfeedback);
            feedbackView.setTextColor(getResources().getColor(R.color.key_color_normal));

            // 朗读当前词组
            if(phraseType==0){
                if(practiceType > 3){
                    wordSpeaker.playEncryptedAsset(wordList.get(currentIndex).word, this);
                }else{
                    wordSpeaker.playEncryptedAsset(wordList.get(currentIndex).word, this);
                }
            }else{
                wordSpeaker.playAsset(this, wordList.get(currentIndex).word);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    // 去除标点
    public String stripPunctuation(String source) {
        // 去除各种标点符号及首尾空白
        String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(source);
        return m.replaceAll("").trim();
    }

    // 隐藏键盘
    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, so this requires a focused view.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    // 获取字符串翻译值
    public String getLocalizedText(String name, Context context) {
        try{
            // 去除标点
            name = stripPunctuation(name.replaceAll("\\s", "_").trim()).replaceAll("__", "_");

            String packageName = context.getPackageName();
            Resources res = context.getResources();
            // Names without an underscore are looked up unchanged; names with one lose a single
            // trailing underscore and are looked up in lower case. getIdentifier returns 0 when
            // nothing matches, and getString(0) then throws, which the catch handles.
            if(!name.contains("_")){
                String text = "";
                int strId = res.getIdentifier(name, "string", packageName);
                text = res.getString(strId);
                return text;
            }else{
                // 去掉末尾的下划线
                if(name.endsWith("_")){
                    name = name.substring(0, name.length()-1);
                }
                String text = "";
                int strId = res.getIdentifier(name.toLowerCase(), "string", packageName);
                text = res.getString(strId);
                return text;
            }
        }catch(Exception e){
            Log.e("TabListAdapter", "name="+name+",");
            e.printStackTrace();
            // Returns the normalized name, not the input, so "Good morning!" without a matching
            // resource falls back to "Good_morning", which was never lower-cased.
            return name;
        }
    }

    // 实现自己的 OnGlobalLayoutListener，用于键盘的监听，并设置键盘隐藏和显示的监听事件
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public View layout;
        public View rootLayout;
        public int scrollHeight = 0;
        /**
         * -1 means no frame has been recorded yet, so the first onGlobalLayout only stores the
         * visible bottom.
         */
        public int bottomHeight = -1;

        public KeyboardLayoutListener(View rootLayout, View layout) {
            this.layout = layout;
            this.rootLayout = rootLayout;
        }

        @Override
        public void onGlobalLayout() {
            // 用于获取root在窗体的可视区域
            Rect rect = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(rect);

            // 可视区域的底部位置
            int visibleBottom = rect.bottom;

            // 首次布局时只记录底部位置
            if (bottomHeight == -1) {
                bottomHeight = visibleBottom;
                return;
            }

            // 可视区域变小，键盘弹出
            if (visibleBottom < bottomHeight) {
                int[] location = new int[2];
                layout.getLocationInWindow(location);
                // 计算root滚动高度，使输入框在可见区域
                scrollHeight = location[1] + layout.getHeight() - visibleBottom;
                // 移动输入框
                scrollHeight += 60;
                rootLayout.scrollTo(0, scrollHeight);
            }
            // 可视区域变大，键盘收起
            else if (visibleBottom > bottomHeight) {
                // 恢复root滚动
                rootLayout.scrollTo(0, 0);
            }

            // 记录可视区域底部位置
            if (visibleBottom != bottomHeight) {
                this.bottomHeight = visibleBottom;
            }
        }
    }

    public static EditText getAnswerInput(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.answerInput;
    }

    public static ImageView getHintIcon(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.hintIcon;
    }

    public static List getWordList(){
        return wordList;
    }

    public static TextView getFeedbackView(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.feedbackView;
    }

    /**
     * Only redraws the item at the current index; the caller must already have advanced
     * currentIndex, as afterTextChanged does.
     */
    public static void showNextWord(WritingPracticeActivity writingPracticeActivity){
        writingPracticeActivity.showWord();
    }

    public static LifeCounter getPrefs(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.sp;
    }
    public static LifeCounter getPrefsForProgress(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.sp;
    }
    public static LifeCounter getPrefsForCount(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.sp;
    }

    public static int[] getAnswerStates(WritingPracticeActivity writingPracticeActivity){
        return writingPracticeActivity.answerStates;
    }

    // 答案输入监听
    public class AnswerTextWatcher implements TextWatcher {
        /**
         * Holds the enclosing activity; afterTextChanged itself works directly on the outer
         * fields.
         */
        public WritingPracticeActivity activity = WritingPracticeActivity.this;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("WritingPracticeActivity", "beforeTextChanged s:"+s+", start:"+start+", count:"+count+", after:"+after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("WritingPracticeActivity", "onTextChanged s:"+s+", start:"+start+", count:"+count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("WritingPracticeActivity", "afterTextChanged s:"+s.toString());
            try{
                // 输入与答案一致即为正确
                if(AnswerChecker.matches(s.toString(), wordList.get(currentIndex).getAnswer())) {
                    Log.i("WritingPracticeActivity", "Right s:" + s);
                    answerInput.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    hintIcon.setVisibility(View.VISIBLE);
                    feedbackView.setText(R.string.right);
                    feedbackView.setTextColor(getResources().getColor(R.color.colorPrimary));

                    // The index advances immediately, so during the 2-second delay any further
                    // edit is compared with the next item's answer.
                    currentIndex++;
                    // 延时2秒后继续
                    Handler handler = new Handler();
                    // new Handler() binds to the calling thread's Looper, here the UI thread that
                    // delivers text callbacks, and the task runs 2000 ms later.
                    handler.postDelayed(new WritingPracticeFinishTask(this), 2000);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
