/*
 * Binder contract with a single call that sends an object wrapper and an int and gets back a raw
 * IBinder, left untyped for the caller to convert. The Proxy writes the token, the wrapper binder
 * and the int under code 1. Stub case 1 checks the token, reads them in that order, calls the
 * subclass and writes a no-exception header and then the binder. asInterface returns a local
 * object directly and wraps any other binder in a Proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IMobileAdsSettingManagerCreator extends IInterface
{

    /**
     * The result is a plain IBinder, with no typed conversion on either side.
     */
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

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                return true;

            case 1:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                // The wrapper binder is read before the int, because Java evaluates arguments left
                // to right and the proxy wrote them in that order.
                IBinder ibinder = getMobileAdsSettingManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                // The binder goes back unconverted, and a null one is written as a null binder.
                reply.writeStrongBinder(ibinder);
                return true;
            }
        }


        private static class Proxy
            implements IMobileAdsSettingManagerCreator
        {

            public IBinder getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Code 1 is the only code the stub handles besides the interface query.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The caller receives the binder exactly as read, without any asInterface
                    // wrapping.
                    return reply.readStrongBinder();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Assigned only in the constructor, and used by the call and by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

        public Stub()
        {
            // Registers this object under the descriptor so that asInterface in the same process
            // returns it directly.
            attachInterface(this, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        }
    }

}
