/*
 * Per-row click handler. Each instance keeps the adapter and the row position fixed at creation
 * and forwards taps to the adapter's item click callback, which PracticeHostFragment sets to a
 * CatalogueItemClickListener.
 */
package app.practice.listeners;

import android.view.View;

/**
 * A practice menu row tap: hands the row's position to the adapter's item click callback.
 */
public class MenuItemClickListener implements View.OnClickListener {

    public final PracticeMenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(PracticeMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            PracticeMenuAdapter.getItemClickListener(adapter).onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
