/*
 * Shows the catalogue screen for one phrase type, picked by the PRAME_TYPE intent extra, with its
 * title, icon and three cards. onCreate sets up the views, asks for audio and storage permissions
 * when recording is not yet allowed, and wires the title bar to a close listener. It then calls
 * updateItems and sends message 0 to the phrase handler. updateItems starts a background load of
 * the phrases for the type and, for types 3 and up, asks the server once per type and language for
 * a download address through a signed request.
 */
package com.dalvivio.cocosandroid.player;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import app.model.PhraseItem;
import app.practice.CatalogueResponseHandler;
import app.practice.PhrasesCatalogueCloseListener;
import app.practice.PhrasesCatalogueHandler;
import app.practice.PhrasesLoadTask;
import app.util.LanguageManager;
import app.util.PermissionHelper;
import app.util.ResourceHelper;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;
import app.util.LifeCounter;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DailyPhrasesCatalogueActivity extends BaseActivity {

    public CardView cardOne;
    public CardView cardTwo;
    public CardView cardThree;
    public TextView titleView;
    public ImageView iconView;
    public RelativeLayout itemLayout;
    public List<PhraseItem> phrases;
    public int phraseType;

    /**
     * The handler holds this activity and receives the message sent at the end of onCreate.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PhrasesCatalogueHandler(this);

    /**
     * Both accessors return the same inherited sp field.
     */
    public static LifeCounter getSp(DailyPhrasesCatalogueActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getSpAlt(DailyPhrasesCatalogueActivity activity) {
        return activity.sp;
    }

    /**
     * Static setter and getter over the phrases list, which stays null until something sets it.
     */
    public static void setPhrases(DailyPhrasesCatalogueActivity activity, List<PhraseItem> phrases) {
        activity.phrases = phrases;
    }

    public static List<PhraseItem> getPhrases(DailyPhrasesCatalogueActivity activity) {
        return activity.phrases;
    }

    @SuppressLint("LongLogTag")
    public void updateItems(int _phraseType) throws Exception {
        Log.i("DailyPhrasesCatalogueActivity", "updateItems, index= " + _phraseType);

        boolean requested;

        requested = sp.isResRequested(_phraseType, LanguageManager.getLanguageCode());
        String languageCode = LanguageManager.getLanguageCode();
        // The load thread starts on every call, whether or not the server request below is sent.
        Thread thread = new Thread(new PhrasesLoadTask(this, _phraseType));
        thread.start();

        if (_phraseType >= 3) {
            if (!requested) {
                // The flag is stored before the request is posted, so later calls for the same
                // type and language skip the request whatever its outcome.
                sp.setResRequested(true, _phraseType, languageCode);

                String nonceStr = NonceGenerator.generate(16);
                // A TreeMap iterates its keys in sorted order: accessToken, languageCode, resId,
                // userId.
                TreeMap<String, Object> params = new TreeMap<String, Object>();
                params.put("accessToken", sp.getAccessToken());
                params.put("userId", sp.getUserId());
                params.put("resId", _phraseType);
                params.put("languageCode", LanguageManager.getLanguageCode());

                ArrayList signParam = RequestSigner.sign(params, nonceStr);

                // The response handler gets the same nonce that was used for signing, along with
                // the phrase type.
                CatalogueResponseHandler responseHandler = new CatalogueResponseHandler(this, nonceStr, _phraseType);
                NetworkUtil.postRequest(signParam, NetworkUtil.connectURL() + "/chaojia_ssm_app/appGetRes/getDownloadUrl.do", responseHandler);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_level_catalogue);

        titleView = (TextView) findViewById(R.id.one_level_catalogue_title);
        iconView = (ImageView) findViewById(R.id.subject_icon_image);
        itemLayout = (RelativeLayout) findViewById(R.id.one_level_catalogue_title_layout);
        cardOne = (CardView) findViewById(R.id.second_level_catalogue_card_1);
        cardTwo = (CardView) findViewById(R.id.second_level_catalogue_card_2);
        cardThree = (CardView) findViewById(R.id.second_level_catalogue_card_3);

        // The type indexes the titles array, so it must lie within that array's bounds; a missing
        // extra gives 0.
        phraseType = getIntent().getIntExtra("PRAME_TYPE", 0);

        String[] titles = getResources().getStringArray(R.array.phrases_titles_array);

        titleView.setText(ResourceHelper.getString(this, titles[phraseType]));
        iconView.setImageResource(ResourceHelper.getDrawableId(this, "icon_" + phraseType));

        boolean recordPerm = PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO);
        // Storage permissions are requested together with recording, but only when recording is
        // not yet granted.
        if (recordPerm == false) {
            AndPermission.with(this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).start();
        }

        itemLayout.setOnClickListener(new PhrasesCatalogueCloseListener(this));

        try {
            // If updateItems throws, the exception is printed and the message below is not sent.
            updateItems(phraseType);
            handler.sendEmptyMessage(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
