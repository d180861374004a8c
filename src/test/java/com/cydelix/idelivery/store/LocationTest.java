/*
 * Drives the app under Robolectric from launch through login to check how the device location is
 * asked for and stored. Each test plants a GPS fix in the shadowed location service before
 * launching. It then answers the login screen's fine-location request by hand and reads the
 * latitude and longitude back from SharedPreference. The first test grants at login and uses the
 * stored point to compare take-time and distance sorting on the on-the-road tab. The second
 * refuses at login and grants at the order board, whose own request must reach the same stored
 * values.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.advance;
import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.dialogOf;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The device's location is stored at login and sorts the orders by distance. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * The rule gives each test the replacement server that AppDriver's login and order lists talk
     * to.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** Puts a fix of the device's GPS into the platform's location service. */
    private static void setDeviceLocation(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        // Each test calls this before AppDriver.launch so the fix is already there when the login
        // screen asks for the location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void theLocationGrantedAtLoginIsStoredAndSortsTheOrdersByDistance() {
        // About 100 m from order S11-0006 and 1.4 km from S11-0005.
        setDeviceLocation(22.6300, 120.3095);
        AppDriver.launch();
        advance(2000);
        LoginActivity login = nextOf(LoginActivity.class);
        // Robolectric records the request instead of showing a system dialog, so the test reads
        // its code and permissions here and replays the answer below.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));
        // The user allows it; the system answers the login screen.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant above comes first so that a permission check made inside this callback also
        // passes; the callback is then called directly, as the system would.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Storing happens asynchronously, so the test polls until the latitude leaves zero, the
        // value the refusal test shows is kept when nothing is stored.
        waitFor("the stored location", () -> SharedPreference.getLat() != 0);
        // The 1e-9 tolerance demands the exact fix coordinates, not a rounded or default value.
        assertEquals(22.6300, SharedPreference.getLat(), 1e-9);
        assertEquals(120.3095, SharedPreference.getLon(), 1e-9);

        AppDriver.fillLogin(login, "manager", "manager123");
        waitFor("the store picker", () -> dialogOf(MaterialDialog.class) != null);
        AppDriver.pickStore(dialogOf(MaterialDialog.class), "Harbor Foods Main Street");
        OrderBoardActivity board = nextOf(OrderBoardActivity.class);

        // S11-0005 (waiting for delivery, the fourth tab) goes out too: two deliveries on the road (the fifth).
        waitFor("S11-0005 waiting for delivery", () -> OrderBoardTest.serials(board, 3).contains("S11-0005"));
        // Confirming the card sends S11-0005 out, so it joins S11-0006 on the fifth tab, index 4.
        OrderBoardTest.card(board, 3, "S11-0005").btnCheck.performClick();
        waitFor("two orders on the road", () -> OrderBoardTest.serials(board, 4).size() == 2);

        // By take time (neither has a latest time, so the server's order stays), then by distance.
        OrderBoardTest.sortBy(board, R.string.order_board_filter_title_orderby_take_time);
        // Take-time sorting keeps the server's order with S11-0005 first, so the distance sort
        // below is the step that swaps them.
        assertEquals(Arrays.asList("S11-0005", "S11-0006"), OrderBoardTest.serials(board, 4));
        OrderBoardTest.sortBy(board, R.string.order_board_filter_title_orderby_delivary_location);
        // Distance sorting puts S11-0006, about 100 m away, ahead of S11-0005 at about 1.4 km.
        assertEquals(Arrays.asList("S11-0006", "S11-0005"), OrderBoardTest.serials(board, 4));
    }

    @Test
    public void aRefusalAtLoginStoresNothingAndTheBoardAsksAgain() {
        setDeviceLocation(22.6300, 120.3095);
        AppDriver.launch();
        advance(2000);
        LoginActivity login = nextOf(LoginActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // No app-level grant is made here, so the shadow also keeps the permission refused.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A fixed pump is used instead of waitFor because the expected result is that nothing
        // changes.
        pump(500);
        assertEquals(0, SharedPreference.getLat(), 0);

        AppDriver.fillLogin(login, "manager", "manager123");
        waitFor("the store picker", () -> dialogOf(MaterialDialog.class) != null);
        AppDriver.pickStore(dialogOf(MaterialDialog.class), "Harbor Foods Main Street");
        OrderBoardActivity board = nextOf(OrderBoardActivity.class);
        // The order board's page asks through the activity; the answer reaches its view model.
        ShadowActivity.PermissionsRequest again = shadowOf(board).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        board.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the stored location", () -> SharedPreference.getLat() != 0);
        // Checking the longitude too shows the stored point is the device fix and not just any
        // nonzero value.
        assertEquals(120.3095, SharedPreference.getLon(), 1e-9);
    }
}
