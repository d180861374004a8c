package com.norvator.sysapi.intf;

/**
 * Other MCU switches: the UART1 debug pin, the USB OTG switch and the firmware version.
 */
public interface IMiscControl {
    int getUart1DebugPinStatus();

    int setUart1DebugPin(int status);

    int getUSBOtgSwitch();

    int setUSBOtgSwitch(int otgSwitch);

    String getVersion();
}
