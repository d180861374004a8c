/*
 * Abstract serial-port printer transport. write and writeBig5 send bytes to the SerialPort output
 * stream only while mSerialPort is set. ReadThread collects incoming bytes into m_serialBuffer
 * through onDataReceived. close stops the reader, closes the port and clears the open flag. The
 * printer ID comes from the PortSerialPrinterData passed in.
 */
package com.cydelix.idelivery.store.device.printer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cydelix.idelivery.store.device.printer.data.PortSerialPrinterData;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.serialport.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public abstract class PrinterSerialPort extends BasePosPrinter {

    private Handler m_msgHandler = null;
    private PortSerialPrinterData mBaseData;
    private SerialPort mSerialPort = null;
    private InputStream m_inputStream = null;
    private ReadThread mReadThread = null;
    private StringBuffer m_serialBuffer = new StringBuffer();

    private String m_strUnifiedCode = "23060248";
    private Calendar m_today;
    public static final String SOFTWARE_RESET = ";1";    // 底座軟體重設命令
    private String m_strInvoiceNum;
    private String m_strRandomCode;
    private float m_fTotal;

    public PrinterSerialPort(Context context, BasePrinterWriter writer, PortSerialPrinterData data) {
        super(context, writer);
        // Bound to the main looper whatever thread constructs the printer.
        m_msgHandler = new Handler(context.getMainLooper());
        mBaseData = data;
    }

    @Override
    public boolean open() {


        return true;
    }

    @Override
    public int getPrinterID() {
        return mBaseData.getPrinterID();
    }

    @Override
    public void close() {
        // interrupt() only sets the flag the read loop checks between reads; a thread blocked
        // inside read() does not notice it until that call returns or throws.
        if (mReadThread != null) {
            mReadThread.interrupt();
            mReadThread = null;
        }
        if (mSerialPort != null) {
            mSerialPort.spClose();
        }
        mSerialPort = null;
        mIsOpen = false;
    }

    private boolean mIsOpen = false;

    @Override
    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Reads up to 64 bytes per pass and stops on the interrupt flag, a null input stream, or any
     * IOException.
     */
    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            int size;
            while (true) {
                if (isInterrupted()) {
                    break;
                }
                try {
                    byte[] buffer = new byte[64];
                    if (m_inputStream == null)
                        return;
                    size = m_inputStream.read(buffer);
                    if (size > 0) {
                        onDataReceived(buffer, size);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

    }

    /**
     * Appends each nonzero byte as its own one-character string decoded with the default charset,
     * e.g. 0x41 0x00 0x42 appends "AB". A multi-byte character is split across separate decodes.
     */
    private void onDataReceived(final byte[] buffer, final int size) {
        byte[] add = new byte[1];
        for (int i = 0; i < size; i++) {
            if (buffer[i] != 0x00) {
                add[0] = buffer[i];
                String add_str = new String(add);
                m_serialBuffer.append(add_str);
                Log.i("ESC Serial read: ", add_str);
            }
        }
    }

    @Override
    public void write(byte[] data) {
        if (mSerialPort != null) {
            try {
                mSerialPort.getOutputStream().write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the base version, does not even encode when no port is set.
     */
    @Override
    public void writeBig5(String data) {
        if (mSerialPort != null) {
            try {
                write(data.getBytes("Big5"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the first '-', e.g. "AB-12345678" becomes "AB12345678". Input without '-' gives
     * indexOf -1, so substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String removeINSymbol ( String origStr ) {
        String newStr = "";
        newStr = origStr.substring(0, origStr.indexOf("-")) + origStr.substring(origStr.indexOf("-") + 1);
        return newStr;
    }

    /**
     * Same zero-padding as in BasePosPrinter, e.g. 10 gives "a" and then "0000000a".
     */
    private String hex(int i) {
        return String.format("%8s", Integer.toHexString(i)).replace(' ', '0');
    }

    private String hex(float f) {
        return hex(Float.floatToRawIntBits(f));
    }

}
