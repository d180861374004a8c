/*
 * Stand-in for com.flytech.core.coordination.CoordinationManager of the Flytech system SDK, the
 * "coord_ctrl" system service that com.norvator.sysapi.CoordinationManager wraps (a device, not
 * served by a registry; nothing in the app uses it). Plain stand-in: settings that can be read back
 * are kept in memory and given back; reboot, shutdown, remount, the launcher switch and the
 * auto-started package do nothing, and no APK is installed or removed (false). Hidden launcher
 * packages are kept per login mode; hide/showLauncherPackage act on the current one.
 */
package com.flytech.core.coordination;

import android.util.SparseArray;

import com.flytech.core.intf.coord.ICoordinationKeyEvent;
import com.flytech.core.intf.coord.IOtherSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CoordinationManager {
    private final SparseArray<Set<String>> mHiddenPackages = new SparseArray<>();
    private final Set<Long> mUsbIgnorePermission = new HashSet<>();
    private final KeyEvent mKeyEvent = new KeyEvent();
    private final OtherSetting mOtherSetting = new OtherSetting();
    private boolean mShowNaviBar = true;
    private boolean mShowStatusBar = true;
    private int mCurrentLoginMode;
    private int mDefaultLoginMode;
    private String mLoginPassword;
    private boolean mHideBtPairingDlg;

    public IOtherSetting getCoordOtherSettingsImpl() {
        return mOtherSetting;
    }

    public ICoordinationKeyEvent getCoordKeyEventImpl() {
        return mKeyEvent;
    }

    public void reboot() {
    }

    public void shutdown() {
    }

    public boolean installApk(String path) {
        return false;
    }

    public boolean removeApk(String packageName) {
        return false;
    }

    public void switchLauncher(String packageName) {
    }

    public void showNaviBar(boolean show, boolean force) {
        mShowNaviBar = show;
    }

    public boolean isShowNaviBar() {
        return mShowNaviBar;
    }

    public void showStatusBar(boolean show, boolean force) {
        mShowStatusBar = show;
    }

    public boolean isShowStatusBar() {
        return mShowStatusBar;
    }

    public void remountRO() {
    }

    public void addUsbDeviceIgnorePermission(int vid, int pid) {
        mUsbIgnorePermission.add(((long) vid << 32) | (pid & 0xFFFFFFFFL));
    }

    public boolean isUsbDeviceIgnorePermission(int vid, int pid) {
        return mUsbIgnorePermission.contains(((long) vid << 32) | (pid & 0xFFFFFFFFL));
    }

    private Set<String> hidden(int loginMode) {
        if (mHiddenPackages.get(loginMode) == null) {
            mHiddenPackages.put(loginMode, new LinkedHashSet<>());
        }
        return mHiddenPackages.get(loginMode);
    }

    public void setLauncherHidePackage(int loginMode, String[] packages, boolean hide) {
        if (hide) {
            hidden(loginMode).addAll(Arrays.asList(packages));
        } else {
            hidden(loginMode).removeAll(Arrays.asList(packages));
        }
    }

    public String[] getLauncherHidePackage(int loginMode) {
        return hidden(loginMode).toArray(new String[0]);
    }

    public boolean isLauncherPackageHide(int loginMode, String packageName) {
        return hidden(loginMode).contains(packageName);
    }

    public void hideLauncherPackage(String[] packages) {
        setLauncherHidePackage(mCurrentLoginMode, packages, true);
    }

    public void showLauncherPackage(String[] packages) {
        setLauncherHidePackage(mCurrentLoginMode, packages, false);
    }

    public void setAutoExecutePackage(int loginMode, String packageName, String className) {
    }

    public int getCurrentLoginMode() {
        return mCurrentLoginMode;
    }

    public void setCurrentLoginMode(int loginMode) {
        mCurrentLoginMode = loginMode;
    }

    public int getDefaultLoginMode() {
        return mDefaultLoginMode;
    }

    public void setDefaultLoginMode(int loginMode) {
        mDefaultLoginMode = loginMode;
    }

    /** False until a password is set. */
    public boolean checkLoginPassword(String password) {
        return mLoginPassword != null && mLoginPassword.equals(password);
    }

    public boolean setLoginPassword(String password) {
        mLoginPassword = password;
        return true;
    }

    public void hideSystemBtPairingDlg(boolean state) {
        mHideBtPairingDlg = state;
    }

    public boolean isHideSystemBtPairingDlg() {
        return mHideBtPairingDlg;
    }

    /** No key events are made here; it holds its listeners. */
    private static class KeyEvent implements ICoordinationKeyEvent {
        private final List<OnCoordinationKeyEventListener> mListeners = new ArrayList<>();

        @Override
        public void setCoordinationKeyEventListener(OnCoordinationKeyEventListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void removeCoordinationKeyEventListener(OnCoordinationKeyEventListener listener) {
            mListeners.remove(listener);
        }
    }

    /** The buzzer makes no sound here. */
    private static class OtherSetting implements IOtherSetting {
        private boolean mTouchBeep;
        private int mAdbSwitch;

        @Override
        public boolean enableTouchBeep(boolean enable) {
            mTouchBeep = enable;
            return true;
        }

        @Override
        public boolean isTouchBeepEnable() {
            return mTouchBeep;
        }

        @Override
        public boolean setBuzzerFreq(int freq) {
            return true;
        }

        @Override
        public boolean setBuzzerDuration(int duration) {
            return true;
        }

        @Override
        public boolean triggerBuzzer() {
            return true;
        }

        @Override
        public void adbSwitch(int mode) {
            mAdbSwitch = mode;
        }

        @Override
        public int getAdbSwitch() {
            return mAdbSwitch;
        }
    }
}
