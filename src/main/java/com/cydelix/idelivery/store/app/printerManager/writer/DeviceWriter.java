/*
 * Prints a diagnostic slip for a USB printer, with its display name, product ID, vendor ID and
 * vendor name in the smallest standard font, and then cuts the paper. setData must be called
 * before startPrint, because mPrinterData starts out null.
 */
package com.cydelix.idelivery.store.app.printerManager.writer;

import android.content.Context;

import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.cydelix.idelivery.store.device.printer.writer.PrinterWriterEscPos;

public class DeviceWriter extends PrinterWriterEscPos {
    private Context mContext;
    UsbPrinterData mPrinterData;
    public DeviceWriter(Context context) {
        mContext = context;
    }

    public void setData(UsbPrinterData pd){
        mPrinterData = pd;
    }

    @Override
    public void startPrint(){
        setPrintMode(PrintMode.STANDARD);
        setFontSize(0);
        printText("設備:" + mPrinterData.getDisplayName());
        printText("PID:" + mPrinterData.getProductID());
        printText("VID:" + mPrinterData.getVenderID());
        printText("VName:" + mPrinterData.getVendorName());
        cutPaper();
    }
}
