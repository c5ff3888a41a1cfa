/*
 * Defines a Binder interface with one remote call that builds an ad loader builder from an object
 * wrapper, an ad unit id, an adapter creator and a version number, and returns the result as an
 * IBinder. Callers get an instance from Stub.asInterface, which gives either the local object or a
 * Proxy. The Proxy packs the arguments into a Parcel and sends transaction code 1. On the
 * receiving side, Stub.onTransact unpacks them in the same order, calls the implementation and
 * writes the returned binder back. The descriptor string must be identical everywhere it appears,
 * or the token check and the local lookup fail.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.mediation.client.IAdapterCreator;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdLoaderBuilderCreator extends IInterface {

    /**
     * Binder stub for the ad loader builder creator interface; Proxy is used for remote binders.
     */
    abstract class Stub extends Binder implements IAdLoaderBuilderCreator {

        private static class Proxy implements IAdLoaderBuilderCreator {

            /**
             * The binder of the remote object; every call is sent through it.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The write order must match the reads in onTransact case 1: wrapper binder, ad unit
             * id, adapter creator binder, version. A null wrapper or adapter creator is sent as a
             * null binder.
             */
            public IBinder newAdLoaderBuilder(IObjectWrapper objectWrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion) throws RemoteException {
                // Both Parcels come from a shared pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    data.writeStrongBinder(objectWrapper != null ? objectWrapper.asBinder() : null);
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Flags 0 make this a blocking call that waits for the reply, rather than a
                    // one-way call.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side recorded with writeException, before
                    // the result is read.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        public Stub() {
            // Registering this object under the descriptor lets asInterface return it directly to
            // callers in the same process.
            attachInterface(this, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        }

        public static IAdLoaderBuilderCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            // A same-process object implementing IAdLoaderBuilderCreator is returned directly, and
            // anything else is wrapped in a proxy. A null binder gives null.
            return (localInterface == null || !(localInterface instanceof IAdLoaderBuilderCreator)) ? new Proxy(binder) : (IAdLoaderBuilderCreator) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries from the Binder framework with this interface's name.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    return true;
                case 1:
                    // Throws SecurityException if the caller's interface token does not match this
                    // descriptor.
                    data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    IBinder result = newAdLoaderBuilder(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    // A null result is written as a null binder, and the Proxy reads it back as
                    // null.
                    reply.writeStrongBinder(result);
                    return true;
                default:
                    // Other codes, including the framework's own ping and dump codes, fall through
                    // to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    IBinder newAdLoaderBuilder(IObjectWrapper objectWrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion) throws RemoteException;
}
