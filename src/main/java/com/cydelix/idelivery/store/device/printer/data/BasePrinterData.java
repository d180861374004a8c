/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.cydelix.idelivery.store.device.printer.data;

public class BasePrinterData {
}
