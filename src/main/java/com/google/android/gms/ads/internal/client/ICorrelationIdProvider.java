/*
 * Defines a one-call binder contract that yields a long, together with the Stub that serves it and
 * the Proxy that calls it from another process. A caller passes an IBinder to Stub.asInterface. In
 * the same process it gets the Stub object itself, and across processes it gets a Proxy. The Proxy
 * writes the descriptor token into a Parcel and sends transaction 1. The Stub's onTransact checks
 * that token, calls getCorrelationId, then writes a no-exception marker followed by the long, and
 * the Proxy reads them back in that order.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for "com.google.android.gms.ads.internal.client.ICorrelationIdProvider". Its
 * single call, code 1, returns a long.
 */
public interface ICorrelationIdProvider extends IInterface
{

    /**
     * A Stub subclass supplies this in the serving process. Through a Proxy it throws
     * RemoteException when the transaction itself fails.
     */
    public abstract long getCorrelationId()
        throws RemoteException;

    /**
     * Binder routes each incoming transaction to onTransact, which dispatches to the subclass's
     * getCorrelationId.
     */
    public static abstract class Stub extends Binder
        implements ICorrelationIdProvider
    {

        public static ICorrelationIdProvider asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            // queryLocalInterface returns the object attached under this descriptor only when the
            // binder lives in this process. For a binder from elsewhere it gives null, so a Proxy
            // is built.
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
            // The instanceof test keeps an object attached under the same descriptor but of
            // another type from being cast.
            if (iinterface != null && (iinterface instanceof ICorrelationIdProvider))
                return (ICorrelationIdProvider)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            // The stub is its own binder, so handing it out lets other processes reach onTransact.
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                // Codes other than the ones below fall back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION:
                // INTERFACE_TRANSACTION asks for the descriptor, so the stub answers with the same
                // string it attaches and checks.
                reply.writeString("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                return true;

            case 1:
                // The token leads the parcel, so it must be checked before anything else is read.
                // A token that does not match makes enforceInterface throw.
                data.enforceInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                long l = getCorrelationId();
                // The marker goes before the value because the proxy calls readException first and
                // only then readLong.
                reply.writeNoException();
                // writeLong pairs with the proxy's readLong. Changing the width on one side only
                // would corrupt the value.
                reply.writeLong(l);
                return true;
            }
        }

        /**
         * Registers this stub under the descriptor. queryLocalInterface can then return it in the
         * same process, and asInterface(IBinder) skips the proxy.
         */
        public Stub()
        {
            attachInterface(this, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
        }

        private static class Proxy
            implements ICorrelationIdProvider
        {

            public IBinder asBinder()
            {
                // Returns the remote binder, not the proxy, so wrapping it again with asInterface
                // gives another proxy to the same target.
                return remote;
            }

            public long getCorrelationId()
                throws RemoteException
            {
                // Both parcels come from the platform pool, and the finally block below returns
                // them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // Synchronous call with an empty body apart from the interface token.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the serving side wrote in place of the marker, so no
                    // long is read after a failure.
                    reply.readException();
                    return reply.readLong();
                }
                finally
                {
                    // The recycling sits in finally so the parcels go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Set once by the constructor. Every call goes through this binder.
             */
            private IBinder remote;

            /**
             * Only asInterface builds proxies, and only when no local object was found.
             */
            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

    }

}
