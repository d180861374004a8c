/*
 * Gives apps microcontroller-backed hardware controls by wrapping a system service object that the
 * constructor fetches under the name "mcu". Four getters each lazily build an adapter around the
 * matching sub-interface of that service, cache it in a field and return the cached one
 * afterwards. Each adapter forwards every call to its wrapped object and returns the int or String
 * result unchanged, without checking arguments. The cash-drawer adapter also keeps a map from
 * caller listeners to the system-side wrappers it registered, so removing a listener hands the
 * service the same wrapper object.
 */
package com.norvator.sysapi;

import android.content.Context;

import com.norvator.sysapi.intf.ICashDrawerControl;
import com.norvator.sysapi.intf.IMiscControl;
import com.norvator.sysapi.intf.IPowerSwitchControl;
import com.norvator.sysapi.intf.ISystemPowerControl;

import java.util.HashMap;

public class McuCommandManager {
    Context mContext;

    /**
     * Null when the Context knows no service named "mcu"; in that case every one of the four
     * getters returns null.
     */
    com.flytech.core.McuCommandManager mSysMcuCmdManager;

    private ICashDrawerControl mCashDrawerCtrl;
    private IPowerSwitchControl mPowerSwitchCtrl;
    private ISystemPowerControl mSysPowerCtrl;
    private IMiscControl mMiscCtrl;

    /**
     * Performs the service lookup once per manager; every adapter created later derives from this
     * one service object.
     */
    public McuCommandManager(Context context) {
        mContext = context;

        if (mSysMcuCmdManager == null) {
            mSysMcuCmdManager =
                    (com.flytech.core.McuCommandManager)mContext.getSystemService("mcu");
        }
    }

    /**
     * Built on the first call made while the service exists; later calls return the same
     * CashDrawerControl, so its listener map persists between calls.
     */
    public ICashDrawerControl getICashDrawerControlImpl() {
        if (mCashDrawerCtrl == null && mSysMcuCmdManager !=null) {
            mCashDrawerCtrl = new CashDrawerControl(mSysMcuCmdManager.getICashDrawerControlImpl());
        }

        return mCashDrawerCtrl;
    }

    /**
     * Same lazy caching as the cash-drawer getter; returns null while no service is available.
     */
    public  IPowerSwitchControl getIPowerSwitchControlImpl() {
        if (mPowerSwitchCtrl == null && mSysMcuCmdManager !=null) {
            mPowerSwitchCtrl = new PowerSwitchControl(mSysMcuCmdManager.getIPowerSwitchControlImpl());
        }

        return mPowerSwitchCtrl;
    }

    /**
     * Same lazy caching as the cash-drawer getter; returns null while no service is available.
     */
    public ISystemPowerControl getISystemPowerControlImpl() {
        if (mSysPowerCtrl == null && mSysMcuCmdManager !=null) {
            mSysPowerCtrl = new SystemPowerControl(mSysMcuCmdManager.getISystemPowerControlImpl());
        }

        return mSysPowerCtrl;
    }

    /**
     * Same lazy caching as the cash-drawer getter; returns null while no service is available.
     */
    public IMiscControl getIMiscControlImpl() {
        if (mMiscCtrl == null && mSysMcuCmdManager !=null) {
            mMiscCtrl = new MiscControl(mSysMcuCmdManager.getIMiscControlImpl());
        }

        return mMiscCtrl;
    }

    /**
     * Cash Drawer Control
     */
    public class CashDrawerControl implements ICashDrawerControl {
        com.flytech.core.intf.mcu.ICashDrawerControl mSysCashDrawerControl;
        /**
         * Maps each caller listener to the wrapper registered with the service, because removal
         * must hand back that exact wrapper object.
         */
        private HashMap<ICashDrawerControl.OnCashDrawerEventListener, McuCashDrawerEventListener> mListenerMap = new HashMap<>();

        public CashDrawerControl(com.flytech.core.intf.mcu.ICashDrawerControl drawer) {
            mSysCashDrawerControl = drawer;
        }

        @Override
        public int getPowerSwitchStatus() {
            return mSysCashDrawerControl.getPowerSwitchStatus();
        }

        @Override
        public int setPowerSwitchStatus(int status) {
            return mSysCashDrawerControl.setPowerSwitchStatus(status);
        }

        /**
         * channel picks the output the value applies to and is passed through as is; the int
         * results are the service's own codes, not interpreted here.
         */
        @Override
        public int getPowerSwitchOnTime(int channel) {
            return mSysCashDrawerControl.getPowerSwitchOnTime(channel);
        }

        @Override
        public int setPowerSwitchOnTime(int channel, int time) {
            return mSysCashDrawerControl.setPowerSwitchOnTime(channel, time);
        }

        @Override
        public int getCashDrawerStatus(int channel) {
            return mSysCashDrawerControl.getCashDrawerStatus(channel);
        }

