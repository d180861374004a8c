/*
 * Keeps, for each print function, a map from printer device name to the writer settings that
 * decide what that printer gets, stores it as JSON in shared preferences, and sends print jobs
 * based on it. init must run before add, remove or clear calls, because saveSetting writes through
 * mPref, which init assigns. init loads the saved map of every Function and, on a Sunmi device
 * with nothing saved, adds defaults for the built-in printer. A print request names a Function:
 * startPrint turns each configured device name into a UsbPrinterData and, for each setting whose
 * type fits the data's class, builds the matching writer and passes it to PrintHelper. All state
 * lives in one singleton, so every caller reads and changes the same map.
 */
package com.cydelix.idelivery.store.app.printerManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.printerManager.setting.WriterSettingData;
import com.cydelix.idelivery.store.app.printerManager.writer.DeviceWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.InvoiceWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderBillWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.OnSiteOrderLabelWriter;
import com.cydelix.idelivery.store.app.printerManager.writer.SettleAccountsWriter;
import com.cydelix.idelivery.store.device.printer.PrintHelper;
import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;
import com.cydelix.idelivery.store.utility.DeviceUtility;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton reached through ins(); the private constructor means sIns holds the only settings map.
 */
public class PrinterManager {

    /**
     * Sample settlement summary as JSON, where each field is an object holding its text in an
     * mValue string.
     */
    public static final String TEST_JSON_STTLE_ACCOUNT = "{\"CanceledCount\":{\"mValue\":\"0筆\"},\"EndDate\":{\"mValue\":\"2018-06-06\"}," +
            "\"EndTime\":{\"mValue\":\"23:59\"},\"FinishedCount\":{\"mValue\":\"1筆\"},\"FinishedIncome\":{\"mValue\":\"$190\"}," +
            "\"ProcessingCount\":{\"mValue\":\"4筆\"},\"ProcessingIncome\":{\"mValue\":\"$1,125\"},\"StartDate\":{\"mValue\":\"2018-06-01\"}," +
            "\"StartTime\":{\"mValue\":\"00:00\"},\"TotalCount\":{\"mValue\":\"5筆\"},\"TotalIncome\":{\"mValue\":\"$1,315\"}}";

