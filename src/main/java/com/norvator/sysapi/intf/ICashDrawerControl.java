package com.norvator.sysapi.intf;

/**
 * Cash drawer control of the MCU. Status values are the service's own ints; the channel is the
 * drawer port (0 for the first drawer).
 */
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

    /** Told the channel and its new status when a drawer changes. */
    interface OnCashDrawerEventListener {
        void onCashDrawerEvent(int channel, int status);
    }
}