        /**
         * channel and time go to the service together and unchanged; no range is enforced in this
         * class.
         */
        @Override
        public int setCashDrawerStatus(int channel, int time) {
            return mSysCashDrawerControl.setCashDrawerStatus(channel, time);
        }

        @Override
        public int getChannelSwitchStatus() {
            return mSysCashDrawerControl.getChannelSwitchStatus();
        }

        @Override
        public int setChannelSwitchStatus(int channelSwitch) {
            return mSysCashDrawerControl.setChannelSwitchStatus(channelSwitch);
        }

        /**
         * Null listeners and ones already mapped are skipped, so adding the same listener twice
         * gives one wrapper and one registration. The map entry is written only after the service
         * call returns.
         */
        @Override
        public void setCashDrawerEventListener(ICashDrawerControl.OnCashDrawerEventListener listener) {
            if (listener != null && !mListenerMap.containsKey(listener)) {
                McuCashDrawerEventListener mSysMcuCashDrawerEventListener = new McuCashDrawerEventListener(listener);
                mSysCashDrawerControl.setCashDrawerEventListener(mSysMcuCashDrawerEventListener);

                mListenerMap.put(listener, mSysMcuCashDrawerEventListener);
            }
        }

        /**
         * Listeners that were never added, or null, cause no call to the service. The wrapper is
         * passed to the service before the map entry is removed, and the listener may be added
         * again afterwards.
         */
        @Override
        public void removeCashDrawerEventListener(ICashDrawerControl.OnCashDrawerEventListener listener) {
            if(mListenerMap.containsKey(listener)) {
                mSysCashDrawerControl.removeCashDrawerEventListener(mListenerMap.get(listener));

                mListenerMap.remove(listener);
            }
        }
    }

    /**
     * Power Switch Control
     */
    public class PowerSwitchControl implements IPowerSwitchControl {
        com.flytech.core.intf.mcu.IPowerSwitchControl mSysPowerSwitchControl;

        public PowerSwitchControl(com.flytech.core.intf.mcu.IPowerSwitchControl powerSwitch) {
            mSysPowerSwitchControl = powerSwitch;
        }

        @Override
        public int getCOMPowerSwitchStatus(int port) {
            return mSysPowerSwitchControl.getCOMPowerSwitchStatus(port);
        }

        /**
         * port and volatage are forwarded in that order and unchanged; the returned int comes
         * straight from the service.
         */
        @Override
        public int setCOMPowerSwitchStatus(int port, int volatage) {
            return mSysPowerSwitchControl.setCOMPowerSwitchStatus(port, volatage);
        }
    }

    /**
     * System Power Control
     */
    public class SystemPowerControl implements ISystemPowerControl {
        com.flytech.core.intf.mcu.ISystemPowerControl mSysPowerControl;

        public SystemPowerControl(com.flytech.core.intf.mcu.ISystemPowerControl sysPowerCtrl) {
            mSysPowerControl = sysPowerCtrl;
        }

        @Override
        public int getPowerOffButtonDetectTime() {
            return mSysPowerControl.getPowerOffButtonDetectTime();
        }

        @Override
        public int setPowerOffButtonDetectTime(int time) {
            return mSysPowerControl.setPowerOffButtonDetectTime(time);
        }

        @Override
        public int getPowerOffCommandDelayTime() {
            return mSysPowerControl.getPowerOffCommandDelayTime();
        }

        @Override
        public int setPowerOffCommandDelayTime(int time) {
            return mSysPowerControl.setPowerOffCommandDelayTime(time);
        }

        @Override
        public int getWakeOnSetting() {
            return mSysPowerControl.getWakeOnSetting();
        }

        @Override
        public int setWakeOnSetting(int setting) {
            return mSysPowerControl.setWakeOnSetting(setting);
        }

        /**
         * Sends the power-off request through the wrapped object and returns its int result
         * directly.
         */
        @Override
        public int setPowerOff() {
            return mSysPowerControl.setPowerOff();
        }
    }

    /**
     * Adapter for the miscellaneous sub-interface; like the other adapters it holds no state
     * beyond the wrapped object.
     */
    public class MiscControl implements IMiscControl {
        com.flytech.core.intf.mcu.IMiscControl mSysMiscControl;

        public MiscControl(com.flytech.core.intf.mcu.IMiscControl miscCtrl) {
            mSysMiscControl = miscCtrl;
        }

        @Override
        public int getUart1DebugPinStatus() {
            return mSysMiscControl.getUart1DebugPinStatus();
        }

        @Override
        public int setUart1DebugPin(int status) {
            return mSysMiscControl.setUart1DebugPin(status);
        }

        @Override
        public int getUSBOtgSwitch() {
            return mSysMiscControl.getUSBOtgSwitch();
        }

        @Override
        public int setUSBOtgSwitch(int otgswitch) {
            return mSysMiscControl.setUSBOtgSwitch(otgswitch);
        }

        /**
         * The only method in these adapters that returns a String rather than an int code; the
         * value comes straight from the service.
         */
        @Override
        public String getVersion() {
            return mSysMiscControl.getVersion();
        }
    }
}
