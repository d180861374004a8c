/*
 * Stand-in for com.flytech.core.intf.mcu.ICashDrawerControl of the Flytech system SDK (the
 * MCU/coordination device services that com.norvator.sysapi wraps; not served by a registry). The
 * members com.norvator.sysapi calls; the event listener is told the channel and the new status
 * when a drawer is opened.
 */
package com.flytech.core.intf.mcu;

public interface ICashDrawerControl {
    int getPowerSwitchStatus();

    int setPowerSwitchStatus(int status);

    int getPowerSwitchOnTime(int channel);

    int setPowerSwitchOnTime(int channel, int time);

    int getCashDrawerStatus(int channel);

    /** Opens the drawer of the channel with a pulse of the given time. */
    int setCashDrawerStatus(int channel, int time);

    int getChannelSwitchStatus();

    int setChannelSwitchStatus(int channelSwitch);

    void setCashDrawerEventListener(OnCashDrawerEventListener listener);

    void removeCashDrawerEventListener(OnCashDrawerEventListener listener);

    interface OnCashDrawerEventListener {
        void onCashDrawerEvent(int channel, int status);
    }
}
