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

    IAdManager createBannerAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper)
        throws RemoteException;

    IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
        throws RemoteException;

    INativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1)
        throws RemoteException;

    IRewardedVideoAd createRewardedVideoAd(IObjectWrapper objectwrapper, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    IAdLoaderBuilder createAdLoaderBuilder(IObjectWrapper objectwrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
        throws RemoteException;

    IInAppPurchaseManager createInAppPurchaseManager(IObjectWrapper objectwrapper)
        throws RemoteException;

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
         * Client proxy around a remote IBinder. Each method writes its arguments in the exact
         * order that the matching onTransact case reads them back. Reordering either side shifts
         * every later field.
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
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    // This token must equal the string that enforceInterface checks on the
                    // receiving side, or the call is rejected with a SecurityException.
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    // A null wrapper is sent as a null binder, and the stub's unwrap call receives
                    // that null.
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    // Presence flag: 1 followed by the parcelable's fields, or 0 alone. The stub
                    // reads this int to decide whether to call AdSizeParcel.CREATOR. Dropping the
                    // flag would misalign the string, binder and int that follow.
                    if (adsizeparcel != null)
                    {
                        parcel.writeInt(1);
                        adsizeparcel.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(adUnitId);
                    parcel.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    parcel.writeInt(clientJarVersion);
                    // Flags 0 make the call synchronous, so it blocks until the stub has written
                    // the reply.
                    remote.transact(2, parcel, parcel1, 0);
                    // This rethrows any exception the server wrote into the reply header. It must
                    // run before the result binder is read.
                    parcel1.readException();
                    return IAdManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    // Both parcels go back to the pool even when transact or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IAdManager createSearchAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    if (adsizeparcel != null)
                    {
                        parcel.writeInt(1);
                        adsizeparcel.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(adUnitId);
                    parcel.writeInt(clientJarVersion);
                    // createSearchAdManager uses code 10 and sends no adapter creator binder.
                    // Case 10 therefore reads the int straight after the string.
                    remote.transact(10, parcel, parcel1, 0);
                    parcel1.readException();
                    return IAdManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IAdManager createBannerAdManager(IObjectWrapper objectwrapper, AdSizeParcel adsizeparcel, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    if (adsizeparcel != null)
                    {
                        parcel.writeInt(1);
                        adsizeparcel.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(adUnitId);
                    parcel.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    parcel.writeInt(clientJarVersion);
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                    return IAdManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    remote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                    return IMobileAdsSettingManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same payload as code 4 plus one int. Code 9 keeps the two overloads apart on the
             * wire.
             */
            public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper objectwrapper, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    parcel.writeInt(clientJarVersion);
                    remote.transact(9, parcel, parcel1, 0);
                    parcel1.readException();
                    return IMobileAdsSettingManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The two wrappers go in parameter order. Case 5 assigns the first binder read to the
             * first parameter.
             */
            public INativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    parcel.writeStrongBinder(objectwrapper1 != null ? objectwrapper1.asBinder() : null);
                    remote.transact(5, parcel, parcel1, 0);
                    parcel1.readException();
                    return INativeAdViewDelegate.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IRewardedVideoAd createRewardedVideoAd(IObjectWrapper objectwrapper, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    parcel.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    parcel.writeInt(clientJarVersion);
                    remote.transact(6, parcel, parcel1, 0);
                    parcel1.readException();
                    return IRewardedVideoAd.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IAdLoaderBuilder createAdLoaderBuilder(IObjectWrapper objectwrapper, String adUnitId, IAdapterCreator adapterCreator, int clientJarVersion)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    parcel.writeString(adUnitId);
                    parcel.writeStrongBinder(adapterCreator != null ? adapterCreator.asBinder() : null);
                    parcel.writeInt(clientJarVersion);
                    remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                    return IAdLoaderBuilder.Stub.asInterface(parcel1.readStrongBinder());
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

            public IInAppPurchaseManager createInAppPurchaseManager(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    remote.transact(7, parcel, parcel1, 0);
                    parcel1.readException();
                    return IInAppPurchaseManager.Stub.asInterface(parcel1.readStrongBinder());
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IAdOverlay createAdOverlay(IObjectWrapper objectwrapper)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
                    parcel.writeStrongBinder(objectwrapper != null ? objectwrapper.asBinder() : null);
                    remote.transact(8, parcel, parcel1, 0);
                    parcel1.readException();
                    return IAdOverlay.Stub.asInterface(parcel1.readStrongBinder());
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


        /**
         * Returns null for a null binder. If the binder lives in this process and its registered
         * interface is an IClientApi, that object is returned directly and no parcels are used.
         * Otherwise the binder is wrapped in a Proxy.
         */
        public static IClientApi asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IClientApi");
            if (iinterface != null && (iinterface instanceof IClientApi))
                return (IClientApi)iinterface;
            else
                return new Proxy(ibinder);
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            // Unknown codes fall back to Binder's own handling.
            default:
                return super.onTransact(i, parcel, parcel1, j);

            // The reply carries the descriptor, and no token is checked because this request has
            // none.
            case INTERFACE_TRANSACTION:
                parcel1.writeString("com.google.android.gms.ads.internal.client.IClientApi");
                return true;

            case 1:
                // Consumes the token written by writeInterfaceToken, so it must come before any
                // other read.
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adsizeparcel;
                if (parcel.readInt() != 0)
                    adsizeparcel = AdSizeParcel.CREATOR.createFromParcel(parcel);
                else
                    adsizeparcel = null;
                // Java evaluates arguments left to right. The inline reads therefore take the
                // string, the adapter creator binder, then the int, which is the order the proxy
                // wrote them.
                IAdManager result = createBannerAdManager(objectwrapper, adsizeparcel, parcel.readString(), IAdapterCreator.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                // The no-exception header must precede the result, because the proxy calls
                // readException before readStrongBinder.
                parcel1.writeNoException();
                // A null result is sent as a null binder.
                parcel1.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;

            case 2:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper1 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adsizeparcel1;
                if (parcel.readInt() != 0)
                    adsizeparcel1 = AdSizeParcel.CREATOR.createFromParcel(parcel);
                else
                    adsizeparcel1 = null;
                // Same layout as case 1, but dispatched to createInterstitialAdManager rather than
                // createBannerAdManager.
                IAdManager result1 = createInterstitialAdManager(objectwrapper1, adsizeparcel1, parcel.readString(), IAdapterCreator.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result1 != null ? result1.asBinder() : null);
                return true;

            case 3:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper2 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The string is read into a local first because it precedes the adapter creator
                // binder on the wire.
                String adUnitId = parcel.readString();
                IAdLoaderBuilder result2 = createAdLoaderBuilder(objectwrapper2, adUnitId, IAdapterCreator.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result2 != null ? result2.asBinder() : null);
                return true;

            case 4:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper3 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IMobileAdsSettingManager result3 = getMobileAdsSettingManager(objectwrapper3);
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result3 != null ? result3.asBinder() : null);
                return true;

            case 5:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper4 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper objectwrapper5 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                INativeAdViewDelegate result4 = createNativeAdViewDelegate(objectwrapper4, objectwrapper5);
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result4 != null ? result4.asBinder() : null);
                return true;

            case 6:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper6 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The adapter creator binder precedes the int on the wire, so it is read first.
                IAdapterCreator adapterCreator = IAdapterCreator.Stub.asInterface(parcel.readStrongBinder());
                IRewardedVideoAd result5 = createRewardedVideoAd(objectwrapper6, adapterCreator, parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result5 != null ? result5.asBinder() : null);
                return true;

            case 7:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper7 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IInAppPurchaseManager result6 = createInAppPurchaseManager(objectwrapper7);
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result6 != null ? result6.asBinder() : null);
                return true;

            case 8:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper8 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IAdOverlay result7 = createAdOverlay(objectwrapper8);
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result7 != null ? result7.asBinder() : null);
                return true;

            case 9:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper9 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IMobileAdsSettingManager result8 = getMobileAdsSettingManager(objectwrapper9, parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result8 != null ? result8.asBinder() : null);
                return true;

            case 10:
                parcel.enforceInterface("com.google.android.gms.ads.internal.client.IClientApi");
                IObjectWrapper objectwrapper10 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                AdSizeParcel adsizeparcel2;
                if (parcel.readInt() != 0)
                    adsizeparcel2 = AdSizeParcel.CREATOR.createFromParcel(parcel);
                else
                    adsizeparcel2 = null;
                // No adapter creator is read here, matching the proxy's code-10 layout.
                IAdManager result9 = createSearchAdManager(objectwrapper10, adsizeparcel2, parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeStrongBinder(result9 != null ? result9.asBinder() : null);
                return true;
            }
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.gms.ads.internal.client.IClientApi");
        }
    }

}
