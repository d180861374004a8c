/*
 * USB printer transport built on USBConnector. Listeners added before open() are attached to a
 * fresh connector when open() runs, and that connector later reports device readiness; PrintHelper
 * does its printing inside that callback. open closes any earlier connection first, and close both
 * closes and destroys the connector, so each open gets a new one. write sends payloads in bulk
 * transfers of at most 16384 bytes.
 */
package com.cydelix.idelivery.store.device.printer;

import android.content.Context;

import com.cydelix.idelivery.store.device.printer.data.UsbPrinterData;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.usb.OnUsbDeviceReadyListener;
import com.cydelix.idelivery.store.device.usb.USBConnector;

import java.util.ArrayList;
import java.util.Arrays;

public class PrinterUSB extends BasePosPrinter {
    public PrinterUSB(Context context, UsbPrinterData data) {
        super(context);
        mBaseData = data;
    }

    public PrinterUSB(Context context, BasePrinterWriter writer, UsbPrinterData data) {
        super(context, writer);
        mBaseData = data;
    }

    private USBConnector mUsbConnector = null;
    private boolean mIsOpened = false;
    private UsbPrinterData mBaseData;
    /**
     * Stored here so they can be attached to each new connector that open() creates; a listener
     * added after open() takes effect only at the next open.
     */
    private ArrayList<OnUsbDeviceReadyListener> mListener = new ArrayList();

    public boolean open() {
        if (isOpen()) {
            close();
        }
        if (mBaseData == null) {
            return false;
        }
        if (mUsbConnector == null) {
            mUsbConnector = new USBConnector(mContext);
        }
        // Attaching happens only here, which is why callers must register listeners before calling
        // open().
        for (OnUsbDeviceReadyListener l : mListener) {
            mUsbConnector.addUsbDeviceReadyListener(l);
        }
        mIsOpened = mUsbConnector.open(mBaseData.getUsbDevice());
        return mIsOpened;
    }

    public void close() {
        if (mUsbConnector != null) {
            mUsbConnector.close();
            mUsbConnector.destory();
            mUsbConnector = null;
        }
        mIsOpened = false;
    }

    public boolean isOpen() {
        return mIsOpened;
    }

    public int getPrinterID() {
        return mBaseData.getPrinterID();
    }

    public void addMSRDeviceReadyListener(OnUsbDeviceReadyListener listener) {
        mListener.add(listener);
    }

    /**
     * Needs an open connector, because mUsbConnector is null before open() and after close(), and
     * this call would throw.
     */
    public void removeMSRDeviceReadyListener(OnUsbDeviceReadyListener listener) {
        mListener.remove(listener);
        mUsbConnector.removeUsbDeviceReadyListener(listener);
    }

    /**
     * Requires an open connector. For example, 40000 bytes gives count 2 and last 7232, so two
     * full 16384-byte chunks are sent, then bytes 32768 to 39999. With exactly 32768 bytes, last
     * is 0 and the final pass hits continue.
     */
    public void write(byte[] data) {
        if (data.length <= 16384) {
            mUsbConnector.writeBulkData(data);
            return;
        }
        int count = data.length / 16384;
        int last = data.length % 16384;
        for (int i = 0; i <= count; i++) {
            byte[] temp;
            if (i != count) {
                temp = new byte[16384];
                int k = 0;
                for (int j = i * 16384; j < i * 16384 + 16384; j++) {
                    temp[k] = data[j];
                    k++;

                }
            } else if (i == count && last > 0) {
                temp = new byte[last];
                int k = 0;
                for (int j = i * 16384; j < i * 16384 + last; j++) {
                    temp[k] = data[j];
                    k++;
                }
            } else {
                continue;
            }
            mUsbConnector.writeBulkData(temp);
        }
    }

    /**
     * Returns a zeroed 10-byte buffer filled by readBulkData, or null when the printer is not
     * open. The byte count is not returned, so unfilled positions remain 0.
     */
    protected byte[] read() {
        if (mUsbConnector != null) {
            byte[] readBuff = new byte[10];
            Arrays.fill(readBuff, (byte) 0x00);
            mUsbConnector.readBulkData(readBuff);
            return readBuff;
        }
        return null;
    }
}
