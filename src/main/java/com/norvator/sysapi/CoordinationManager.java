/*
 * Exposes device coordination controls to apps by forwarding each call to a system service object
 * that the constructor looks up by name from the Context. Most public methods pass their arguments
 * straight through and return the service's result unchanged, so that object must exist before any
 * of them runs. Key-event and miscellaneous settings are reached through two inner adapter
 * classes. Each adapter is created lazily on first request around the matching sub-object from the
 * service and then reused. The key-event adapter keeps a map from caller listeners to the
 * system-side wrappers it registered, so a later removal hands the service the same wrapper
 * instance.
 */
package com.norvator.sysapi;

import android.content.Context;

import com.norvator.sysapi.intf.ICoordinationKeyEvent;
import com.norvator.sysapi.intf.IOtherSetting;

import java.util.HashMap;

public class CoordinationManager {
    /**
     * Values for the loginMode parameters used below; they reach the service unchanged and are not
     * checked in this class.
     */
    public static final int LOGIN_MODE_ADMIN = 0;
    public static final int LOGIN_MODE_USER = 1;

    Context mContext;

    /**
     * Found under the service name "coord_ctrl"; if the Context has no such service it stays null,
     * and both lazy getters then return null.
     */
    com.flytech.core.coordination.CoordinationManager mSysCoordManager;

    IOtherSetting mOtherSetting;
    ICoordinationKeyEvent mCoordKeyEvent;

    /**
     * Builds the adapter only on a call made while the service exists, then caches it so later
     * calls return the same instance; with no service it returns null and tries again on the next
     * call.
     */
    public IOtherSetting getCoordOtherSettingsImpl() {
        if (mOtherSetting == null && mSysCoordManager !=null)
            mOtherSetting = new OtherSetting(mSysCoordManager.getCoordOtherSettingsImpl());

        return mOtherSetting;
    }

    /**
     * Same lazy, cached construction as the settings getter; keeping one CoordinationKeyEvent per
     * manager means one listener map, so a listener added through it can later be removed through
     * it.
     */
    public ICoordinationKeyEvent getCoordKeyEventImpl() {
        if (mCoordKeyEvent == null && mSysCoordManager !=null)
            mCoordKeyEvent = new CoordinationKeyEvent(mSysCoordManager.getCoordKeyEventImpl());

        return mCoordKeyEvent;
    }

    /**
     * The service is looked up once here; the forwarding methods below call it without a null
     * check, so they depend on this lookup having succeeded.
     */
    public CoordinationManager(Context context) {
        mContext = context;

        if(mSysCoordManager == null) {
            mSysCoordManager =
                    (com.flytech.core.coordination.CoordinationManager)mContext.getSystemService("coord_ctrl");
        }
    }

    public void reboot() {
        mSysCoordManager.reboot();
    }

    public void shutdown() {
        mSysCoordManager.shutdown();
    }

    public boolean installApk(String path) {
        return mSysCoordManager.installApk(path);
    }

    public boolean removeApk(String packageName) {
        return mSysCoordManager.removeApk(packageName);
    }

    public void switchLauncher(String packageName) {
        mSysCoordManager.switchLauncher(packageName);
    }

    public void showNaviBar(boolean show, boolean force) {
        mSysCoordManager.showNaviBar(show, force);
    }

    public boolean isShowNaviBar() {
        return mSysCoordManager.isShowNaviBar();
    }

    public void showStatusBar(boolean isShow, boolean force) {
        mSysCoordManager.showStatusBar(isShow, force);
    }

    public boolean isShowStatusBar() {
        return mSysCoordManager.isShowStatusBar();
    }

    public void remountRO() {
        mSysCoordManager.remountRO();
    }

    public void addUsbDeviceIgnorePermission(int vid, int pid) {
        mSysCoordManager.addUsbDeviceIgnorePermission(vid, pid);
    }

    public boolean isUsbDeviceIgnorePermission(int vid, int pid) {
        return mSysCoordManager.isUsbDeviceIgnorePermission(vid, pid);
    }

    /**
     * loginMode chooses whose hidden-package list changes, for example LOGIN_MODE_USER (1); the
     * package array and hide flag are passed through as given.
     */
    public void setLauncherHidePackage(int loginMode, String [] packages, boolean hide) {
        mSysCoordManager.setLauncherHidePackage(loginMode, packages, hide);
    }

    public String[] getLauncherHidePackage(int loginMode) {
        return mSysCoordManager.getLauncherHidePackage(loginMode);
    }

    public boolean isLauncherPackageHide(int loginMode, String packageName) {
        return mSysCoordManager.isLauncherPackageHide(loginMode, packageName);
    }

    public void hideLauncherPackage(String[] packages) {
        mSysCoordManager.hideLauncherPackage(packages);
    }

