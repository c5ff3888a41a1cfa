package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder contract for
 * "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator". The single call
 * returns a raw IBinder rather than a typed interface, so the caller must wrap it.
 */
public interface IMobileAdsSettingManagerCreator extends IInterface
{

    public abstract IBinder getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
        throws RemoteException;

    public static abstract class Stub extends Binder
        implements IMobileAdsSettingManagerCreator
    {

        /**
         * Returns null for null. If the binder belongs to this process as an
         * IMobileAdsSettingManagerCreator, it is returned directly. Otherwise it is wrapped in a
         * Proxy.
         */
        public static IMobileAdsSettingManagerCreator asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            if (iinterface != null && (iinterface instanceof IMobileAdsSettingManagerCreator))
                return (IMobileAdsSettingManagerCreator)iinterface;
            else
                return new Proxy(ibinder);
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case INTERFACE_TRANSACTION:
                parcel1.writeString("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                return true;

            case 1:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                // Java evaluates arguments left to right, so the wrapper binder is read before the
                // int, matching the proxy's write order.
                IBinder ibinder = getMobileAdsSettingManager(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                parcel1.writeNoException();
                // The result goes back unchanged, and a null binder stays null.
                parcel1.writeStrongBinder(ibinder);
                return true;
            }
        }


        private static class Proxy
            implements IMobileAdsSettingManagerCreator
        {

            public IBinder getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // The int follows the wrapper on the wire, and case 1 reads them in that
                    // order.
                    parcel.writeInt(clientJarVersion);
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readStrongBinder();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IBinder asBinder()
            {
                return remote;
            }

            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        }
    }

}
