/*
 * Drives the store app under Robolectric through its settings page, its printing paths and its
 * cash drawer, and checks the bytes that reach fake USB printers. The Printers rule writes a
 * sysfs-like tree into a temporary folder, points the store.sysfs property at it and registers
 * each printer as a permitted UsbDevice. The UsbHost shadow answers permission requests, and the
 * UsbLine shadow records every bulk transfer per endpoint in a static map. Tests either tap
 * through the UI or call PrinterManager directly, pump the main looper, and read back what each
 * OUT endpoint received as Big5 text. SENT is shared static state, so the rule clears it before
 * each test and tests clear it by hand between print jobs.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.pump;
import static com.cydelix.idelivery.store.AppDriver.string;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderBillWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderLabelWriter;
import com.cydelix.idelivery.store.databinding.ActivityOrderBoardDetailBinding;
import com.cydelix.idelivery.store.databinding.ItemOrderBoardBinding;
import com.cydelix.idelivery.store.device.printer.BasePosPrinter;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.usb.OnUsbDeviceReadyListener;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.orderboard.detail.OrderBoardDetailActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.setting.SettingFragment;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;
import com.flytech.core.McuCommandManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings, printing and the cash drawer. Two USB printers are plugged in: an
 * ESC/POS bill printer and an EZPL label printer, each also listed under /sys/bus/usb (the
 * store.sysfs setting points at a copy of that tree).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SettingPrintTest.UsbHost.class, SettingPrintTest.UsbLine.class})
public class SettingPrintTest {
    // Received bytes are decoded with this charset everywhere, so expected Chinese item names and
    // raw command bytes must go through the same decoding to compare equal.
    private static final Charset BIG5 = Charset.forName("Big5");

    @Rule
    public final AppDriver.Server mServer = new AppDriver.Server();

    // Gives each test an empty transfer record and a fresh temporary sysfs root.
    @Rule
    public final Printers mPrinters = new Printers();

    // These are the bulk OUT endpoints that plug returns, and they are the keys under which
    // UsbLine stores what each printer received.
    private UsbEndpoint mBillPrinter;
    private UsbEndpoint mLabelPrinter;

    @Before
    public void setUp() throws Exception {
        // The port names become both the sysfs directory and the "(port)product" label the
        // settings page shows, such as "(1-1)TM-T70II".
        mBillPrinter = mPrinters.plug("1-1", 0x04b8, 0x0202, "EPSON", "TM-T70II");
        mLabelPrinter = mPrinters.plug("1-2", 0x195f, 0x0001, "GODEX", "GODEX DT2x");
    }

    /** Each printer gets its functions in the settings, and they are kept. */
    @Test
    public void printersGetTheirFunctionsInTheSettingsAndKeepThem() {
        OrderBoardActivity board = AppDriver.login();
        SettingFragment setting = openSetting(board);
        View bill = row(setting, "(1-1)TM-T70II");
        View label = row(setting, "(1-2)GODEX DT2x");

        // Each takeorder tap opens the print setting dialog that the following choose() fills in
        // and confirms.
        tap(bill, string(R.string.printer_function_title_takeorder));
        choose(string(R.string.printer_order_type_customer), string(R.string.printer_80mm_medium));
        tap(bill, string(R.string.printer_function_title_settleaccount));
        tap(label, string(R.string.printer_function_title_takeorder));
        choose(string(R.string.printer_label_40x30));
        // After its two functions are set, the bill printer's row must show both the chosen order
        // type and the settle-report text.
        assertTrue(has(bill, string(R.string.printer_order_type_customer)) && has(bill, "列表"));
        assertTrue(has(label, string(R.string.printer_label_40x30)));
        // The settle-account entry still exists in the label printer's row but is disabled, so
        // find() must return it here; a missing view would throw a NullPointerException instead of
        // failing with this message.
        assertTrue("a label printer takes no settle report", !find(label, string(R.string.printer_function_title_settleaccount)).isEnabled());

        // The app's next start reads the settings back.
        PrinterManager.ins().init(app());
        // Re-reading the settings through init and reopening the page checks that the choices were
        // stored, not only held by the old fragment.
        setting = openSetting(board);
        assertTrue(has(row(setting, "(1-1)TM-T70II"), string(R.string.printer_80mm_medium)));
        assertTrue(has(row(setting, "(1-2)GODEX DT2x"), string(R.string.printer_label_40x30)));
    }

    /** A test print sends the sample order as ESC/POS to the bill printer and EZPL labels. */
    @Test
    public void testPrintSendsTheSampleOrderToEachPrinter() {
        SettingFragment setting = openSetting(AppDriver.login());
        tap(row(setting, "(1-1)TM-T70II"), string(R.string.printer_function_title_takeorder));
        choose(string(R.string.printer_order_type_kitchen), string(R.string.printer_80mm_medium));
        tap(row(setting, "(1-2)GODEX DT2x"), string(R.string.printer_function_title_takeorder));
        choose(string(R.string.printer_label_40x30));

        // The test-print entry sits on the settings page itself, not in a printer row, so the
        // whole fragment view is searched.
        tap(setting.getView(), string(R.string.setting_test_take_order));
        // The looper is pumped so that the print work runs before the endpoints are read.
        pump(200);
        String bill = sent(mBillPrinter);
        // A bill must begin with the ESC/POS initialize command ESC @ and carry the kitchen
        // order-type title chosen above.
        assertTrue(bill, bill.startsWith("\u001b@") && bill.contains(string(R.string.printer_order_type_kitchen)));
        assertTrue(bill, bill.contains("麻婆豆腐豬排") && bill.contains("特調伯爵珍奶") && bill.contains("酥炸雞腿"));
        // The expected tail is built by decoding the raw byte through Big5, the same way sent()
        // decodes the received bytes, so both sides turn that byte into the same character.
        assertTrue(bill, bill.endsWith("\u001dVB" + new String(new byte[]{(byte) 0x80}, BIG5)));
        String labels = sent(mLabelPrinter);
        // Counts the label ends: with limit -1, split keeps trailing empty parts, so n separators
        // give n+1 parts; three labels ending in "^L\r\n" give 4 parts, hence minus one.
        assertEquals(labels, 3, labels.split("\\^L\r\n", -1).length - 1);
        // The 40x30 choice shows up as the ^Q30 and ^W40 header lines, and the labels are numbered
        // from 1/3 to 3/3.
        assertTrue(labels, labels.startsWith("^Q30,4\r\n^W40\r\n") && labels.contains("1/3") && labels.contains("3/3") && labels.endsWith("E\r\n"));
    }

    /** The order start number is set in the settings, and the menu refresh fetches the menus. */
    @Test
    public void orderStartNumberAndMenuRefresh() {
        SettingFragment setting = openSetting(AppDriver.login());
        tap(setting.getView(), string(R.string.setting_start_number));
        MaterialDialog dialog = AppDriver.dialogOf(MaterialDialog.class);
        // The start number is typed straight into the dialog's input and confirmed with its
        // positive button, as a user would do it.
        dialog.getInputEditText().setText("25");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        pump(50);
        // The page shows the number padded to three digits, so 25 appears as "025" while the
        // stored preference holds plain 25.
        assertTrue(has(setting.getView(), "025"));
        assertEquals(25, OrderPreference.ins().getOrderNumber());
        // Zeros alone start the numbers at 1.
        tap(setting.getView(), string(R.string.setting_start_number));
        dialog = AppDriver.dialogOf(MaterialDialog.class);
        dialog.getInputEditText().setText("000");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        pump(50);
        assertEquals(1, OrderPreference.ins().getOrderNumber());

        // Clearing the preferences first makes isMenusExists false, so the wait below passes only
        // once the refresh has fetched and stored menus from the test server.
        OrderPreference.ins().clear();
        tap(setting.getView(), string(R.string.setting_refresh_menu));
        waitFor("the menus", () -> OrderPreference.ins().isMenusExists());
        assertEquals("Black Tea", OrderPreference.ins().getMenuList().get(0).getItems().get(0).getTitle());
        assertTrue(has(setting.getView(), OrderPreference.ins().getMenuRefreshTime()));
    }

    /** Accepting a waiting order from the board prints its take-order bill with its lines. */
    @Test
    public void acceptingAnOrderPrintsItsBill() {
        // The setting is stored before login so a take-order printer is already in place when the
        // order is accepted; the path must match the sysfs directory that plug created for port
        // 1-1.
        PrinterManager.ins().addSetting("/sys/bus/usb/devices/1-1/", PrinterManager.Function.TakeOrder,
                WriterSettingData.generateOrder(OnSiteOrderBillWriter.Formate.FormateMedium80MM, OnSiteOrderBillWriter.Type.kitchen, false));
        OrderBoardActivity board = AppDriver.login();
        waitFor("the waiting order", () -> has(board.getWindow().getDecorView(), "Grace Lee"));
        tap(board.getWindow().getDecorView(), "Grace Lee");
        OrderBoardDetailActivity detail = AppDriver.nextOf(OrderBoardDetailActivity.class);
        ((ActivityOrderBoardDetailBinding) AppDriver.binding(detail)).llSubmit.performClick();
        // Waits until the bill holds the last expected item instead of pumping for a fixed time.
        waitFor("the bill", () -> sent(mBillPrinter).contains("French Fries"));
        String bill = sent(mBillPrinter);
        assertTrue(bill, bill.contains("S11-0001") && bill.contains("Black Tea") && bill.contains("French Fries"));
    }

    /** A preorder moved on from its card on the board prints its take-order bill. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void preorderMovedOnFromTheBoardPrintsItsBill() {
        // Stores the same take-order printer setting as the accept test, again before login.
        PrinterManager.ins().addSetting("/sys/bus/usb/devices/1-1/", PrinterManager.Function.TakeOrder,
                WriterSettingData.generateOrder(OnSiteOrderBillWriter.Formate.FormateMedium80MM, OnSiteOrderBillWriter.Type.kitchen, false));
        OrderBoardActivity board = AppDriver.login();
        waitFor("the preorder", () -> has(board.getWindow().getDecorView(), "Henry Tsai"));
        // The name text view lies inside the card's layout, and findBinding searches its parents
        // too, so it returns the card's ItemOrderBoardBinding, whose check button moves the
        // preorder on.
        ItemOrderBoardBinding card = DataBindingUtil.findBinding(find(board.getWindow().getDecorView(), "Henry Tsai"));
        card.btnCheck.performClick();
        waitFor("the bill", () -> sent(mBillPrinter).contains("S11-0002"));
    }

    /** With the invoice function on the bill printer, the test invoice prints. */
    @Test
    public void testInvoicePrints() {
        SettingFragment setting = openSetting(AppDriver.login());
        // Only a tap turns the invoice function on; no choose() follows it, so no dialog needs
        // confirming.
        tap(row(setting, "(1-1)TM-T70II"), string(R.string.printer_function_title_invoice));
        tap(setting.getView(), string(R.string.setting_test_invoice));
        pump(200);
        String invoice = sent(mBillPrinter);
        // The test invoice must carry its invoice number and the amount 430.
        assertTrue(invoice, invoice.contains("AA-12345678") && invoice.contains("430"));

        // Printed again on a later day, an invoice shows the day and time it was made, as its QR code does.
        InvoiceNumberPackData pack = new InvoiceNumberPackData();
        // A number pack from 1 to 10 on track AB gives generateInvoice a range to draw the invoice
        // number from.
        pack.setStartNoValue(1);
        pack.setEndNoValue(10);
        pack.setTrackEn("AB");
        InvoiceData earlier = InvoiceManager.ins().generateInvoice(new Gson().fromJson(PrinterManager.TEST_JSON_ORDER_DATA, OrderData.class), "", pack, "12345678", "AABBCCEE");
        // The stored date and time are overwritten after generation, so the print is checked
        // against these values and not against the current clock.
        earlier.setInvoiceDate("2026-01-05");
        earlier.setInvoiceTime("09:30:00");
        PrinterManager.ins().startPrintInvoice(app(), earlier);
        pump(200);
        assertTrue(sent(mBillPrinter).contains("2026-01-05 09:30:00"));
    }

    /** The drawer menu opens the cash drawer through the MCU, and the drawer power is kept. */
    @Test
    public void cashDrawerOpensThroughTheMcuAndKeepsItsPower() {
        // Build.MODEL is set before login so the board is created with this model already in
        // place.
        ShadowBuild.setModel("D16-DualLite");
        OrderBoardActivity board = AppDriver.login();
        McuCommandManager mcu = new McuCommandManager();
        Context base = board;
        // Activities wrap their context, so the loop unwraps ContextWrapper layers until it
        // reaches the ContextImpl, whose shadow holds the system services.
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService("mcu", mcu);
        AppDriver.openDrawerPage(board, "open_cash_drawer");
        // Opening the drawer through the menu must leave drawer 0 with status 1 on the MCU.
        assertEquals(1, mcu.getICashDrawerControlImpl().getCashDrawerStatus(0));

        tap(openSetting(board).getView(), string(R.string.setting_cashdrawer_power_big));
        // Tapping the big-power option must set the MCU power switch status to 2.
        assertEquals(2, mcu.getICashDrawerControlImpl().getPowerSwitchStatus());
        // Opening the settings page again reads the option back, so a checked radio button shows
        // that the choice was kept.
        View big = find(openSetting(board).getView(), string(R.string.setting_cashdrawer_power_big));
        assertTrue(((RadioButton) big).isChecked());
    }

    /** Rule: each bill format fills its paper's width, and the without-price ones print no prices. */
    @Test
    public void billFormatsFitTheirPaper() {
        // The expected line widths are indexed by Formate ordinal, so the array must follow the
        // enum's declaration order and gain an entry for each new format.
        int[] columns = {48, 24, 24, 32};
        for (OnSiteOrderBillWriter.Formate formate : OnSiteOrderBillWriter.Formate.values()) {
            // A fresh writer for each format keeps one format's settings from leaking into the
            // next.
            OnSiteOrderBillWriter writer = new OnSiteOrderBillWriter(app());
            writer.setSetting(WriterSettingData.generateOrder(formate, OnSiteOrderBillWriter.Type.None, false));
            writer.setData(sampleOrder());
            // Finds the first line that starts with the sample order's first item name followed by
            // a space.
            Matcher line = Pattern.compile("麻婆豆腐豬排 .*").matcher(print(writer));
            assertTrue(formate.name(), line.find());
            String item = line.group();
            // The width counts each character above U+0200 twice, because the regex strips all
            // narrower ones and the remainder's length is added again; the item name plus 36
            // narrow characters has length 42, and its six wide characters add 6, giving the 48
            // columns of the first format.
            assertEquals(formate + ": " + item, columns[formate.ordinal()], item.length() + item.replaceAll("[\\x00-\\u0200]", "").length());
            // Formats whose names end in WithoutPrice must not end the line with the sample price
            // 170, and every other format must.
            assertEquals(formate + ": " + item, !formate.name().endsWith("WithoutPrice"), item.endsWith("170"));
        }
    }

    /**
     * Rule: PrinterManager sends each function only to the printers set for it: a delivery copy
     * skips a takeout order, a second bill printer gets its own bill, labels go one per item to the
     * label printer, the settle report to the bill printer, and a printer not plugged in is passed
     * over.
     */
    @Test
    public void printsGoToThePrintersSetForThem() throws Exception {
        // A third printer on port 1-3 is plugged in for this test only, as a second bill printer.
        UsbEndpoint secondBillPrinter = mPrinters.plug("1-3", 0x0fe6, 0x811e, "Sewoo", "Printer-80");
        PrinterManager printers = PrinterManager.ins();
        // The 1-1 printer is set to the delivery type with the flag true, and the takeout sample
        // order must leave it with nothing but the init command.
        printers.addSetting("/sys/bus/usb/devices/1-1/", PrinterManager.Function.TakeOrder,
                WriterSettingData.generateOrder(OnSiteOrderBillWriter.Formate.FormateMedium80MM, OnSiteOrderBillWriter.Type.dilivery, true));
        printers.addSetting("/sys/bus/usb/devices/1-3/", PrinterManager.Function.TakeOrder,
                WriterSettingData.generateOrder(OnSiteOrderBillWriter.Formate.FormateMedium80MM, OnSiteOrderBillWriter.Type.kitchen, false));
        printers.addSetting("/sys/bus/usb/devices/1-1/", PrinterManager.Function.SettleAccount, WriterSettingData.generateSettleAccount());
        printers.addSetting("/sys/bus/usb/devices/1-2/", PrinterManager.Function.TakeOrder,
                WriterSettingData.generateOrder(OnSiteOrderLabelWriter.Formate.Formate40x25));
        // Port 9-9 has no sysfs entry and no UsbDevice, so its settle-report setting has no
        // printer to reach and must be passed over.
        printers.addSetting("/sys/bus/usb/devices/9-9/", PrinterManager.Function.SettleAccount, WriterSettingData.generateSettleAccount());

        printers.startPrintTakeOrder(app(), sampleOrder());
        pump(200);
        // Only ESC @ reached the first bill printer, because its delivery copy was skipped for
        // this takeout order.
        assertEquals("the delivery copy of a takeout order", "\u001b@", sent(mBillPrinter));
        String bill = sent(secondBillPrinter);
        assertTrue(bill, bill.contains(string(R.string.printer_order_type_kitchen)) && bill.contains("酥炸雞腿"));
        String labels = sent(mLabelPrinter);
        assertEquals(labels, 3, labels.split("\\^L\r\n", -1).length - 1);
        // The 40x25 label setting shows up as the ^Q25 header line.
        assertTrue(labels, labels.startsWith("^Q25,4\r\n^W40\r\n") && labels.contains("酥炸雞腿"));

        // Clears the record between jobs so the checks below see only the settle report's bytes.
        UsbLine.SENT.clear();
        printers.startPrintSettleAccount(app(), new Gson().fromJson(PrinterManager.TEST_JSON_STTLE_ACCOUNT, SettleAccountsDisplayData.class));
        pump(200);
        String report = sent(mBillPrinter);
        assertTrue(report, report.contains(string(R.string.settle_accounts_printer_title_header)) && report.contains("2018-06-01 00:00") && report.contains("$1,315"));
        // Both texts joined must be empty, so neither the label printer nor the second bill
        // printer received any part of the report.
        assertEquals("", sent(mLabelPrinter) + sent(secondBillPrinter));
    }

    // Each call parses PrinterManager's sample order JSON anew, so tests never share one mutable
    // OrderData.
    private static OrderData sampleOrder() {
        return new Gson().fromJson(PrinterManager.TEST_JSON_ORDER_DATA, OrderData.class);
    }

    // ---- the user's hands ----

    /** Opens the drawer's Settings entry and returns the page it shows. */
    private SettingFragment openSetting(OrderBoardActivity board) {
        // The shown page is captured before navigating, so the wait below can tell a newly created
        // settings page from one that was already shown.
        Fragment shown = page(board);
        if (shown instanceof SettingFragment) {
            // When the settings page is already shown, switching to another page first forces a
            // fresh SettingFragment, which the wait below requires.
            AppDriver.openDrawerPage(board, "order_finder");
        }
        AppDriver.openDrawerPage(board, "setting");
        // Waits for a settings fragment that differs from the captured one and has its view built,
        // because the rows are looked up in that view.
        waitFor("the settings page", () -> page(board) instanceof SettingFragment && page(board) != shown && page(board).getView() != null);
        return (SettingFragment) page(board);
    }

    private static Fragment page(OrderBoardActivity board) {
        // The drawer pages replace each other in llContainer, so the fragment held there is the
        // page on screen.
        return board.getSupportFragmentManager().findFragmentById(R.id.llContainer);
    }

    /** Picks the options of the print setting dialog by their names and agrees. */
    private static void choose(String... options) {
        MaterialDialog dialog = AppDriver.dialogOf(MaterialDialog.class);
        for (String option : options) {
            // Options are found by their text inside the dialog's custom view and are tapped in
            // the order given.
            tap(dialog.getCustomView(), option);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        pump(50);
    }

    /** The settings row of the printer shown under the given name. */
    private static View row(SettingFragment setting, String name) {
        View shown = find(setting.getView(), name);
        assertNotNull("no printer " + name, shown);
        // The name label's parent is taken as the printer's row, where its function entries and
        // chosen settings are shown.
        return (View) shown.getParent();
    }

    /** Taps the view showing the text, or its nearest tappable parent. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        AppDriver.tap(view);
    }

    private static boolean has(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View root, String text) {
        // Matches by exact text through contentEquals, so a label that only contains the text is
        // not found.
        return AppDriver.find(root, TextView.class, v -> text.contentEquals(v.getText()));
    }

    // ---- the printers ----

    /** What the writer prints, read as Big5 text. */
    private static String print(BasePrinterWriter writer) {
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        // An in-memory printer: each write lands in the paper buffer and it reports itself open,
        // so startPrint runs the writer with no USB device at all.
        new BasePosPrinter(app(), writer) {
            public void write(byte[] data) {
                paper.write(data, 0, data.length);
            }

            public boolean open() {
                return true;
            }

            public void close() {
            }

            public boolean isOpen() {
                return true;
            }

            public int getPrinterID() {
                return 0;
            }

            public void addMSRDeviceReadyListener(OnUsbDeviceReadyListener listener) {
            }
        }.startPrint();
        // Big5 decoding gives readable Chinese item names for the regex in
        // billFormatsFitTheirPaper.
        return new String(paper.toByteArray(), BIG5);
    }

    /** The bytes the printer of this endpoint received, read as Big5 text. */
    static String sent(UsbEndpoint printer) {
        ByteArrayOutputStream bytes = UsbLine.SENT.get(printer);
        // An endpoint that received nothing has no map entry and reads as "", which the
        // passed-over and cleared cases rely on.
        return bytes == null ? "" : new String(bytes.toByteArray(), BIG5);
    }

    /**
     * The test's USB printers: each one plugged in is also listed under a copy of /sys/bus/usb
     * (the store.sysfs setting points at it), and what each receives is kept afresh.
     */
    public static class Printers extends TemporaryFolder {
        @Override
        protected void before() throws Throwable {
            super.before();
            // SENT is static and outlives each test, so it is cleared before every test.
            UsbLine.SENT.clear();
            // Points store.sysfs at the temporary root, so the stored paths such as
            // /sys/bus/usb/devices/1-1/ refer to the tree written by plug.
            System.setProperty("store.sysfs", getRoot().getPath());
        }

        @Override
        protected void after() {
            // The property is cleared before the folder is deleted, so a later test never sees a
            // path to a removed directory.
            System.clearProperty("store.sysfs");
            super.after();
        }

        /** Plugs in a USB printer (class 7, bulk OUT then IN) that the user has allowed. */
        UsbEndpoint plug(String port, int vid, int pid, String vendor, String product) throws Exception {
            // newFolder creates the whole nested path sys/bus/usb/devices/<port> under the root.
            File dir = newFolder("sys", "bus", "usb", "devices", port);
            // IDs are written as four lower-case hex digits and a newline, so 0x04b8 becomes
            // "04b8\n".
            Files.write(new File(dir, "idVendor").toPath(), String.format("%04x\n", vid).getBytes());
            Files.write(new File(dir, "idProduct").toPath(), String.format("%04x\n", pid).getBytes());
            Files.write(new File(dir, "manufacturer").toPath(), (vendor + "\n").getBytes());
            Files.write(new File(dir, "product").toPath(), (product + "\n").getBytes());

            // Address 0x01 is a bulk OUT endpoint and 0x82 a bulk IN one, since the top bit marks
            // IN in USB endpoint addressing; both use 512-byte packets.
            UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
            UsbInterface printer = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 1, 2);
            printer.setEndpoints(new Parcelable[]{out, new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
            UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 50);
            configuration.setInterfaces(new Parcelable[]{printer});
            // The device path ends with the port, so each plugged printer gets its own name; the
            // single configuration holds the one printer-class interface.
            UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + port, vid, pid, 0, 0, 0, vendor, product, "1.10",
                    new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Default());
            ((ShadowUsbManager) Shadow.extract(app().getSystemService(Context.USB_SERVICE))).addOrUpdateUsbDevice(device, true);
            // The OUT endpoint is returned because UsbLine keys the received bytes by the endpoint
            // passed to bulkTransfer.
            return out;
        }
    }

    /** The system's USB service: answers a permission request for an allowed device at once. */
    @Implements(UsbManager.class)
    public static class UsbHost extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            // The answer carries the device and whether permission is already held, like the
            // system's broadcast.
            Intent answer = new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, hasPermission(device));
            // Posting to the main looper delivers the answer after requestPermission has returned,
            // so the app sees it only when the test pumps the looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    pi.send(app(), 0, answer);
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled PendingIntent fails the test instead of leaving the app waiting
                    // for an answer.
                    throw new AssertionError(e);
                }
            });
        }
    }

    /** A USB connection whose bulk transfers are kept per endpoint. */
    @Implements(UsbDeviceConnection.class)
    public static class UsbLine extends ShadowUsbDeviceConnection {
        /**
         * Shared by all connections and all tests, which is why Printers clears it before each
         * test.
         */
        static final Map<UsbEndpoint, ByteArrayOutputStream> SENT = new HashMap<>();

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Appends every transfer to the endpoint's stream, so several jobs sent to one printer
            // read back as one running text.
            SENT.computeIfAbsent(endpoint, e -> new ByteArrayOutputStream()).write(buffer, 0, length);
            // Reports the full length as sent, so the writer never sees a short or failed
            // transfer.
            return length;
        }
    }
}
