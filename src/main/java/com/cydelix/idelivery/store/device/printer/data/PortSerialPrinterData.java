/*
 * Holds the settings of a serial-port printer: a printer ID, a baud rate and a port name, each set
 * and read through plain accessors. The stored ID is compared with PrinterConstants values to
 * decide whether the device counts as a WinPos or Sewoo printer.
 */
package com.cydelix.idelivery.store.device.printer.data;

import com.cydelix.idelivery.store.device.printer.PrinterConstants;

public class PortSerialPrinterData {

    private int mPrinterId;
    private int baudRate;
    private String serialPort;

    public int getPrinterID() {
        return mPrinterId;
    }

    public void setPrinterId(int mPrinterId) {
        this.mPrinterId = mPrinterId;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public String getSerialPort() {
        return serialPort;
    }

    public void setSerialPort(String serialPort) {
        this.serialPort = serialPort;
    }

    /**
     * Uses the same IDs as UsbPrinterData.
     */
    public boolean isWinPos() {
        // The ID is whatever setPrinterId last stored, so this test only holds after that setter
        // has been given the matching constant.
        return getPrinterID() == PrinterConstants.WINPOS_ID;
    }

    public boolean isWewooLogo() {
        return getPrinterID() == PrinterConstants.SEWOO_ID;
    }

}