    /**
     * Sample order JSON with three order_detail items; each sub_price is item_price plus the
     * selected extra_price values, e.g. 150 + 10 + 10 = 170 for the first item, and total_price
     * 430 = 170 + 110 + 150. The field is not final, so it can be reassigned.
     */
    public static String TEST_JSON_ORDER_DATA = "{\"id\":1415,\"serial_number\":\"測試補單\",\"buyer\":\"\\u73fe\\u5834\\u63a5\\u55ae\",\"purchase_phone\":\"\\u7121\\u96fb\\u8a71\",\"member_id\":0,\"status\":3,\"confirm_status\":1,\"reject_reason\":\"\",\"take_method\":2,\"payment_method\":\"1\",\"total_qty\":3,\"total_price\":430,\"delivery_post_code\":\"\",\"delivery_address\":\"\",\"delivery_lng\":0,\"delivery_lat\":0,\"preferTimeFrom\":\"2018-06-05T16:15:00+08:00\",\"preferTimeTo\":\"2018-06-05T16:15:00+08:00\",\"billing_day\":\"2018-04-17\",\"call_no\":\"3\",\"delivery_staff\":null,\"delivery_seq\":null,\"create_time\":\"2018-06-05T15:32:24+08:00\",\"last_status_time\":\"2018-06-05T15:32:24+08:00\",\"note\":null,\"exchanges\":null,\"order_detail\":[{\"item_id\":71,\"item_name\":\"\\u9ebb\\u5a46\\u8c46\\u8150\\u8c6c\\u6392\",\"options\":{\"base_price\":[{\"id\":76,\"title\":null,\"selected\":true,\"price\":150}],\"option\":[{\"unit_id\":35,\"unit_title\":\"\\u5ba2\\u88fd\\u5316\",\"is_multiple\":true,\"required\":false,\"attribute\":[{\"id\":88,\"title\":\"\\u52a0\\u6ef7\\u86cb\",\"selected\":true,\"extra_price\":10},{\"id\":89,\"title\":\"\\u52a0\\u98ef\",\"selected\":true,\"extra_price\":10},{\"id\":90,\"title\":\"\\u52a0\\u5c0f\\u9ec3\\u74dc\",\"selected\":false,\"extra_price\":30}]}]},\"item_price\":150,\"qty\":1,\"sub_price\":170},{\"item_id\":75,\"item_name\":\"\\u7279\\u8abf\\u4f2f\\u7235\\u73cd\\u5976\",\"options\":{\"base_price\":[{\"id\":80,\"title\":\"\\u5927\",\"selected\":true,\"price\":110},{\"id\":92,\"title\":\"\\u5c0f\",\"selected\":false,\"price\":90}],\"option\":[{\"unit_id\":33,\"unit_title\":\"\\u751c\\u5ea6\",\"is_multiple\":false,\"required\":true,\"attribute\":[{\"id\":79,\"title\":\"\\u4e09\\u5206\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":80,\"title\":\"\\u4e94\\u5206\\u7cd6\",\"selected\":true,\"extra_price\":0},{\"id\":81,\"title\":\"\\u4e03\\u5206\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":82,\"title\":\"\\u7121\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":87,\"title\":\"\\u6b63\\u5e38\",\"selected\":false,\"extra_price\":0}]},{\"unit_id\":34,\"unit_title\":\"\\u51b0\\u5ea6\",\"is_multiple\":false,\"required\":true,\"attribute\":[{\"id\":83,\"title\":\"\\u53bb\\u51b0\",\"selected\":false,\"extra_price\":0},{\"id\":84,\"title\":\"\\u5c11\\u51b0\",\"selected\":false,\"extra_price\":0},{\"id\":85,\"title\":\"\\u534a\\u51b0\",\"selected\":true,\"extra_price\":0},{\"id\":86,\"title\":\"\\u6b63\\u5e38\",\"selected\":false,\"extra_price\":0}]},{\"unit_id\":35,\"unit_title\":\"\\u5ba2\\u88fd\\u5316\",\"is_multiple\":true,\"required\":false,\"attribute\":[{\"id\":88,\"title\":\"\\u52a0\\u6ef7\\u86cb\",\"selected\":false,\"extra_price\":10},{\"id\":89,\"title\":\"\\u52a0\\u98ef\",\"selected\":false,\"extra_price\":10},{\"id\":90,\"title\":\"\\u52a0\\u5c0f\\u9ec3\\u74dc\",\"selected\":false,\"extra_price\":30}]}]},\"item_price\":110,\"qty\":1,\"sub_price\":110},{\"item_id\":77,\"item_name\":\"\\u9165\\u70b8\\u96de\\u817f\",\"options\":{\"base_price\":[{\"id\":82,\"title\":null,\"selected\":true,\"price\":150}],\"option\":[]},\"item_price\":150,\"qty\":1,\"sub_price\":150}]}";

