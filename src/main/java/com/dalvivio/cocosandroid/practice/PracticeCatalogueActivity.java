/*
 * Shows the catalogue screen for one practice type taken from the launching intent, and picks its
 * icon and title by that number. It asks at runtime for storage and audio permissions when
 * recording audio is not yet granted. It then loads phrases on a background thread that reports
 * back through a handler created just before it. Listener and loader classes reach the activity's
 * fields through the static accessors at the end, which read or replace them.
 */
package com.dalvivio.cocosandroid.practice;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;

import app.model.PhraseItem;
import app.practice.listeners.CatalogueCloseClickListener;
import app.practice.listeners.CatalogueHandler;
import app.practice.listeners.CatalogueStartClick;
import app.practice.listeners.LoadPhrasesTask;
import app.util.ErrorRecord;
import app.util.PermissionHelper;
import app.util.ResourceHelper;
import app.util.LifeCounter;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class PracticeCatalogueActivity extends BaseActivity  {

    public ImageView iconImage;
    public CardView cardFirst, cardSecond, cardThird, cardFourth;

    public List<PhraseItem> catalogueItems = new ArrayList<>();
    public ArrayList<ErrorRecord> records = new ArrayList<>();
    // 目錄種類判斷
    public int practiceType;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //設定 layout
        setContentView(R.layout.activity_practice_catalogue);
        //取得畫面元件綁定至物件
        iconImage = (ImageView) findViewById(R.id.imageView);
        cardFirst = (CardView) findViewById(R.id.card_first);
        cardSecond = (CardView) findViewById(R.id.card_second);
        cardThird = (CardView) findViewById(R.id.card_third);
        cardFourth = (CardView) findViewById(R.id.card_fourth);

        Intent intent = getIntent();
        // A missing extra gives type 0, which must still be a valid index into the title array and
        // must have a matching drawable.
        practiceType = intent.getIntExtra("PRAME_TYPE", 0);

        // The drawable name is built from the type, so type 3 looks up "practice3".
        iconImage.setImageResource(ResourceHelper.getDrawableId(this, "practice" + String.valueOf(practiceType)));

        // Types 20 and up remove the fourth card from the layout, and that card is the one given
        // the start listener below.
        if (practiceType > 19) {
            cardFourth.setVisibility(View.GONE);
        } else {
            cardFourth.setVisibility(View.VISIBLE);
        }

        // 設定標題
        String[] titleList = getResources().getStringArray(R.array.practive_title_list);
        TextView titleText = findViewById(R.id.title_text);
        // practiceType indexes the string array directly, so it must be below the array's length;
        // the entry found is then passed through ResourceHelper.getString.
        titleText.setText(ResourceHelper.getString(this, titleList[practiceType]));

        RelativeLayout closeButton = findViewById(R.id.close_layout);
        closeButton.setOnClickListener(new CatalogueCloseClickListener(this));

        // 聲音權限確認
        if (!PermissionHelper.hasPermission(this, RECORD_AUDIO)) {
            // Only the audio permission is checked, but the request covers both storage
            // permissions too; the request is not awaited, so phrase loading below starts whether
            // or not the user grants them.
            AndPermission.with(this)
                    .runtime()
                    .permission(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO)
                    .start();
        }

        // The handler is built before the thread so the task receives it at construction.
        CatalogueHandler handler = new CatalogueHandler(this);
        new Thread(new LoadPhrasesTask(this, handler)).start();

        //開始
        cardFourth.setOnClickListener(new CatalogueStartClick(this));
    }

    /**
     * getPreferences and getSettings return the same sp object.
     */
    public static LifeCounter getPreferences(PracticeCatalogueActivity activity) {
        return activity.sp;
    }

    public static LifeCounter getSettings(PracticeCatalogueActivity activity) {
        return activity.sp;
    }

    public static ArrayList<ErrorRecord> getRecords(PracticeCatalogueActivity activity) {
        return activity.records;
    }

    public static List<PhraseItem> setCatalogueItems(PracticeCatalogueActivity activity, List<PhraseItem> items) {
        // Stores the list in the field and returns the same reference it was given.
        return activity.catalogueItems = items;
    }

    public static List<PhraseItem> getCatalogueItems(PracticeCatalogueActivity activity) {
        return activity.catalogueItems;
    }

}
