/*
 * Stand-in for woyou.aidlservice.jiuiv5.IWoyouService, the Sunmi printer service's AIDL interface
 * (a device service, not served by a registry), written as a plain Java interface in the AIDL shape
 * with the calls the app makes. Stub.asInterface gives back the IWoyouService that a binder in this
 * process holds under the interface's name, and null for any other binder: there is no
 * cross-process proxy, as no Sunmi service can be reached here.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {
    void openDrawer(ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    class Stub {
        public static IWoyouService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(IWoyouService.class.getName());
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }
    }
}