    /**
     * Sample order JSON in the same shape as TEST_JSON_ORDER_DATA, also a non-final static that
     * can be reassigned.
     */
    public static String TEST_JSON_REMEDY_ORDER_DATA = "{\"id\":1415,\"serial_number\":\"測試補單\",\"buyer\":\"\\u73fe\\u5834\\u63a5\\u55ae\",\"purchase_phone\":\"\\u7121\\u96fb\\u8a71\",\"member_id\":0,\"status\":3,\"confirm_status\":1,\"reject_reason\":\"\",\"take_method\":2,\"payment_method\":\"1\",\"total_qty\":3,\"total_price\":430,\"delivery_post_code\":\"\",\"delivery_address\":\"\",\"delivery_lng\":0,\"delivery_lat\":0,\"preferTimeFrom\":\"2018-06-05T16:15:00+08:00\",\"preferTimeTo\":\"2018-06-05T16:15:00+08:00\",\"billing_day\":\"2018-04-17\",\"call_no\":\"3\",\"delivery_staff\":null,\"delivery_seq\":null,\"create_time\":\"2018-06-05T15:32:24+08:00\",\"last_status_time\":\"2018-06-05T15:32:24+08:00\",\"note\":null,\"exchanges\":null,\"order_detail\":[{\"item_id\":71,\"item_name\":\"\\u9ebb\\u5a46\\u8c46\\u8150\\u8c6c\\u6392\",\"options\":{\"base_price\":[{\"id\":76,\"title\":null,\"selected\":true,\"price\":150}],\"option\":[{\"unit_id\":35,\"unit_title\":\"\\u5ba2\\u88fd\\u5316\",\"is_multiple\":true,\"required\":false,\"attribute\":[{\"id\":88,\"title\":\"\\u52a0\\u6ef7\\u86cb\",\"selected\":true,\"extra_price\":10},{\"id\":89,\"title\":\"\\u52a0\\u98ef\",\"selected\":true,\"extra_price\":10},{\"id\":90,\"title\":\"\\u52a0\\u5c0f\\u9ec3\\u74dc\",\"selected\":false,\"extra_price\":30}]}]},\"item_price\":150,\"qty\":1,\"sub_price\":170},{\"item_id\":75,\"item_name\":\"\\u7279\\u8abf\\u4f2f\\u7235\\u73cd\\u5976\",\"options\":{\"base_price\":[{\"id\":80,\"title\":\"\\u5927\",\"selected\":true,\"price\":110},{\"id\":92,\"title\":\"\\u5c0f\",\"selected\":false,\"price\":90}],\"option\":[{\"unit_id\":33,\"unit_title\":\"\\u751c\\u5ea6\",\"is_multiple\":false,\"required\":true,\"attribute\":[{\"id\":79,\"title\":\"\\u4e09\\u5206\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":80,\"title\":\"\\u4e94\\u5206\\u7cd6\",\"selected\":true,\"extra_price\":0},{\"id\":81,\"title\":\"\\u4e03\\u5206\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":82,\"title\":\"\\u7121\\u7cd6\",\"selected\":false,\"extra_price\":0},{\"id\":87,\"title\":\"\\u6b63\\u5e38\",\"selected\":false,\"extra_price\":0}]},{\"unit_id\":34,\"unit_title\":\"\\u51b0\\u5ea6\",\"is_multiple\":false,\"required\":true,\"attribute\":[{\"id\":83,\"title\":\"\\u53bb\\u51b0\",\"selected\":false,\"extra_price\":0},{\"id\":84,\"title\":\"\\u5c11\\u51b0\",\"selected\":false,\"extra_price\":0},{\"id\":85,\"title\":\"\\u534a\\u51b0\",\"selected\":true,\"extra_price\":0},{\"id\":86,\"title\":\"\\u6b63\\u5e38\",\"selected\":false,\"extra_price\":0}]},{\"unit_id\":35,\"unit_title\":\"\\u5ba2\\u88fd\\u5316\",\"is_multiple\":true,\"required\":false,\"attribute\":[{\"id\":88,\"title\":\"\\u52a0\\u6ef7\\u86cb\",\"selected\":false,\"extra_price\":10},{\"id\":89,\"title\":\"\\u52a0\\u98ef\",\"selected\":false,\"extra_price\":10},{\"id\":90,\"title\":\"\\u52a0\\u5c0f\\u9ec3\\u74dc\",\"selected\":false,\"extra_price\":30}]}]},\"item_price\":110,\"qty\":1,\"sub_price\":110},{\"item_id\":77,\"item_name\":\"\\u9165\\u70b8\\u96de\\u817f\",\"options\":{\"base_price\":[{\"id\":82,\"title\":null,\"selected\":true,\"price\":150}],\"option\":[]},\"item_price\":150,\"qty\":1,\"sub_price\":150}]}";


