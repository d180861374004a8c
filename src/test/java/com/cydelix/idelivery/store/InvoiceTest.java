/*
 * Tests e-invoicing through the app's own screens and its invoice manager. The drawer-driven tests
 * each log in against a fresh replacement server and open the invoice page. They then add, page
 * and remove number packs, check that bad input is refused, and carry an invoice through upload,
 * alarm upload, listing, printing and cancelling, with the result read back from the server. Two
 * tests call InvoiceManager and InvoiceDateRange directly, checking the order numbers are handed
 * out in, the amounts and item lines of an invoice, its QR texts, and how period labels and pack
 * timeouts follow the calendar. The helpers build packs from JSON, wait for dialogs and rows, and
 * read the rows' texts.
 */
package com.cydelix.idelivery.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.printerManager.writer.InvoiceWriter;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.databinding.DialogAddInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.databinding.DialogInvoiceDetialBinding;
import com.cydelix.idelivery.store.databinding.FragmentInvoiceMainBinding;
import com.cydelix.idelivery.store.databinding.ItemInvoiceListBinding;
import com.cydelix.idelivery.store.databinding.ItemInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.invoice.list.InvoiceListActivity;
import com.cydelix.idelivery.store.invoice.list.InvoiceListDetialDialog;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.main.InvoiceAddNumberpackDialog;
import com.cydelix.idelivery.store.invoice.main.InvoiceMainFragment;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackPostData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceDateRange;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Invoice number packs, invoice list, upload and cancel, from the drawer's invoice entry. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * A fresh server per test keeps one test's packs and invoices out of the next.
     */
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void packIsAddedPagedAndRemoved() {
        OrderBoardActivity board = AppDriver.login();
        FragmentInvoiceMainBinding page = openInvoicePage(board);
        addPack(board, page, "ab", "1", "50");
        assertEquals(1, page.rvList.getAdapter().getItemCount());
        // The row shows the head in upper case and both ends padded to eight digits, so "ab", 1
        // and 50 become AB00000001 and AB00000050.
        assertTrue(texts(row(page.rvList, 0)).contains("AB00000001~\nAB00000050"));

        // 20 more packs of this period from another till: the list then takes a second page of 20.
        InvoiceDateRange now = new InvoiceDateRange();
        now.setData(Calendar.getInstance());
        int[] added = {0};
        // Pack i covers 100 * i + 1 to 100 * i + 100, so the 20 packs run from 1-100 up to
        // 1901-2000 without overlap.
        for (int i = 0; i < 20; i++) {
            InvoiceNumberPackPostData post = new InvoiceNumberPackPostData();
            post.setPeriod(now.getPeroidYearMonth());
            post.setTrackEn("CD");
            post.setStartNo(String.valueOf(100 * i + 1));
            post.setEndNo(String.valueOf(100 * i + 100));
            // These go straight to the server, not through the page, so the page lists them only
            // after its second control reloads the packs.
            GatewayManager.getInstance().startAssignInvoiceNumberPack(board, post,
                    new GatewayObserver<>(board, false, ok(result -> added[0]++)));
        }
        AppDriver.waitFor("packs added", () -> added[0] == 20);
        ((ViewGroup) page.tvAdd.getParent()).getChildAt(1).performClick();
        AppDriver.waitFor("second page", () -> page.rvList.getAdapter().getItemCount() == 21);
        assertEquals(21, InvoiceManager.ins().getNumberPackList().size());

        ItemInvoiceNumberPackBinding first = DataBindingUtil.getBinding(row(page.rvList, 0));
        // Row 0 is the AB pack added through the page; once it is confirmed and gone, only the 20
        // CD packs may be left.
        first.btnRemove.performClick();
        positive();
        AppDriver.waitFor("pack removed", () -> page.rvList.getAdapter().getItemCount() == 20);
        for (InvoiceNumberPackData pack : InvoiceManager.ins().getNumberPackList()) {
            assertEquals("CD", pack.getTrackEn());
        }
    }

    @Test
    public void invalidPackIsRefused() {
        OrderBoardActivity board = AppDriver.login();
        FragmentInvoiceMainBinding page = openInvoicePage(board);
        // Begin 50 is above end 49, so addPack doesn't wait for a row and the refusal toast can be
        // read at once.
        addPack(board, page, "ab", "00000050", "00000049");
        assertEquals(board.getString(R.string.invoice_number_pack_error_begin_end), ShadowToast.getTextOfLatestToast());
        DialogAddInvoiceNumberPackBinding dialog = DataBindingUtil.getBinding(AppDriver.fragmentOf(board, InvoiceAddNumberpackDialog.class).getView());
        dialog.etBegin.setText("");
        dialog.btnSave.performClick();
        assertEquals(board.getString(R.string.invoice_number_pack_error_begin_end), ShadowToast.getTextOfLatestToast());
        dialog.etBegin.setText("1");
        // A one-letter head is refused with its own message, while the two letters above passed
        // the head check.
        dialog.etHead.setText("a");
        dialog.btnSave.performClick();
        assertEquals(board.getString(R.string.invoice_number_pack_error_enheader), ShadowToast.getTextOfLatestToast());
        AppDriver.pump(500);
        assertNotNull("the dialog stays open", AppDriver.fragmentOf(board, InvoiceAddNumberpackDialog.class));
        assertEquals(0, page.rvList.getAdapter().getItemCount());
        assertTrue(InvoiceManager.ins().getNumberPackList().isEmpty());
    }

    @Test
    public void invoiceIsListedUploadedPrintedAndCancelled() throws Exception {
        OrderBoardActivity board = AppDriver.login();
        FragmentInvoiceMainBinding page = openInvoicePage(board);
        addPack(board, page, "ab", "1", "50");
        // Assumes the server already holds at least one order for today.
        OrderData order = AppDriver.todaysOrders(board).get(0);

        // With e-invoicing switched off on the page, checkout makes none.
        page.swEnable.performClick();
        // While the switch is off the manager makes no invoice; the second click turns it back on
        // for the rest of the test.
        assertNull(InvoiceManager.ins().generateInvoice(order, ""));
        page.swEnable.performClick();

        // Checkout makes the invoice; the page's upload button sends it.
        InvoiceData first = InvoiceManager.ins().generateInvoice(order, "");
        // The first number comes from the start of the pack just added.
        assertEquals("AB00000001", first.getInvoiceNo());
        page.llUpload.performClick();
        positive();
        AppDriver.waitFor("upload", () -> InvoiceManager.ins().findUnuploadInvoiceData().isEmpty());

        // The next one goes up with the 5-minute alarm that the board started.
        assertEquals("AB00000002", InvoiceManager.ins().generateInvoice(order, "").getInvoiceNo());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) board.getSystemService(Context.ALARM_SERVICE));
        // The interval is 5 * 60 * 1000 = 300000 ms; firing the alarm now stands in for waiting
        // those five minutes.
        assertEquals(5 * 60 * 1000, alarms.peekNextScheduledAlarm().getIntervalMs());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppDriver.waitFor("alarm upload", () -> InvoiceManager.ins().findUnuploadInvoiceData().isEmpty());

        // The server moved the pack on to its last used number.
        ((ViewGroup) page.tvAdd.getParent()).getChildAt(1).performClick();
        // Two numbers were issued (00000001 and 00000002), so the reloaded row reads 2 of 50.
        AppDriver.waitFor("pack downloaded", () -> texts(row(page.rvList, 0)).contains("2/50"));

        ItemInvoiceNumberPackBinding pack = DataBindingUtil.getBinding(row(page.rvList, 0));
        pack.btnDetial.performClick();
        InvoiceListActivity list = AppDriver.nextOf(InvoiceListActivity.class);
        RecyclerView rows = AppDriver.find(list.getWindow().getDecorView(), RecyclerView.class, v -> true);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The list writes the number with a hyphen after the head.
        assertTrue(texts(row(rows, 0)).contains("AB-00000001"));
        assertTrue(texts(row(rows, 0)).contains("OK"));

        ItemInvoiceListBinding firstRow = DataBindingUtil.getBinding(row(rows, 0));
        firstRow.btnDetial.performClick();
        AppDriver.pump(300);
        InvoiceListDetialDialog detail = AppDriver.fragmentOf(list, InvoiceListDetialDialog.class);
        DialogInvoiceDetialBinding detailView = DataBindingUtil.getBinding(detail.getView());
        // The detail lists one menu line per detail of the order the invoice came from.
        assertEquals(order.getDetails().size(), detailView.rvMenu.getAdapter().getItemCount());
        detailView.btnPrint.performClick();
        detailView.btnCancel.performClick();
        // Cancel asks for a reason in a MaterialDialog input, the latest dialog shown.
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("wrong item");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        // findInvoiceData takes the track id of the invoice's pack; its first stored invoice is
        // the one being cancelled here.
        AppDriver.waitFor("cancel", () -> InvoiceManager.ins().findInvoiceData(first.getTrackId()).get(0).isCanceled());
        AppDriver.pump(300);
        String canceled = list.getString(R.string.invoice_number_manager_canceled) + " : wrong item";
        assertTrue(texts(detail.getView()).contains(canceled));
        assertTrue(texts(row(rows, 0)).contains(canceled));
        // Turned while the detail is open, the screen shows the same invoice again.
        InvoiceListActivity turned = AppDriver.recreate(list);
        AppDriver.pump(300);
        assertTrue(texts(AppDriver.fragmentOf(turned, InvoiceListDetialDialog.class).getView()).contains(canceled));
        // The server keys its invoices by number without the hyphen and keeps the cancel reason
        // and order total it was sent.
        JsonObject onServer = serverInvoices().get("AB00000001");
        assertEquals("wrong item", onServer.get("cancel_reason").getAsString());
        assertEquals(first.getOrderTotalAmount(), onServer.get("order_total_amount").getAsInt());
    }

    /** InvoiceManager hands out a pack's numbers in order, only in the current period and only while some are left. */
    @Test
    public void numbersComeFromTheCurrentPeriodsPackUntilItRunsOut() {
        InvoiceDateRange now = new InvoiceDateRange();
        now.setData(Calendar.getInstance());
        Calendar later = Calendar.getInstance();
        // Periods are two months long, so two months later always falls in the next period.
        later.add(Calendar.MONTH, 2);
        InvoiceDateRange next = new InvoiceDateRange();
        next.setData(later);
        // As the download stores them (LitePal), a pack of the next period first.
        InvoiceManager.ins().addNumberPacks(new ArrayList<>(Arrays.asList(pack(7, next, "zz", 1, 9), pack(8, now, "ab", 11, 12))));
        SharedPreference.setMemberInvoiceSellerIdendify("24536806");
        SharedPreference.setMemberInvoiceAesKey("0123456789ABCDEF0123456789ABCDEF");
        // The items add up to 80 + 50 = 130 against a total of 120, so the 10 difference must come
        // back as a discount line.
        OrderData order = new Gson().fromJson("{\"id\":5,\"total_price\":120,\"order_detail\":["
                + "{\"item_name\":\"Tea\",\"item_price\":40,\"qty\":2,\"sub_price\":80},{\"item_name\":\"Fries\",\"item_price\":50,\"qty\":1,\"sub_price\":50}]}", OrderData.class);

        InvoiceManager.ins().setFunctionValid(false);
        assertNull("invoicing is off until the drawer offers it", InvoiceManager.ins().generateInvoice(order, ""));
        InvoiceManager.ins().setFunctionValid(true);
        // Only the first invoice gets a buyer id; the rest pass an empty one.
        InvoiceData first = InvoiceManager.ins().generateInvoice(order, "24536806");
        assertEquals("AB00000011", first.getInvoiceNo());
        assertEquals(8, first.getTrackId());
        // Sales 114 plus tax 6 add back to the order's 120.
        assertEquals(114, first.getSalesAmount());
        assertEquals(6, first.getTaxAmount());
        assertEquals(4, first.getRandomNo().length());
        assertFalse(first.getAesToken().isEmpty());
        assertEquals("AB00000012", InvoiceManager.ins().generateInvoice(order, "").getInvoiceNo());
        // Pack 8 holds only 11 and 12, so a third call finds no number and returns null.
        assertNull("the pack is used up", InvoiceManager.ins().generateInvoice(order, ""));
        assertEquals(12, InvoiceManager.ins().findNumberPack(8).getCurrentNoValue());
        // The next-period pack is left untouched.
        assertEquals(0, InvoiceManager.ins().findNumberPack(7).getCurrentNoValue());

        // Stored invoices come back with their items, the 10 discount as a last line.
        List<InvoiceData> stored = InvoiceManager.ins().findUnuploadInvoiceData();
        assertEquals(2, stored.size());
        List<InvoiceData.Item> items = stored.get(0).getItem();
        // Two order items plus the discount make 3 lines, with the discount last at sequence 3 and
        // amount -10.
        assertEquals(3, items.size());
        assertEquals(80, items.get(0).getAmount());
        assertEquals(-10, items.get(2).getAmount());
        assertEquals(3, items.get(2).getSequenceNo());
        assertEquals(120, stored.get(0).getOrderTotalAmount());

        // Printed, the left QR code has room for the first line; the right one lists the rest in order.
        InvoiceWriter writer = new InvoiceWriter(AppDriver.app());
        writer.setData(stored.get(0));
        assertTrue(writer.mQRCodeLeft, writer.mQRCodeLeft.endsWith(":Tea:2:80"));
        // The right code starts with "**" and gives each remaining line as name:qty:amount, all
        // joined with colons, discount included.
        assertEquals("**Fries:1:50:折扣:1:-10", writer.mQRCodeRight);
    }

    /** Periods are two months of the ROC calendar; a pack is out of date from the month after its period. */
    @Test
    public void periodsAndTimeout() {
        Calendar cal = Calendar.getInstance();
        cal.set(2024, Calendar.JANUARY, 15);
        InvoiceDateRange range = new InvoiceDateRange();
        range.setData(cal);
        // The ROC year is the Gregorian year minus 1911, so 2024 gives 113, and January falls in
        // period 01-02.
        assertEquals("113", range.getPeroidYear());
        assertEquals("01-02", range.getPeroidMonth());
        cal.set(2024, Calendar.DECEMBER, 31);
        range.setData(cal);
        // The year and the months are joined with a space; December falls in period 11-12.
        assertEquals("113 11-12", range.getPeroidYearMonth());

        Calendar now = Calendar.getInstance();
        InvoiceDateRange current = new InvoiceDateRange();
        current.setData(now);
        assertFalse(pack(1, current, "ab", 1, 50).isTimeout());
        // A pack of the current period whose current number is empty reports the not-used status.
        assertEquals(R.string.invoice_number_manager_status_notused, pack(1, current, "ab", 1, 50).getStatus());
        // A period that ended last month.
        now.add(Calendar.MONTH, -1);
        // Calendar months count from 0, so end is last month's 1-based number and the period label
        // ends with it; e.g. in May, last month is April, end is 4 and the label is "03-04". In
        // January, the minus one moves to December of the year before, giving "11-12" of that
        // year.
        int end = now.get(Calendar.MONTH) + 1;
        InvoiceNumberPackData ended = new Gson().fromJson("{\"id\":2,\"period_year\":\"" + (now.get(Calendar.YEAR) - 1911)
                + "\",\"period_month\":\"" + String.format("%02d-%02d", end - 1, end) + "\",\"track_en\":\"ab\"}", InvoiceNumberPackData.class);
        assertTrue(ended.isTimeout());
        assertEquals(R.string.invoice_number_manager_status_timeout, ended.getStatus());
    }

    // ------------------------------------------------------------------------------- helpers

    private static InvoiceNumberPackData pack(int id, InvoiceDateRange range, String track, int start, int end) {
        // Builds the pack from JSON with its ends padded to eight digits and counts set to end -
        // start + 1 (11 to 12 gives 2), then runs normalization() on it before it is used.
        InvoiceNumberPackData pack = new Gson().fromJson(String.format("{\"id\":%d,\"period_year\":\"%s\",\"period_month\":\"%s\","
                + "\"track_en\":\"%s\",\"start_no\":\"%08d\",\"end_no\":\"%08d\",\"current_no\":\"\",\"counts\":%d}",
                id, range.getPeroidYear(), range.getPeroidMonth(), track, start, end, end - start + 1), InvoiceNumberPackData.class);
        pack.normalization();
        return pack;
    }

    /** Opens the drawer's invoice entry and returns the page's binding. */
    private FragmentInvoiceMainBinding openInvoicePage(OrderBoardActivity board) {
        // "invoice_setting" is the function index of the drawer's invoice entry.
        InvoiceMainFragment page = (InvoiceMainFragment) AppDriver.openDrawerPage(board, "invoice_setting");
        return DataBindingUtil.getBinding(page.getView());
    }

    private void addPack(FragmentActivity activity, FragmentInvoiceMainBinding page, String track, String begin, String end) {
        // The count before saving lets the wait see a new row whatever the page already held.
        int before = page.rvList.getAdapter().getItemCount();
        page.tvAdd.performClick();
        AppDriver.waitFor("add dialog", () -> AppDriver.fragmentOf(activity, InvoiceAddNumberpackDialog.class) != null);
        DialogAddInvoiceNumberPackBinding dialog = DataBindingUtil.getBinding(AppDriver.fragmentOf(activity, InvoiceAddNumberpackDialog.class).getView());
        dialog.etHead.setText(track);
        dialog.etBegin.setText(begin);
        dialog.etEnd.setText(end);
        dialog.btnSave.performClick();
        // Only a pack whose begin isn't above its end gets a row; waiting on a refused pack would
        // run into the timeout.
        if (Integer.parseInt(begin) <= Integer.parseInt(end)) {
            AppDriver.waitFor("pack listed", () -> page.rvList.getAdapter().getItemCount() > before);
        }
    }

    /**
     * Wraps a success callback for direct gateway calls; a refusal throws inside the callback so
     * the test fails there.
     */
    private static <T> GatewayObserver.GatewayResponseListener<T> ok(java.util.function.Consumer<GatewayResult<T>> onSuccess) {
        return new GatewayObserver.GatewayResponseListener<T>() {
            @Override
            public void onSuccess(GatewayResult<T> result) {
                onSuccess.accept(result);
            }

            @Override
            public void onFailure(GatewayResult<T> result) {
                throw new AssertionError("server refused: " + result.message);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private Map<String, JsonObject> serverInvoices() throws Exception {
        // The server's invoice map is private, so it is read by reflection on the test's own
        // server instance.
        Field field = StubServer.class.getDeclaredField("mInvoices");
        field.setAccessible(true);
        return (Map<String, JsonObject>) field.get(server.get());
    }

    /**
     * Confirms whatever dialog was shown last, then gives the app 200 ms to act on it.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.pump(200);
    }

    private static View row(RecyclerView list, int position) {
        // Advancing the clock first lets the list lay out and bind pending rows;
        // findViewByPosition gives null for a row that isn't laid out.
        AppDriver.advance(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Every text shown under the view, one per line. */
    private static String texts(View root) {
        // Joining with newlines lets a check match texts that follow each other in tree order, and
        // the trailing newline ends the last text like the others.
        return String.join("\n", AppDriver.texts(root)) + "\n";
    }
}
