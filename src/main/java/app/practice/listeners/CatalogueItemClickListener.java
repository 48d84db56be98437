/*
 * Opens the catalogue screen for a tapped menu position, passing the position as an extra, or
 * shows a confirm dialog when the position is past the free limit.
 */
package app.practice.listeners;

import android.content.Intent;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import app.util.AppUtils;

public class CatalogueItemClickListener implements PracticeMenuAdapter.ItemClickCallback{
    public final PracticeHostFragment host;

    public CatalogueItemClickListener(PracticeHostFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int p) throws Exception {
        Intent intent;

        // VIP users have no catalogue limit
        if(host.lifeCounter.isVip()) {
            host.freeCatalogueCount = 0;
        }
        // A limit of zero turns the check off; with a limit of 3, positions 0 to 2 open and
        // positions 3 or more show the dialog.
        if (host.freeCatalogueCount > 0 && p >= host.freeCatalogueCount) {
            AppUtils.showConfirmDialog(host.requireContext());
        } else {
            intent = new Intent(host.requireContext(), PracticeCatalogueActivity.class);
            intent.putExtra("PRAME_TYPE", p);
            host.startActivity(intent);
        }

    }

}
