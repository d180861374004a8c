/*
 * Describes one USB device and sorts it into a label printer or a receipt printer by substring
 * matches on its product name. isEZPL and isEscPos drive the capability checks and the tagged
 * display name, isSunmi narrows the receipt group further, and getPrinterID maps the vendor name
 * to a PrinterConstants ID. The classification methods call methods on productName and vendorName
 * directly, so both must be set before they are used.
 */
package com.cydelix.idelivery.store.device.printer.data;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.device.printer.PrinterConstants;

public class UsbPrinterData {

    public UsbDevice usbDevice;
    public String devicdeName;
    public String vendorName;
    public String productName;
    public int venderID;
    public int productID;

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public int getVenderID() {
        return venderID;
    }

    public void setVenderID(int venderID) {
        this.venderID = venderID;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorName() {
        return vendorName;
    }


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDevicdeName() {
        return devicdeName;
    }

    public void setDevicdeName(String devicdeName) {
        this.devicdeName = devicdeName;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * A recognised product gets a label or bill tag inserted through the format string. An
     * unrecognised product keeps the empty tag, so the bare product name is returned.
     */
    public String getProductNameWithTag(Context context) {
        String tag = "";
        if (isEZPL()) {
            tag = context.getString(R.string.printer_label);
        } else if (isEscPos()) {
            tag = context.getString(R.string.printer_bill);
        }
        return TextUtils.isEmpty(tag) ? productName :
                String.format(context.getString(R.string.printer_product_name_formate), productName, tag);
    }

    public String getDisplayName() {
        // Strips the sysfs prefix and any remaining slashes. For example,
        // "/sys/bus/usb/devices/1-1.2/" becomes "1-1.2", giving "(1-1.2)" followed by the product
        // name.
        String path = devicdeName.replace("/sys/bus/usb/devices/", "").replace("/", "");
        return "(" + path + ")" + productName;
    }

    public boolean isPrintDevice() {
        return isEZPL() || isEscPos();
    }

    /**
     * 是否为标签打印机
     */
    public boolean isEZPL() {
        return productName.contains("DT2x");
    }

    /**
     * 是否为票据打印机
     */
    public boolean isEscPos() {
        // Label-printer matches are excluded first, so a name containing both "DT2x" and "T1"
        // counts only as EZPL.
        if (isEZPL()) {
            return false;
        }
        // Each test is a plain substring match, so "T1" or "T2" anywhere in the product name is
        // enough.
        return productName.contains("TM-T70II")
                || productName.contains("Printer-80")
                || productName.contains("T1")
                || productName.contains("T2")
                || productName.contains(getDefaultSunmiProductName());
    }

    /**
     * 是否为商米打印机
     */
    public boolean isSunmi() {
        // Uses the same name tests as the Sunmi part of isEscPos behind the same EZPL exclusion,
        // so every Sunmi match is also an ESC/POS match.
        return !isEZPL() && (productName.contains("T1")
                || productName.contains("T2")
                || productName.contains(getDefaultSunmiProductName()));
    }

    public static String getDefaultSunmiProductName() {
        return "DefaultPrinter";
    }

    public int getPrinterID() {
        // Vendor names are matched exactly and case-sensitively, and any other vendor yields 0. A
        // null vendorName throws here.
        if (vendorName.equals("EPSON")) {
            return PrinterConstants.EPSON_ID;
        } else if (vendorName.equals("Sewoo")) {
            return PrinterConstants.SEWOO_ID;
        } else if (vendorName.equals("Microchip Technology Inc.")) {
            return PrinterConstants.WINPOS_ID;
        } else if (vendorName.equals("Seiko Instruments Inc.")) {
            return PrinterConstants.SII_ID;
        } else {
            return 0;
        }
    }

    public boolean isWinPos() {
        return getPrinterID() == PrinterConstants.WINPOS_ID;
    }

    public boolean isWewooLogo() {
        return getPrinterID() == PrinterConstants.SEWOO_ID;
    }

    /**
     * 是否支持打印訂單小票
     */
    public boolean canPrintOrder() {
        // Both printer kinds can print orders, while invoices and settlements below need a receipt
        // printer.
        return isEscPos() || isEZPL();
    }

    /**
     * 是否支持打印發票
     */
    public boolean canPrintInvoice() {
        return isEscPos();
    }

    /**
     * 是否支持打印結算
     */
    public boolean canPrintSettleAccount() {
        return isEscPos();
    }

}
