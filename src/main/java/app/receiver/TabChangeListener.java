/*
 * Tab-change listener that keeps each MainTabItem's selected flag in step with the TabHost. Only
 * the item whose tag equals the new tabId is selected, every other item is cleared, and an
 * unmatched tabId clears them all.
 */
package app.receiver;

import android.widget.TabHost;

import com.dalvivio.cocosandroid.MainActivity;

public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;

    public TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        for (int i = 0; i < MainActivity.getTabItems(activity).size(); i++) {
            MainActivity.MainTabItem tab = MainActivity.getTabItems(activity).get(i);
            if (tabId.equals(tab.getTabTag())) {
                tab.setSelected(true);
            } else {
                tab.setSelected(false);
            }
        }
    }

}