    /**
     * Created eagerly when the class loads, so ins() needs no locking and never returns null.
     */
    private static final PrinterManager sIns = new PrinterManager();

    public static PrinterManager ins() {
        return sIns;
    }

    /**
     * Null until init(Context) runs; saveSetting dereferences it, so addSetting, removeSetting or
     * clearFunction called before init throw NullPointerException.
     */
    private SharedPreferences mPref;

    //在此物件管理對應的各種功能中有哪些印表機跟它的設定值
    // {function:{printer1:[WriterSettingData,WriterSettingData],
    //            printer2:[WriterSettingData,WriterSettingData]}}
    private Map<Function, Map<String, List<WriterSettingData>>> mFunctionMap = new HashMap<>();

    private PrinterManager() {
    }

    /**
     * Returns null when the function has no map or the device has no entry. Otherwise it returns
     * the list held in the map itself, so a caller who edits it changes the stored settings, but
     * nothing is written to preferences until the next save.
     */
    public List<WriterSettingData> getSetting(String deviceName, Function function) {
        // After initSetting, a function with no saved JSON maps to null rather than an empty map,
        // and this check covers that case too.
        Map<String, List<WriterSettingData>> functionList = mFunctionMap.get(function);
        if (functionList == null) {
            return null;
        }

        return functionList.get(deviceName);
    }

    /**
     * Creates the function's device map and the device's list on first use, then appends. There is
     * no duplicate check, so adding the same setting twice leaves two entries. Every call then
     * writes all functions back to preferences.
     */
    public void addSetting(String deviceName, Function function, WriterSettingData data) {
        Map<String, List<WriterSettingData>> functionList = mFunctionMap.get(function);
        if (functionList == null) {
            functionList = new HashMap<>();
            mFunctionMap.put(function, functionList);
        }

        List<WriterSettingData> devicesList = functionList.get(deviceName);
        if (devicesList == null) {
            devicesList = new ArrayList<>();
            functionList.put(deviceName, devicesList);
        }

        devicesList.add(data);

        saveSetting();
    }

    /**
     * Uses List.remove(Object), which drops only the first element equal to data. If data is
     * absent the list is unchanged, but an empty map and list are still created for the function
     * and device and then saved.
     */
    public void removeSetting(String deviceName, Function function, WriterSettingData data) {
        Map<String, List<WriterSettingData>> functionList = mFunctionMap.get(function);
        if (functionList == null) {
            functionList = new HashMap<>();
            mFunctionMap.put(function, functionList);
        }

        List<WriterSettingData> devicesList = functionList.get(deviceName);
        if (devicesList == null) {
            devicesList = new ArrayList<>();
            functionList.put(deviceName, devicesList);
        }

        devicesList.remove(data);

        saveSetting();
    }

    /**
     * Settings live in the private PREF_PRINTER preferences file. Calling init again reloads them
     * over the current map.
     */
    public void init(Context context) {
        mPref = context.getSharedPreferences("PREF_PRINTER", Context.MODE_PRIVATE);

        initSetting();
    }

    /**
     * Writes one preference key per Function present in the map, named by the enum constant,
     * holding the JSON of that function's device map. A function whose entry is null is written as
     * the JSON text null. Each key gets its own edit and a synchronous commit.
     */
    private void saveSetting() {
        for (Function function : mFunctionMap.keySet()) {
            String json = new Gson().toJson(mFunctionMap.get(function));
            mPref.edit().putString(function.toString(), json).commit();
            LogUtility.d(json);
        }
    }

