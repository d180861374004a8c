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
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardTabPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** J24: the device's location is stored at login and sorts the orders by distance (a tall screen shows whole tabs). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LocationTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Puts a fix of the device's GPS into the platform's location service. */
    private static void setDeviceLocation(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The cards of a status's tab, top to bottom, after swiping to it. */
    private static List<ItemOrderBoardBinding> tab(OrderBoardActivity board, int status) {
        ((ViewPager) board.findViewById(R.id.viewPager)).setCurrentItem(status - 1);
        advance(100);
        Fragment main = board.getSupportFragmentManager().findFragmentById(R.id.llContainer);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderBoardTabPageFragment && page.getArguments().getInt("KEY_ID") == status) {
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                List<ItemOrderBoardBinding> cards = new ArrayList<>();
                for (int i = 0; i < list.getChildCount(); i++) {
                    cards.add(DataBindingUtil.getBinding(list.getChildAt(i)));
                }
                return cards;
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    /** The serial numbers on a status's tab, top to bottom. */
    private static List<String> cards(OrderBoardActivity board, int status) {
        List<String> serials = new ArrayList<>();
        for (ItemOrderBoardBinding card : tab(board, status)) {
            serials.add(card.getModel().getSerialNumber());
        }
        return serials;
    }

    /** Picks a sort order in the filter drawer's list, as the user taps it. */
    private static void sortBy(OrderBoardActivity board, int resId) {
        AppDriver.<ActivityOrderBoardBinding>binding(board).nevigationFilter.tvSortType.performClick();
        MaterialDialog list = dialogOf(MaterialDialog.class);
        int index = list.getItems().indexOf(board.getString(resId));
        advance(100);
        list.getRecyclerView().findViewHolderForAdapterPosition(index).itemView.performClick();
        advance(100);
    }

    @Test
    public void theLocationGrantedAtLoginIsStoredAndSortsTheOrdersByDistance() {
        // About 100 m from order S11-0006 and 1.4 km from S11-0005.
        setDeviceLocation(22.6300, 120.3095);
        AppDriver.launch();
        advance(2000);
        LoginActivity login = nextOf(LoginActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));
        // The user allows it; the system answers the login screen.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the stored location", () -> SharedPreference.getLat() != 0);
        assertEquals(22.6300, SharedPreference.getLat(), 1e-9);
        assertEquals(120.3095, SharedPreference.getLon(), 1e-9);

        AppDriver.fillLogin(login, "manager", "manager123");
        waitFor("the store picker", () -> dialogOf(MaterialDialog.class) != null);
        AppDriver.pickStore(dialogOf(MaterialDialog.class), "Harbor Foods Main Street");
        OrderBoardActivity board = nextOf(OrderBoardActivity.class);

        // S11-0005 (waiting for delivery) goes out too: two deliveries on the road.
        waitFor("S11-0005 waiting for delivery", () -> cards(board, 4).contains("S11-0005"));
        tab(board, 4).get(cards(board, 4).indexOf("S11-0005")).btnCheck.performClick();
        waitFor("two orders on the road", () -> cards(board, 5).size() == 2);

        // By take time (neither has a latest time, so the server's order stays), then by distance.
        sortBy(board, R.string.order_board_filter_title_orderby_take_time);
        assertEquals(Arrays.asList("S11-0005", "S11-0006"), cards(board, 5));
        sortBy(board, R.string.order_board_filter_title_orderby_delivary_location);
        assertEquals(Arrays.asList("S11-0006", "S11-0005"), cards(board, 5));
    }

    @Test
    public void aRefusalAtLoginStoresNothingAndTheBoardAsksAgain() {
        setDeviceLocation(22.6300, 120.3095);
        AppDriver.launch();
        advance(2000);
        LoginActivity login = nextOf(LoginActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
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
        assertEquals(120.3095, SharedPreference.getLon(), 1e-9);
    }
}
