/*
 * Shows the shop points of a region either as a list or on a map, using a chain of shared Rx
 * streams fed by three PublishSubjects. A search starts from the app region: its point regions are
 * fetched and the selected one is used. If none exist or none is selected, the full region list is
 * fetched and the user picks a region from a dialog. The chosen region's points are then fetched
 * and drawn by the list branch or the map branch according to state, or a hint is shown when there
 * is nothing. Every branch ends in afterUIUpdate, which hides the progress view and re-enables the
 * mode toggle.
 */
package com.melranor.reference.fragments.shopinfo;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.ShopPoint;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.anotations.NeedInternetAccess;
import com.melranor.reference.fragments.BasicContentFragment;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.MapUtils;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;
import com.melranor.reference.view.IUpdatable;
import com.melranor.reference.views.adapters.ShopPointsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * The streams read state and currentRegion when they emit, not when they are built. Because
 * currentRegion outlives a mode change, toggling the mode re-requests the same region in the other
 * view.
 */
@NeedInternetAccess
public class ShopPointListFragment extends BasicContentFragment implements IUpdatable {

    List<Region> loadedRegionsList = new ArrayList<>();

    MapView mapView;
    /**
     * Stays null until getMapAsync delivers it in getMapViewForPoints, and is read only by the map
     * branch after that.
     */
    GoogleMap map;
    private TextView hint;
    private TextView regionButton;
    private TextView modeView;
    private RecyclerView pointsRecyclerView;
    private View loadView;

    /**
     * Decides which rendering branch a points response reaches. Only changeState and
     * onRestoreState set it.
     */
    private State state;

    /**
     * The last region whose points were requested. changeStatePB reuses it, and onSaveState stores
     * it under "Region".
     */
    private Region currentRegion;

    /**
     * Starts the whole search over from the app region; the first launch, makeUpdate and the Try
     * again button push into it.
     */
    private PublishSubject<Boolean> startShopPointsSearchingPB = PublishSubject.create();
    /**
     * A tap on the region title pushes here, which skips the app-region request and goes straight
     * to the full region list.
     */
    private PublishSubject<Boolean> chooseRegionFromListPB = PublishSubject.create();
    /**
     * Re-requests points for currentRegion after a mode change or a state restore.
     */
    private PublishSubject<Boolean> changeStatePB = PublishSubject.create();

    private ShopPointsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this subscription activates the whole chain; the shared streams stay idle until
        // here, and a PublishSubject does not replay, so anything pushed into the subjects before
        // this point is lost. It is made once per fragment, before the first onRestoreState: a
        // view re-created from the back stack reuses it.
        afterUIUpdate.subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.fragment_shops, container, false);
        pointsRecyclerView = (RecyclerView) res.findViewById(R.id.fragment_shops_shop_list);
        regionButton = (TextView) res.findViewById(R.id.fragment_shops_region_title);
        mapView = (MapView) res.findViewById(R.id.fragment_shops_map);
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hint = (TextView)res.findViewById(R.id.fragment_shops_hint);
        loadView = res.findViewById(R.id.fragment_shops_progress);
        modeView = (TextView)res.findViewById(R.id.fragment_shops_region_mode);
        modeView.setOnClickListener(view -> changeState());
        regionButton.setOnClickListener(view -> chooseRegionFromListPB.onNext(true));

        // The MapView must be given the fragment's lifecycle. onResume, onPause, onDestroy and
        // onLowMemory below forward the remaining calls.
        mapView.onCreate(savedInstanceState);

        MapsInitializer.initialize(getActivity());

        getDashboardActivity().invalidateOptionsMenu();
        // A re-created view must wait for its own map from getMapAsync before markers are drawn on
        // it.
        map = null;
        return res;
    }

    /**
     * Used for map markers; the tapped point's detail screen replaces this one and is added to the
     * back stack.
     */
    private ShopPointsAdapter.OnShopPointClickListener onShopPointClickListenerMap = point -> {
        FragmentUtils.replace(getActivity(), ShopPointFragment.getInstance(point),true);
    };
    /**
     * Same action as the map listener, used for rows of the list adapter.
     */
    private ShopPointsAdapter.OnShopPointClickListener onShopPointClickListener = point ->{
        FragmentUtils.replace(getActivity(), ShopPointFragment.getInstance(point),true);
    };
