package com.norvator.sysapi.intf;

/**
 * System power settings of the MCU: power button detection, power-off delay, wake-on.
 */
public interface ISystemPowerControl {
    int getPowerOffButtonDetectTime();

    int setPowerOffButtonDetectTime(int time);

    int getPowerOffCommandDelayTime();

    int setPowerOffCommandDelayTime(int time);

    int getWakeOnSetting();

    int setWakeOnSetting(int setting);

    int setPowerOff();
}
