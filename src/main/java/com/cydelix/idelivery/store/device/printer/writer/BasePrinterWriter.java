/*
 * Base for printer command writers: a printer is attached with setPrinter, and subclasses
 * implement startPrint and send output through writeBytes or writeBig5. Those writes are silently
 * dropped while no printer is attached.
 */
package com.cydelix.idelivery.store.device.printer.writer;

import com.cydelix.idelivery.store.device.printer.BasePosPrinter;

public abstract class BasePrinterWriter {

    protected BasePosPrinter mPrinter;

    public void setPrinter(BasePosPrinter printer) {
        mPrinter = printer;
    }

    public void writeBytes(byte[] bytes) {
        if (mPrinter != null) {
            mPrinter.write(bytes);
        }
    }

    public void writeBig5(String string) {
        if (mPrinter != null) {
            mPrinter.writeBig5(string);
        }
    }

    public void initPrinter() {
    }

    public abstract void startPrint();
}
