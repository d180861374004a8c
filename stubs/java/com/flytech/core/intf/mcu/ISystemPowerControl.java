/*
 * Stand-in for com.flytech.core.intf.mcu.ISystemPowerControl of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls.
 */
package com.flytech.core.intf.mcu;

public interface ISystemPowerControl {
    int getPowerOffButtonDetectTime();

    int setPowerOffButtonDetectTime(int time);

    int getPowerOffCommandDelayTime();

    int setPowerOffCommandDelayTime(int time);

    int getWakeOnSetting();

    int setWakeOnSetting(int setting);

    int setPowerOff();
}
