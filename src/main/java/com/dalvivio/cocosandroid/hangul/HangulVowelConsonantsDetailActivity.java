/*
 * Shows one Hangul letter in detail: title, image, usage text, pronunciation and stroke videos,
 * origin image, and up to three example words. onCreate reads the letter number from the Intent,
 * sets the title from letter_names and starts LoadLettersRunnable on a separate thread. The show
 * methods read letters at index selectLetter - 1, so they can run only after setLetters has stored
 * the list. Videos are read from a folder on external storage and, when absent, fetched by a
 * download runnable. downloadFile posts a signed request and passes the same nonce to its response
 * handler.
 */
package com.dalvivio.cocosandroid.hangul;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.dalvivio.cocosandroid.util.JzvdStdMp4;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import com.bumptech.glide.Glide;
import app.hangul.ui.CloseClickListener;
import app.hangul.ui.DownloadResponseHandler;
import app.hangul.ui.HandwritingClickListener;
import app.hangul.ui.LetterFirstClickListener;
import app.hangul.ui.LetterPlayClickListener;
import app.hangul.ui.LetterSecondClickListener;
import app.hangul.ui.LetterThirdClickListener;
import app.hangul.ui.LetterVideoDownloadRunnable;
import app.hangul.ui.LoadLettersRunnable;
import app.hangul.ui.OptionalAudioClickListener;
import app.hangul.ui.RefreshHandler;
import app.hangul.ui.VideoDownloadRunnable;
import app.model.PracticeItem;
import app.util.AppUtils;
import app.util.AudioPlayer;
import app.util.ResourceHelper;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class HangulVowelConsonantsDetailActivity extends BaseActivity {

    public TextView titleTextView;

    /**
     * Intent extra key read in onCreate. The caller must store the letter number under this name.
     */
    public String selectExtraKey = "SELECT_LETTER";

    /**
     * Letter number taken from the Intent. It indexes letter_names directly but letters at
     * selectLetter - 1. It is also appended to drawable and video names, so 3 gives
     * letter_detail_3.
     */
    public int selectLetter;

    /**
     * Assigned only through setLetters, outside onCreate, and null until then.
     */
    public List<PracticeItem> letters;
    public AudioPlayer audioPlayer;
    /**
     * Replaced in onCreate by Arrays.asList over the letter_names array, which gives a fixed-size
     * list.
     */
    public List<String> letterNames = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    public Handler handler = new RefreshHandler(this);

    /**
     * Static forwarders: each takes the activity and calls the matching instance member, for code
     * that holds only an activity reference.
     */
    public static List getLetters(HangulVowelConsonantsDetailActivity activity) {
        return activity.letters;
    }

    public static void showImage(HangulVowelConsonantsDetailActivity activity) {
        activity.showImage();
    }

    public static void showPronunciation(HangulVowelConsonantsDetailActivity activity) {
        activity.showPronunciation();
    }

    public static void showOrigin(HangulVowelConsonantsDetailActivity activity) {
        activity.showOrigin();
    }

    public static void showStrokes(HangulVowelConsonantsDetailActivity activity) {
        activity.showStrokes();
    }

    public static void showLetterInfo(HangulVowelConsonantsDetailActivity activity) {
        activity.showLetterInfo();
    }

    public static List setLetters(HangulVowelConsonantsDetailActivity activity, List letters) {
        activity.letters = letters;
        return letters;
    }

    public static void downloadFile(HangulVowelConsonantsDetailActivity activity, String fileName) {
        activity.downloadFile(fileName);
    }

    @Override
    public void onBackPressed(){
        // If Jzvd reports that it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hangul_detail);

        // 获取传递过来的 Intent 对象
        Intent intent = getIntent();

        // 获取特定数据
        selectLetter = intent.getIntExtra(selectExtraKey, -1); // -1 是默认值

        Log.i("HangulVowelConsonantsDetailActivity", "selectLetter: " + selectLetter);

        letterNames = Arrays.asList(this.getResources().getStringArray(R.array.letter_names));
        audioPlayer=new AudioPlayer();

        titleTextView = findViewById(R.id.hangul_title);

        // letterNames is indexed by selectLetter itself, so the Intent must carry a value inside
        // the array's range.
        titleTextView.setText(letterNames.get(selectLetter));



        //退出页面
        CloseClickListener closeClickListener = new CloseClickListener(this);
        RelativeLayout relativeLayout2 = findViewById(R.id.hangul_close);
        relativeLayout2.setOnClickListener(closeClickListener);

        // None of the show methods are called here, because each one needs the letters list this
        // thread loads.
        new Thread(new LoadLettersRunnable(this)).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @SuppressLint("LongLogTag")
    public final void showLetterInfo() {

        // Each example row is shown only if its word exists. Row one needs a non-empty first word;
        // rows two and three need non-null words. A visible row gets its word, the meaning
        // resolved through ResourceHelper, and a play listener bound to the same PracticeItem.
        try {
            RelativeLayout relativeLayoutLetter = findViewById(R.id.letter_example_row1);
            RelativeLayout relativeLayout1 = findViewById(R.id.letter_example_row2);
            RelativeLayout relativeLayout2 = findViewById(R.id.letter_example_row3);
            TextView letters = findViewById(R.id.letter_example_word1);
            TextView letters1 = findViewById(R.id.letter_example_word2);
            TextView letters2 = findViewById(R.id.letter_example_word3);
            TextView lettersResult = findViewById(R.id.letter_example_meaning1);
            TextView lettersResult1 = findViewById(R.id.letter_example_meaning2);
            TextView lettersResult2 = findViewById(R.id.letter_example_meaning3);
            TextView lettersPlay = findViewById(R.id.letter_example_play1);
            TextView lettersPlay1 = findViewById(R.id.letter_example_play2);
            TextView lettersPlay2 = findViewById(R.id.letter_example_play3);

            // selectLetter counts from 1, so letter 1 is letters.get(0).
            PracticeItem letterModel = this.letters.get(selectLetter - 1);

            Log.i("HangulVowelConsonantsDetailActivity", "LetterModel " + selectLetter + ": " + letterModel);

            if (!letterModel.getLetterExamplesOriginal().equals("")) {
                relativeLayoutLetter.setVisibility(View.VISIBLE);
                Log.i("HangulVowelConsonantsDetailActivity", "letterModel.getLetterExamplesOriginal(): " + letterModel.getLetterExamplesOriginal());
                letters.setText(letterModel.getLetterExamplesOriginal());
                lettersResult.setText(ResourceHelper.getString(this, letterModel.getLetterExamplesResult()));
                LetterFirstClickListener onLetterFirstClickListener = new LetterFirstClickListener(this,letterModel);
                lettersPlay.setOnClickListener(onLetterFirstClickListener);
            }

            if (letterModel.getLetterExamplesOriginal2() != null) {
                Log.i("HangulVowelConsonantsDetailActivity", "letterModel.getLetterExamplesOriginal2(): " + letterModel.getLetterExamplesOriginal2());
                relativeLayout1.setVisibility(View.VISIBLE);
                letters1.setText(letterModel.getLetterExamplesOriginal2());
                lettersResult1.setText(ResourceHelper.getString(this, letterModel.getLetterExamplesResult2()));
                LetterSecondClickListener onLetterSecondClickListener = new LetterSecondClickListener(this,letterModel);
                lettersPlay1.setOnClickListener(onLetterSecondClickListener);
            }

            if (letterModel.getLetterExamplesOriginal3() != null) {
                Log.i("HangulVowelConsonantsDetailActivity", "letterModel.getLetterExamplesOriginal3(): " + letterModel.getLetterExamplesOriginal3());
                relativeLayout2.setVisibility(View.VISIBLE);
                letters2.setText(letterModel.getLetterExamplesOriginal3());
                lettersResult2.setText(ResourceHelper.getString(this, letterModel.getLetterExamplesResult3()));
                LetterThirdClickListener onLetterThirdClickListener = new LetterThirdClickListener(this,letterModel);
                lettersPlay2.setOnClickListener(onLetterThirdClickListener);
            }
        } catch (Exception e) {
            // Any exception, such as an index outside letters, is printed, and the rows not yet
            // reached keep their layout state.
            e.printStackTrace();
        }
    }


    public final void showImage() {
        try {
            ImageView imageView = findViewById(R.id.letter_image);
            TextView letterPlay = findViewById(R.id.letter_play);
            TextView player_audio = findViewById(R.id.letter_name_play);

            // Resolved by name through AppUtils.getResourceId. For example, selectLetter 5 looks
            // up the drawable letter_detail_5.
            String firstImageName = "letter_detail_" + selectLetter;
            LetterPlayClickListener letterPlayClickListener = new LetterPlayClickListener(this);
            letterPlay.setOnClickListener(letterPlayClickListener);

            // The name-play listener receives this letter's PracticeItem, while the letter-play
            // listener above receives only the activity.
            PracticeItem letterModel = letters.get(selectLetter - 1);
            OptionalAudioClickListener onOptionalAudioClickListener = new OptionalAudioClickListener(this,letterModel);
            player_audio.setOnClickListener(onOptionalAudioClickListener);

            int firstImageRes = AppUtils.getResourceId("drawable", firstImageName, this);
            imageView.setImageResource(firstImageRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    public final void showPronunciation() {
        TextView usage = findViewById(R.id.letter_usage);
        JzvdStdMp4 jzvdStdMp4 = findViewById(R.id.pronunciation_video);

        //设置发音
        PracticeItem letterModel = letters.get(selectLetter - 1);
        // The usage value is used as a lookup key, not shown directly.
        usage.setText(ResourceHelper.getString(this, letterModel.getLetterUsage()));

        // 预定义mp4路径和文件名以及图片名称
        String filePath=Environment.getExternalStorageDirectory() + "/.KoreanLetter/";
        String fileName = "letter_pronunciation_" + selectLetter;
        String videoFilePath=filePath+fileName+".mp4";

        // 检查视频文件是否存在
        File videoFile = new File(videoFilePath);
        // setUp is given the same local path in both branches. The only difference is that a
        // missing file also starts VideoDownloadRunnable on its own thread.
        if (videoFile.exists()) {
            // 视频文件存在，从本地读取
            Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + videoFilePath);
            jzvdStdMp4.setUp(videoFilePath, "", 0);
        } else {
            // 视频文件不存在，从远程下载并缓存到本地
            new Thread(new VideoDownloadRunnable(this, fileName)).start();
            jzvdStdMp4.setUp(videoFilePath, "", 0);

        }

        // The poster image is the drawable with the same base name as the video file, loaded
        // through Glide into the player's poster view.
        Glide.with(jzvdStdMp4.getContext()).load(ResourceHelper.getDrawableId(this,fileName)).into(jzvdStdMp4.posterImageView);

    }

    public final void showOrigin() {
        ImageView imageView = findViewById(R.id.origin_image);
        String imageName = "letter_origin_" + selectLetter;
        int resId = AppUtils.getResourceId("drawable", imageName, this);
        imageView.setImageResource(resId);
    }

    @SuppressLint("LongLogTag")
    public final void showStrokes() {

        JzvdStdMp4 jzvdStdMp41 = findViewById(R.id.strokes_video);

        // 预定义mp4路径和文件名以及图片名称
        String filePath=Environment.getExternalStorageDirectory() + "/.KoreanLetter/";
        String fileName = "letter_strokes_" + selectLetter;
        String videoFilePath = filePath + fileName + ".mp4";

        // 检查视频文件是否存在
        File videoFile = new File(videoFilePath);
        if (videoFile.exists()) {
            // 视频文件存在，从本地读取
            Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + videoFilePath);
            jzvdStdMp41.setUp(videoFilePath, "", 0);
        } else {
            // 视频文件不存在，从远程下载并缓存到本地
            new Thread(new LetterVideoDownloadRunnable(this, fileName)).start();
            jzvdStdMp41.setUp(videoFilePath, "", 0);

        }


        Glide.with(jzvdStdMp41.getContext()).load(ResourceHelper.getDrawableId(this,fileName)).into(jzvdStdMp41.posterImageView);


        // The handwriting button is wired only here, so it does nothing until showStrokes has run.
        Button handwritingButton = findViewById(R.id.handwriting_button);
        HandwritingClickListener handwritingClickListener = new HandwritingClickListener(this);
        handwritingButton.setOnClickListener(handwritingClickListener);

    }

    public final void downloadFile(String fileName) {
        // A null name returns without sending any request.
        if (fileName == null) {
            return;
        }

        // The nonce is used both to sign the parameters and by DownloadResponseHandler, so the
        // handler works with the value the request was signed with.
        String nonce = NonceGenerator.generate(16);

        // TreeMap keeps the parameters ordered by key name: accessToken, fileName, userId.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("accessToken", sp.getAccessToken());
        params.put("userId", sp.getUserId());
        params.put("fileName", fileName);

        // 生成签名
        ArrayList signedParams =  null;
        try {
            // A signing exception is printed and execution continues to the request below.
            signedParams = RequestSigner.sign(params, nonce);
        }catch (Exception e) {
            e.printStackTrace();
        }

        DownloadResponseHandler responseHandler = new DownloadResponseHandler(this, nonce, fileName);

        // The endpoint path is appended to the base address returned by NetworkUtil.connectURL.
        String url = NetworkUtil.connectURL() + "/example_ssm_app/appGetRes/getDownloadFileUrl.do";

        NetworkUtil.postRequest(signedParams, url, responseHandler);
    }
}
