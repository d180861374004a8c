/*
 * Stand-in for com.flytech.core.intf.mcu.IMiscControl of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls.
 */
package com.flytech.core.intf.mcu;

public interface IMiscControl {
    int getUart1DebugPinStatus();

    int setUart1DebugPin(int status);

    int getUSBOtgSwitch();

    int setUSBOtgSwitch(int otgSwitch);

    String getVersion();
}
