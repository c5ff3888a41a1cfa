/*
 * Defines a Binder interface with two ad manager factory calls that differ only by a trailing int:
 * code 1 takes five arguments, and code 2 adds socket after the version. Stub.asInterface gives
 * callers either the local object or a Proxy. The Proxy writes the wrapper binder, then the size,
 * then the ad unit id, then the adapter creator binder, then the ints. Stub.onTransact reads these
 * back in the same order and sends the returned binder in the reply. The size is sent as a
 * presence flag followed by the parcel contents, so either side can tell a null size from a real
 * one.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.mediation.client.IAdapterCreator;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdManagerCreator extends IInterface {

    /**
     * Concrete subclasses must implement both newAdManager overloads and asBinder.
     */
    abstract class Stub extends Binder implements IAdManagerCreator {

        private static class Proxy implements IAdManagerCreator {

            /**
             * The binder of the remote object; both transactions are sent through it.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sent as transaction code 1; onTransact case 1 must read the fields in exactly this
             * write order.
             */
            public IBinder newAdManager(IObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    data.writeStrongBinder(objectWrapper != null ? objectWrapper.asBinder() : null);
                    // The int flag tells the receiver whether to call AdSizeParcel.CREATOR. A null
                    // size writes only 0, and none of its fields.
                    if (adSize != null) {
                        data.writeInt(1);
                        // Flags 0 ask for a plain write, without PARCELABLE_WRITE_RETURN_VALUE.
                        adSize.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Flags 0 block until the reply arrives. readException then rethrows any error
                    // the remote side reported.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // The Parcels are returned to the pool on every exit path, including
                    // exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The layout is the same as the five-argument call, with socket appended as the last
             * int. For example, a version of 3 and a socket of 7 are written as 3 and then 7.
             */
            public IBinder newAdManager(IObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion, int socket) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    data.writeStrongBinder(objectWrapper != null ? objectWrapper.asBinder() : null);
                    if (adSize != null) {
                        data.writeInt(1);
                        adSize.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    data.writeInt(socket);
                    // Code 2 sends this call to the six-argument case in onTransact, not to case
                    // 1.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        public Stub() {
            // Registering under the descriptor lets a same-process asInterface call skip the
            // Proxy.
            attachInterface(this, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
        }

        public static IAdManagerCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            // A same-process object implementing IAdManagerCreator is returned directly, and
            // anything else is wrapped in a proxy. A null binder gives null.
            return (localInterface == null || !(localInterface instanceof IAdManagerCreator)) ? new Proxy(binder) : (IAdManagerCreator) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws SecurityException unless the incoming token matches this descriptor.
                    data.enforceInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    // Arguments are evaluated left to right, so the flag, size, id, adapter creator
                    // and version are read in the order the proxy wrote them.
                    IBinder result = newAdManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? AdSizeParcel.CREATOR.createFromParcel(data) : null, data.readString(), IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    // The reads match case 1, plus one more readInt at the end for socket. This
                    // must stay in step with the Proxy's extra writeInt.
                    IBinder result2 = newAdManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? AdSizeParcel.CREATOR.createFromParcel(data) : null, data.readString(), IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result2);
                    return true;
                // Reports this interface's descriptor when the framework asks for it.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    return true;
                default:
                    // Unrecognised codes fall back to Binder's default handler.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

    /**
     * Reached remotely through transaction code 1.
     */
    IBinder newAdManager(IObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion) throws RemoteException;

    /**
     * Reached remotely through transaction code 2.
     */
    IBinder newAdManager(IObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion, int socket) throws RemoteException;
}
