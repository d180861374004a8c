/*
 * Four fixed integer printer identifiers, numbered 1 to 4, shared as public constants.
 */
package com.cydelix.idelivery.store.device.printer;

public class PrinterConstants {
    public static final int SEWOO_ID = 1;
    public static final int SII_ID = 2;
    public static final int WINPOS_ID = 3;

    public static final int EPSON_ID = 4;
}
