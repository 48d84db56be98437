/*
 * Builds a FragmentTabHost with seven section tabs, each with an inflated TextView indicator.
 * tabItems holds one entry per tab in the order they are added, so a tab's index in the host is
 * its index in the list. The indicator's selected state marks the current tab. It also registers a
 * receiver for language changes in onCreate and unregisters it in onDestroy, so the two must stay
 * paired.
 */
package com.dalvivio.cocosandroid;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import com.dalvivio.cocosandroid.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.practice.LessonsCatalogueFragment;
import app.practice.PhrasesFragment;
import app.practice.listeners.PracticeHostFragment;
import app.profile.ProfileFragment;
import app.hangul.ui.HangulContentFragment;
import app.hangul.ui.LetterContentFragment;
import app.hangul.ui.SecondLetterFragment;
import app.receiver.LocaleChangeReceiver;
import app.receiver.TabChangeListener;

/**
 * The main screen: one tab per section fragment. Restarts itself when the language changes.
 */
public class MainActivity extends BaseActivity {

    public FragmentTabHost tabHost;
    public List<MainTabItem> tabItems = new ArrayList<MainTabItem>();
    public LocaleChangeReceiver localeChangeReceiver;

    public static List<MainTabItem> getTabItems(MainActivity activity) {
        return activity.tabItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabHost = findViewById(android.R.id.tabhost);
        // setup must come before any addTab; fragments are placed into real_tab_content and are
        // created by the tab host, not here.
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        // one tab per section fragment
        addTab("hangul", R.string.tab_hangul, HangulContentFragment.class);
        addTab("chart", R.string.tab_chart, LetterContentFragment.class);
        addTab("chart2", R.string.tab_chart2, SecondLetterFragment.class);
        addTab("lessons", R.string.tab_lessons, LessonsCatalogueFragment.class);
        addTab("practice", R.string.tab_practice, PracticeHostFragment.class);
        addTab("phrases", R.string.tab_phrases, PhrasesFragment.class);
        addTab("profile", R.string.tab_profile, ProfileFragment.class);
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        // The change listener was set after the tabs were added, so it has not run for the tab
        // that is current at start; its indicator is marked by hand.
        if (!tabItems.isEmpty()) {
            tabItems.get(0).setSelected(true);
        }

        localeChangeReceiver = new LocaleChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // This action string only reaches the receiver when it is broadcast from inside the app,
        // because the receiver is registered as not exported; the system locale change arrives
        // through the first action.
        filter.addAction("ACTION_LANGUAGE_CAHNGE");
        ContextCompat.registerReceiver(this, localeChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void addTab(String tag, int titleId, Class<?> fragmentClass) {
        // Inflated with a null parent because the tab host attaches the indicator itself; the same
        // tag names both the tab item and the tab spec.
        MainTabItem item = new MainTabItem(tag, (TextView) LayoutInflater.from(this).inflate(R.layout.main_tab_item, null));
        item.titleView.setText(titleId);
        tabItems.add(item);
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(item.titleView), fragmentClass, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver registered in onCreate keeps it from outliving the activity.
        unregisterReceiver(localeChangeReceiver);
    }

    /** A tab's tag and its indicator, which shows whether the tab is chosen. */
    public static class MainTabItem {
        public final String tabTag;
        public final TextView titleView;

        public MainTabItem(String tabTag, TextView titleView) {
            this.tabTag = tabTag;
            this.titleView = titleView;
        }

        public String getTabTag() {
            return tabTag;
        }

        public void setSelected(boolean selected) {
            titleView.setSelected(selected);
        }
    }
}
