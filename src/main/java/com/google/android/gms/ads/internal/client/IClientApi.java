/*
 * Lets a client create ad managers, settings managers and other ad objects in another process and
 * get each one back as a binder. Each call in Proxy writes the interface token and then its
 * arguments in a fixed order. It then makes a blocking transact, rethrows any remote exception and
 * converts the returned binder to the typed interface. Stub.onTransact mirrors this: it checks the
 * token, reads the arguments in the same order, calls the subclass and writes a no-exception
 * header followed by the result binder. Stub.asInterface picks either the local object or a new
 * Proxy, so callers use one type either way.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate;
import com.google.android.gms.ads.internal.mediation.client.IAdapterCreator;
import com.google.android.gms.ads.internal.overlay.client.IAdOverlay;
import com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager;
import com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder contract for the "com.google.android.gms.ads.internal.client.IClientApi" descriptor. Each
 * method has a fixed transaction code that Proxy and Stub must agree on. The overloads share
 * names, so the code, not the method name, decides which server method runs.
 */
public interface IClientApi extends IInterface
{
    IAdManager createInterstitialAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    IAdManager createSearchAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, int clientJarVersion)
        throws RemoteException;

    /**
     * Sent as code 1 with exactly the layout of createInterstitialAdManager: the wrapper binder,
     * the AdSizeParcel presence flag and fields, the ad unit string, the adapter creator binder,
     * then the int.
     */
    IAdManager createBannerAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    /**
     * Sent as code 4 with only the wrapper binder on the wire.
     */
    IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper)
        throws RemoteException;

    /**
     * Sent as code 9, with the int written right after the wrapper binder.
     */
    IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
        throws RemoteException;

    /**
     * Sent as code 5. The two wrappers go on the wire in parameter order and case 5 reads them
     * back in that order, so swapping the parameters on one side alone would swap their roles.
     */
    INativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1)
        throws RemoteException;

    /**
     * Sent as code 6 as the wrapper binder, the adapter creator binder and the int, with no ad
     * unit string or size.
     */
    IRewardedVideoAd createRewardedVideoAd(IObjectWrapper objectwrapper, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    /**
     * Sent as code 3 as the wrapper binder, the ad unit string, the adapter creator binder and the
     * int, with no AdSizeParcel flag.
     */
    IAdLoaderBuilder createAdLoaderBuilder(IObjectWrapper objectwrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    /**
     * Sent as code 7 with only the wrapper binder.
     */
    IInAppPurchaseManager createInAppPurchaseManager(IObjectWrapper objectwrapper)
        throws RemoteException;

    /**
     * Sent as code 8 with only the wrapper binder.
     */
    IAdOverlay createAdOverlay(IObjectWrapper objectwrapper)
        throws RemoteException;

    /**
     * Server-side stub. onTransact decodes each call and dispatches it to the subclass
     * implementation. The class is abstract, so a subclass must supply every IClientApi method
     * and asBinder.
     */
    public static abstract class Stub extends Binder
        implements IClientApi
    {
        /**
         * Client-side implementation, used when the IClientApi object lives in another process.
         * Each call method follows one pattern: obtain two pooled parcels, write the token and
         * arguments, transact on remote with flags 0, read the exception header and result binder,
         * then recycle both parcels in finally.
         */
        private static class Proxy
            implements IClientApi
        {

            /**
             * Code 2 reaches case 2, which calls createInterstitialAdManager. createBannerAdManager
             * uses code 1 with an identical layout, so swapping the two codes would silently route
             * calls to the other method.
             */
            public IAdManager createInterstitialAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                // Both parcels go back to the pool in the finally block, also when transact or
                // readException throws, and must not be touched after that.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token has to be written first, because the stub's enforceInterface reads
                    // it before any argument.
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    // A null wrapper becomes a null binder on the wire rather than an error.
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // Presence flag: 1 followed by the parcelable's fields, or 0 alone. The stub
                    // reads this int to decide whether to call AdSizeParcel.CREATOR. Dropping the
                    // flag would misalign the string, binder and int that follow.
                    if (adsizeparcel != null)
                    {
                        data.writeInt(1);
                        // The fields written here must match, in order, what AdSizeParcel.CREATOR
                        // reads in the stub's case.
                        adsizeparcel.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Flags 0 makes this a two-way call: transact blocks until the stub has
                    // handled the request and filled reply, so reply can be read straight after.
                    remote.transact(2, data, reply, 0);
                    // readException throws the exception the stub recorded, if any. Otherwise it
                    // consumes the header written by writeNoException, which leaves the result
                    // binder next in the reply.
                    reply.readException();
                    // Converts the returned binder into a typed IAdManager through that
                    // interface's own Stub.asInterface.
                    return IAdManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IAdManager createSearchAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    if (adsizeparcel != null)
                    {
                        data.writeInt(1);
                        adsizeparcel.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    data.writeString(adUnitId);
                    data.writeInt(clientJarVersion);
                    // createSearchAdManager uses code 10 and sends no adapter creator binder.
                    // Case 10 therefore reads the int straight after the string.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return IAdManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IAdManager createBannerAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    if (adsizeparcel != null)
                    {
                        data.writeInt(1);
                        adsizeparcel.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Code 1 reaches case 1, which calls createBannerAdManager. The bytes written
                    // are the same as for code 2.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return IAdManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // Case 4 reads only the wrapper, so nothing else may be written before this
                    // call.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return IMobileAdsSettingManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Code 9 reaches case 9, which reads the wrapper and then this int.
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return IMobileAdsSettingManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public INativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    data.writeStrongBinder(objectwrapper1 != null ? objectwrapper1.asBinder() : null);
                    // Case 5 reads the two wrapper binders in the order they were written above.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return INativeAdViewDelegate.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IRewardedVideoAd createRewardedVideoAd(IObjectWrapper objectwrapper, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Case 6 reads the wrapper, the adapter creator and the int in this order.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return IRewardedVideoAd.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IAdLoaderBuilder createAdLoaderBuilder(IObjectWrapper objectwrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // No AdSizeParcel flag comes before the string here, unlike the three ad
                    // manager calls.
                    data.writeString(adUnitId);
                    data.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    data.writeInt(clientJarVersion);
                    // Code 3 reaches case 3, which reads the string before the adapter creator
                    // binder.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return IAdLoaderBuilder.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the remote binder, so passing this proxy to writeStrongBinder passes on the
             * binder it wraps.
             */
            public IBinder asBinder()
            {
                return remote;
            }

            public IInAppPurchaseManager createInAppPurchaseManager(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // Code 7 reaches case 7, which reads only the wrapper.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return IInAppPurchaseManager.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IAdOverlay createAdOverlay(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    data.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // Code 8 reaches case 8, which reads only the wrapper.
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return IAdOverlay.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Set only by the constructor. Every call transacts on it and asBinder returns it.
             */
            private IBinder remote;

            /**
             * Only asInterface creates a Proxy, and only when the binder yields no local
             * IClientApi.
             */
            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }


        /**
         * Returns null for a null binder. If the binder lives in this process and its registered
         * interface is an IClientApi, that object is returned directly and no parcels are used.
         * Otherwise the binder is wrapped in a Proxy.
         */
        public static IClientApi asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            // For a local Binder this finds the object the Stub constructor attached under this
            // descriptor. For a binder from another process it finds nothing.
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IClientApi");
            // The instanceof check stops an object of another type, registered under the same
            // descriptor, from being cast.
            if (iinterface != null && (iinterface instanceof IClientApi))
                return (IClientApi)iinterface;
            else
                return new Proxy(ibinder);
        }

        /**
         * Returns true for each code it handles. Cases 1 to 10 each read the parcel in exactly the
         * order the matching Proxy method wrote it, so a layout change must be made on both sides.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                // Codes this switch does not list go to Binder.onTransact.
                return super.onTransact(code, data, reply, flags);

            // The reply carries the descriptor, and no token is checked because this request has
            // none.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.gms.ads.internal.client.IClientApi");
                return true;

            case 1:
                // enforceInterface reads the token the proxy wrote first and throws
                // SecurityException if it does not match this descriptor, so no argument is read
                // for a foreign caller.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adsizeparcel;
                // A nonzero flag means the proxy wrote the parcelable's fields next. A zero flag
                // means it wrote nothing more for it, and the method gets null.
                if (data.readInt() != 0)
                    adsizeparcel = AdSizeParcel.CREATOR.createFromParcel(data);
                else
                    adsizeparcel = null;
                // Java evaluates arguments left to right. The inline reads therefore take the
                // string, the adapter creator binder, then the int, which is the order the proxy
                // wrote them.
                IAdManager result = createBannerAdManager(objectwrapper, adsizeparcel, data.readString(), IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt());
                // The no-exception header must come before the result, because the proxy calls
                // readException before readStrongBinder.
                reply.writeNoException();
                // A null result is sent as a null binder instead of failing on asBinder.
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;

            case 2:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper1 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adsizeparcel1;
                if (data.readInt() != 0)
                    adsizeparcel1 = AdSizeParcel.CREATOR.createFromParcel(data);
                else
                    adsizeparcel1 = null;
                // Same layout as case 1, but dispatched to createInterstitialAdManager rather than
                // createBannerAdManager.
                IAdManager result1 = createInterstitialAdManager(objectwrapper1, adsizeparcel1, data.readString(), IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result1 != null ? result1.asBinder() : null);
                return true;

            case 3:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper2 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The string is read into a local first because it precedes the adapter creator
                // binder on the wire.
                String adUnitId = data.readString();
                // The adapter creator binder and then the int are read inline, left to right,
                // matching the proxy's order after the string.
                IAdLoaderBuilder result2 = createAdLoaderBuilder(objectwrapper2, adUnitId, IAdapterCreator.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result2 != null ? result2.asBinder() : null);
                return true;

            case 4:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper3 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Code 4 carries only the wrapper, so this goes to the one-argument overload.
                IMobileAdsSettingManager result3 = getMobileAdsSettingManager(objectwrapper3);
                reply.writeNoException();
                reply.writeStrongBinder(result3 != null ? result3.asBinder() : null);
                return true;

            case 5:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                // The first wrapper read becomes the first parameter, matching the proxy's write
                // order.
                IObjectWrapper objectwrapper4 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper objectwrapper5 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                INativeAdViewDelegate result4 = createNativeAdViewDelegate(objectwrapper4, objectwrapper5);
                reply.writeNoException();
                reply.writeStrongBinder(result4 != null ? result4.asBinder() : null);
                return true;

            case 6:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper6 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The adapter creator binder precedes the int on the wire, so it is read first.
                IAdapterCreator adapterCreator = IAdapterCreator.Stub.asInterface(data.readStrongBinder());
                // The int is the last value the proxy wrote for code 6.
                IRewardedVideoAd result5 = createRewardedVideoAd(objectwrapper6, adapterCreator, data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result5 != null ? result5.asBinder() : null);
                return true;

            case 7:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper7 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Case 7 carries only the wrapper binder.
                IInAppPurchaseManager result6 = createInAppPurchaseManager(objectwrapper7);
                reply.writeNoException();
                reply.writeStrongBinder(result6 != null ? result6.asBinder() : null);
                return true;

            case 8:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper8 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IAdOverlay result7 = createAdOverlay(objectwrapper8);
                reply.writeNoException();
                reply.writeStrongBinder(result7 != null ? result7.asBinder() : null);
                return true;

            case 9:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper9 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The int after the wrapper selects the two-argument overload, unlike case 4.
                IMobileAdsSettingManager result8 = getMobileAdsSettingManager(objectwrapper9, data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result8 != null ? result8.asBinder() : null);
                return true;

            case 10:
                data.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper10 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adsizeparcel2;
                // Same presence-flag check as in cases 1 and 2.
                if (data.readInt() != 0)
                    adsizeparcel2 = AdSizeParcel.CREATOR.createFromParcel(data);
                else
                    adsizeparcel2 = null;
                // No adapter creator is read here, matching the proxy's code-10 layout.
                IAdManager result9 = createSearchAdManager(objectwrapper10, adsizeparcel2, data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result9 != null ? result9.asBinder() : null);
                return true;
            }
        }

        /**
         * Registers this object under the descriptor, which is what lets asInterface in the same
         * process return it directly instead of a Proxy.
         */
        public Stub()
        {
            attachInterface(this, "com.google.android.gms.ads.internal.client.IClientApi");
        }
    }

}
