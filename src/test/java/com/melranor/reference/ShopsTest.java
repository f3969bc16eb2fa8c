/*
 * Covers the shops screen: map markers, the list mode, point details, a region change to one with
 * no shops, and a network failure with Try again. The second test swaps the stub server for a JDK
 * HttpServer on the same port, serving one unselected region and no points. The last test checks
 * ShopPointUtils directly. shown() ties each visibility check to ShopPointListFragment being
 * current with its view built.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.melranor.new_api.models.LocationFilters;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.ShopPoint;
import com.melranor.new_api.utills.ShopPointUtils;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.shopinfo.ShopPointListFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import stubs.server.ShopServer;

public class ShopsTest extends AppTestBase {

    private View page(int id) {
        return current().getView().findViewById(id);
    }

    private boolean shown(int id) {
        return current() instanceof ShopPointListFragment && current().getView() != null && page(id).getVisibility() == View.VISIBLE;
    }

    private GoogleMap map() {
        // The array carries the map out of the callback; it is read straight after getMapAsync
        // returns.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) page(R.id.fragment_shops_map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private static void choose(String title) {
        // Selects the row whose text is the same as the text the dialog was found by.
        pick(dialog(title).getListView(), title);
    }

    private static void press() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void rows(String title) {
        // The list must be showing and the map hidden, with the given shop name present.
        waitFor(title, () -> shown(R.id.fragment_shops_shop_list) && !shown(R.id.fragment_shops_map)
                && texts(current().getView()).contains(title));
    }

    @Test
    public void mapListDetailsRegionChangeAndTryAgain() {
        // The region is set before launch, so the screen loads Moscow's three points.
        ReferenceApplication.getInstance().setRegion(region("r1", "Moscow"));
        MainDashboardActivity activity = launch();
        openFromMenu("Shops");
        waitFor("markers", () -> shown(R.id.fragment_shops_map) && map().getMarkers().size() == 3);
        page(R.id.fragment_shops_region_mode).performClick();
        rows("Pickup Point Lubyanka");
        activity.onBackPressed();
        waitFor("map again", () -> shown(R.id.fragment_shops_map) && !shown(R.id.fragment_shops_shop_list));

        // Marker index 1 opens the Arbat service centre's details.
        map().performMarkerClick(map().getMarkers().get(1));
        idle();
        assertTrue(texts(current().getView()).containsAll(Arrays.asList("Service Centre Arbat", "+7 495 100-00-02", "09:00-20:00")));
        activity.onBackPressed();
        waitFor("back to map", () -> shown(R.id.fragment_shops_map) && map().getMarkers().size() == 3);

        // the app region becomes Kazan, which has no shops: the screen searches again and offers the regions with shops
        activity.findViewById(R.id.left_menu_region).performClick();
        dialog("Region").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog search = dialog("Kazan");
        pick((ListView) findByText(search.getWindow().getDecorView(), "Kazan").getParent(), "Kazan");
        // A new dialog, not the search, must list exactly the two regions that have shops.
        waitFor("regions with shops", () -> dialog() != search && texts(dialog().getListView()).equals(Arrays.asList("Moscow", "Saint Petersburg")));
        choose("Saint Petersburg");
        dialog("Show list");
        // Only the "Show list" dialog is still showing; the earlier ones have closed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        press();
        rows("Service Desk Vasilyevsky");

        // network error, then Try again with the app region that has no points: the regions are offered
        server.stop();
        // Tapping the region title reloads while the server is down, which leads to the Try again
        // dialog.
        page(R.id.fragment_shops_region_title).performClick();
        dialog("Try again");
        server = ShopServer.start(18080);
        // Try again reaches the restarted server, but the app region Kazan has no points, so the
        // regions are offered again.
        press();
        choose("Moscow");
        rows("Nova Store Tverskaya");
        click(page(R.id.fragment_shops_shop_list), "Nova Store Tverskaya");
        assertTrue(texts(current().getView()).contains("Tverskaya st., 12"));
    }

    /** A server that marks no point region selected and has no points in Tula. */
    @Test
    public void noRegionSelectedOffersTheRegionsAndNoPointsShowTheHint() throws Exception {
        ReferenceApplication.getInstance().setRegion(region("r9", "Tula"));
        launch();
        server.stop();
        server = null;
        HttpServer points = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        // Under /api/points, a path ending in /regions gets one region, Tula, not selected; every
        // other path gets an empty array. Quotes are swapped to double before encoding.
        points.createContext("/api/points", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/regions")
                    ? "{'regionsList':[{'id':'r9','title':'Tula','isSelected':false}]}" : "[]").replace('\'', '"').getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        points.start();
        try {
            openFromMenu("Shops");
            choose("Tula");
            waitFor("hint", () -> shown(R.id.fragment_shops_hint) && !shown(R.id.fragment_shops_progress));
            assertTrue(texts(current().getView()).containsAll(Arrays.asList("Tula", "There are no shops in this region.")));
            // The region mode control stays clickable even when there are no points.
            assertTrue(page(R.id.fragment_shops_region_mode).isClickable());
        } finally {
            // Stopped in finally, so port 18080 is freed even when an assertion fails.
            points.stop(0);
        }
    }

    @Test
    public void shopPointUtils() {
        ShopPoint a = point(ShopPoint.ShopPointType.shop, "sales", "repair");
        ShopPoint b = point(ShopPoint.ShopPointType.pickup, "repair");
        List<ShopPoint> all = Arrays.asList(a, b);
        // Filtering by a type keeps only the matching points; with no types given, all points are
        // kept.
        assertEquals(Arrays.asList(b), ShopPointUtils.filter(all, ShopPoint.ShopPointType.pickup));
        assertEquals(all, ShopPointUtils.filter(all));
        assertEquals(0, ShopPointUtils.filter(all, ShopPoint.ShopPointType.service).size());
        TreeMap<String, List<ShopPoint>> services = ShopPointUtils.buildServiceMap(all);
        // The TreeMap keys come out sorted, and each service maps to the points offering it, in
        // input order.
        assertEquals(Arrays.asList("repair", "sales"), Arrays.asList(services.keySet().toArray()));
        assertEquals(all, services.get("repair"));
        LocationFilters filters = new LocationFilters();
        LocationFilters.Value nova = new LocationFilters.Value();
        nova.key = "nova";
        nova.icon = "http://x/nova.png";
        filters.brands.add(nova);
        // A brand icon is found by its key; an unknown key gives an empty Optional.
        assertEquals("http://x/nova.png", ShopPointUtils.getBrandIconUrl(filters, "nova").get());
        assertTrue(!ShopPointUtils.getBrandIconUrl(filters, "orbit").isPresent());
    }

    private static Region region(String id, String title) {
        Region region = new Region();
        region.id = id;
        region.title = title;
        return region;
    }

    private static ShopPoint point(ShopPoint.ShopPointType type, String... services) {
        ShopPoint p = new ShopPoint();
        p.types = new ShopPoint.ShopPointType[]{type};
        p.services = Arrays.asList(services);
        return p;
    }
}
