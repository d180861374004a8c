/*
 * Drives the store app through Robolectric from the login screen and checks the order board. It
 * covers the side-drawer entries and the pages they open, logout, the billing-day mask of a closed
 * store, moving orders between the status tabs, assigning a driver, the filter drawer's pie chart
 * and sorting, and the alarm-driven drawer badge. Every test starts with login, which lets the
 * board settle before anything is read. The helpers read the screen back by walking views and
 * their data bindings, and the order counts and serials the assertions expect come from the data
 * of the server the mServer rule provides.
 */
package com.cydelix.idelivery.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardBinding;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardDetailBinding;
import com.cydelix.idelivery.store.databinding.DialogForceBillingdayBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.main.view.CustomSlideMenuFunctionView;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardBillingDayMaskDialog;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardMainFragment;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderFragment;
import com.cydelix.idelivery.store.setting.SettingFragment;
import com.cydelix.idelivery.store.settle_accounts.SettleAccountsFragment;
import com.cydelix.idelivery.store.ui.BadgeDrawerArrowDrawable;
import com.cydelix.idelivery.store.webview.WebViewActivity;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The drawer, its pages and logout, the billing day, the order board and the waiting-order
 * alarm, from the login screen against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBoardTest {

    /**
     * The store most tests log into; its orders fill the six tabs with the counts and serials
     * asserted below.
     */
    private static final String MAIN_STREET = "Harbor Foods Main Street";

    /**
     * JUnit builds a new test object for each test method, so every test gets its own Server
     * instance from this rule.
     */
    @Rule
    public final AppDriver.Server mServer = new AppDriver.Server();

    // The drawer lists the configured entries the member may use; each opens its page.
    @Test
    public void drawerShowsTheConfiguredEntriesAndOpensTheirPages() {
        OrderBoardActivity first = login(MAIN_STREET);
        // The first board is built before the server's config arrives; the logo opens it afresh.
        AppDriver.waitFor("the server's config", () -> ((MainApplication) first.getApplication()).getConfigData().getSlidemenu().getShortcutFunction().size() == 2);
        // Clicking the logo starts a new board; advance lets that start happen, and nextOf then
        // picks up the activity just started.
        first.findViewById(R.id.iv_logo).performClick();
        AppDriver.advance(300);
        OrderBoardActivity board = AppDriver.nextOf(OrderBoardActivity.class);
        // Lets the new board build its drawer from the config that has now arrived.
        AppDriver.pump(500);
        // The shortcut group's entries come before the main group's because entries walks the two
        // containers in that order; this list is the combination of both.
        assertEquals(Arrays.asList("order_manager", "on_site_order", "order_finder", "settle_accounts", "invoice_setting",
                "setting", "close_store", "open_cash_drawer", "webview"), entries(board));

        // Each pair is a drawer index and the fragment class expected in llContainer after opening
        // it; the last pair goes back to the board's own fragment.
        Object[][] pages = {{"order_finder", OrderFinderFragment.class}, {"settle_accounts", SettleAccountsFragment.class},
                {"invoice_setting", InvoiceMainFragment.class}, {"setting", SettingFragment.class},
                {"on_site_order", OnSiteOrderFragment.class}, {"order_manager", OrderBoardMainFragment.class}};
        // The pages are opened one after another on the same board, so each check also shows the
        // previous fragment was replaced.
        for (Object[] page : pages) {
            AppDriver.openDrawerPage(board, (String) page[0]);
            assertEquals(page[1], board.getSupportFragmentManager().findFragmentById(R.id.llContainer).getClass());
        }
        // The webview entry opens a separate activity instead of a fragment, so its title extra is
        // checked rather than the container.
        AppDriver.openDrawerPage(board, "webview");
        assertEquals("Help", AppDriver.nextOf(WebViewActivity.class).getIntent().getStringExtra("KEY_TITLE"));
    }

    // Rule: an entry whose index is not among the member's privileges is left out.
    @Test
    public void drawerLeavesOutEntriesTheMemberMayNotUse() {
        OrderBoardActivity board = login(MAIN_STREET);
        // The privileges are changed after login and before the logo click, so the list checked is
        // the one read by the board built afterwards.
        SharedPreference.setMemberPrivileges(new ArrayList<>(Arrays.asList("order_manager", "setting")));
        board.findViewById(R.id.iv_logo).performClick();
        AppDriver.advance(300);
        assertEquals(Arrays.asList("order_manager", "setting"), entries(AppDriver.nextOf(OrderBoardActivity.class)));
    }

    // Logout asks first, then the server session ends and the login screen opens.
    @Test
    public void logoutReturnsToLogin() {
        OrderBoardActivity board = login(MAIN_STREET);
        // The logout click only raises a confirmation dialog; its positive button ends the
        // session.
        board.findViewById(R.id.tv_logout).performClick();
        AppDriver.dialogOf(MaterialDialog.class).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting for the login screen first makes the status and finishing checks run after
        // logout has gone through.
        AppDriver.nextOf(LoginActivity.class);
        assertFalse(SharedPreference.getLoginStatus());
        assertTrue(board.isFinishing());
        // The waiting-order alarm stops with the session.
        assertNull(shadowOf((AlarmManager) board.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    // A closed store shows the mask; opening it for a date sets the billing day on the
    // server; "close store" closes it again.
    @Test
    public void closedStoreIsOpenedForADayAndClosedAgain() {
        // This store opens with the mask shown, which is the state the rest of the test starts
        // from.
        OrderBoardActivity board = login("Harbor Foods Riverside");
        AppDriver.waitFor("the mask", () -> mask(board) != null);
        // The mask is a dialog fragment whose view carries a data binding, which gives direct
        // access to llResting, llPrepare and the date picker.
        DialogForceBillingdayBinding mask = DataBindingUtil.getBinding(mask(board).getView());
        assertEquals(View.VISIBLE, mask.llResting.getVisibility());
        assertEquals(View.GONE, mask.llPrepare.getVisibility());

        // textView12 is tapped twice: the first tap switches from llResting to llPrepare, and the
        // second, after a date is set, submits it.
        mask.textView12.performClick();
        AppDriver.pump(100);
        assertEquals(View.GONE, mask.llResting.getVisibility());
        assertEquals(View.VISIBLE, mask.llPrepare.getVisibility());
        // The year is taken from the clock while the month and day are fixed, giving the
        // year-01-15 string the header must end with.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mask.dpBillingDay.updateDate(year, Calendar.JANUARY, 15);
        mask.textView12.performClick();
        // Waiting for the mask to go makes sure the server has answered before the header is read.
        AppDriver.waitFor("the mask to go", () -> mask(board) == null);
        String day = year + "-01-15";
        // endsWith lets the header carry any label in front of the date.
        assertTrue(openStoreDate(board).endsWith(day));

        // Each page load asks the server again: the store stays open for that day.
        AppDriver.openDrawerPage(board, "order_finder");
        AppDriver.pump(500);
        assertNull(mask(board));
        assertTrue(openStoreDate(board).endsWith(day));

        // Closing the store goes through a confirmation dialog too; after its positive button, the
        // mask must come back.
        AppDriver.openDrawerPage(board, "close_store");
        AppDriver.dialogOf(MaterialDialog.class).getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.waitFor("the mask after closing", () -> mask(board) != null);
    }

    // Today's orders sit under their status tabs; next step moves one to the next tab and a
    // reload from the server finds it there.
    @Test
    public void nextStepMovesAnOrderToTheNextTab() {
        OrderBoardActivity board = login(MAIN_STREET);
        ViewPager pager = board.findViewById(R.id.viewPager);
        // Waiting on tab 0 having two cards makes sure the first load from the server has filled
        // the tabs before the titles are read.
        AppDriver.waitFor("the orders", () -> serials(board, 0).size() == 2);
        // Each title is a status name followed by its order count; the counts 2+1+1+1+1+2 sum to
        // the 8 orders the filter drawer's total shows.
        String[] titles = {"待處理 (2)", "製作中 (1)", "待取餐 (1)", "待外送 (1)", "外送中 (1)", "已完成 (2)"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("S11-0001", "S11-0002"), serials(board, 0));
        assertEquals(Arrays.asList("S11-0003"), serials(board, 1));

        // btnCheck is the card's next-step button; the order should leave tab 0 and appear on tab
        // 1.
        card(board, 0, "S11-0001").btnCheck.performClick();
        AppDriver.waitFor("the order in Producing", () -> serials(board, 1).contains("S11-0001"));
        assertEquals(Arrays.asList("S11-0002"), serials(board, 0));

        // tvRefresh reloads the orders from the server, so the move must have been saved there and
        // not only in the local lists; tab 1 then counts 2, the order already on it plus the moved
        // one.
        boardBinding(board).nevigationFilter.tvRefresh.performClick();
        AppDriver.pump(1000);
        assertEquals(Arrays.asList("S11-0002"), serials(board, 0));
        assertTrue(serials(board, 1).contains("S11-0001"));
        assertEquals("製作中 (2)", pager.getAdapter().getPageTitle(1).toString());
    }

    // An order moved on from its detail page comes back to the board's tabs.
    @Test
    public void detailPageResultReachesTheTabs() {
        OrderBoardActivity board = login(MAIN_STREET);
        AppDriver.waitFor("the orders", () -> serials(board, 1).size() == 1);
        // Tapping the card's root, not one of its buttons, opens the order's detail page.
        card(board, 1, "S11-0003").getRoot().performClick();
        OrderBoardDetailActivity detail = AppDriver.nextOf(OrderBoardDetailActivity.class);
        AppDriver.<ActivityOrderBoardDetailBinding>binding(detail).llSubmit.performClick();
        // The detail page sets RESULT_OK once the server has answered; only then is back pressed
        // and relayResult hands that result to the board, as the system would when the detail
        // closes.
        AppDriver.waitFor("the detail page's result", () -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        detail.onBackPressed();
        AppDriver.relayResult(board, detail);
        // The detail page moved S11-0003 from tab 1 to tab 2, where it joins S11-0004, so tab 1 is
        // left empty.
        assertEquals(new ArrayList<String>(), serials(board, 1));
        assertEquals(Arrays.asList("S11-0003", "S11-0004"), serials(board, 2));
    }

    // Rule: a tab whose last order moves on is emptied.
    @Test
    public void aTabWhoseLastOrderMovesOnIsEmptied() {
        OrderBoardActivity board = login(MAIN_STREET);
        AppDriver.waitFor("the orders", () -> serials(board, 2).size() == 1);
        // S11-0004 is the only card on tab 2; after it moves to tab 5, tab 2 must show no cards
        // instead of keeping the old one.
        card(board, 2, "S11-0004").btnCheck.performClick();
        AppDriver.waitFor("the order in Done", () -> serials(board, 5).contains("S11-0004"));
        assertEquals(new ArrayList<String>(), serials(board, 2));
    }

    // A delivery driver is picked for a taken order, and the card shows the server's answer.
    @Test
    public void aDriverIsAssigned() {
        OrderBoardActivity board = login(MAIN_STREET);
        AppDriver.waitFor("the orders", () -> serials(board, 3).size() == 1);
        // btnChangeDelivery opens a list dialog of drivers; pick taps one by its text.
        card(board, 3, "S11-0005").btnChangeDelivery.performClick();
        pick(AppDriver.dialogOf(MaterialDialog.class), "Eva Ho");
        // The name is read from the card's model, which is updated from the server's answer, so
        // the wait ends only once that answer has arrived.
        AppDriver.waitFor("the driver", () -> "Eva Ho".equals(card(board, 3, "S11-0005").getModel().getDeliveryDriverName()));
    }

    // Branch: an order not taken yet gets no driver.
    @Test
    public void anUntakenOrderGetsNoDriver() {
        OrderBoardActivity board = login(MAIN_STREET);
        AppDriver.waitFor("the orders", () -> serials(board, 0).size() == 2);
        // S11-0002 is still on tab 0 (not taken), so the same button shows a toast instead of the
        // driver dialog.
        card(board, 0, "S11-0002").btnChangeDelivery.performClick();
        assertEquals(board.getString(R.string.toast_order_board_assign_delivery_staff_not_taked), ShadowToast.getTextOfLatestToast());
    }

    // The filter drawer shows orders per step in the pie chart and re-sorts the tabs.
    @Test
    public void filterDrawerShowsThePieChartAndSorts() {
        OrderBoardActivity board = login(MAIN_STREET);
        AppDriver.waitFor("the orders", () -> serials(board, 5).size() == 2);
        // The filter menu item opens the drawer at the END side.
        shadowOf(board).clickMenuItem(R.id.action_filter);
        // The drawer slides in over frames; each drawn frame moves it on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 20 ms give 1200 ms of animation time, which is enough for the drawer to be
        // fully open when checked; drawing to a 1x1 bitmap only drives the animation and nothing
        // drawn is inspected.
        for (int i = 0; i < 60; i++) {
            AppDriver.advance(20);
            board.getWindow().getDecorView().draw(canvas);
        }
        ActivityOrderBoardBinding binding = boardBinding(board);
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        List<PieEntry> slices = binding.nevigationFilter.pcOrders.getData().getDataSet().getEntries();
        // One slice per tab, in tab order, each valued at that tab's order count; the delta of 0
        // demands exact equality.
        float[] counts = {2, 1, 1, 1, 1, 2};
        assertEquals(counts.length, slices.size());
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], slices.get(i).getValue(), 0f);
        }
        assertEquals("共 8 筆", binding.nevigationFilter.getMainViewModel().displayTotalOrderText.get());

        // Price high to low puts S11-0008 before S11-0007 on tab 5, so it is the dearer of the two
        // finished orders; low to high reverses them.
        sortBy(board, R.string.order_board_filter_title_orderby_price_htl);
        assertEquals(Arrays.asList("S11-0008", "S11-0007"), serials(board, 5));
        sortBy(board, R.string.order_board_filter_title_orderby_price_lth);
        assertEquals(Arrays.asList("S11-0007", "S11-0008"), serials(board, 5));
    }

    // The 5-minute alarm counts the waiting orders and the drawer badge shows them.
    @Test
    public void alarmUpdatesTheDrawerBadge() throws Exception {
        OrderBoardActivity board = login(MAIN_STREET);
        // The board is left for another page before the alarm fires, so the badge is checked while
        // the order list itself is not shown.
        AppDriver.openDrawerPage(board, "order_finder");
        AlarmManager alarms = (AlarmManager) board.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is sent by hand instead of waiting for its time to come.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // The badge's text is 2, the number of orders waiting on tab 0; mEnabled shows the badge
        // is switched on.
        AppDriver.waitFor("the badge", () -> "2".equals(badge(board, "mText")));
        assertEquals(Boolean.TRUE, badge(board, "mEnabled"));
    }

    // ------------------------------------------------------------------------------ helpers

    /** Logs in as the seed's manager to the named store and lets the board load. */
    private static OrderBoardActivity login(String store) {
        // Logs in as the manager of the seeded stores, who can reach every store named in these
        // tests.
        OrderBoardActivity board = AppDriver.login("manager", "manager123", store);
        AppDriver.pump(500);
        return board;
    }

    /**
     * Gives the board's data binding, typed for the board's layout.
     */
    private static ActivityOrderBoardBinding boardBinding(OrderBoardActivity board) {
        return AppDriver.binding(board);
    }

    /**
     * Walks the shortcut container first and then the main one; every child is cast, so a child
     * that is not an entry view would fail with a ClassCastException.
     */
    private static List<CustomSlideMenuFunctionView> entryViews(OrderBoardActivity board) {
        List<CustomSlideMenuFunctionView> views = new ArrayList<>();
        for (int id : new int[]{R.id.ll_slidemenu_shortcut_function, R.id.ll_slidemenu_function}) {
            ViewGroup group = board.findViewById(id);
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add((CustomSlideMenuFunctionView) group.getChildAt(i));
            }
        }
        return views;
    }

    /**
     * Maps each entry view to its index string, keeping the on-screen order.
     */
    private static List<String> entries(OrderBoardActivity board) {
        List<String> indexes = new ArrayList<>();
        for (CustomSlideMenuFunctionView view : entryViews(board)) {
            indexes.add(view.getFunctionData().getIndex());
        }
        return indexes;
    }

    /**
     * Gives null while no mask fragment is attached, which the tests use as the check for the mask
     * being gone.
     */
    private static OrderBoardBillingDayMaskDialog mask(OrderBoardActivity board) {
        return AppDriver.fragmentOf(board, OrderBoardBillingDayMaskDialog.class);
    }

    private static String openStoreDate(OrderBoardActivity board) {
        return ((TextView) board.findViewById(R.id.tvOpenStoreDate)).getText().toString();
    }

    /** The cards shown on the given tab of the board. */
    private static List<ItemOrderBoardBinding> cards(OrderBoardActivity board, int tab) {
        // Asks the pager's adapter for the tab's page fragment, then lays out its list so that
        // children exist without a real draw pass.
        ViewPager pager = board.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        AppDriver.layout(list);
        List<ItemOrderBoardBinding> cards = new ArrayList<>();
        // Only attached children are read, so a card scrolled out of view is not among those
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(DataBindingUtil.<ItemOrderBoardBinding>getBinding(list.getChildAt(i)));
        }
        return cards;
    }

    /**
     * Serial numbers of the tab's cards in the order they are shown.
     */
    static List<String> serials(OrderBoardActivity board, int tab) {
        List<String> serials = new ArrayList<>();
        for (ItemOrderBoardBinding card : cards(board, tab)) {
            serials.add(card.getModel().getSerialNumber());
        }
        return serials;
    }

    /**
     * Fails with the serial and tab named when the card is missing, instead of returning null.
     */
    static ItemOrderBoardBinding card(OrderBoardActivity board, int tab, String serial) {
        for (ItemOrderBoardBinding card : cards(board, tab)) {
            if (card.getModel().getSerialNumber().equals(serial)) {
                return card;
            }
        }
        throw new AssertionError(serial + " is not on tab " + tab);
    }

    /** Picks a sort order in the filter drawer's list, as the user taps it. */
    static void sortBy(OrderBoardActivity board, int order) {
        // tvSortType opens the list dialog of sort orders; the order's string resource is its item
        // text.
        boardBinding(board).nevigationFilter.tvSortType.performClick();
        pick(AppDriver.dialogOf(MaterialDialog.class), board.getString(order));
    }

    /** Taps the list dialog's item with the given text. */
    private static void pick(MaterialDialog dialog, String item) {
        // The list is laid out first so the view holder exists; a text not among the items gives
        // index -1, no holder, and the click fails with a NullPointerException.
        RecyclerView list = dialog.getRecyclerView();
        AppDriver.layout(list);
        list.findViewHolderForAdapterPosition(dialog.getItems().indexOf(item)).itemView.performClick();
        // Lets the action started by the tap run before the caller reads the screen.
        AppDriver.pump(200);
    }

    /**
     * Reads a private field of the toolbar's navigation icon by reflection; a missing field
     * becomes an AssertionError, while an icon of another class fails in get with an
     * IllegalArgumentException.
     */
    private static Object badge(OrderBoardActivity board, String field) {
        try {
            Toolbar toolbar = boardBinding(board).appbar.toolbar;
            Field f = BadgeDrawerArrowDrawable.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(toolbar.getNavigationIcon());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
