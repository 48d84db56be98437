/*
 * Profile tab: a VIP banner above a list of three menu rows kept in menuItems. onCreateView builds
 * the view, the banner, the adapter and its click listener. onResume rebuilds the rows, so the
 * last one reads log in or log out according to the session at that moment. clearUserSession
 * resets every stored login field; onLogout is the static route to it that
 * ProfileMenuClickListener uses.
 */
package app.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;

import app.list.ProfileMenuAdapter;
import app.util.ErrorRecord;
import app.util.LifeCounter;

import java.util.ArrayList;

public class ProfileFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ProfileMenuAdapter menuAdapter;
    public TextView vipStatusText;
    public LifeCounter session;
    /**
     * The list passed to ProfileMenuAdapter; loadMenuItems clears it and fills it again in place.
     */
    public ArrayList<ErrorRecord> menuItems = new ArrayList<>();

    public static void onLogout(ProfileFragment fragment) {
        fragment.clearUserSession();
    }

    /**
     * Refills menuItems before menuAdapter.notifyDataSetChanged() runs, so the last row matches the current login
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The status text is set here on each resume, not only in onCreateView.
        vipStatusText.setText(R.string.vip_status);

        Log.i("FragmentSecond", "刷新数据");

        loadMenuItems();
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Resets login and membership flags to false and each stored string (expiry, username, token,
     * user id) to "".
     */
    public final void clearUserSession() {
        session.setLoggedIn(false);
        session.setMember(false);
        session.setVipExpireDate("");
        session.saveUsername("");
        session.setAccessToken("");
        session.setUserId("");
    }

    /**
     * Row order is fixed: account, settings, then log out or log in. ProfileMenuClickListener
     * relies on positions 0, 1 and 2.
     */
    public void loadMenuItems() {
        menuItems.clear();

        menuItems.add(new ErrorRecord(requireContext().getString(R.string.my_account), ""));
        menuItems.add(new ErrorRecord(requireContext().getString(R.string.settings_row), ""));

        if (session.isLoggedIn())
            menuItems.add(new ErrorRecord(requireContext().getString(R.string.log_out), ""));
        else {
            menuItems.add(new ErrorRecord(requireContext().getString(R.string.log_in_row), ""));
        }
    }

    public final void setupVipBanner() {
        TextView vipValidUntilText = rootView.findViewById(R.id.vipValidUntilText);

        // The expiry date is shown only for a VIP whose stored date is neither empty nor the one
        // fixed timestamp string; otherwise the banner shows the explore text.
        if (session.isVip() && !session.getVipExpireDate().equals("") && !session.getVipExpireDate().equals("1970-01-01 08:00:00")) {
            vipValidUntilText.setText(requireContext().getString(R.string.vip_valid_until) + session.getVipExpireDate());
            Log.i("FragmentSecond", "设置有效日期 VIP is valid until " + session.getVipExpireDate());
        } else {
            vipValidUntilText.setText(requireContext().getString(R.string.vip_explore));
            Log.i("FragmentSecond", "设置有效日期 Explore the benefit of VIP");
        }

        rootView.findViewById(R.id.vipCard).setOnClickListener(new VipBannerClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied.
        rootView = inflater.inflate(R.layout.fragment_profile, null);

        vipStatusText = rootView.findViewById(R.id.vipStatusText);

        // session must exist before setupVipBanner and loadMenuItems, because both read it.
        session = LifeCounter.getInstance(requireContext());

        setupVipBanner();  // 初始化 VIP 横幅

        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // 1. 加载数据
        loadMenuItems();

        menuAdapter = new ProfileMenuAdapter(requireContext(), menuItems);
        recyclerView.setAdapter(menuAdapter);

        // Clicks go to ProfileMenuClickListener, which maps row positions to screens.
        menuAdapter.setOnItemClickListener(new ProfileMenuClickListener(this));

        if (!session.isLoginPrompted()) {
            promptLogin();
        }

        return rootView;
    }

    public final void promptLogin() {

    }
}