    public void showLauncherPackage(String[] packages) {
        mSysCoordManager.showLauncherPackage(packages);
    }

    public void setAutoExecutePackage(int loginMode, String packageName, String className) {
        mSysCoordManager.setAutoExecutePackage(loginMode, packageName, className);
    }

    public int getCurrentLoginMode() {
        return mSysCoordManager.getCurrentLoginMode();
    }

    public void setCurrentLoginMode(int loginMode) {
        mSysCoordManager.setCurrentLoginMode(loginMode);
    }

    public int getDefaultLoginMode() {
        return mSysCoordManager.getDefaultLoginMode();
    }

    public void setDefaultLoginMode(int loginMode) {
        mSysCoordManager.setDefaultLoginMode(loginMode);
    }

    public boolean checkLoginPassword(String password) {
        return mSysCoordManager.checkLoginPassword(password);
    }

    public boolean setLoginPassword(String password) {
        return mSysCoordManager.setLoginPassword(password);
    }

    /**
     * Coordination Key Event
     */
    public class CoordinationKeyEvent implements ICoordinationKeyEvent {
        com.flytech.core.intf.coord.ICoordinationKeyEvent mSysCoordKeyEvent;
        /**
         * Keyed by the caller's listener; the value is the wrapper actually registered with the
         * service, kept because removal must pass that same object back.
         */
        private HashMap<ICoordinationKeyEvent.OnCoordinationKeyEventListener, CoordKeyEventListener> mListenerMap = new HashMap<>();

        public CoordinationKeyEvent(com.flytech.core.intf.coord.ICoordinationKeyEvent coordKeyEvent) {
            mSysCoordKeyEvent = coordKeyEvent;
        }

        /**
         * Null listeners and ones already in the map are ignored, so registering a listener twice
         * yields one wrapper and one service registration. The service is called before the map is
         * updated, so if that call throws, the listener is not recorded.
         */
        @Override
        public void setCoordinationKeyEventListener(ICoordinationKeyEvent.OnCoordinationKeyEventListener listener) {
            if (listener != null && !mListenerMap.containsKey(listener)) {
                CoordKeyEventListener mSysCoordKeyEventListener = new CoordKeyEventListener(listener);
                mSysCoordKeyEvent.setCoordinationKeyEventListener(mSysCoordKeyEventListener);

                mListenerMap.put(listener, mSysCoordKeyEventListener);
            }
        }

        /**
         * A listener that was never added, or null, does nothing here. The stored wrapper is
         * handed to the service first and the entry is dropped afterwards, so the listener can be
         * registered again later.
         */
        @Override
        public void removeCoordinationKeyEventListener(ICoordinationKeyEvent.OnCoordinationKeyEventListener listener) {
            if(mListenerMap.containsKey(listener)) {
                mSysCoordKeyEvent.removeCoordinationKeyEventListener(mListenerMap.get(listener));

                mListenerMap.remove(listener);
            }
        }
    }

    /**
     * Other Setting
     */
    public class OtherSetting implements IOtherSetting {
        com.flytech.core.intf.coord.IOtherSetting mSysOtherSetting;

        public OtherSetting(com.flytech.core.intf.coord.IOtherSetting otherSetting) {
            mSysOtherSetting = otherSetting;
        }

        /**
         * Each settings method forwards to the wrapped object and returns its result as is; beep,
         * buzzer and adb values are not range-checked here.
         */
        @Override
        public boolean enableTouchBeep(boolean enable) {
            return mSysOtherSetting.enableTouchBeep(enable);
        }

        @Override
        public boolean isTouchBeepEnable() {
            return mSysOtherSetting.isTouchBeepEnable();
        }

        @Override
        public boolean setBuzzerFreq(int freq) {
            return mSysOtherSetting.setBuzzerFreq(freq);
        }

        @Override
        public boolean setBuzzerDuration(int duration) {
            return mSysOtherSetting.setBuzzerDuration(duration);
        }

        @Override
        public boolean triggerBuzzer() {
            return mSysOtherSetting.triggerBuzzer();
        }

        @Override
        public void adbSwitch(int mode) {
            mSysOtherSetting.adbSwitch(mode);
        }

        @Override
        public int getAdbSwitch() {
            return mSysOtherSetting.getAdbSwitch();
        }
    }

    /**
     * The flag is stored by the service, and the getter below reads it back from there rather than
     * from any field in this class.
     */
    public void hideSystemBtPairingDlg(boolean state)
    {
        mSysCoordManager.hideSystemBtPairingDlg(state);
    }

    public boolean isHideSystemBtPairingDlg()
    {
        return mSysCoordManager.isHideSystemBtPairingDlg();
    }
}
