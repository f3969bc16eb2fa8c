/*
 * Asks the user to confirm the first region from the fragment arguments, showing its title and a
 * fixed map centred on its coordinates. The answer goes to MainDashboardActivity's
 * confirmedRegionAfterCoordinateRequests subject. Yes sends a one-element list, while No, or a
 * region without coordinates, sends an empty list, and the fragment then pops itself. The map
 * view's lifecycle is driven by hand: it is created and resumed in onViewCreated and paused and
 * destroyed in onDestroyView, with latitude recording whether that start happened.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class DeterminedRegionMapFragment extends InjectAbstractFragment implements OnMapReadyCallback {
    @Bind(R.id.regionDetectMapView)
    MapView regionDetectMapView;

    @Bind(R.id.regionDetectYesBtn)
    Button regionDetectYesBtn;

    @Bind(R.id.regionDetectNoBtn)
    Button regionDetectNoBtn;
    @Bind(R.id.regionDetectTitle)
    TextView regionDetectTitle;
    /**
     * These are boxed Doubles so that null means the map was never started. onDestroyView depends
     * on that, and onMapReady reads the values.
     */
    private Double latitude, longitude;
    private Region region;

    @Override
    public int getLayoutRes() {
        return R.layout.autodetect_region_map_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.region_autodetect_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // A single list is shared by both button handlers. Yes adds the region to it, and No
        // clears it before sending.
        List<Region> confirmedRegions = new ArrayList<>();

        Region.RegionsList regionsList = (Region.RegionsList) bundle.get("RegionsList");
        // Only the first region is used. An empty list throws IndexOutOfBoundsException here.
        region = regionsList.regionsList.get(0);

        regionDetectTitle.setText(getString(R.string.your_region_x, region.getTitle()));

        // If either coordinate string is empty, the map can't be centred, so an empty list is sent
        // at once. In that case the action bar and drawer are left untouched.
        if (region.getLongitude().isEmpty() || region.getLatitude().isEmpty()) {
            confirmedRegions.clear();
            ((MainDashboardActivity) getActivity()).confirmedRegionAfterCoordinateRequests.onNext(confirmedRegions);
            getFragmentManager().popBackStack();
        } else {
            // Double.valueOf throws NumberFormatException on text that is not a number. For
            // example, "55.75" parses to 55.75.
            latitude = Double.valueOf(region.getLatitude());
            longitude = Double.valueOf(region.getLongitude());

            // MapView needs its lifecycle calls forwarded before getMapAsync. They come after
            // latitude and longitude are set, because onMapReady reads them.
            regionDetectMapView.onCreate(savedInstanceState);
            regionDetectMapView.onResume();

            regionDetectMapView.getMapAsync(this);

            regionDetectYesBtn.setOnClickListener((View v) -> {
                confirmedRegions.add(region);
                ((MainDashboardActivity) getActivity()).confirmedRegionAfterCoordinateRequests.onNext(confirmedRegions);
                getFragmentManager().popBackStack();
                ((MainDashboardActivity) getActivity()).getIActionBar().getMenuIcon().setVisibility(View.VISIBLE);
                ((MainDashboardActivity) getActivity()).getIActionBar().getActionLayout().setVisibility(View.VISIBLE);
                ((MainDashboardActivity) getActivity()).getNavigationLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            });
            regionDetectNoBtn.setOnClickListener((View v) -> {
                confirmedRegions.clear();
                ((MainDashboardActivity) getActivity()).confirmedRegionAfterCoordinateRequests.onNext(confirmedRegions);
                getFragmentManager().popBackStack();
            });
            ((MainDashboardActivity) getActivity()).getIActionBar().getMenuIcon().setVisibility(View.INVISIBLE);
            ((MainDashboardActivity) getActivity()).getIActionBar().getActionLayout().setVisibility(View.INVISIBLE);
            ((MainDashboardActivity) getActivity()).getNavigationLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        }
    }


    @Override
    public void onDestroyView() {
        // The map view was started in onViewCreated only when the region has coordinates.
        if (latitude != null) {
            regionDetectMapView.onPause();
            regionDetectMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Centres on the parsed coordinates at zoom level 11. Every gesture is disabled below, so
        // the user can't move the view off the region.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude, longitude), 11);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.animateCamera(cameraUpdate);
    }

    /**
     * Returns true without acting on the press.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
