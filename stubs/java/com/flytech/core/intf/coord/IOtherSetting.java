/*
 * Stand-in for com.flytech.core.intf.coord.IOtherSetting of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls.
 */
package com.flytech.core.intf.coord;

public interface IOtherSetting {
    boolean enableTouchBeep(boolean enable);

    boolean isTouchBeepEnable();

    boolean setBuzzerFreq(int freq);

    boolean setBuzzerDuration(int duration);

    boolean triggerBuzzer();

    void adbSwitch(int mode);

    int getAdbSwitch();
}
