/*
 * Shows the vowel page as a three-column grid. initTitle hooks up the close button and sets the
 * title from entry 2 of hangul_history_titles. onCreate then gives the grid a VowelAdapter with an
 * inflated header and installs a HangulSpanSizeLookup built with the same GridLayoutManager.
 */
package com.dalvivio.cocosandroid.hangul;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.cydanex.lib.R;

import app.hangul.ui.CloseActivityClickListener;
import app.hangul.ui.HangulSpanSizeLookup;
import app.hangul.ui.VowelAdapter;
import app.util.ResourceHelper;

public class HangulVowelsActivity extends BaseActivity  {

    public TextView titleTextView;

    public RecyclerView recyclerView;

    public VowelAdapter adapter;

    public String title;
    public String ary[];

    public final void initTitle() {
        titleTextView = findViewById(R.id.hangul_title);


        CloseActivityClickListener closeActivityClickListener = new CloseActivityClickListener(this);
        RelativeLayout relativeLayout2 = findViewById(R.id.hangul_close);
        relativeLayout2.setOnClickListener(closeActivityClickListener);



        ary = getResources().getStringArray(R.array.hangul_history_titles);


        // Fixed index 2, so the array must hold at least three entries. The consonant and batchim
        // pages use 3 and 4.
        title = ary[2];

        Log.i("HangulVowelsActivity", "title:" + title);


        titleTextView.setText(ResourceHelper.getString(this, title));

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hangul_vowels);

        initTitle();

        recyclerView = findViewById(R.id.vowels_recycler);
        //设置GridLayoutManager,3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The parent is passed only so layout params resolve. With attachToRoot false the header
        // is not attached here; the adapter receives it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.vowels_header, recyclerView, false);
        adapter = new VowelAdapter(this, headerView);
        recyclerView.setAdapter(adapter);

        //设置子条目占据的跨度大小
        HangulSpanSizeLookup myHangulSpanSizeLookup
                = new HangulSpanSizeLookup(this, gridLayoutManager);
        // The lookup decides how many of the three columns each position takes. Returning 3 gives
        // an item a full row.
        gridLayoutManager.setSpanSizeLookup(myHangulSpanSizeLookup);


    }
}
