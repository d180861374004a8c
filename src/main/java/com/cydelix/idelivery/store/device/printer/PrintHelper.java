/*
 * Discovers printers and hands print jobs to them. Discovery collects USB devices that have a
 * printer-class interface, names them from a system USB scanner matched by vendor and product ID,
 * and appends a synthetic Sunmi entry on Sunmi devices. Each print builds a printer transport,
 * registers a ready listener that runs init, print and close, and then calls open(); the listener,
 * not open(), does the printing. startBatchPrint pairs each writer, or list of writers, with the
 * first remaining printer of the matching protocol and removes that printer, so a printer serves
 * at most one writer per batch.
 */
package com.cydelix.idelivery.store.device.printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEZPL;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEscPos;
import com.cydelix.idelivery.store.device.usb.OnUsbDeviceReadyListener;
import com.cydelix.idelivery.store.device.usb.SysBusUsbDeviceData;
import com.cydelix.idelivery.store.device.usb.SysBusUsbManager;
import com.cydelix.idelivery.store.device.usb.UsbConstants;
import com.cydelix.idelivery.store.utility.DeviceUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrintHelper {
    private Context mContext;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this constructor must
     * run on a thread that has one.
     */
    private Handler mHandler;

    public PrintHelper(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    /**
     * Device name that marks the synthetic Sunmi entry added by findAllPrinters, and the key
     * getUsbPrinterData matches for it.
     */
    public static final String DEVICE_NAME_SUNMI = "sunmi";

    /**
     * Writers are handled in argument order, and each one scans only the printers still unclaimed.
     * A writer with no matching printer is skipped silently. For example, two ESC/POS writers and
     * one ESC/POS printer give the first writer the printer and the second nothing. A List is
     * matched by the type of its first element, so a mixed list is routed by that first element
     * alone.
     */
    public void startBatchPrint(Object... writers) {
        List<UsbPrinterData> findDevices = findAllPrinters(mContext);
        for (Object writer : writers) {
            if (writer != null) {
                for (UsbPrinterData printerData : findDevices) {
                    if (printerData.isEZPL() && writer instanceof PrinterWriterEZPL) {
                        startPrint(printerData, (PrinterWriterEZPL) writer);
                        // Removing and then breaking at once means the for-each iterator is never
                        // advanced after the list changes, which avoids a
                        // ConcurrentModificationException.
                        findDevices.remove(printerData);
                        break;
                    } else if (printerData.isEscPos() && writer instanceof PrinterWriterEscPos) {
                        startPrint(printerData, (PrinterWriterEscPos) writer);
                        findDevices.remove(printerData);
                        break;
                    } else if (writer instanceof List) {
                        List writerList = (List) writer;
                        Object o = null;
                        if (!writerList.isEmpty()) {
                            o = writerList.get(0);
                        }
                        // An empty list or a null first element moves on to the next printer,
                        // repeating the same check for each printer without ever matching.
                        if (o == null) {
                            continue;
                        }
                        if (printerData.isEZPL() && o instanceof PrinterWriterEZPL) {
                            startPrint(printerData, writerList);
                            findDevices.remove(printerData);
                            break;
                        } else if (printerData.isEscPos() && o instanceof PrinterWriterEscPos) {
                            startPrint(printerData, writerList);
                            findDevices.remove(printerData);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The outer PrinterUSB has no writer of its own, so its initPrint does nothing. Each list
     * element whose type matches the printer's protocol is sent through the single-writer
     * overload, which opens its own PrinterUSB connection. Elements of the wrong type are skipped.
     */
    public void startPrint(UsbPrinterData printerData, List writers) {
        final PrinterUSB printer = new PrinterUSB(mContext, printerData);
        printer.addMSRDeviceReadyListener(new OnUsbDeviceReadyListener() {
            @Override
            public void onUsbDeviceReady() {
                printer.initPrint();

                for (Object o : writers) {
                    if (printerData.isEZPL() && o instanceof PrinterWriterEZPL) {
                        startPrint(printerData, (PrinterWriterEZPL) o);
                    }
                    if (printerData.isEscPos() && o instanceof PrinterWriterEscPos) {
                        startPrint(printerData, (PrinterWriterEscPos) o);
                    }
                }

                printer.close();
            }
        });
        printer.open();
    }

    /**
     * The writer runs inside the ready callback, so nothing prints if the USB connector never
     * reports the device ready. The printer is closed right after startPrint returns.
     */
    public void startPrint(UsbPrinterData printerData, final BasePrinterWriter writer) {
        final PrinterUSB printer = new PrinterUSB(mContext, writer, printerData);
        Log.i("PH", "start  ------------------------" + System.identityHashCode(writer));
        printer.addMSRDeviceReadyListener(new OnUsbDeviceReadyListener() {
            @Override
            public void onUsbDeviceReady() {
                printer.initPrint();
                printer.startPrint();
                printer.close();
                Log.i("PH", "onUsbDeviceReady ------------------------" + System.identityHashCode(writer));
            }
        });
        printer.open();
    }

    /**
     * PrinterSummiAidl invokes the listener as soon as it is added, so the whole init, print and
     * close sequence runs synchronously inside addMSRDeviceReadyListener, before open() is
     * reached.
     */
    public void startPrintSunmi(UsbPrinterData printerData, final BasePrinterWriter writer) {
        final PrinterSummiAidl printer = new PrinterSummiAidl(mContext, writer);
        Log.i("PH", "start  ------------------------" + System.identityHashCode(writer));
        printer.addMSRDeviceReadyListener(new OnUsbDeviceReadyListener() {
            @Override
            public void onUsbDeviceReady() {
                printer.initPrint();
                printer.startPrint();
                printer.close();
                Log.i("PH", "onUsbDeviceReady ------------------------" + System.identityHashCode(writer));
            }
        });
        printer.open();
    }

    private boolean openSerialPort(BasePosPrinter printer, UsbPrinterData printerData) {
        return false;
    }

    /**
     * USB printers come first, then the Sunmi entry. Its IDs of -1 can never equal a real USB
     * vendor or product ID, and it uses the default Sunmi product name for both its vendor and
     * product names.
     */
    public static List<UsbPrinterData> findAllPrinters(Context ctx) {
        List<UsbPrinterData> list = new ArrayList<>();
        list.addAll(findUSBPrinter(ctx));
        if (DeviceUtility.isSunmi()) {
            UsbPrinterData d = new UsbPrinterData();
            d.setDevicdeName(DEVICE_NAME_SUNMI);
            d.setProductName(UsbPrinterData.getDefaultSunmiProductName());
            d.setVendorName(UsbPrinterData.getDefaultSunmiProductName());
            d.setProductID(-1);
            d.setVenderID(-1);
            list.add(d);
        }
        return list;
    }

    /**
     * Each USB device yields at most one entry because of the break after its first printer-class
     * interface. The system scan then parses VID and PID as hex, e.g. "04b8" becomes 1208, and
     * copies names and the device path into the first matching entry. A non-hex ID string throws
     * NumberFormatException out of this method.
     */
    public static List<UsbPrinterData> findUSBPrinter(Context context) {
        List<UsbPrinterData> list = new ArrayList<>();
        UsbManager usbmanager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Map<String, UsbDevice> deviceList = usbmanager.getDeviceList();
        // Returning here skips the system scan, since there are no entries to name.
        if (deviceList.size() == 0) {
            return list;
        }
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevice = deviceIterator.next();
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                UsbInterface mInterface = usbDevice.getInterface(i);
                if (mInterface != null && UsbConstants.isPrinterClass(mInterface.getInterfaceClass())) {
                    UsbPrinterData printerData = new UsbPrinterData();
                    printerData.venderID = usbDevice.getVendorId();
                    printerData.productID = usbDevice.getProductId();
                    printerData.setUsbDevice(usbDevice);
                    list.add(printerData);
                    break;
                }
            }
        }
        SysBusUsbManager sum = new SysBusUsbManager();
        Map<String, SysBusUsbDeviceData> systemFileUsbDevcies = sum.getUsbDevices();
        Iterator<SysBusUsbDeviceData> it = systemFileUsbDevcies.values().iterator();
        while (it.hasNext()) {
            SysBusUsbDeviceData host = it.next();
            for (int i = 0; i < list.size(); i++) {
                UsbPrinterData printerData = list.get(i);
                if (printerData.venderID == Integer.parseInt(host.getVID(), 16) && printerData.productID == Integer.parseInt(host.getPID(), 16)) {
                    // Only unnamed entries are filled, so two printers of the same model each take
                    // a different host's path instead of both getting the first one.
                    if (TextUtils.isEmpty(printerData.devicdeName)){
                        printerData.vendorName = host.getVendorName();
                        printerData.productName = host.getProductName();
                        printerData.devicdeName = host.getDevicePath();
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Re-enumerates all printers on every call and compares devicePath with each entry's device
     * name: the system path for USB printers, "sunmi" for the Sunmi entry. Returns null when
     * nothing matches.
     */
    public static UsbPrinterData getUsbPrinterData(Context context, String devicePath) {
        List<UsbPrinterData> list = findAllPrinters(context);
        Iterator<UsbPrinterData> devcieIterator = list.iterator();
        while (devcieIterator.hasNext()) {
            UsbPrinterData host = devcieIterator.next();
            if (host.devicdeName.equals(devicePath)) {
                return host;
            }
        }
        return null;
    }
}
