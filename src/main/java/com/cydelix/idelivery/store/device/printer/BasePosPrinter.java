/*
 * Abstract base for POS printer transports. Subclasses supply the byte-level write and the open,
 * close and ready-listener plumbing, while a BasePrinterWriter produces the content and is linked
 * back to this printer through setPrinter. initPrint and startPrint delegate to that writer and do
 * nothing when none is attached, as happens after the context-only constructor.
 */
package com.cydelix.idelivery.store.device.printer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.usb.OnUsbDeviceReadyListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public abstract class BasePosPrinter {

    protected Context mContext;

    public BasePosPrinter(Context context) {
        mContext = context;
    }

    /**
     * writer must not be null, because setPrinter is called on it immediately to link the writer
     * back to this printer.
     */
    public BasePosPrinter(Context context, BasePrinterWriter writer) {
        this.mContext = context;
        this.mWriter = writer;
        this.mWriter.setPrinter(this);
    }

    public Context getContext() {
        return mContext;
    }

    private BasePrinterWriter mWriter;

    /**
     * Replacing the writer re-links the new one to this printer; the previous writer keeps its old
     * link.
     */
    public void setWriter(BasePrinterWriter writer) {
        this.mWriter = writer;
        this.mWriter.setPrinter(this);
    }


    public void startPrint() {
        if (mWriter != null) {
            mWriter.startPrint();
        }
    }

    public void initPrint() {
        if (mWriter != null) {
            mWriter.initPrinter();
        }
    }

    public abstract void write(byte[] data);

    public void writeBig5(String data) {
        try {
            // If the runtime lacks the Big5 charset, the exception is logged and nothing is
            // written.
            write(data.getBytes("Big5"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public abstract boolean open();

    public abstract void close();

    public abstract boolean isOpen();

    public abstract int getPrinterID();

    public abstract void addMSRDeviceReadyListener(OnUsbDeviceReadyListener listener);

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode it.
     */
    protected Bitmap getImageFromAssets(String fileName) {
        AssetManager am = mContext.getAssets();
        InputStream is = null;
        Bitmap image = null;
        try {
            is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private String hex(int i) {
        // Left-pads with zeros to 8 hex digits, e.g. 255 gives "ff", which is formatted as "
        // ff" and becomes "000000ff"; negative values already have 8 digits.
        return String.format("%8s", Integer.toHexString(i)).replace(' ', '0');
    }

    private String hex(float f) {
        // Uses the raw IEEE 754 bits, e.g. 1.0f gives 0x3f800000 and therefore "3f800000".
        return hex(Float.floatToRawIntBits(f));
    }

}