    private void initSetting() {
        //沒有任何已儲存的設定時，才套用內建印表機的預設設定
        boolean noSavedSetting = true;
        try {
            // Goes through all four Function values. noSavedSetting becomes false as soon as any
            // key holds non-empty text, so one saved function is enough to skip the Sunmi
            // defaults.
            for (Function function : Function.values()) {
                String strSettingsList = mPref.getString(function.toString(), "");
                if (!TextUtils.isEmpty(strSettingsList)) {
                    noSavedSetting = false;
                }
                // For a missing key the default empty string parses to null, so that function's
                // entry becomes null. For example, a fresh install stores null for all four
                // functions.
                Map<String, List<WriterSettingData>> settingMap = new Gson().fromJson(strSettingsList, new TypeToken<Map<String, List<WriterSettingData>>>() {
                }.getType());

                LogUtility.d(strSettingsList);
                mFunctionMap.put(function, settingMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mFunctionMap == null) {
            mFunctionMap = new HashMap<>();
        }

        // Defaults are added only when every function key was empty and the device reports as
        // Sunmi. initSunmi saves through addSetting, so on later starts saved JSON is found and
        // this is skipped.
        if (noSavedSetting && DeviceUtility.isSunmi()) {
            initSunmi();
        }
    }

    /**
     * Adds three settings under the device name sunmi: a customer bill in the medium 80 mm format
     * for both TakeOrder and RemedyOrder, and a settle-account setting. Each addSetting call saves
     * immediately. Since addSetting does not check for duplicates, calling this again appends a
     * second copy of each.
     */
    public void initSunmi() {
        //設定內建印表機列印訂單設定
        WriterSettingData writerSettingData = new WriterSettingData();
        writerSettingData.setSettingType(WriterSettingData.Type.Order);
        writerSettingData.setParam1(OnSiteOrderBillWriter.Type.customer);
        writerSettingData.setParam2(OnSiteOrderBillWriter.Formate.FormateMedium80MM);
        PrinterManager.ins().addSetting("sunmi", PrinterManager.Function.TakeOrder, writerSettingData);
        //設定內建印表機列印補單設定
        writerSettingData = new WriterSettingData();
        writerSettingData.setSettingType(WriterSettingData.Type.Order);
        writerSettingData.setParam1(OnSiteOrderBillWriter.Type.customer);
        writerSettingData.setParam2(OnSiteOrderBillWriter.Formate.FormateMedium80MM);
        PrinterManager.ins().addSetting("sunmi", PrinterManager.Function.RemedyOrder, writerSettingData);
        //開啟內建印表機列印結帳設定
        writerSettingData = new WriterSettingData();
        writerSettingData.setSettingType(WriterSettingData.Type.SettleAccount);
        PrinterManager.ins().addSetting("sunmi", PrinterManager.Function.SettleAccount, writerSettingData);
    }

    /**
     * Registers both USB receivers on the given context; call unregist with the same context to
     * release them.
     */
    public void regist(Context context) {
        IntentFilter attachFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        context.registerReceiver(mUsbAttachReceiver, attachFilter);

        IntentFilter detachFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(mUsbDetachReceiver, detachFilter);
    }

    /**
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered, so this must follow a matching regist.
     */
    public void unregist(Context context) {
        context.unregisterReceiver(mUsbDetachReceiver);
        context.unregisterReceiver(mUsbAttachReceiver);
    }

    BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAttach = UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction());
        }
    };

    BroadcastReceiver mUsbDetachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                UsbDevice device = intent.getParcelableExtra("device");
            }
        }
    };

    //內用取餐下單
    public void startPrintTakeOrder(Context context, OrderData order) {
        // Prints to every device configured under TakeOrder: Order settings produce bills and
        // OrderLabel settings produce labels, both from the same OrderData.
        startPrint(context, Function.TakeOrder, order);
    }

    //補單
    public void startPrintRemedyOrder(Context context, OrderData order) {
        // Same routing as startPrintTakeOrder, but it reads the devices and settings stored under
        // RemedyOrder.
        startPrint(context, Function.RemedyOrder, order);
    }

    //出單機使用餐標籤
    public void startPrintLabel(Context context, OrderData order, WriterSettingData setting) {
        // All label writers are built first and then sent in one startBatchPrint call, not one
        // print call per label.
        List<BasePrinterWriter> writers = new ArrayList<>();
        //每份餐點各印一張標籤，依序編號
        int printLabelIndex = 1;
        // The index carries across items. For example, details with quantities 2 and 1 give labels
        // numbered 1, 2 and 3, and an item with quantity 0 adds none.
        for (OrderMenuData menuData : order.getDetails()) {
            for (int i = 0; i < menuData.getQty(); i++) {
                OnSiteOrderLabelWriter onSiteOrderLabelWriter = new OnSiteOrderLabelWriter(context);
                onSiteOrderLabelWriter.setSetting(setting);
                onSiteOrderLabelWriter.setData(order, menuData, printLabelIndex++);
                writers.add(onSiteOrderLabelWriter);
            }
        }

        // No UsbPrinterData is passed here; the batch call receives only the writers, each
        // carrying the given setting.
        PrintHelper printHelper = new PrintHelper(context);
        printHelper.startBatchPrint(writers);
    }

    //結帳
    public void startPrintSettleAccount(Context context, SettleAccountsDisplayData settleInfo) {
        // The JSON is built only for the debug log; printing uses the object itself.
        String json = new Gson().toJson(settleInfo);
        LogUtility.d(json);
        startPrint(context, Function.SettleAccount, settleInfo);
    }

    /**
     * Prints a device-information page on each USB printer found, skipping devices not flagged as
     * print devices. It ignores the stored settings and always uses startPrint, even for Sunmi
     * printers.
     */
    public void startPrintDevices(Context context) {
        PrintHelper printHelper = new PrintHelper(context);
        List<UsbPrinterData> devices = PrintHelper.findAllPrinters(context);
        for (UsbPrinterData printerData : devices) {
            if (!printerData.isPrintDevice()) {
                continue;
            }

            DeviceWriter deviceWriter = new DeviceWriter(context);
            deviceWriter.setData(printerData);
            printHelper.startPrint(printerData, deviceWriter);
        }
    }

    public void startPrintInvoice(Context context, InvoiceData invoiceData) {
        // Only Invoice-type settings stored under Function.Invoice produce output for InvoiceData.
        startPrint(context, Function.Invoice, invoiceData);
    }

    /**
     * Picks the writer by both the setting type and the runtime class of printData. For example, a
     * SettleAccount setting stored under TakeOrder does nothing for an OrderData.
     */
    private void startPrint(Context context, Function function, Object printData) {
        Map<String, List<WriterSettingData>> functionMap = mFunctionMap.get(function);
        // With nothing configured for the function, nothing is printed and no error is raised.
        if (functionMap == null) {
            return;
        }

        PrintHelper printHelper = new PrintHelper(context);
        for (String deviceName : functionMap.keySet()) {
            List<WriterSettingData> list = functionMap.get(deviceName);
            // When this is null, the overload below skips bill, settle-account and invoice
            // writers. OrderLabel settings still reach startPrintLabel, which does not use
            // printerData.
            UsbPrinterData printerData = PrintHelper.getUsbPrinterData(context, deviceName);
            // One device can hold several settings, and each matching setting makes its own print,
            // so two Order settings print two bills.
            for (WriterSettingData writerSetting : list) {
                //列印訂單
                if (writerSetting.getSettingType() == WriterSettingData.Type.Order && printData instanceof OrderData) {
                    OnSiteOrderBillWriter onSiteOrderBillWriter = new OnSiteOrderBillWriter(context);
                    onSiteOrderBillWriter.setSetting(writerSetting);
                    onSiteOrderBillWriter.setData((OrderData) printData);
                    startPrint(printHelper, printerData, onSiteOrderBillWriter);
                }

                //列印結帳
                if (writerSetting.getSettingType() == WriterSettingData.Type.SettleAccount
                        && printData instanceof SettleAccountsDisplayData) {
                    SettleAccountsWriter settleAccountsWriter = new SettleAccountsWriter(context);
                    settleAccountsWriter.setData((SettleAccountsDisplayData) printData);
                    startPrint(printHelper, printerData, settleAccountsWriter);
                }

                //列印發票
                if (writerSetting.getSettingType() == WriterSettingData.Type.Invoice
                        && printData instanceof InvoiceData) {
                    InvoiceWriter writer = new InvoiceWriter(context);
                    writer.setData((InvoiceData) printData);
                    startPrint(printHelper, printerData, writer);
                }

                //列印標籤
                if (writerSetting.getSettingType() == WriterSettingData.Type.OrderLabel
                        && printData instanceof OrderData) {
                    startPrintLabel(context, (OrderData) printData, writerSetting);
                }
            }
        }

    }

    /**
     * Drops the job when the device name did not resolve to a printer, then chooses the Sunmi or
     * generic PrintHelper path based on the printer's own flag.
     */
    private void startPrint(PrintHelper printHelper, UsbPrinterData printerData, BasePrinterWriter printerWriter) {
        if (printerData == null) {
            return;
        }

        if (printerData.isSunmi()) {
            printHelper.startPrintSunmi(printerData, printerWriter);
        } else {
            printHelper.startPrint(printerData, printerWriter);
        }
    }

    /**
     * Returns true only when an Invoice-type setting is stored under Function.Invoice for a
     * printer that findAllPrinters currently lists. Settings for devices that are not attached do
     * not count.
     */
    public boolean isAnyInvoicePrintSetting(Context context) {
        Map<String, List<WriterSettingData>> functionMap = mFunctionMap.get(Function.Invoice);
        if (functionMap == null) {
            return false;
        }

        List<UsbPrinterData> printerDataList = PrintHelper.findAllPrinters(context);
        for (UsbPrinterData printerData : printerDataList) {
            // Looks up by getDevicdeName, which must match the device name used when the setting
            // was added.
            List<WriterSettingData> writerSettingDatalist = functionMap.get(printerData.getDevicdeName());
            if (writerSettingDatalist == null) {
                continue;
            }

            for (WriterSettingData writerSettingData : writerSettingDatalist) {
                if (writerSettingData.getSettingType() == WriterSettingData.Type.Invoice) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes every setting of the given type from every device of the function, then saves.
     * Devices left with empty lists stay as keys in the map.
     */
    public void clearFunction(Function function, WriterSettingData.Type settingType) {
        Map<String, List<WriterSettingData>> functionMap = mFunctionMap.get(function);
        if (functionMap == null) {
            return;
        }

        Collection<List<WriterSettingData>> printerSettingList = functionMap.values();

        for (List<WriterSettingData> list : printerSettingList) {
            // Walks backwards so that a removal only shifts indexes that have already been
            // visited.
            for (int i = list.size() - 1; i >= 0; i--) {
                WriterSettingData writerSettingData = list.get(i);
                if (writerSettingData.getSettingType() == settingType) {
                    list.remove(writerSettingData);
                }
            }
        }

        saveSetting();
    }

    /**
     * Each constant's name is both a key of mFunctionMap and, through toString, the preference key
     * of its saved JSON. Renaming a constant therefore leaves its earlier JSON unread.
     */
    public enum Function {
        TakeOrder(R.string.printer_function_title_takeorder),
        RemedyOrder(R.string.printer_function_title_remedyorder),
        SettleAccount(R.string.printer_function_title_settleaccount),
        Invoice(R.string.printer_function_title_invoice);

        /**
         * String resource id for the function's display title, read through getResId.
         */
        int resId;

        Function(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

}
