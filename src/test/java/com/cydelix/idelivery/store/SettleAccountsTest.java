/*
 * Checks the settle-accounts report page against the test server's orders: the page is opened from
 * the board's drawer, the test waits until the view model's total income reaches the expected
 * string, then compares eleven display fields in a fixed order and checks that each one is on
 * screen. The printing part reuses SettingPrintTest's Printers rule and USB shadows, stores a
 * settle-account printer setting and reads back what its endpoint received. The second test
 * narrows the range by time of day and feeds filterOrders hand-built orders to check that each
 * order counts in only one state.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.hardware.usb.UsbEndpoint;
import android.view.View;

import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.databinding.FragmentSettleAccountsBinding;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.settle_accounts.SettleAccountsFragment;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settle-accounts report, reached from the order board's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SettingPrintTest.UsbHost.class, SettingPrintTest.UsbLine.class})
public class SettleAccountsTest {

    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    // Gives this class the temporary sysfs tree and a cleared transfer record, as in
    // SettingPrintTest.
    @Rule
    public final SettingPrintTest.Printers printers = new SettingPrintTest.Printers();

    /** Today's totals, then those of a range from three days ago, printed on the report's printer. */
    @Test
    public void reportShowsTheTotalsOfTodayAndOfAPickedRangeAndPrintsThem() throws Exception {
        OrderBoardActivity board = AppDriver.login();
        FragmentSettleAccountsBinding page = openReport(board);
        // Today: six in progress (the counts split takeout and delivery only, so the dine-in one is
        // left out of them, not of the income), one cancelled, one done; the discounts in brackets
        // (a custom 10 and a campaign's 10).
        AppDriver.waitFor("today's totals", () -> "$1,370(20)".equals(page.getViewmodel().display.TotalIncome.get()));
        // Fields come in assertShown order: start date and time, end date and time, four counts as
        // total, takeout and delivery, then processing, finished and total income; 1,315 plus 55
        // gives the 1,370 total.
        assertShown(page, OrderFinderTest.day(0), "00:00", OrderFinderTest.day(0), "23:59",
                count(5, 2, 3), count(1, 1, 0), count(1, 1, 0), count(7, 4, 3), "$1,315(20)", "$55(0)", "$1,370(20)");

        // Moves the start date three days back, which adds 100 of finished income: 55 becomes 155,
        // and the total becomes 1,470.
        OrderFinderTest.pickDate(board, page.tvStartDate, -3);
        AppDriver.waitFor("the range's totals", () -> "$1,470(20)".equals(page.getViewmodel().display.TotalIncome.get()));
        assertShown(page, OrderFinderTest.day(-3), "00:00", OrderFinderTest.day(0), "23:59",
                count(5, 2, 3), count(1, 1, 0), count(1, 1, 0), count(7, 4, 3), "$1,315(20)", "$155(0)", "$1,470(20)");

        // A USB printer set in the settings for the settle report, as SettingFragment stores it.
        UsbEndpoint printer = printers.plug("1-1", 0x04b8, 0x0202, "EPSON", "TM-T70II");
        // The path must match the sysfs directory that plug created for port 1-1, or the report
        // has no printer to go to.
        PrinterManager.ins().addSetting("/sys/bus/usb/devices/1-1/", PrinterManager.Function.SettleAccount, WriterSettingData.generateSettleAccount());
        ArrayList<View> print = new ArrayList<>();
        // The print action is found by its text anywhere in the window, and the first match is
        // clicked.
        board.getWindow().getDecorView().findViewsWithText(print, string(R.string.menu_print), View.FIND_VIEWS_WITH_TEXT);
        print.get(0).performClick();
        AppDriver.pump(300);
        String paper = SettingPrintTest.sent(printer);
        // Each line is the printer's label string followed by the same value the screen showed for
        // the picked range.
        String[] lines = {
                string(R.string.settle_accounts_printer_start_date) + OrderFinderTest.day(-3) + " 00:00",
                string(R.string.settle_accounts_printer_end_date) + OrderFinderTest.day(0) + " 23:59",
                string(R.string.settle_accounts_printer_order_processing) + count(5, 2, 3),
                string(R.string.settle_accounts_printer_order_canceled) + count(1, 1, 0),
                string(R.string.settle_accounts_printer_order_finished) + count(1, 1, 0),
                string(R.string.settle_accounts_printer_order_total) + count(7, 4, 3),
                string(R.string.settle_accounts_printer_income_processing) + "$1,315(20)",
                string(R.string.settle_accounts_printer_income_finished) + "$155(0)",
                string(R.string.settle_accounts_printer_income_total) + "$1,470(20)"};
        for (String line : lines) {
            assertTrue(line + " in " + paper, paper.contains(line));
        }
    }

    /** The time of day narrows the server's whole days; each order counts in its one state. */
    @Test
    public void timeOfDayNarrowsTheDaysAndEachOrderCountsInOneState() {
        FragmentSettleAccountsBinding page = openReport(AppDriver.login());
        AppDriver.waitFor("today's totals", () -> "$1,370(20)".equals(page.getViewmodel().display.TotalIncome.get()));

        page.tvStartTime.performClick();
        AppDriver.pump(200);
        // The picker is looked up on the activity's platform FragmentManager under the tag
        // "showTimePicker", not on the support one.
        TimePickerDialog picker = (TimePickerDialog) page.getFragment().getActivity().getFragmentManager().findFragmentByTag("showTimePicker");
        // Calls the set listener directly with 09:00:00, as picking that time would, then
        // dismisses the dialog.
        picker.getOnTimeSetListener().onTimeSet(picker, 9, 0, 0);
        picker.dismiss();
        // From 09:00: the orders of 09:10 (dine-in), 09:40 and 10:05.
        AppDriver.waitFor("the morning's totals", () -> "$715(10)".equals(page.getViewmodel().display.TotalIncome.get()));
        // Only the 09:40 and 10:05 orders are counted, one takeout and one delivery; the 09:10
        // dine-in order adds to the income only.
        assertShown(page, OrderFinderTest.day(0), "09:00", OrderFinderTest.day(0), "23:59",
                count(2, 1, 1), count(0, 0, 0), count(0, 0, 0), count(2, 1, 1), "$715(10)", "$0(0)", "$715(10)");

        String today = OrderFinderTest.day(0);
        // filterOrders replaces the server's orders with these five, so the counts below come from
        // them alone.
        page.getViewmodel().filterOrders(new ArrayList<>(Arrays.asList(
                order(2, 3, 3, today + "T10:00:00", 120, 0),   // cancelled before it was done
                order(1, 6, 3, today + "T10:00:00", 80, 0),    // rejected
                order(2, 6, 2, today + "T11:00:00", 90, 5),    // done, with a custom discount
                order(1, 2, 2, today + "T08:59:00", 300, 0),   // before the range
                order(1, 2, 2, null, 300, 0))));               // no creation time
        // The cancelled and the rejected order both count as cancelled, and the done one is
        // finished with 90 and its discount of 5; the 08:59 order and the one without a creation
        // time are left out, giving 3 in total.
        assertShown(page, today, "09:00", today, "23:59",
                count(0, 0, 0), count(2, 1, 1), count(1, 1, 0), count(3, 2, 1), "$0(0)", "$90(5)", "$90(5)");
    }

    // ------------------------------------------------------------------------------ helpers

    private static FragmentSettleAccountsBinding openReport(OrderBoardActivity board) {
        SettleAccountsFragment report = (SettleAccountsFragment) AppDriver.openDrawerPage(board, "settle_accounts");
        // getBinding returns the binding already attached to the report's root view.
        return DataBindingUtil.getBinding(report.getView());
    }

    // Formats the three counts with the resource string the page itself uses, so the expected text
    // follows any change to its wording.
    private static String count(int total, int takeout, int delivery) {
        return AppDriver.app().getString(R.string.settle_accounts_unit, total, takeout, delivery);
    }

    private static OrderData order(int takeMethod, int status, int confirm, String created, int total, int customDiscount) {
        // The create_time key is left out entirely when created is null, so that order parses with
        // no creation time.
        return new Gson().fromJson("{\"take_method\":" + takeMethod + ",\"status\":" + status + ",\"confirm_status\":" + confirm
                + (created == null ? "" : ",\"create_time\":\"" + created + "\"")
                + ",\"total_price\":" + total + ",\"custom_discount\":" + customDiscount + "}", OrderData.class);
    }

    /** The report's fields, and that the screen shows each of them. */
    private static void assertShown(FragmentSettleAccountsBinding page, String... expected) {
        // Pumps first so the bound values reach the views before the fields are read.
        AppDriver.pump(100);
        SettleAccountsDisplayData d = page.getViewmodel().display;
        List<String> fields = Arrays.asList(d.StartDate.get(), d.StartTime.get(), d.EndDate.get(), d.EndTime.get(),
                d.ProcessingCount.get(), d.CanceledCount.get(), d.FinishedCount.get(), d.TotalCount.get(),
                d.ProcessingIncome.get(), d.FinishedIncome.get(), d.TotalIncome.get());
        assertEquals(Arrays.asList(expected), fields);
        // Every field must also appear as text somewhere under the page's root view.
        assertTrue(AppDriver.texts(page.getRoot()).containsAll(fields));
    }
}
