package com.cydelix.idelivery.store.device.usb;

/**
 * USB class codes the printer lookup checks.
 */
public class UsbConstants {
    /**
     * True for the USB printer interface class (7).
     */
    public static boolean isPrinterClass(int interfaceClass) {
        return interfaceClass == android.hardware.usb.UsbConstants.USB_CLASS_PRINTER;
    }
}
