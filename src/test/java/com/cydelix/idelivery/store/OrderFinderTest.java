/*
 * Robolectric tests for the order finder, opened from the order board's drawer, plus direct checks
 * of its view model's filters. The first two tests log in, open the finder and wait for rows. They
 * then work through the filter dialog (openFilter, tap, pickDate) and the list's cards (card), and
 * read results through shown, which checks the view model's displayOrders against the
 * RecyclerView's adapter count. The third test builds OrderData from JSON with order, at and day,
 * gives it to a fresh OrderFinderViewModel, and calls apply once per filter combination. Each
 * helper calls AppDriver.pump after a click, so that dialogs and rows exist before they are read.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.Constants.OrderTakeMethod;
import com.cydelix.idelivery.store.databinding.FragmentOrderFinderBinding;
import com.cydelix.idelivery.store.databinding.LayoutOrderFinderConditionBinding;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderFragment;
import com.cydelix.idelivery.store.orderfinder.list.OrderFinderPickDialog;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel.CreateTimeType;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel.TakeMealTimeType;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The order finder, reached from the order board's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrderFinderTest {

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** Default range and filter, a narrower filter, a picked range from the server, a card to the detail. */
    @Test
    public void finderListsTheRangeNarrowsByFiltersAndOpensTheDetail() {
        OrderBoardActivity board = AppDriver.login();
        OrderFinderFragment finder = (OrderFinderFragment) AppDriver.openDrawerPage(board, "order_finder");
        FragmentOrderFinderBinding page = DataBindingUtil.getBinding(finder.getView());
        // Rows come from a load rather than at once, so the assertions below could see an empty
        // adapter without this wait.
        AppDriver.waitFor("the finder's orders", () -> page.rvOrders.getAdapter().getItemCount() > 0);

        // Ten days back to today; the take-meal filter "next 15 days" leaves tomorrow's preorder.
        assertTrue(AppDriver.texts(page.getRoot()).containsAll(Arrays.asList(day(-10), day(0))));
        // Only the preorder whose take-meal time is tomorrow passes the default take-meal filter.
        assertEquals(Arrays.asList("S11-0002"), shown(page));
        assertTrue(AppDriver.texts(card(page.rvOrders, 0)).contains("Henry Tsai"));

        // Today's orders, takeout only.
        LayoutOrderFinderConditionBinding filter = openFilter(page);
        // The today option is found by its visible string, not by a view id, through the tap
        // helper.
        tap(filter, R.string.order_status_desc_waiting_process_today);
        filter.cbTakeMothod2.performClick();
        tap(filter, R.string.order_finder_apply);
        assertEquals(Arrays.asList("S11-0001", "S11-0004", "S11-0007", "S11-0008"), shown(page));

        // No filter, and the range of three days ago, which the server is asked for again.
        filter = openFilter(page);
        // Clicking these boxes again is how this step moves from the earlier today-and-takeout
        // filter to the unfiltered state the comment above names.
        filter.cbCreateTime3.performClick();
        filter.cbTakeMothod2.performClick();
        // Start and end are the same day, so the range covers only that one day.
        pickDate(board, filter.tvStartTime, -3);
        pickDate(board, filter.tvEndTime, -3);
        tap(filter, R.string.order_finder_apply);
        // A plain assertion would run before the new range's answer arrives, so this waits until
        // the list holds exactly S11-0009.
        AppDriver.waitFor("the picked range's orders", () -> shown(page).equals(Arrays.asList("S11-0009")));
        // containsAll with the same date twice only proves that the date appears somewhere on the
        // page.
        assertTrue(AppDriver.texts(page.getRoot()).containsAll(Arrays.asList(day(-3), day(-3))));

        card(page.rvOrders, 0).performClick();
        // The card's click starts the detail activity, which carries the tapped order as a
        // Serializable extra under KEY_DATA.
        OrderBoardDetailActivity detail = AppDriver.nextOf(OrderBoardDetailActivity.class);
        assertEquals("S11-0009", ((OrderData) detail.getIntent().getSerializableExtra("KEY_DATA")).getSerialNumber());
        // The pause gives the detail screen time to fill in the customer's name before its texts
        // are read.
        AppDriver.pump(500);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Olivia Lai"));
    }

    /** The cards' actions: a driver only for a taken order (an untaken one gets the toast), the next step. */
    @Test
    public void cardsAssignDriversOnlyToTakenOrdersAndMoveThemOn() {
        OrderBoardActivity board = AppDriver.login();
        OrderFinderFragment finder = (OrderFinderFragment) AppDriver.openDrawerPage(board, "order_finder");
        FragmentOrderFinderBinding page = DataBindingUtil.getBinding(finder.getView());
        AppDriver.waitFor("the finder's orders", () -> page.rvOrders.getAdapter().getItemCount() > 0);
        LayoutOrderFinderConditionBinding filter = openFilter(page);
        tap(filter, R.string.order_status_desc_waiting_process_today);
        filter.cbTakeMothod1.performClick();
        tap(filter, R.string.order_finder_apply);
        // Of today's orders, these three pass this take-method box; the first is not yet taken and
        // the second is.
        assertEquals(Arrays.asList("S11-0002", "S11-0005", "S11-0006"), shown(page));
        card(page.rvOrders, 0).findViewById(R.id.btnChangeDelivery).performClick();
        AppDriver.pump(200);
        // For the untaken order the card only shows this toast, and the assertNull below confirms
        // that no staff list opened.
        assertEquals(board.getString(R.string.toast_order_board_assign_delivery_staff_not_taked), ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        card(page.rvOrders, 1).findViewById(R.id.btnChangeDelivery).performClick();
        // The staff dialog appears only after its list loads, so the test polls until a
        // MaterialDialog is showing.
        AppDriver.waitFor("the staff list", () -> dialog() != null);
        RecyclerView staff = dialog().getRecyclerView();
        assertEquals(2, staff.getAdapter().getItemCount());
        card(staff, 1).performClick();
        // The second staff entry is picked, and the card's order carries that driver only once the
        // server has answered.
        AppDriver.waitFor("the driver from the server", () -> "Eva Ho".equals(driverOf(page, 1)));

        // The card's next step moves the taken order on (waiting for a driver to delivering).
        card(page.rvOrders, 1).findViewById(R.id.btnCheck).performClick();
        // displayOrders is read by index, so this relies on the taken order staying at position 1
        // after the update.
        AppDriver.waitFor("the next step from the server",
                () -> page.getFinderViewModel().displayOrders.get(1).getStatusEnum() == Constants.OrderStatus.Delivering);
    }

    /** The finder's filters: creation day, take-meal day (orders without one), take method, texts. */
    @Test
    public void filtersNarrowByCreationTakeMealTimeAndMethod() {
        // A fresh model built on the application, with no server call, so only setBaseOrders
        // decides which orders exist.
        OrderFinderViewModel model = new OrderFinderViewModel(AppDriver.app());
        // A is created today with no take-meal time; B is created three days ago and taken
        // tomorrow; C is created twenty days ago and taken in twenty days; D has no creation time
        // and is taken today.
        model.setBaseOrders(Arrays.asList(
                order("A", 2, at(0, 9), null),
                order("B", 1, at(-3, 18), at(1, 12)),
                order("C", 2, at(-20, 10), at(20, 12)),
                order("D", 3, null, at(0, 12))));
        // The initial filter: take-meal time in the next 15 days.
        assertEquals(Arrays.asList("B"), serials(model));

        model.apply(OrderTakeMethod.None, CreateTimeType.None, TakeMealTimeType.None, day(-10), day(0));
        // D has no creation time and is absent from every assertion here, even when no filter is
        // set.
        assertEquals("no creation time is never shown", Arrays.asList("A", "B", "C"), serials(model));
        assertEquals(AppDriver.app().getString(R.string.order_finder_order_all), model.displayTextFilterOther.get());

        model.apply(OrderTakeMethod.None, CreateTimeType.Today, TakeMealTimeType.None, day(-10), day(0));
        assertEquals(Arrays.asList("A"), serials(model));
        // Before15Days excludes today (A) and the twenty-day-old C, leaving only B, created three
        // days ago.
        model.apply(OrderTakeMethod.None, CreateTimeType.Before15Days, TakeMealTimeType.None, day(-10), day(0));
        assertEquals("today is not before", Arrays.asList("B"), serials(model));
        model.apply(OrderTakeMethod.None, CreateTimeType.Before30Days, TakeMealTimeType.None, day(-10), day(0));
        assertEquals(Arrays.asList("B", "C"), serials(model));

        // A has no preferTimeTo, so take-meal filters can never match it; B (tomorrow) and C
        // (twenty days) fall within thirty days.
        model.apply(OrderTakeMethod.None, CreateTimeType.None, TakeMealTimeType.Future30Days, day(-10), day(0));
        assertEquals(Arrays.asList("B", "C"), serials(model));
        model.apply(OrderTakeMethod.None, CreateTimeType.None, TakeMealTimeType.Today, day(-10), day(0));
        // The list is empty, even though D's take-meal time is today.
        assertEquals(Arrays.asList(), serials(model));

        // With take_method 2 as takeout, B (method 1) drops out and C remains. The expected label
        // mixes ":" and "：" and joins its parts with " ， ", exactly as asserted.
        model.apply(OrderTakeMethod.Takeout, CreateTimeType.Before30Days, TakeMealTimeType.None, day(-10), day(0));
        assertEquals(Arrays.asList("C"), serials(model));
        assertEquals(string(R.string.order_finder_title_takemeal_type) + ":" + string(R.string.order_take_method_takeout) + " ， "
                + string(R.string.order_finder_title_create_time) + "：" + string(R.string.order_finder_create_time_before_1to30),
                model.displayTextFilterOther.get());
    }

    // ------------------------------------------------------------------------------ helpers

    private static OrderData order(String sn, int takeMethod, String created, String preferTo) {
        // The JSON is built by hand, and a key is left out whenever its argument is null, so Gson
        // leaves that field unset instead of giving it a null string.
        String json = "{\"serial_number\":\"" + sn + "\",\"take_method\":" + takeMethod
                + (created == null ? "" : ",\"create_time\":\"" + created + "\"")
                + (preferTo == null ? "" : ",\"preferTimeTo\":\"" + preferTo + "\"") + "}";
        return new Gson().fromJson(json, OrderData.class);
    }

    /** ISO-8601 time of the given day from today at the given hour. */
    private static String at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        // Seconds and milliseconds are not reset, but the pattern prints seconds only, so at(0, 9)
        // gives today at 09:00 plus the current second and a zone offset such as +0800.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(c.getTime());
    }

    /**
     * Formats today plus the offset as yyyy-MM-dd; day(-10) and day(0) are the finder's default
     * range and the start and end passed to apply.
     */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static List<String> serials(OrderFinderViewModel model) {
        List<String> out = new ArrayList<>();
        // The list keeps displayOrders' order, so the equality assertions check sorting as well as
        // membership.
        for (OrderData o : model.displayOrders) {
            out.add(o.getSerialNumber());
        }
        return out;
    }

    /** The serial numbers of the orders the finder's list holds, checked against its rows. */
    private static List<String> shown(FragmentOrderFinderBinding page) {
        // The pause lets the adapter catch up with the model before the two counts are compared.
        AppDriver.pump(100);
        List<String> out = serials(page.getFinderViewModel());
        assertEquals(out.size(), page.rvOrders.getAdapter().getItemCount());
        return out;
    }

    private static String driverOf(FragmentOrderFinderBinding page, int index) {
        OrderData o = page.getFinderViewModel().displayOrders.get(index);
        // Returns null until an order has a driver, which lets waitFor poll it without a
        // NullPointerException.
        return o.getDeliveryDriver() == null ? null : o.getDeliveryDriver().getName();
    }

    private static LayoutOrderFinderConditionBinding openFilter(FragmentOrderFinderBinding page) {
        page.button.performClick();
        AppDriver.pump(300);
        // The dialog is looked up on the board activity, which assumes that the page's root view
        // has that activity as its context.
        OrderFinderPickDialog dialog = AppDriver.fragmentOf((OrderBoardActivity) page.getRoot().getContext(), OrderFinderPickDialog.class);
        return DataBindingUtil.getBinding(dialog.getView());
    }

    /** Taps the view showing the given text inside the binding's tree. */
    private static void tap(LayoutOrderFinderConditionBinding binding, int text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case. The
        // double cast is needed because the method takes an ArrayList<View>, and get(0) throws if
        // nothing matched.
        binding.getRoot().findViewsWithText((ArrayList<View>) (ArrayList<?>) found, string(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppDriver.pump(200);
    }

    /** Taps the date field and picks the day the given days from today in the date picker. */
    static void pickDate(android.app.Activity activity, TextView field, int days) {
        field.performClick();
        AppDriver.pump(200);
        // The picker is a platform fragment under the tag showDatePicker, so it is looked up in
        // the activity's getFragmentManager, not in a support manager.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("showDatePicker");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        // Calendar.MONTH is zero-based and is passed through unchanged; the OK button below then
        // commits the selection to the field.
        picker.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppDriver.pump(200);
    }

    private static MaterialDialog dialog() {
        // Returns null when no MaterialDialog is showing, which the untaken-order check relies on.
        return AppDriver.dialogOf(MaterialDialog.class);
    }

    /** The card of the list's row at that position, scrolled into view. */
    private static View card(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so the
        // list scrolls and lays out first.
        list.scrollToPosition(position);
        AppDriver.pump(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
