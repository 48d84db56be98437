/*
 * Builds the practice tab's view on each onCreateView call. It inflates the layout, wires the VIP
 * banner and the menu list, and passes this fragment to both click listeners.
 */
package app.practice.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LifeCounter;

import com.cydanex.lib.R;

/**
 * The practice tab: the practice menu, whose rows open a practice catalogue. Rows at or past
 * freeCatalogueCount need VIP membership; the first rows keep their colour icons while locked.
 */
public class PracticeHostFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public PracticeMenuAdapter adapter;

    public LifeCounter lifeCounter;
    /**
     * Rows at or past this index open the VIP dialog; a click from a VIP user sets it to 0.
     */
    public int freeCatalogueCount = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_practice_host, container, false);
        lifeCounter = LifeCounter.getInstance(requireContext());
        rootView.findViewById(R.id.vip_banner).setOnClickListener(new VipMembershipClickListener(this));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Taps on a row reach the listener set below through
        // PracticeMenuAdapter.getItemClickListener, called by MenuItemClickListener.
        adapter = new PracticeMenuAdapter(requireContext());
        adapter.setOnItemClickListener(new CatalogueItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
