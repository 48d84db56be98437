/*
 * Linear layout manager in the default vertical orientation that always reports 300 pixels of
 * extra layout space. RecyclerView therefore lays out items beyond the visible area ahead of
 * scrolling.
 */
package app.cocos.ui.handlers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.activity.LanguageActivity;

public class SlowLinearLayoutManager extends LinearLayoutManager {
    public final LanguageActivity activity;

    public SlowLinearLayoutManager(LanguageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
