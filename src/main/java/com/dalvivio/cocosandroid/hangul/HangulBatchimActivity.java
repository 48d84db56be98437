/*
 * Shows the batchim page. Its title comes from entry 4 of hangul_history_titles, and onCreate
 * prepares a vertical RecyclerView. The full letter list is loaded by a BatchimDataLoader on a
 * separate thread, which reaches this activity through the static helpers. buildBatchimLetters
 * then picks seven fixed items out of that list.
 */
package com.dalvivio.cocosandroid.hangul;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.cydanex.lib.R;

import app.hangul.ui.AboutHangulDetailAdapter;
import app.hangul.ui.BatchimDataLoader;
import app.hangul.ui.BatchimHandler;
import app.hangul.ui.CloseBatchimClickListener;
import app.model.PracticeItem;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class HangulBatchimActivity extends BaseActivity  {

    public TextView titleTextView;

    public RecyclerView recyclerView;
    public AboutHangulDetailAdapter adapter;

    public String title;
    public String[] ary;
    public List<PracticeItem> allLetters;
    public List<PracticeItem> batchimLetters;

    public final void initViews() {
        titleTextView = findViewById(R.id.hangul_title);

        ary = getResources().getStringArray(R.array.hangul_history_titles);


        // Fixed index 4, so the array must hold at least five entries.
        title = ary[4];

        Log.i("HangulBatchimActivity", "title:" + title);


        titleTextView.setText(ResourceHelper.getString(this, title));

        //退出页面
        CloseBatchimClickListener closeBatchimClickListener = new CloseBatchimClickListener(this);
        RelativeLayout relativeLayout2 = findViewById(R.id.hangul_close);
        relativeLayout2.setOnClickListener(closeBatchimClickListener);
    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new BatchimHandler(this);

    /**
     * Static forwarders let code that holds only an activity reference read or build its letter
     * lists. setAllLetters returns the same list it stored.
     */
    public static List getAllLetters(HangulBatchimActivity activity) {
        return activity.allLetters;
    }

    public static List buildBatchimLetters(HangulBatchimActivity activity) {
        return activity.buildBatchimLetters();
    }

    public static List setAllLetters(HangulBatchimActivity activity, List allLetters) {
        activity.allLetters = allLetters;
        return allLetters;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hangul_batchim);
        initViews();

        // The loader runs off the main thread, so allLetters may still be null while onCreate
        // continues below.
        new Thread(new BatchimDataLoader(this)).start();

        recyclerView = findViewById(R.id.batchim_recycler);
        //设置LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));


    }

    /**
     * Rebuilds batchimLetters on each call from the fixed positions 10, 21, 32, 43, 54, 65 and 87
     * of allLetters. These rise by 11 up to 65 and then jump by 22. allLetters must be non-null
     * and hold at least 88 items, or get throws.
     */
    public final List<PracticeItem> buildBatchimLetters(){
        batchimLetters = new ArrayList<>();

        batchimLetters.add(allLetters.get(10));
        batchimLetters.add(allLetters.get(21));
        batchimLetters.add(allLetters.get(32));
        batchimLetters.add(allLetters.get(43));
        batchimLetters.add(allLetters.get(54));
        batchimLetters.add(allLetters.get(65));
        batchimLetters.add(allLetters.get(87));
        Log.i("HangulBatchimActivity", batchimLetters.toString());

        return batchimLetters;
    }
}
