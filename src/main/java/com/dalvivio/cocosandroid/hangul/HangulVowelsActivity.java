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
        titleTextView = (TextView) findViewById(2131296837);


        CloseActivityClickListener closeActivityClickListener = new CloseActivityClickListener(this);
        RelativeLayout relativeLayout2 = (RelativeLayout)findViewById(2131296629);
        relativeLayout2.setOnClickListener(closeActivityClickListener);



        ary = getResources().getStringArray(R.array.hangul_history_titles);


        title = ary[2];

        Log.i("HangulVowelsActivity", "title:" + title);


        titleTextView.setText(ResourceHelper.getString(this, title));

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492901);

        initTitle();

        recyclerView = (RecyclerView) findViewById(2131296642);
        //设置GridLayoutManager,3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        View headerView = LayoutInflater.from(this).inflate(2131492961, recyclerView, false);
        adapter = new VowelAdapter(this, headerView);
        recyclerView.setAdapter(adapter);

        //设置子条目占据的跨度大小
        HangulSpanSizeLookup myHangulSpanSizeLookup
                = new HangulSpanSizeLookup(this, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(myHangulSpanSizeLookup);


    }
}
