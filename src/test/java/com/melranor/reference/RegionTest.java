/*
 * Tests region setup with the location service in Robolectric. location() grants the permissions
 * and leaves only the network provider, switched on or off. arriveAt() feeds a position once the
 * app listens and waits for the confirm screen. The first test restarts the activity mid-request,
 * confirms Moscow, then relaunches as a new process that must reuse the kept region without
 * asking. The second fails detection, retries, declines Kazan, picks from the list, then searches.
 */
package com.melranor.reference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.*;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.melranor.reference.fragments.*;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.time.Duration;

/** Region: detected and confirmed, or chosen (list, search); kept across a restart. */
public class RegionTest extends AppTestBase {
    /**
     * The shadow of the app's LocationManager, set by location() and polled by arriveAt().
     */
    ShadowLocationManager gps;

    void location(boolean on) {
        ReferenceApplication app = ReferenceApplication.getInstance();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        gps = shadowOf((LocationManager) app.getSystemService("location"));
        // GPS is always off, so the network provider is the only source the app can use.
        gps.setProviderEnabled("gps", false);
        gps.setProviderEnabled("network", on);
    }

    @Test
    public void detectedRegionIsConfirmedAndKeptAfterRestart() {
        location(true);
        launch();
        // turned while the first request waits: its timeout leaves the second request alone
        waitFor("asked", () -> !gps.getLocationUpdateListeners().isEmpty());
        // Six seconds pass while the first request waits; the recreate then starts a second
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        controller.recreate();
        waitFor("asked again", () -> "Detecting your region…".equals(text(R.id.left_menu_region_text)));
        // Five more seconds pass, so the first request's timeout has long passed while the second
        // is still waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        arriveAt(55.7, 37.5);
        assertEquals("Is your region Moscow?", text(R.id.regionDetectTitle));
        current().getView().findViewById(R.id.regionDetectYesBtn).performClick();
        waitFor("menu", () -> "Moscow".equals(text(R.id.left_menu_region_text)));

        // The activity is torn down, dialogs are cleared and the application's onCreate runs again
        // before a fresh launch.
        controller.pause().stop().destroy();
        ShadowDialog.reset();
        ReferenceApplication.getInstance().onCreate(); // a new process reads what was kept
        launch();
        long until = System.currentTimeMillis() + 3000; // room for a lookup, were one started
        waitFor("a while", () -> System.currentTimeMillis() > until);
        assertTrue(current() instanceof LaunchFragment);
        // No dialog and no region question appear, since the kept region is used.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Moscow", text(R.id.left_menu_region_text));
    }

    @Test
    public void regionIsChosenFromListAndSearch() {
        location(false);
        launch();
        AlertDialog notDetermined = dialog("Region not determined");
        // The network provider is enabled before the retry, so that it can register a listener.
        gps.setProviderEnabled("network", true);
        notDetermined.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // try again
        arriveAt(55.8, 49.1);
        assertEquals("Is your region Kazan?", text(R.id.regionDetectTitle));
        current().getView().findViewById(R.id.regionDetectNoBtn).performClick();
        waitFor("list", () -> current() instanceof ChooseRegionFragment && current().getView() != null);
        pick(current().getView().findViewById(R.id.regionPickerList), "Novosibirsk");
        waitFor("menu", () -> "Novosibirsk".equals(text(R.id.left_menu_region_text)));

        controller.get().findViewById(R.id.left_menu_region).performClick();
        dialog("Region").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View search = dialog("Choose a region").getWindow().getDecorView();
        waitFor("regions", () -> findByText(search, "Moscow") != null);
        ListView found = (ListView) findByText(search, "Moscow").getParent();
        ((EditText) ((ViewGroup) found.getParent()).getChildAt(0)).setText("ekat");
        waitFor("search", () -> found.getCount() == 1);
        pick(found, "Yekaterinburg");
        waitFor("menu", () -> "Yekaterinburg".equals(text(R.id.left_menu_region_text)));
    }

    /** Once the app asks, the phone is at lat,lng; the app asks to confirm the region there. */
    void arriveAt(double lat, double lng) {
        Location here = new Location("network");
        here.setLatitude(lat);
        here.setLongitude(lng);
        waitFor("question", () -> {
            // The location is pushed only once a listener exists, and again on every poll, since
            // the request may start later.
            if (!gps.getLocationUpdateListeners().isEmpty()) gps.simulateLocation(here);
            return current() instanceof DeterminedRegionMapFragment && current().getView() != null;
        });
    }

    String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }
}
