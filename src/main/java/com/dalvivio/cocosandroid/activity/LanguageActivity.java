/*
 * The layout manager and the adapter both get this activity. The list starts with
 * LanguageManager's names and the index of the language in use.
 */
package com.dalvivio.cocosandroid.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.adapter.LanguageListAdapter;

import app.cocos.ui.handlers.SlowLinearLayoutManager;
import app.util.LanguageManager;

/**
 * Lists the app's languages with the current one checked; a tap switches the language.
 */
public class LanguageActivity extends BaseActivity {

    public LanguageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.language);
        findViewById(R.id.rl_close_portrait).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new SlowLinearLayoutManager(this, this));
        adapter = new LanguageListAdapter(this);
        list.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list fills as soon as the adapter is
        // given them.
        adapter.setItems(LanguageManager.languageNames, LanguageManager.getLanguageIndex());
    }
}
