/*
 * Opens a cash drawer through one of two vendor paths: the Flytech MCU command manager, which is
 * built fresh from the context on each call, or the Sunmi woyou AIDL service. Callers reach the
 * shared instance through ins(). open() tries Flytech first and falls back to Sunmi. The Sunmi
 * path only works after bindService has connected and stored the binder in woyouService.
 * connService sets and clears that field as the connection comes and goes.
 */
package com.cydelix.idelivery.store.device.cashdrawer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.norvator.sysapi.McuCommandManager;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class CashDrawerHelper {
    /**
     * Null until connService receives the binder and again after a disconnect, so getWoyouService
     * callers, including PrinterSummiAidl, must cope with null.
     */
    private IWoyouService woyouService;
    private static final CashDrawerHelper sIns = new CashDrawerHelper();

    public static CashDrawerHelper ins() {
        return sIns;
    }

    private CashDrawerHelper() {}

    /**
     * The Sunmi fallback runs only when openFlytech returns false, which happens when the vendor
     * classes are missing or any call throws.
     */
    public void open(Context context) {
        if (!openFlytech(context)){
            openSunmi();
        }
    }

    /**
     * Catching NoClassDefFoundError lets this run on devices that lack the vendor library and
     * report false there instead of crashing. The channel switch is set before the drawer status
     * on each call.
     */
    public boolean openFlytech(Context context) {
        boolean b;
        try {
            McuCommandManager mccm = new McuCommandManager(context);
            mccm.getICashDrawerControlImpl().setChannelSwitchStatus(1);
            mccm.getICashDrawerControlImpl().setCashDrawerStatus(0, 1);
            b = true;
        } catch (NoClassDefFoundError | Exception e) {
            b = false;
        }
        return b;
    }

    public IWoyouService getWoyouService() {
        return woyouService;
    }

    public void bindService(Context context) {
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // Starting the service as well as binding it keeps it running on its own even after
        // unBindService releases the binding.
        context.startService(intent);
        context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    /**
     * Matches any model string containing the substring; open() does not consult this check.
     */
    public boolean isFlytechDevice() {
        return Build.MODEL.contains("D16-DualLite");
    }

    public void unBindService(Context context) {
        // Must pair with a prior bindService using the same connService; Android throws
        // IllegalArgumentException for a connection that is not bound.
        context.unbindService(connService);
    }

    private ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }
    };

    /**
     * Returns true as soon as openDrawer returns, not when the drawer reports success, because
     * every callback method ignores its result. Before binding, woyouService is null and the
     * resulting exception makes this return false.
     */
    public boolean openSunmi() {
        boolean b;
        try {
            woyouService.openDrawer(new ICallback() {
                @Override
                public void onRunResult(boolean success) throws RemoteException {

                }

                @Override
                public void onReturnString(String result) throws RemoteException {

                }

                @Override
                public void onRaiseException(int code, String msg) throws RemoteException {

                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    /**
     * Failures, including missing vendor classes, are swallowed, so the caller gets no signal that
     * the power state was not set.
     */
    public void setFlytechPower(Context context , int power){
        try {
            McuCommandManager mccm = new McuCommandManager(context);
            mccm.getICashDrawerControlImpl().setPowerSwitchStatus(power);
        } catch (NoClassDefFoundError | Exception e) {

        }
    }

    /**
     * Returns 0 when the call fails, which is indistinguishable from a reported state of 0.
     */
    public int getFlytechPower(Context context){
        int module_state = 0;
        try {
            McuCommandManager mccm = new McuCommandManager(context);
            module_state = mccm.getICashDrawerControlImpl().getPowerSwitchStatus();
        } catch (NoClassDefFoundError | Exception e) {

        }
        return module_state;
    }


}
