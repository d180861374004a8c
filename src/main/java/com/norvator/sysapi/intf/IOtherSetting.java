package com.norvator.sysapi.intf;

/**
 * Touch beep, buzzer and adb switch of the coordination service.
 */
public interface IOtherSetting {
    boolean enableTouchBeep(boolean enable);

    boolean isTouchBeepEnable();

    boolean setBuzzerFreq(int freq);

    boolean setBuzzerDuration(int duration);

    boolean triggerBuzzer();

    void adbSwitch(int mode);

    int getAdbSwitch();
}
