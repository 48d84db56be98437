/*
 * Turns profile menu row positions into actions, matching the row order that
 * ProfileFragment.loadMenuItems builds. Rows 0 and 2 check the fragment's session to choose
 * between the user-info, login or logout path; row 1 always opens settings. A long press only
 * shows a toast with the position.
 */
package app.profile;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.LoginActivity;
import com.dalvivio.cocosandroid.activity.SettingActivity;
import com.dalvivio.cocosandroid.activity.UserInfoActivity;

import app.list.ProfileMenuAdapter;

public class ProfileMenuClickListener implements ProfileMenuAdapter.ItemActionListener {
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) throws Exception{
        // Row 0: a logged-in user gets the user-info screen; otherwise a toast asks for login and
        // the login screen opens.
        if (position == 0) {
            if (fragment.session.isLoggedIn()) {
                Intent intent = new Intent(fragment.requireContext(), UserInfoActivity.class);
                fragment.startActivity(intent);
            } else {
                Toast.makeText(fragment.requireContext(), R.string.please_log_in, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                fragment.startActivity(intent);
            }
        } else if (position == 1) {
            Intent intent = new Intent(fragment.requireContext(), SettingActivity.class);
            fragment.startActivity(intent);
        } else if (position == 2) {
            if (fragment.session.isLoggedIn()) {
                Log.i("examplestudio", "onLogoutClick");
                // The session is cleared first, then MainActivity is started and the host activity
                // finished, so the app restarts in a logged-out state.
                ProfileFragment.onLogout(fragment);
                Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
            } else {
                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                fragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // A long press on any row only shows a short toast with the row position.
        Toast.makeText(fragment.requireContext(), "长按" + position, Toast.LENGTH_SHORT).show();
    }
}
