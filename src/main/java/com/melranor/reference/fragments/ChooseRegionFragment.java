/*
 * Shows the regions passed in the fragment arguments as a tappable list and sends the one the user
 * taps to the hosting MainDashboardActivity. The tap is pushed as a one-element list into the
 * activity's chosenRegionFromRegionsFragment subject, and then the fragment pops itself off the
 * back stack. While the list is showing, the action bar's menu icon and action layout are hidden
 * and the navigation drawer is locked closed. A tap restores them before popping.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseRegionFragment extends InjectAbstractFragment {
    @Bind(R.id.regionPickerList)
    ListView regionPickerList;
    ArrayAdapter<Region> listAdapter;
    List<Region> regions = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.choose_region_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.choose_region);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();


        // The arguments must carry a Region.RegionsList under the key "RegionsList". If the bundle
        // or that entry is missing, the next line fails with a NullPointerException.
        Region.RegionsList regionsList = (Region.RegionsList) bundle.get("RegionsList");
        regions.addAll(regionsList.regionsList);

        // ArrayAdapter renders each Region with its toString() in the single-line platform row
        // layout.
        listAdapter = new ArrayAdapter<Region>(getContext(), android.R.layout.simple_list_item_1, regions);
        regionPickerList.setAdapter(listAdapter);

        regionPickerList.setOnItemClickListener((parent, itemView, position, id) -> {
            // A fresh list is built on each tap so each emission holds exactly the tapped region.
            // For example, tapping row 2 emits [regions.get(2)].
            List<Region> chosenRegions = new ArrayList<>();
            chosenRegions.add(regions.get(position));
            ((MainDashboardActivity) getActivity()).chosenRegionFromRegionsFragment.onNext(chosenRegions);
            ((MainDashboardActivity) getActivity()).getIActionBar().getMenuIcon().setVisibility(View.VISIBLE);
            ((MainDashboardActivity) getActivity()).getIActionBar().getActionLayout().setVisibility(View.VISIBLE);
            ((MainDashboardActivity) getActivity()).getNavigationLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // The action bar and drawer are reset above, before the pop, because onViewCreated hid
            // and locked them.
            getFragmentManager().popBackStack();
        });

        ((MainDashboardActivity) getActivity()).getIActionBar().getMenuIcon().setVisibility(View.INVISIBLE);
        ((MainDashboardActivity) getActivity()).getIActionBar().getActionLayout().setVisibility(View.INVISIBLE);
        ((MainDashboardActivity) getActivity()).getNavigationLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Returns true without acting on the press.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
