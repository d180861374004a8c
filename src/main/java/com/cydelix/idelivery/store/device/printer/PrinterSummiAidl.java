/*
 * Printer transport for the Sunmi built-in printer. It sends data through the IWoyouService binder
 * held by the CashDrawerHelper singleton, so CashDrawerHelper.bindService must have connected
 * first. Raw bytes go through sendRAWData, and text goes through printText with a callback that
 * toasts and logs the outcome. open and close do no work, and the ready listener fires at once, so
 * PrintHelper's init, print and close sequence runs synchronously when the listener is registered.
 * Static Bluetooth helpers can find a bonded device by a fixed address and open an RFCOMM socket
 * to it.
 */
package com.cydelix.idelivery.store.device.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.cydelix.idelivery.store.device.cashdrawer.CashDrawerHelper;
import com.cydelix.idelivery.store.device.printer.writer.BasePrinterWriter;
import com.cydelix.idelivery.store.device.usb.OnUsbDeviceReadyListener;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.io.IOException;
import java.util.UUID;

import woyou.aidlservice.jiuiv5.ICallback;

public class PrinterSummiAidl extends BasePosPrinter {

    public PrinterSummiAidl(Context context, BasePrinterWriter writer) {
        super(context, writer);
    }

    @Override
    public void write(byte[] data) {
        // Before the service is bound, getWoyouService() returns null, and the exception is
        // logged, so the data is dropped.
        try {
            CashDrawerHelper.ins().getWoyouService().sendRAWData(data, null);
        } catch (Exception e) {
            LogUtility.d("sendRAWData failed: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void addMSRDeviceReadyListener(OnUsbDeviceReadyListener listener) {
        // Fires synchronously on registration, since no connection has to come up first.
        listener.onUsbDeviceReady();
    }

    BasePrinterWriter mWriter;

    private static BluetoothSocket bluetoothSocket;
    private static final String Innerprinter_Address = "00:11:22:33:44:55";
    private static final UUID PRINTER_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothAdapter getBTAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns null when no bonded device has the fixed address. adapter must be non-null, and
     * BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth.
     */
    private static BluetoothDevice getDevice(BluetoothAdapter adapter) {
        BluetoothDevice device = null;
        for (BluetoothDevice bd : adapter.getBondedDevices()) {
            if (bd.getAddress().equals(Innerprinter_Address)) {
                device = bd;
                break;
            }
        }
        return device;
    }

    /**
     * connect() blocks until it connects or throws IOException, which propagates to the caller;
     * device must be non-null.
     */
    private static BluetoothSocket getSocket(BluetoothDevice device)
            throws IOException {
        BluetoothSocket socket = null;
        socket = device.createRfcommSocketToServiceRecord(PRINTER_UUID);
        socket.connect();
        return socket;
    }

    /**
     * Passes the Java string to the service unencoded instead of converting it to Big5 bytes.
     * onRunResult and onReturnString toast and log, while onRaiseException only logs. Any
     * exception, including a null service, is printed and the text is dropped.
     */
    @Override
    public void writeBig5(String data) {
        try {
            CashDrawerHelper.ins().getWoyouService().printText(data, new ICallback() {
                @Override
                public void onRunResult(boolean success) throws RemoteException {
                    UiUtility.showToast(mContext, "isSuccess = " + success);
                    LogUtility.d("printText onRunResult isSuccess = " + success);
                }

                @Override
                public void onReturnString(String result) throws RemoteException {
                    UiUtility.showToast(mContext, result);
                    LogUtility.d("printText onReturnString result = " + result);
                }

                @Override
                public void onRaiseException(int code, String msg) throws RemoteException {
                    LogUtility.d("printText onRaiseException msg = " + msg);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean open() {
        // Reports success without connecting, because every write goes through the already bound
        // service.
        return true;
    }

    @Override
    public void close() {

    }

    @Override
    public int getPrinterID() {
        // Returns 0 on every call, a value no PrinterConstants ID uses.
        return 0;
    }

    @Override
    public boolean isOpen() {
        // Reports false whether or not the service is bound.
        return false;
    }
}
