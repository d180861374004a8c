/*
 * Stand-in for com.flytech.core.McuCommandManager of the Flytech system SDK, the "mcu" system
 * service that com.norvator.sysapi.McuCommandManager wraps (a device, not served by a registry).
 * Plain stand-in: each control keeps in memory what it is set to and gives it back, and opening a
 * drawer (setCashDrawerStatus) marks that channel open (status 1) and tells the drawer listeners.
 * Every set call answers 0. No device registers it as the "mcu" service here; a host or a test can
 * (e.g. Robolectric's ShadowContextImpl.setSystemService("mcu", new McuCommandManager())).
 */
package com.flytech.core;

import android.util.SparseIntArray;

import com.flytech.core.intf.mcu.ICashDrawerControl;
import com.flytech.core.intf.mcu.IMiscControl;
import com.flytech.core.intf.mcu.IPowerSwitchControl;
import com.flytech.core.intf.mcu.ISystemPowerControl;

import java.util.ArrayList;
import java.util.List;

public class McuCommandManager {
    private final CashDrawerControl mCashDrawer = new CashDrawerControl();
    private final PowerSwitchControl mPowerSwitch = new PowerSwitchControl();
    private final SystemPowerControl mSystemPower = new SystemPowerControl();
    private final MiscControl mMisc = new MiscControl();

    public ICashDrawerControl getICashDrawerControlImpl() {
        return mCashDrawer;
    }

    public IPowerSwitchControl getIPowerSwitchControlImpl() {
        return mPowerSwitch;
    }

    public ISystemPowerControl getISystemPowerControlImpl() {
        return mSystemPower;
    }

    public IMiscControl getIMiscControlImpl() {
        return mMisc;
    }

    private static class CashDrawerControl implements ICashDrawerControl {
        private final SparseIntArray mOnTimes = new SparseIntArray();
        private final SparseIntArray mStatuses = new SparseIntArray();
        private final List<OnCashDrawerEventListener> mListeners = new ArrayList<>();
        private int mPowerSwitchStatus;
        private int mChannelSwitchStatus;

        @Override
        public int getPowerSwitchStatus() {
            return mPowerSwitchStatus;
        }

        @Override
        public int setPowerSwitchStatus(int status) {
            mPowerSwitchStatus = status;
            return 0;
        }

        @Override
        public int getPowerSwitchOnTime(int channel) {
            return mOnTimes.get(channel);
        }

        @Override
        public int setPowerSwitchOnTime(int channel, int time) {
            mOnTimes.put(channel, time);
            return 0;
        }

        @Override
        public int getCashDrawerStatus(int channel) {
            return mStatuses.get(channel);
        }

        @Override
        public int setCashDrawerStatus(int channel, int time) {
            mStatuses.put(channel, 1);
            for (OnCashDrawerEventListener listener : new ArrayList<>(mListeners)) {
                listener.onCashDrawerEvent(channel, 1);
            }
            return 0;
        }

        @Override
        public int getChannelSwitchStatus() {
            return mChannelSwitchStatus;
        }

        @Override
        public int setChannelSwitchStatus(int channelSwitch) {
            mChannelSwitchStatus = channelSwitch;
            return 0;
        }

        @Override
        public void setCashDrawerEventListener(OnCashDrawerEventListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void removeCashDrawerEventListener(OnCashDrawerEventListener listener) {
            mListeners.remove(listener);
        }
    }

    private static class PowerSwitchControl implements IPowerSwitchControl {
        private final SparseIntArray mVoltages = new SparseIntArray();

        @Override
        public int getCOMPowerSwitchStatus(int port) {
            return mVoltages.get(port);
        }

        @Override
        public int setCOMPowerSwitchStatus(int port, int voltage) {
            mVoltages.put(port, voltage);
            return 0;
        }
    }

    private static class SystemPowerControl implements ISystemPowerControl {
        private int mButtonDetectTime;
        private int mCommandDelayTime;
        private int mWakeOnSetting;

        @Override
        public int getPowerOffButtonDetectTime() {
            return mButtonDetectTime;
        }

        @Override
        public int setPowerOffButtonDetectTime(int time) {
            mButtonDetectTime = time;
            return 0;
        }

        @Override
        public int getPowerOffCommandDelayTime() {
            return mCommandDelayTime;
        }

        @Override
        public int setPowerOffCommandDelayTime(int time) {
            mCommandDelayTime = time;
            return 0;
        }

        @Override
        public int getWakeOnSetting() {
            return mWakeOnSetting;
        }

        @Override
        public int setWakeOnSetting(int setting) {
            mWakeOnSetting = setting;
            return 0;
        }

        /** There is no machine to power off. */
        @Override
        public int setPowerOff() {
            return 0;
        }
    }

    private static class MiscControl implements IMiscControl {
        private int mUart1DebugPin;
        private int mUsbOtgSwitch;

        @Override
        public int getUart1DebugPinStatus() {
            return mUart1DebugPin;
        }

        @Override
        public int setUart1DebugPin(int status) {
            mUart1DebugPin = status;
            return 0;
        }

        @Override
        public int getUSBOtgSwitch() {
            return mUsbOtgSwitch;
        }

        @Override
        public int setUSBOtgSwitch(int otgSwitch) {
            mUsbOtgSwitch = otgSwitch;
            return 0;
        }

        @Override
        public String getVersion() {
            return "stand-in";
        }
    }
}
