/*
 * Checks the franchise home with the demo account signed in: the list of the franchise's three
 * commerces and its search, the map's markers and their search, and which single home a tapped
 * commerce opens. Each test launches the app through HomeScreens, polls the asynchronously filled
 * list or map with StubBackend.waitFor, and reads the started intent to see where a tap leads.
 */
package com.ixberio.klikinapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.ixberio.klikinapp.HomeScreens.NAPOLI;
import static com.ixberio.klikinapp.HomeScreens.all;
import static com.ixberio.klikinapp.HomeScreens.className;
import static com.ixberio.klikinapp.HomeScreens.nextStarted;
import static com.ixberio.klikinapp.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The franchise home: the commerces list and the map. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Each test starts a stub backend and stores the demo session before the app launches.
        HomeScreens.signInDemo(StubBackend.start());
    }

    @Test
    public void listSearchesAndOpensTheTappedCommerce() throws Exception {
        HomeActivity home = HomeScreens.startHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.commerces_recycler_view);
        // The three commerces come from the backend, so the count is polled rather than read once.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The home loads the signed-in customer's profile into the session (payments read it).
        StubBackend.waitFor(() -> IxberioSession.getInstance().getCustomer().getEmail() != null);
        // A device grants only what the manifest declares.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Every permission the home asked for at runtime must appear among the permissions the
        // manifest requests.
        assertTrue(Arrays.asList(home.getPackageManager().getPackageInfo(home.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(asked)));

        ((SearchView) home.findViewById(R.id.search_view)).setQuery("pizza", true);
        // Submitting "pizza" narrows the list to a single row, Pizzeria Napoli.
        StubBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // row lays the list out at 1080 by 5000 first, since a RecyclerView holds no view holders
        // before layout.
        View row = row(list, 0);
        assertEquals("Pizzeria Napoli", ((TextView) row.findViewById(R.id.commerce_name)).getText().toString());

        // Tapping the row opens the single home for that commerce's id.
        row.performClick();
        Intent next = nextStarted(home);
        assertEquals(SingleHomeActivity.class.getName(), className(next));
        assertEquals(NAPOLI, next.getStringExtra("extra.commerce.id"));
    }

    @Test
    public void withLocationPermissionButNoLocationTheListHoldsAllCommerces() {
        // With location permission granted but no location available, the list must still hold all
        // three commerces.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = HomeScreens.startHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.commerces_recycler_view);
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void mapShowsAMarkerPerCommerceSearchesAndOpensTheCommerce() {
        HomeActivity home = HomeScreens.startHome();
        // The floating button opens the map.
        home.findViewById(R.id.fab).performClick();
        Intent mapIntent = nextStarted(home);
        assertEquals(MapContainerActivity.class.getName(), className(mapIntent));

        MapContainerActivity map = Robolectric.buildActivity(MapContainerActivity.class, mapIntent).setup().get();
        View mapLayout = map.findViewById(R.id.map_layout);
        // One info window per commerce marker, found by id anywhere under the map layout.
        StubBackend.waitFor(() -> all(mapLayout, R.id.info_window_name).size() == 3);

        ((SearchView) map.findViewById(R.id.search_view)).setQuery("napoli", true);
        // Searching "napoli" narrows the markers to one.
        StubBackend.waitFor(() -> all(mapLayout, R.id.info_window_name).size() == 1);
        List<View> windows = all(mapLayout, R.id.info_window_name);
        assertEquals("Pizzeria Napoli", ((TextView) windows.get(0)).getText().toString());

        ((View) windows.get(0).getParent()).performClick();
        // Clicking the info window, the name view's parent, opens that commerce's single home.
        Intent next = nextStarted(map);
        assertEquals(SingleHomeActivity.class.getName(), className(next));
        assertEquals(NAPOLI, next.getStringExtra("extra.commerce.id"));

        // The list button opens the commerces screen the code names (the map container).
        map.findViewById(R.id.fab).performClick();
        assertEquals(MapContainerActivity.class.getName(), className(nextStarted(map)));
    }
}
