/*
 * Runs the dashboard screen and drives two flows through it. At start, RegisterAppUtils delivers
 * an app id to onAppIdReceived, which sets haveInternetAccessEvent; onInternetAccessReady then
 * runs queued work, shows LaunchFragment if the container is empty, and starts the region lookup
 * when no region is stored. The lookup chain, the two dialogs, the choose list and the
 * confirmation answers all end in subscribeRegionResult, whose one sink,
 * handleOptionalRegionResult, stores the region in ReferenceApplication. regionLookup and
 * regionLoading track a running lookup and drive the left-menu region row through updateRegionRow.
 * Subscriptions and the cart and region listeners are released in onDestroy.
 */
package com.melranor.reference.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.punksta.openactionbar.IActionBar;
import apps.punksta.openactionbar.SimpleTopBar;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;
import com.melranor.client.LogicUtils;
import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.config.common.Config;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.prototype.ILeftMenu;
import com.melranor.config.prototype.ILeftMenuItem;
import com.melranor.config.prototype.INavigationBar;
import com.melranor.google_places_api.models.GeocodeResult;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.RegionList;
import com.melranor.reference.PayPalClient;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.YandexMoneyClient;
import com.melranor.reference.fragments.BasicContentFragment;
import com.melranor.reference.fragments.ChooseRegionFragment;
import com.melranor.reference.fragments.DeterminedRegionMapFragment;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.fragments.LaunchFragment;
import com.melranor.reference.leftmenu.LeftMenuListView;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.LocationProvider;
import com.melranor.reference.utils.LocationProviderRX;
import com.melranor.reference.utils.MainMenu;
import com.melranor.reference.utils.RegisterAppUtils;
import com.melranor.reference.view.IUpdatable;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's only activity: the action bar, the left menu (drawer) and the screen container
 * R.id.fragment_placeholder. It also finds the user's region on the first start: location →
 * geocoding → the shop's regions → DeterminedRegionMapFragment asks to confirm; when that fails the
 * user chooses (ChooseRegionFragment, or the search dialog of the left menu's region row).
 */
@SuppressWarnings("unchecked")
public class MainDashboardActivity extends AppCompatActivity implements FragmentUtils.ActionBarView,
        LeftMenuListView.OnCellClickListener {
    private static final String tag = "MainDashboardActivity";
    /**
     * LocationProviderImp gives up after twice this plus 100 ms.
     */
    static final int LOCATION_TIMEOUT = 5000;
    /**
     * Request codes compared in onActivityResult: a result arriving with either code goes to the
     * matching payment client, and results with any other code are ignored here.
     */
    public static final int REQUEST_PAYPAL = 7;
    public static final int REQUEST_YANDEX_MONEY = 9;

    /**
     * The injected fields are filled by the application injector in onCreate and are null before
     * that call.
     */
    @Inject
    ImageUtil imageUtil;
    @Inject
    LocationProvider locationProvider;
    @Inject
    LocationProviderRX locationProviderRX;

    /**
     * Set to this activity in onCreate; the change-region dialog is built from it.
     */
    Context context;

    /**
     * ChooseRegionFragment sends the picked region here, as a one-element list.
     */
    public PublishSubject<List<Region>> chosenRegionFromRegionsFragment = PublishSubject.create();
    /**
     * DeterminedRegionMapFragment sends its answer here: the region for yes, an empty list for no.
     */
    public PublishSubject<List<Region>> confirmedRegionAfterCoordinateRequests = PublishSubject.create();

    // the steps of the region lookup
    /**
     * Location response → whether it carries a location.
     */
    final Func1 hasLocation = ResponseHasLocationLambda.create();
    /**
     * Location response → Observable of the region found for it (empty when there is none).
     */
    final Func1 regionOfResponse = FindRegionOfResponseLambda.create(this);
    /**
     * RegionList → its regions, never null.
     */
    final Func1 regionsOfList = RegionsOrEmptyLambda.create();
    /**
     * Used by handleOptionalRegion to test the lookup result; a null Optional counts as absent.
     */
    final Func1 isPresent = IsOptionalPresentLambda.create();
    /**
     * Only called after isPresent returned TRUE, because optionalValue calls get() without
     * checking.
     */
    final Func1 valueOf = OptionalValueLambda.create();

    private DrawerLayout drawerLayout;
    private View leftDrawer;
    private SimpleTopBar actionBar;
    private LeftMenuListView leftMenuListView;
    private View regionRow;
    private TextView regionText;
    /**
     * Null until onCreate loads the menu; setRegionLoading skips the row redraw while it is null.
     */
    private ILeftMenu leftMenu;

    /**
     * Holds the region-answer and dialog subscriptions and is unsubscribed once in onDestroy.
     * After that, a CompositeSubscription unsubscribes anything added to it at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The running location lookup, or null when none runs. determineRegionIfNotChosen starts a
     * lookup only while this is null, and handleOptionalRegion clears it when the chain delivers.
     */
    private Subscription regionLookup;
    /**
     * While no region is stored, this picks the row's text and click handler: TRUE gives the
     * loading text with the stop-and-search click, FALSE gives the empty text with the retry
     * click.
     */
    private boolean regionLoading = false;
    /**
     * Set once in onAppIdReceived and never reset; read through
     * IsAlreadyHaveInternetAccessEventLambda.
     */
    private boolean haveInternetAccessEvent = false;
    /**
     * Actions queued by doWhenInternetAccessReady before the app id arrived; onInternetAccessReady
     * drains them.
     */
    private final List<Runnable> waitingForInternetAccess = new ArrayList<>();
    private String appId;

    /**
     * The listener objects are kept so onDestroy can remove the same instances that were added to
     * LogicUtils.
     */
    private LogicUtils.OnChangeCartListener cartListener;
    private LogicUtils.OnChangeRegionListener regionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything reads the @Inject fields.
        ReferenceApplication.getInstance().getInjector().inject(this);
        context = this;
        setContentView(R.layout.activity_main_dashboard);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        actionBar = (SimpleTopBar) findViewById(R.id.dashboard_action_bar);
        leftMenuListView = (LeftMenuListView) findViewById(R.id.left_menu_list);
        regionRow = findViewById(R.id.left_menu_region);
        regionText = (TextView) findViewById(R.id.left_menu_region_text);

        // The bar is set up before onCartChanged, which needs the bar's cart view. leftMenu is
        // loaded before setUpLeftMenuStyle, because setRegionLoading reads that field later.
        setUpActionBar();
        leftMenu = Config.get().design().getLeftMenu();
        setUpLeftMenuStyle(leftMenu);
        leftMenuListView.setMenu(leftMenu, this);
        // From the main thread, runOnUiThread runs the runnable immediately, so the defaults are
        // in place before onCreate returns.
        runOnUiThread(InitByDefValuesLambda.create(leftMenuListView));

        cartListener = OnCartChangedLambda.create(this);
        LogicUtils.addCartListener(cartListener);
        // Fills the counter once with the current cart; the empty set does not matter, because
        // onCartChanged reads the count from the application's cart.
        onCartChanged(Collections.emptySet());

        // Subscribed during onCreate because a PublishSubject gives nothing to late subscribers,
        // so a confirmation sent before subscribing would be lost.
        subscribeRegionAnswers();

        // The callback bundles the start and ready runnables; onAppIdReceived runs them around
        // storing the id.
        RegisterAppUtils.requestAppId(this, OnAppIdReceivedLambda.create(this,
                OnInternetAccessStartLambda.create(), OnInternetAccessReadyLambda.create(this)));
    }

    @Override
    protected void onDestroy() {
        // regionLookup is not part of the composite, so it is stopped separately. The listeners
        // are removed last so that no cart or region callback reaches this activity's views
        // afterwards.
        subscriptions.unsubscribe();
        stopRegionLookup();
        LogicUtils.removeCartListener(cartListener);
        LogicUtils.removeRegionListener(regionListener);
        super.onDestroy();
    }

    // ------------------------------------ action bar ------------------------------------

    private void setUpActionBar() {
        // All actions start switched off; configure then turns on cart and filter only as the
        // navigation-bar model allows.
        actionBar.setActions(MainMenu.actions);
        MainMenu.turnOffAllActions(actionBar);
        actionBar.setOnMenuClickListener(HandleActionBarMenuClickLambda.create(this));
        actionBar.setOnActionClickListener(HandleActionBarClickLambda.create(this));
        configure(Config.get().design().getNavigationBar());
    }

    public IActionBar getIActionBar() {
        return actionBar;
    }

    public DrawerLayout getNavigationLayout() {
        return drawerLayout;
    }

    public void setScreenTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * Colours, title gravity, title/logo mode and the cart action of a navigation-bar model. The
     * title text stays as the current screen set it.
     */
    @Override
    public void configure(INavigationBar navigationBar) {
        // Returns early for a missing model or when called before onCreate has found the bar.
        if (navigationBar == null || actionBar == null)
            return;
        actionBar.setBackgroundColor(navigationBar.getColorBackground(this));
        actionBar.setTextColor(navigationBar.getColorText(this));
        // Any gravity other than center, including null, gives left alignment.
        actionBar.setTitleGravity(navigationBar.getGravity() == INavigationBar.Gravity.center
                ? IActionBar.GRAVITY_CENTER : IActionBar.GRAVITY_LEFT);
        INavigationBar.Mode mode = navigationBar.getMode();
        // Any mode other than icon or icon_text, including null, falls through to title-only mode.
        if (mode == INavigationBar.Mode.icon)
            actionBar.setUiMode(IActionBar.MODE_ICON);
        else if (mode == INavigationBar.Mode.icon_text)
            actionBar.setUiMode(IActionBar.MODE_ICON_TITLE);
        else
            actionBar.setUiMode(IActionBar.MODE_TITLE);
        Integer logo = navigationBar.getIconRes(this);
        // A null icon resource is passed as 0 instead of being unboxed, which would throw
        // NullPointerException.
        actionBar.setLogo(logo == null ? 0 : logo);
        setActionVisible(MainMenu.cart, navigationBar.uiCartEnabled());
        setActionVisible(MainMenu.filter, navigationBar.uiFilterEnabled());
    }

    private void setActionVisible(apps.punksta.openactionbar.Action action, boolean visible) {
        // Actions that have no view in the bar are left alone. Showing goes through
        // MainMenu.turnOnAction, while hiding sets GONE directly.
        View view = actionBar.getView(action);
        if (view == null)
            return;
        if (visible)
            MainMenu.turnOnAction(actionBar, action);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * A screen asks for its bar again (ShopPointListFragment): the screen-specific actions are
     * turned off, the cart follows the default bar.
     */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        // The bar is null until onCreate finds it, so early calls do only the framework part.
        if (actionBar == null)
            return;
        setActionVisible(MainMenu.filter, false);
        setActionVisible(MainMenu.location, false);
        setActionVisible(MainMenu.list, false);
    }

    /**
     * An action view of the bar was clicked; its tag is the Action.
     */
    void handleActionBarClick(View view) {
        // Compared by identity with the shared MainMenu objects, so only the exact cart Action
        // instance matches.
        Object action = view.getTag();
        if (action == MainMenu.cart) {
            closeDrawer();
            FragmentActionHandler.doAction(this, new Action(ActionType.OPEN_CART, null));
        } else {
            Log.d(tag, "action without a handler here: " + action);
        }
    }

    void handleActionBarMenuClick(View view) {
        // A locked drawer ignores the menu button in both directions; both opening and closing are
        // done without animation.
        if (drawerLayout.getDrawerLockMode(leftDrawer) != DrawerLayout.LOCK_MODE_UNLOCKED)
            return;
        if (drawerLayout.isDrawerOpen(leftDrawer))
            closeDrawer();
        else
            drawerLayout.openDrawer(leftDrawer, false);
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(leftDrawer))
            drawerLayout.closeDrawer(leftDrawer, false);
    }

    /**
     * The cart changed: the counter of the cart action shows the number of units.
     */
    void onCartChanged(Set items) {
        // The counter shows the application cart's item count, and the passed set is never read.
        // For example, 3 units show "3", and 0 makes the counter INVISIBLE so it keeps its space.
        int count = ReferenceApplication.getInstance().getCart().getItemsCount();
        View cartView = actionBar.getView(MainMenu.cart);
        if (cartView == null)
            return;
        // Cart views without a cart_counter child are skipped.
        TextView counter = (TextView) cartView.findViewById(R.id.cart_counter);
        if (counter != null) {
            counter.setText(String.valueOf(count));
            counter.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // ------------------------------------ left menu ------------------------------------

    /**
     * Drawer colours and the region row. The row follows the region through a region listener:
     * the region's title (click: change-region dialog), or while none is chosen the loading or
     * empty text (click: look for it / search).
     */
    void setUpLeftMenuStyle(ILeftMenu menu) {
        // The colour is set first; a background image, when the menu gives one, replaces it.
        leftDrawer.setBackgroundColor(menu.getBackgroundColor(this));
        Integer background = menu.getBackgroundImageRes(this);
        if (background != null)
            leftDrawer.setBackgroundResource(background);
        ImageView regionIcon = (ImageView) findViewById(R.id.left_menu_region_icon);
        Integer icon = menu.getRegionIconRes(this);
        if (icon != null)
            regionIcon.setImageResource(icon);
        regionText.setTextColor(menu.getTextPrimaryColor(this));

        // The listener is bound to this menu and these row views, so later region changes redraw
        // the same row. It is registered before the first manual draw below.
        regionListener = UpdateRegionRowLambda.create(this, regionText, regionRow, menu);
        LogicUtils.addRegionListener(regionListener);
        updateRegionRow(regionText, regionRow, menu, ReferenceApplication.getInstance().getRegion().orElse(null));
    }

    void updateRegionRow(TextView textView, View row, ILeftMenu menu, Region region) {
        // A title exists only for a non-null region whose title mapping is non-null, because
        // Optional.map yields empty for a null result. A region without a title therefore shows
        // the empty or loading text.
        Optional title = Optional.ofNullable(region).map(RegionTitleLambda.create());
        title.ifPresent(ShowRegionTitleLambda.create(this, textView, row, menu));
        if (!title.isPresent()) {
            // Each redraw replaces the row's click listener, so the click always matches the text
            // shown.
            textView.setText(regionLoading ? menu.getRegionLoading(this) : menu.getRegionEmpty(this));
            row.setOnClickListener(regionLoading
                    ? HandleLeftMenuStyleAltClickLambda.create(this, menu)
                    : HandleLeftMenuStyleClickLambda.create(this, menu));
        }
    }

    void showRegionTitle(TextView textView, View row, ILeftMenu menu, String title) {
        textView.setText(title);
        // Replaces any earlier loading or empty click with the change-region dialog.
        row.setOnClickListener(ShowChangeRegionDialogLambda.create(this, menu));
    }

    /**
     * Region row with a region: the change-region dialog; OK opens the region search.
     */
    void showChangeRegionDialog(ILeftMenu menu, View view) {
        // Cancel has no listener, so it only dismisses. OK closes the drawer before the search
        // opens over the current screen.
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(menu.getRegionDialogTitle(this))
                .setMessage(menu.getRegionDialogMessage(this))
                .setPositiveButton(menu.getRegionDialogOk(this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeDrawer();
                        openRegionSearch(menu);
                    }
                })
                .setNegativeButton(menu.getRegionDialogCancel(this), null)
                .show();
    }

    /**
     * Region row with no region and no lookup running: look for it again.
     */
    void handleLeftMenuStyleClick(ILeftMenu menu, View view) {
        closeDrawer();
        // tryDetermineRegionByNetworkOrGps stops any older lookup itself, so repeated clicks keep
        // at most one lookup running.
        tryDetermineRegionByNetworkOrGps();
    }

    /**
     * Region row while the lookup runs: the user stops waiting and searches the region.
     */
    void handleLeftMenuStyleAltClick(ILeftMenu menu, View view) {
        // The lookup is stopped first so a late result cannot open the confirm screen over the
        // search; setting loading to false redraws the row with the empty text.
        stopRegionLookup();
        setRegionLoading(false);
        closeDrawer();
        openRegionSearch(menu);
    }

    /**
     * A cell of the left menu: its action opens its screen.
     */
    @Override
    public void onLeftMenuCellClick(ILeftMenuItem.Cell cell) {
        ActionType type;
        try {
            // valueOf throws IllegalArgumentException for a name that is not an ActionType and
            // NullPointerException for null. Both cases only log and leave the drawer open.
            type = ActionType.valueOf(cell.actionType());
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.w(tag, "unknown left menu action " + cell.actionType());
            return;
        }
        closeDrawer();
        // Catalogue cells wait for the app id; all other actions run at once and carry the cell's
        // title.
        if (type == ActionType.OPEN_CATALOG)
            loadCategoryToLeftMenu(cell.actionData());
        else
            FragmentActionHandler.doAction(this, new Action(type, cell.actionData(), cell.title()));
    }

    /**
     * Opens a catalogue category; catalogue requests wait for the app's first contact (its app id).
     */
    void loadCategoryToLeftMenu(String categoryId) {
        // If the id has already arrived, the category is posted now; otherwise the post is queued
        // until onInternetAccessReady.
        doWhenInternetAccessReady(IsAlreadyHaveInternetAccessEventLambda.create(this),
                PostOpenCategoryLambda.create(this, categoryId));
    }

    void postOpenCategory(String categoryId) {
        // after the drawer has gone, so the category's screen is what the user sees
        drawerLayout.post(OpenCategoryLambda.create(this, categoryId));
    }

    void openCategory(String categoryId) {
        FragmentActionHandler.doAction(this, new Action(ActionType.OPEN_CATALOG, categoryId));
    }

    private void doWhenInternetAccessReady(Supplier ready, Runnable action) {
        // Boolean.TRUE.equals treats a null or non-Boolean result as not ready, so the action is
        // queued.
        if (Boolean.TRUE.equals(ready.get()))
            action.run();
        else
            waitingForInternetAccess.add(action);
    }

    // ------------------------------------ start ------------------------------------

    static void onInternetAccessStart() {
        Log.d(tag, "waiting for the app id");
    }

    void onAppIdReceived(Runnable onStart, Runnable onReady, String appId) {
        // The id and flag are set before onReady runs, so the drained queue and anything checking
        // the flag already see the ready state.
        onStart.run();
        this.appId = appId;
        haveInternetAccessEvent = true;
        onReady.run();
    }

    boolean isAlreadyHaveInternetAccessEvent() {
        return haveInternetAccessEvent;
    }

    /**
     * The app has its id: the main page is shown, waiting work runs, and with no region chosen the
     * region lookup starts.
     */
    void onInternetAccessReady() {
        Log.d(tag, "app id " + appId);
        // The list is copied and cleared before the loop, so no action can change it while it is
        // iterated, and each queued action runs once.
        List<Runnable> waiting = new ArrayList<>(waitingForInternetAccess);
        waitingForInternetAccess.clear();
        for (Runnable runnable : waiting)
            runnable.run();
        // LaunchFragment is shown only when the container is empty, so a screen the fragment
        // manager restored stays.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) == null)
            FragmentUtils.replace(this, new LaunchFragment(), false);
        // Optional.of on a boxed boolean is always present, so determineRegionIfNotChosen always
        // runs and receives whether a region is stored.
        Optional.of(ReferenceApplication.getInstance().getRegion().isPresent())
                .ifPresent(DetermineRegionIfNotChosenLambda.create(this));
    }

    void determineRegionIfNotChosen(Boolean regionChosen) {
        // A null flag counts as "not chosen". For example, with no stored region and regionLookup
        // null, a new lookup starts; with either condition false, nothing happens.
        if (!Boolean.TRUE.equals(regionChosen) && regionLookup == null)
            tryDetermineRegionByNetworkOrGps();
    }

    // ------------------------------------ back ------------------------------------

    /**
     * Closes the drawer; else the current screen may use the press; else one screen back, or the
     * app is left from the first screen.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(leftDrawer)) {
            closeDrawer();
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        // Each screen type gets one chance to consume the press; a true return stops here.
        if (current instanceof InjectAbstractFragment && ((InjectAbstractFragment) current).onBackPressed())
            return;
        if (current instanceof BasicContentFragment && ((BasicContentFragment) current).onBackPressed())
            return;
        // From the main thread this runs at once.
        runOnUiThread(PopBackStackOrFinishLambda.create(this));
    }

    void popBackStackOrFinish() {
        // With an empty back stack the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    // ------------------------------------ payments ------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PayPal extra is used only when it is a PaymentConfirmation. A missing intent,
        // missing extras or another type give an empty Optional.
        if (requestCode == REQUEST_PAYPAL) {
            Object extra = data == null || data.getExtras() == null ? null
                    : data.getExtras().get(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            PaymentConfirmation confirmation = extra instanceof PaymentConfirmation ? (PaymentConfirmation) extra : null;
            // The failure flag is true when the result is not RESULT_OK or no confirmation
            // arrived; for example, RESULT_OK without a confirmation still reports failure.
            PayPalClient.getInstance().onPaypalResult(this, Optional.ofNullable(confirmation),
                    resultCode != RESULT_OK || confirmation == null);
        } else if (requestCode == REQUEST_YANDEX_MONEY) {
            // Yandex Money gets only the failure flag derived from the result code; the intent is
            // not read.
            YandexMoneyClient.getInstance().onYandexPaymentResult(this, resultCode != RESULT_OK);
        }
    }

    // ------------------------------------ region ------------------------------------

    /**
     * Answers of DeterminedRegionMapFragment: yes keeps the region, no goes to choosing.
     */
    private void subscribeRegionAnswers() {
        // There are two subscribers on one subject. The first stores a confirmed region from a
        // non-empty list. The second turns an empty list (isEmpty gives TRUE, which passes the
        // filter) into a log line and then chooseRegionFromList. An error only logs, but it ends
        // that subscriber for good.
        Observable confirmed = confirmedRegionAfterCoordinateRequests.asObservable();
        subscriptions.add(subscribeRegionResult(confirmed));
        subscriptions.add(confirmed
                .map(IsListEmptyLambda.create())
                .filter(FilterBooleanUpdateLambda.create())
                .doOnNext(AcceptBooleanLambda.create())
                .subscribe(HandleBooleanFlagLambda.create(this), AcceptErrorLambda.create()));
    }

    private boolean isLocationPermitted() {
        // Both fine and coarse permission must be granted; with only one, the lookup goes straight
        // to an unsuccessful response.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Location (network or GPS) → geocoding → the shop's region with that name; the result is
     * asked to be confirmed, or, when there is none, the "not determined" dialog is shown.
     */
    void tryDetermineRegionByNetworkOrGps() {
        // The older lookup is stopped first, so regionLookup only ever holds one chain.
        stopRegionLookup();
        setRegionLoading(true);
        // first() takes only the first location response. For example, when permission is missing:
        // just(false) gives an unsuccessful response, which has no location, which gives an empty
        // Optional, which opens the not-determined dialog.
        regionLookup = Observable.just(isLocationPermitted())
                .flatMap(ProcessEnabledLambda.create(this))
                .first()
                .flatMap(regionOfResponse)
                .map(MapOptionalLambda.create())
                .subscribe(HandleOptionalRegionLambda.create(this), AcceptErrorLambda.create());
    }

    private void stopRegionLookup() {
        // Unsubscribing drops any pending result, so handleOptionalRegion is not called for that
        // lookup.
        if (regionLookup != null) {
            regionLookup.unsubscribe();
            regionLookup = null;
        }
    }

    private void setRegionLoading(boolean loading) {
        // Redraws the row at once; before onCreate sets leftMenu, only the flag changes.
        regionLoading = loading;
        if (leftMenu != null)
            updateRegionRow(regionText, regionRow, leftMenu, ReferenceApplication.getInstance().getRegion().orElse(null));
    }

    /**
     * Location allowed → one location request; not allowed → an unsuccessful response.
     */
    Object processEnabled(Boolean permitted) {
        // Null or false counts as not permitted.
        if (Boolean.TRUE.equals(permitted))
            return locationProviderRX.requestLocation(LOCATION_TIMEOUT);
        // The chain keeps going with an unsuccessful, location-free response, so the user still
        // reaches the not-determined dialog.
        return Observable.just(new LocationProviderRX.LocationResponseRx(false, null));
    }

    static Object mapLocationResponse(LocationProviderRX.LocationResponseRx response) {
        // A null response, a failed response and a success without a location all map to an empty
        // Optional.
        if (response == null || !response.isSuccess())
            return Optional.<Location>empty();
        return Optional.ofNullable(response.getLocation());
    }

    static Object responseHasLocation(LocationProviderRX.LocationResponseRx response) {
        // Yields TRUE only for a successful response that carries a non-null location.
        return response != null && response.isSuccess() && response.getLocation() != null;
    }

    Object findRegionOfResponse(LocationProviderRX.LocationResponseRx response) {
        // A response without a location is filtered out, and defaultIfEmpty then emits one empty
        // Optional, so that case still produces a result instead of completing silently.
        return Observable.just(response)
                .filter(hasLocation)
                .flatMap(HandleLocationResponseLambda.create(this))
                .defaultIfEmpty(Optional.<Region>empty());
    }

    /**
     * A response with a location → Observable of the region found there.
     */
    Object handleLocationResponse(LocationProviderRX.LocationResponseRx response) {
        // Turns the response into an Optional location, then flatMaps it into the geocoded region.
        return Observable.just(response)
                .map(MapLocationResponseLambda.create())
                .flatMap(MapOptionalToResultLambda.create(this));
    }

    /**
     * Optional location → Observable of the region there (empty for no location).
     */
    Object mapOptionalToResult(Optional location) {
        // A null or empty Optional skips the network and yields an empty region at once.
        if (location == null || !location.isPresent())
            return Observable.just(Optional.<Region>empty());
        return geocodeRegion((Location) location.get());
    }

    /**
     * The geocoded place name is looked for among the shop's regions. Any failure gives no region.
     */
    private Observable<Optional<Region>> geocodeRegion(Location location) {
        // The geocode call and the nested region fetch subscribe on the io scheduler, and results
        // arrive on the main thread, where handleOptionalRegion touches views. onErrorResumeNext
        // turns any error in either call into an empty region.
        return Api.getInstance().geocode(location.getLatitude(), location.getLongitude())
                .flatMap(new Func1<GeocodeResult, Observable<Optional<Region>>>() {
                    @Override
                    public Observable<Optional<Region>> call(GeocodeResult geocode) {
                        // The flow continues only when the status equals the string "OK" and a
                        // formatted region name exists; anything else gives an empty region
                        // without fetching the region list.
                        if (geocode == null || !"OK".equals(geocode.status) || geocode.region == null
                                || geocode.region.formatName == null)
                            return Observable.just(Optional.<Region>empty());
                        final String place = geocode.region.formatName;
                        // getRegions(null) fetches the shop's region list. regionsOfList turns a
                        // null RegionList into an empty list, which matchRegion maps to no region.
                        return Api.getInstance().getRegions(null)
                                .map(regionsOfList)
                                .map(new Func1<List<Region>, Optional<Region>>() {
                                    @Override
                                    public Optional<Region> call(List<Region> regions) {
                                        return matchRegion(regions, place);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.just(Optional.<Region>empty()));
    }

    /**
     * The region whose title the place name contains (the longest such title wins).
     */
    static Optional<Region> matchRegion(List<Region> regions, String place) {
        // The match uses the default locale and is case-insensitive: each trimmed, non-blank title
        // is tested as a substring of the lowercased place name. For example, place "North Valley
        // District" with titles "Valley" and "North Valley" matches both, and the 12-character
        // "North Valley" beats the 6-character "Valley". On equal length the earlier region stays,
        // and an empty list gives an empty Optional.
        String name = place.toLowerCase(Locale.getDefault());
        return Stream.of(regions)
                .filter(region -> region.getTitle() != null && !region.getTitle().trim().isEmpty()
                        && name.contains(region.getTitle().trim().toLowerCase(Locale.getDefault())))
                .reduce((best, region) -> region.getTitle().trim().length() > best.getTitle().trim().length() ? region : best);
    }

    static Object regionsOrEmpty(RegionList regionList) {
        // A null RegionList gives a fresh empty list; a RegionList whose getRegions returns null
        // passes that null on.
        return regionList == null ? new ArrayList<Region>() : regionList.getRegions();
    }

    static Object isOptionalPresent(Optional optional) {
        return optional != null && optional.isPresent();
    }

    static Object optionalValue(Optional optional) {
        // There is no presence check: get() on an empty Optional throws, so callers test for
        // presence first.
        return optional.get();
    }

    static Object mapOptional(Optional optional) {
        // Replaces a null Optional with an empty one, so handleOptionalRegion never receives null.
        return optional == null ? Optional.empty() : optional;
    }

    /**
     * The lookup's result: a region is asked to be confirmed on the map, none opens the "not
     * determined" dialog.
     */
    void handleOptionalRegion(Optional region) {
        // Cleared first because the chain has delivered; a later row click or
        // onInternetAccessReady may then start a new lookup. setRegionLoading(false) also redraws
        // the row.
        regionLookup = null;
        setRegionLoading(false);
        // The lookup was allowed, so the dialog offers "try again".
        if (Boolean.TRUE.equals(isPresent.call(region)))
            openDeterminedRegion((Region) valueOf.call(region));
        else
            showRegionNotDetermined(true);
    }

    private void openDeterminedRegion(Region region) {
        // The region is wrapped in a one-element RegionsList under the same key that
        // handleRegionList uses; the user's answer comes back through
        // confirmedRegionAfterCoordinateRequests.
        Bundle args = new Bundle();
        args.putSerializable("RegionsList", new Region.RegionsList(new ArrayList<>(Collections.singletonList(region))));
        DeterminedRegionMapFragment fragment = new DeterminedRegionMapFragment();
        fragment.setArguments(args);
        FragmentUtils.replace(this, fragment, true);
    }

    /**
     * "Region not determined": try again runs the lookup again, choose opens the region list.
     */
    void showRegionNotDetermined(boolean canRepeat) {
        // first() ends after one answer, and share() lets both filtered subscribers below receive
        // that single answer from one dialog instead of each subscription creating its own.
        Observable answer = Observable.create(new RegionNotDeterminedDialog(this, canRepeat))
                .first()
                .map(PassBooleanLambda.create())
                .share();
        // TRUE ("try again") posts a new lookup on the UI thread; any other answer opens the
        // region list.
        subscriptions.add(answer
                .filter(FilterBooleanLambda.create())
                .subscribe(HandleBooleanLambda.create(this), AcceptErrorLambda.create()));
        subscriptions.add(answer
                .filter(FilterBooleanFlagLambda.create())
                .subscribe(HandleBooleanFlagLambda.create(this), AcceptErrorLambda.create()));
    }

    static Object passBoolean(Boolean value) {
        // Turns null into false, so a null answer counts as "choose region".
        return Boolean.TRUE.equals(value);
    }

    /**
     * "Try again" answers.
     */
    static Object filterBoolean(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /**
     * "Choose region" answers.
     */
    static Object filterBooleanFlag(Boolean value) {
        // This is the exact complement of filterBoolean, so each dialog answer passes exactly one
        // of the two filters.
        return !Boolean.TRUE.equals(value);
    }

    /**
     * Confirmation answers that were "no" (an empty list).
     */
    static Object filterBooleanUpdate(Boolean answeredNo) {
        return Boolean.TRUE.equals(answeredNo);
    }

    static void acceptBoolean(Boolean answeredNo) {
        // Only logs; the value is not read.
        Log.d(tag, "region not confirmed, choosing by hand");
    }

    static void acceptError(Throwable error) {
        Log.e(tag, "region flow failed", error);
    }

    void handleBoolean(Boolean tryAgain) {
        // The value is not read, because the filter already kept only TRUE answers.
        runOnUiThread(TryDetermineRegionByNetworkOrGpsLambda.create(this));
    }

    void handleBooleanFlag(Boolean flag) {
        // The flag is not read; both callers reach this only when a choice from the list is
        // wanted.
        chooseRegionFromList();
    }

    /**
     * The shop's regions in ChooseRegionFragment; the pick becomes the app's region.
     */
    void chooseRegionFromList() {
        // A failed fetch becomes an empty RegionList and then an empty list, so handleRegionList
        // shows the not-determined dialog again instead of an error reaching the subscriber. The
        // user's pick then flows into subscribeRegionResult like any other answer.
        subscriptions.add(subscribeRegionResult(Api.getInstance().getRegions(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.just(new RegionList()))
                .map(MapRegionsLambda.create())
                .flatMap(HandleRegionListLambda.create(this))));
    }

    static Object mapRegions(RegionList regionList) {
        return regionsOrEmpty(regionList);
    }

    /**
     * Opens the list of regions; the result is the user's pick. No regions (e.g. no connection)
     * brings back the "not determined" dialog.
     */
    Object handleRegionList(List regions) {
        // For a null or empty list the dialog comes back, and an empty Observable means
        // subscribeRegionResult gets nothing.
        if (regions == null || regions.isEmpty()) {
            showRegionNotDetermined(true);
            return Observable.empty();
        }
        Bundle args = new Bundle();
        args.putSerializable("RegionsList", new Region.RegionsList(new ArrayList<Region>(regions)));
        ChooseRegionFragment fragment = new ChooseRegionFragment();
        fragment.setArguments(args);
        FragmentUtils.replace(this, fragment, true);
        // Only the first list sent on the subject after this subscription is used, and then the
        // chain completes.
        return chosenRegionFromRegionsFragment.first();
    }

    /**
     * A one-region answer → that region; an empty answer → none.
     */
    static Object passRegionList(List regions) {
        // Only the first element counts. For example, [A, B] gives A; a null first element gives
        // an empty Optional, which filterOptional then drops.
        if (regions == null || regions.isEmpty())
            return Optional.empty();
        return Optional.ofNullable((Region) regions.get(0));
    }

    static Object filterOptional(Optional optional) {
        return optional != null && optional.isPresent();
    }

    /**
     * Marks the picked region as the selected one.
     */
    static Object mapOptionalRegion(Optional optional) {
        // No null check is needed, because filterOptional has already dropped null and empty
        // Optionals.
        if (optional.isPresent())
            ((Region) optional.get()).setIsSelected(true);
        return optional;
    }

    /**
     * The region search dialog of the left menu (RegionSearchDialog).
     */
    void openRegionSearch(ILeftMenu menu) {
        // first() keeps one dialog answer, which PassObjectLambda hands on unchanged to
        // subscribeRegionResult as a region list.
        subscriptions.add(subscribeRegionResult(Observable.create(new RegionSearchDialog(this, menu.searchHintText(this)))
                .first()
                .map(PassObjectLambda.create())));
    }

    /**
     * A region answer (a one-region list, or empty for none) → the picked region becomes the app's.
     */
    private Subscription subscribeRegionResult(Observable<List<Region>> answers) {
        // For example, [R] becomes Optional(R), is kept, R is marked selected, and then it is
        // stored; [] becomes an empty Optional, is dropped, and nothing happens.
        return answers
                .map(PassRegionListLambda.create())
                .filter(FilterOptionalLambda.create())
                .map(MapOptionalRegionLambda.create())
                .subscribe(HandleOptionalRegionResultLambda.create(this), AcceptErrorLambda.create());
    }

    static Object passObject(Object answer) {
        // Identity mapping, returning the answer unchanged.
        return answer;
    }

    /**
     * The chosen region becomes the app's region (the left menu follows), and the current screen
     * reloads if it can.
     */
    void handleOptionalRegionResult(Optional region) {
        // Stops any running lookup so its result cannot ask for a second region. regionLoading is
        // set directly, not through setRegionLoading, so no redraw happens here.
        stopRegionLookup();
        regionLoading = false;
        // get() is unchecked; subscribeRegionResult only forwards present values.
        ReferenceApplication.getInstance().setRegion((Region) region.get());
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        // Only screens implementing IUpdatable reload; others keep their current content.
        if (current instanceof IUpdatable)
            runOnUiThread(MakeUpdateLambda.create((IUpdatable) current));
    }
}
