/*
 * Stand-in for woyou.aidlservice.jiuiv5.ICallback, the callback interface of the Sunmi printer
 * service's AIDL (a device service, not served by a registry), written as a plain Java interface in
 * the AIDL shape with the members the app implements.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    void onRunResult(boolean success) throws RemoteException;

    void onReturnString(String result) throws RemoteException;

    void onRaiseException(int code, String msg) throws RemoteException;
}
