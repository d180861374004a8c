/*
 * Callback a USB connector invokes once a permitted device is opened and its interface claimed.
 */
package com.cydelix.idelivery.store.device.usb;

public interface OnUsbDeviceReadyListener
{
	void onUsbDeviceReady( );
}
