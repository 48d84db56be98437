/*
 * Click handler for a language row: it reads the index from the view's tag, saves it with
 * LanguageManager, marks it selected in the adapter, broadcasts ACTION_LANGUAGE_CAHNGE, refreshes
 * the list and finishes the hosting activity.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.adapter.LanguageListAdapter;

import app.util.LanguageManager;

public class LanguageSelectListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;

    public LanguageSelectListener(LanguageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag must be an Integer, and the context an Activity; otherwise the work stops at
            // that step and the empty catch hides the error.
            final int index = (int) v.getTag();
            LanguageManager.setLanguage(LanguageListAdapter.getContext(adapter), index);
            LanguageListAdapter.setSelectedIndex(adapter, index);
            LanguageListAdapter.getContext(adapter).sendBroadcast(new Intent("ACTION_LANGUAGE_CAHNGE"));
            adapter.notifyDataSetChanged();
            ((Activity) LanguageListAdapter.getContext(adapter)).finish();
        } catch (final Exception ignore) {
        }
    }
}
