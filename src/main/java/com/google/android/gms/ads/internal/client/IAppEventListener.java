/*
 * Defines a Binder interface that delivers an app event, given as a name string and an info
 * string, to a listener that may live in another process. The Proxy writes the two strings and
 * makes a blocking transaction with code 1. Stub.onTransact reads the strings back in the same
 * order and calls onAppEvent. The reply carries only the exception status, because the call
 * returns nothing.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppEventListener extends IInterface {

    abstract class Stub extends Binder implements IAppEventListener {

        private static class Proxy implements IAppEventListener {

            /**
             * The binder of the remote listener that events are sent to.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Name is written before info. The receiver reads them back in that same order.
             */
            public void onAppEvent(String name, String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAppEventListener");
                    data.writeString(name);
                    data.writeString(info);
                    this.remote.transact(1, data, reply, 0);
                    // No result is read; this only rethrows an exception reported by the remote
                    // listener.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when the call
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        public Stub() {
            // Registering the local interface lets asInterface(IBinder) return this object itself
            // to callers in the same process, which skips Parcel marshalling.
            attachInterface(this, "com.google.android.gms.ads.internal.client.IAppEventListener");
        }

        public static IAppEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // A null binder gives null. A same-process IAppEventListener is returned as is, and
            // anything else is wrapped in a proxy.
            return (localInterface == null || !(localInterface instanceof IAppEventListener)) ? new Proxy(binder) : (IAppEventListener) localInterface;
        }

        /**
         * Returning itself lets this listener be passed to other processes with writeStrongBinder.
         */
        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.ads.internal.client.IAppEventListener");
                    return true;
                case 1:
                    // Rejects the call with SecurityException if the interface token does not
                    // match.
                    data.enforceInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
                    // Java evaluates arguments left to right, so the first readString fills name
                    // and the second fills info.
                    onAppEvent(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

    void onAppEvent(String name, String info) throws RemoteException;
}