//------------------------------------------Consumers-------------------------------------------------------------------------------------------------

    Observable<List<Region>> getPointsRegionsWithId = startShopPointsSearchingPB
            .map(__ -> getAppRegion(__))
            .flatMap(region ->{
                // Runs before the request: the progress view appears and the toggle is locked with
                // a loading label until updateIcons unlocks it.
                loadView.setVisibility(View.VISIBLE);
                if (modeView != null) {
                    modeView.setText(getString(R.string.loading));
                    modeView.setClickable(false);
                }
                return Api.getInstance().getPointsRegions(new RegionModelParam(region));
            })
            .map(regionList -> {
                // The list inside the response wrapper is kept in loadedRegionsList and passed on
                // downstream.
                loadedRegionsList = regionList.regionsList;
                return loadedRegionsList;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .share();

    /**
     * For regions [A, B(selected)] this gives B. When no region is flagged, a blank new Region
     * stands in, and it goes on to the full-list fallback only if it reports itself unselected.
     * Sharing keeps one request for this stream and the hasNoRegions branch.
     */
    Observable<Region> findSelectedRegion = getPointsRegionsWithId
            .filter(regionsList -> hasRegions(regionsList))
            .map(regionsList -> selectedRegionOf(regionsList))
            .share();

    /**
     * Falls back to the region list requested without a region id when the app region has no
     * point regions, when none of them is selected, or when the region title is tapped.
     */
    Observable<List<Region>> getPointsRegionsWithoutId = Observable.merge(
            getPointsRegionsWithId.filter(regionsList -> hasNoRegions(regionsList)),
            findSelectedRegion.filter(region -> !region.getIsSelected()),
            chooseRegionFromListPB
            )
            .flatMap(ShopPointListFragment::getRegionsWithoutId)
            .map(regionsList -> regionsOf(regionsList))
            .share();

    /**
     * An empty list is left to updateUIWithoutPoints. The dialog has to open on the main thread,
     * and the region picked there comes back already flagged as selected.
     */
    Observable<Region> showRegionList = getPointsRegionsWithoutId
            .filter(regions -> regions.size() > 0)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(regions -> chosenRegionFromList(regions));

    /**
     * Three sources feed one points request. The changeStatePB source passes only once
     * currentRegion is known, so toggling before any region has loaded does nothing.
     */
    Observable<ShopPoint[]> getPointsList = Observable.merge(
            showRegionList,
            findSelectedRegion,
            changeStatePB
                    .filter(r -> currentRegion!=null)
                    .map(r -> currentRegion)
    )
            .filter(region -> region.getIsSelected())
            .flatMap(region -> {
                // Set before the request, so a later toggle or save still sees this region even if
                // the request fails.
                currentRegion = region;
                regionButton.setText(region.getTitle());
                // A hint shown for an earlier region goes.
                hint.setVisibility(View.GONE);
                // Shared, so the list, map and empty-hint branches all read one response instead
                // of each making its own request.
                return Api.getInstance().getPointsList(new RegionModelParam(region));
            })
            .share();

    /**
     * An empty points array reaches neither the list branch nor the map branch; the hint of
     * updateUIWithoutPoints is shown for it.
     */
    Observable<List<ShopPoint>> updateUIWithPointsList = getPointsList
            .filter(list -> list.length > 0)
            .filter(list -> state == State.LIST)
            .observeOn(AndroidSchedulers.mainThread())
            .map(shopPoints -> Arrays.asList(shopPoints))
            .doOnNext(shopPoints -> {
                mapView.setVisibility(View.GONE);
                // The adapter is built on the first list render only; later responses replace its
                // items through setCopyOfItems.
                if (pointsRecyclerView.getAdapter() == null) {
                    adapter = new ShopPointsAdapter(shopPoints, getDashboardActivity(), onShopPointClickListener);
                    pointsRecyclerView.setAdapter(adapter);
                }
                else
                    adapter.setCopyOfItems(shopPoints);
                pointsRecyclerView.setVisibility(View.VISIBLE);
            })
            ;

    /**
     * The inner observable emits once the map is ready and never completes. The map is kept in the
     * field for updateUIWithPointsMap.
     */
    Observable<List<ShopPoint>> getMapViewForPoints = getPointsList
            .filter(list -> list.length > 0)
            .filter(list -> state == State.MAP)
            .map(shopPoints -> Arrays.asList(shopPoints))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(list -> Observable.create(new Observable.OnSubscribe<List<ShopPoint>>() {
                @Override
                public void call(Subscriber<? super List<ShopPoint>> subscriber) {
                    mapView.getMapAsync(googleMap -> {
                        map = googleMap;
                        subscriber.onNext(list);
                    });
                }
            }));

    Observable<List<ShopPoint>> updateUIWithPointsMap = getMapViewForPoints
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(list -> {
                pointsRecyclerView.setVisibility(View.GONE);
                // allMatch needs every point placed: with 9 of 10 points having coordinates, the
                // map is refused for all of them and the dialog offers list mode instead.
                boolean hasPointsWithCoordinates = Stream.of(list)
                        .allMatch(shopPoint -> shopPoint.getCoordinates().isPresent());
                if (hasPointsWithCoordinates) {
                    // A local copy is captured by the lambda handed to MapUtils.
                    ShopPointsAdapter.OnShopPointClickListener onShopPointClickListenerMap = this.onShopPointClickListenerMap;
                    MapUtils.updateMapState(point -> onShopPointClickListenerMap.onClick(point), map, list);
                    mapView.setVisibility(View.VISIBLE);
                } else {
                    // The dialog cannot be dismissed, so its only button is the way out. That
                    // button flips the mode to list, which re-requests the points.
                    new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                            .setTitle(getString(R.string.map_unavailable))
                            .setMessage(getString(R.string.only_list_mode_available))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.show_list), (dialog, which) -> {
                                changeState();
                                dialog.cancel();
                            })
                            .show();
                }
            })
            ;

    /**
     * An empty region list from the request without an id, or a region without points, means there
     * is nothing to show, so only the hint stays visible.
     */
    Observable<List<Region>> updateUIWithoutPoints = Observable.merge(
            getPointsRegionsWithoutId,
            getPointsList.filter(list -> list.length == 0).map(list -> Collections.<Region>emptyList()))
            .observeOn(AndroidSchedulers.mainThread())
            .filter(regions -> regions.size() == 0)
            .doOnNext(regions -> {
                // Both content views are hidden so that results from an earlier region do not stay
                // behind the hint.
                pointsRecyclerView.setVisibility(View.GONE);
                mapView.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
                hint.setText(getString(R.string.no_shop_points));
            })
            ;

    /**
     * Each merged item marks the end of one load, whichever branch drew it.
     */
    Observable<Boolean> afterUIUpdate = Observable.merge(
            updateUIWithoutPoints.map(r -> true),
            updateUIWithPointsList.map(r -> true),
            updateUIWithPointsMap.map(r -> true)
    )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(r -> {
                // The progress view must be hidden before updateIcons is called, because
                // updateIcons checks its visibility.
                loadView.setVisibility(View.GONE);
                updateIcons();
            })
            .doOnError(err -> new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                    .setTitle(getString(R.string.network_error))
                    .setMessage(getString(R.string.try_again_question))
                    .setPositiveButton(getString(R.string.try_again), (dialog, which) -> startShopPointsSearchingPB.onNext(true))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> getFragmentManager().popBackStack())
                    .show())
            // subscribed again after an error, so that Try again finds the chain alive
            .retry()
            ;

    //--------------------------------------------------Support Methods----------------------------------------------------

    static Region getAppRegion(Boolean r) {
        // The Boolean from the subject is ignored; the current app region is unwrapped from the
        // application each time a search starts.
        return ReferenceApplication.getInstance().getRegion().get();
    }

    /**
     * Opens one non-cancelable dialog per subscription and emits the region whose title is tapped;
     * it never completes. The titles are built in list order, so the dialog index `which`
     * addresses the same element in regionsList.
     */
    final Observable<Region> chosenRegionFromList(List<Region> regionsList) {
        return Observable.create(new Observable.OnSubscribe<Region>() {
            @Override
            public void call(Subscriber<? super Region> subscriber) {
                List<String> titles = Stream.of(regionsList)
                        .map(region -> region.getTitle())
                        .collect(Collectors.toList());
                CharSequence[] regionsTitles = titles.toArray(new CharSequence[titles.size()]);
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.choose_region))
                        .setCancelable(false)
                        .setItems(regionsTitles, (dialog, which) -> {
                            // Flagging the region lets it pass the getIsSelected filter in
                            // getPointsList.
                            regionsList.get(which).setIsSelected(true);
                            subscriber.onNext(regionsList.get(which));
                        })
                        .show();
            }
        });
    }

    static Boolean hasRegions(List regions) {
        return regions.size() > 0;
    }

    static Region selectedRegionOf(List<Region> regions) {
        Optional<Region> optionalRegion = Stream.of(regions)
                .filter(region -> region.getIsSelected())
                .findFirst();
        // A blank Region is used when nothing is flagged.
        return optionalRegion.orElseGet(() -> new Region());
    }

    static Boolean hasNoRegions(List regions) {
        return regions.size() == 0;
    }

    /**
     * The argument is ignored; a parameter built with a null region requests the region list
     * without an id.
     */
    static Observable<Region.RegionsList> getRegionsWithoutId (Object region) {
        RegionModelParam regionParamWithoutId = new RegionModelParam(null);
        return Api.getInstance().getPointsRegions(regionParamWithoutId);
    }

    static List<Region> regionsOf(Region.RegionsList regionsList) {
        return regionsList.regionsList;
    }

    @Override
    public void onStart() {
        super.onStart();
        Events.get(getActivity()).navigation().onPageOpen(OpenPageEvents.shops.name());
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        getDashboardActivity().invalidateOptionsMenu();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putSerializable("Region", currentRegion);
        // The ordinal is read back as an index into State.values(), so reordering the enum would
        // change the meaning of saved values.
        outState.putInt("State", state.ordinal());
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        currentRegion = (Region) savedInstanceState.getSerializable("Region");
        // A missing key gives index 0, which is MAP.
        state = State.values()[savedInstanceState.getInt("State", 0)];
        // A non-empty bundle means something was saved, so the points are requested again for the
        // restored region in the restored mode; if the saved region is null, changeStatePB does
        // nothing.
        if (!savedInstanceState.isEmpty())
            changeStatePB.onNext(true);
    }

    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();
        // Runs on the first launch only; a re-created fragment goes through onRestoreState
        // instead.
        startShopPointsSearchingPB.onNext(true);
    }

    /** The app region changed: the search starts again from it. */
    @Override
    public void makeUpdate() {
        startShopPointsSearchingPB.onNext(true);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.shops);
    }

    public void updateIcons() {
        // While loading is in progress, the toggle keeps its locked loading label.
        if (loadView.getVisibility() != View.VISIBLE) {
            modeView.setClickable(true);
            // The label names the other mode: in LIST the map-mode text is shown.
            modeView.setText(state == State.LIST ? getString(R.string.map_mode) : getString(R.string.list_mode));
        }
    }

    private void changeState() {
        state = State.next(state);
        // Re-requests points for currentRegion so that the branch for the new mode draws them; the
        // last response is not reused.
        changeStatePB.onNext(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public boolean onBackPressed() {
        // In list mode, back switches to the map and consumes the event; only in map mode does
        // back leave the screen.
        if(state == State.LIST){
            changeState();
            return true;
        }
        else
            return super.onBackPressed();
    }

    /**
     * The declaration order matters, because onSaveState and onRestoreState store and read the
     * mode by ordinal.
     */
    private enum State {
        MAP,
        LIST;

        public static State next(State state) {
            // Any value other than LIST, null included, gives LIST.
            return state == LIST ? MAP : LIST;
        }
    }
}
