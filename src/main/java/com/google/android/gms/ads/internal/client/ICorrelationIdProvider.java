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

    public abstract long getCorrelationId()
        throws RemoteException;

    public static abstract class Stub extends Binder
        implements ICorrelationIdProvider
    {

        public static ICorrelationIdProvider asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
            if (iinterface != null && (iinterface instanceof ICorrelationIdProvider))
                return (ICorrelationIdProvider)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case INTERFACE_TRANSACTION:
                parcel1.writeString("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                return true;

            case 1:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                long l = getCorrelationId();
                parcel1.writeNoException();
                // writeLong pairs with the proxy's readLong. Changing the width on one side only
                // would corrupt the value.
                parcel1.writeLong(l);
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
                return remote;
            }

            public long getCorrelationId()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // Synchronous call with an empty body apart from the interface token.
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readLong();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

    }

}
