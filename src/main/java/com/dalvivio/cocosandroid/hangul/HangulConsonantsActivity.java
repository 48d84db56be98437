/*
 * Shows the consonant page as a three-column grid. initTitle sets the title from entry 3 of
 * hangul_history_titles and hooks up the close button. onCreate then builds the grid, gives
 * ConsonantAdapter an inflated header view, and installs a span size lookup. That lookup is built
 * with the same GridLayoutManager and decides how many of the three columns each position fills.
 */
package com.dalvivio.cocosandroid.hangul;

import android.annotation.SuppressLint;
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

import app.hangul.ui.CloseConsonantsClickListener;
import app.hangul.ui.ConsonantAdapter;
import app.hangul.ui.ConsonantSpanSizeLookup;
import app.util.ResourceHelper;

public class HangulConsonantsActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public ConsonantAdapter adapter;

    public String title;
    public String ary[];

    @SuppressLint("LongLogTag")
    public final void initTitle() {

        TextView titleTextView = findViewById(R.id.hangul_title);

        ary = getResources().getStringArray(R.array.hangul_history_titles);

        // Fixed index 3, so the array must hold at least four entries.
        title = ary[3];

        Log.i("HangulConsonantsActivity", "title:" + title);

        titleTextView.setText(ResourceHelper.getString(this, title));

        //退出页面
        CloseConsonantsClickListener closeConsonantsClickListener = new CloseConsonantsClickListener(this);
        RelativeLayout relativeLayout2 = findViewById(R.id.hangul_close);
        relativeLayout2.setOnClickListener(closeConsonantsClickListener);


    }


    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hangul_consonants);

        initTitle();

        recyclerView = findViewById(R.id.consonants_recycler);
        //设置GridLayoutManager,3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The RecyclerView is passed only so its layout params apply. With attachToRoot false the
        // header is not attached here; it is handed to the adapter instead.
        View headerView = LayoutInflater.from(this).inflate(R.layout.consonants_header, recyclerView, false);

        adapter = new ConsonantAdapter(this, headerView);
        recyclerView.setAdapter(adapter);

        //设置子条目占据的跨度大小
        ConsonantSpanSizeLookup consonantSpanSizeLookup
                = new ConsonantSpanSizeLookup(this, gridLayoutManager);
        // A lookup that returns 3 for a position makes that item fill a whole row. Returning 1
        // makes it a single cell.
        gridLayoutManager.setSpanSizeLookup(consonantSpanSizeLookup);
    }
}
