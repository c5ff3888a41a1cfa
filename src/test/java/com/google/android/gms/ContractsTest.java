/*
 * Tests the ads binder contracts by wrapping each recording stub in a plain Binder that forwards
 * transactions. Stub.asInterface then finds no local object and builds a Proxy, so every call runs
 * the full marshalling path within one process. Each stub method passes its arguments to seen,
 * which records them in got and returns a fixed result, or null when answer is false. expect
 * compares got after each call. Another test checks that asInterface returns null for null and the
 * stub itself for that stub's own binder.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.IAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator;
import com.google.android.gms.ads.internal.client.IAdManager;
import com.google.android.gms.ads.internal.client.IAdManagerCreator;
import com.google.android.gms.ads.internal.client.IAppEventListener;
import com.google.android.gms.ads.internal.client.IClientApi;
import com.google.android.gms.ads.internal.client.ICorrelationIdProvider;
import com.google.android.gms.ads.internal.client.IMobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator;
import com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate;
import com.google.android.gms.ads.internal.mediation.client.IAdapterCreator;
import com.google.android.gms.ads.internal.overlay.client.IAdOverlay;
import com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager;
import com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives each binder contract through its proxy (reached through Stub.asInterface(IBinder)) into a
 * stub that records the call, and checks the asInterface(IBinder) rules of the contracts.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    private final IObjectWrapper wrapper = new IObjectWrapper.Stub();
    /**
     * A second, distinct wrapper lets a swap of the two wrapper arguments show up in expect.
     */
    private final IObjectWrapper wrapper2 = new IObjectWrapper.Stub();
    private final IAdapterCreator adapterCreator = new IAdapterCreator.Stub();
    /**
     * The stub receives a new AdSizeParcel read from the parcel, so seen records it as the text
     * "320x50" instead of comparing objects.
     */
    private final AdSizeParcel size = new AdSizeParcel(320, 50);
    /**
     * Results pass back as binders. Within one process they come back as the same objects, so
     * assertSame can check them.
     */
    private final IBinder binderOut = new Binder();
    /**
     * The typed results are stubs too, so the proxy's conversion of the returned binder finds them
     * locally and hands back these exact objects.
     */
    private final IAdManager adManagerOut = new IAdManager.Stub();
    private final IMobileAdsSettingManager settingManagerOut = new IMobileAdsSettingManager.Stub();
    private final INativeAdViewDelegate nativeAdViewDelegateOut = new INativeAdViewDelegate.Stub();
    private final IRewardedVideoAd rewardedVideoAdOut = new IRewardedVideoAd.Stub();
    private final IAdLoaderBuilder loaderBuilderOut = new IAdLoaderBuilder.Stub();
    private final IInAppPurchaseManager purchaseManagerOut = new IInAppPurchaseManager.Stub();
    private final IAdOverlay overlayOut = new IAdOverlay.Stub();

    // Typed nulls, so that the overload a call means is plain.
    private final IObjectWrapper noWrapper = null;
    private final IAdapterCreator noAdapterCreator = null;
    private final AdSizeParcel noSize = null;

    /** The last call that reached a stub: its label, then its arguments (a size as "WxH"). */
    private List<Object> got;
    /** Whether the stubs give back their result, or null. */
    private boolean answer = true;

    /**
     * Binder arguments are stored as they arrive, and the checks rely on them coming back as the
     * same objects that were sent. The void onAppEvent passes null as its result, so answer does
     * not matter there.
     */
    private <T> T seen(T result, Object... call) {
        got = new ArrayList<>();
        for (Object x : call) {
            got.add(x instanceof AdSizeParcel ? ((AdSizeParcel) x).width + "x" + ((AdSizeParcel) x).height : x);
        }
        return answer ? result : null;
    }

    private void expect(Object... call) {
        // List equality compares element by element, so the label and every argument must match in
        // order, with ints boxed on both sides.
        assertEquals(Arrays.asList(call), got);
    }

    private final IAdLoaderBuilderCreator.Stub loaderStub = new IAdLoaderBuilderCreator.Stub() {
        // A string label is used where the contract has only one call, so the method name alone
        // identifies it.
        public IBinder newAdLoaderBuilder(IObjectWrapper w, String id, IAdapterCreator c, int v) { return seen(binderOut, "newAdLoaderBuilder", w, id, c, v); }
        public IBinder asBinder() { return this; }
    };

    private final IAdManagerCreator.Stub managerStub = new IAdManagerCreator.Stub() {
        // Labels 1 and 2 tell the two overloads apart, so a call that reaches the wrong overload
        // fails expect.
        public IBinder newAdManager(IObjectWrapper w, AdSizeParcel s, String id, IAdapterCreator c, int v) { return seen(binderOut, 1, w, s, id, c, v); }
        public IBinder newAdManager(IObjectWrapper w, AdSizeParcel s, String id, IAdapterCreator c, int v, int socket) { return seen(binderOut, 2, w, s, id, c, v, socket); }
        public IBinder asBinder() { return this; }
    };

    private final IAppEventListener.Stub listenerStub = new IAppEventListener.Stub() {
        public void onAppEvent(String name, String info) { seen(null, "onAppEvent", name, info); }
    };

    private final ICorrelationIdProvider.Stub providerStub = new ICorrelationIdProvider.Stub() {
        // 1234567890123 does not fit in an int, so the check fails unless all 64 bits survive the
        // parcel.
        public long getCorrelationId() { return seen(1234567890123L, "getCorrelationId"); }
    };

    private final IMobileAdsSettingManagerCreator.Stub settingsStub = new IMobileAdsSettingManagerCreator.Stub() {
        public IBinder getMobileAdsSettingManager(IObjectWrapper w, int v) { return seen(binderOut, "getMobileAdsSettingManager", w, v); }
        public IBinder asBinder() { return this; }
    };

    /** Each method's label is the transaction code its proxy call must travel by. */
    private final IClientApi.Stub apiStub = new IClientApi.Stub() {
        // A proxy call that is sent under another code reaches another method here and records
        // that method's label.
        public IAdManager createBannerAdManager(IObjectWrapper w, AdSizeParcel s, String id, IAdapterCreator c, int v) { return seen(adManagerOut, 1, w, s, id, c, v); }
        public IAdManager createInterstitialAdManager(IObjectWrapper w, AdSizeParcel s, String id, IAdapterCreator c, int v) { return seen(adManagerOut, 2, w, s, id, c, v); }
        public IAdLoaderBuilder createAdLoaderBuilder(IObjectWrapper w, String id, IAdapterCreator c, int v) { return seen(loaderBuilderOut, 3, w, id, c, v); }
        public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper w) { return seen(settingManagerOut, 4, w); }
        public INativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper w, IObjectWrapper w2) { return seen(nativeAdViewDelegateOut, 5, w, w2); }
        public IRewardedVideoAd createRewardedVideoAd(IObjectWrapper w, IAdapterCreator c, int v) { return seen(rewardedVideoAdOut, 6, w, c, v); }
        public IInAppPurchaseManager createInAppPurchaseManager(IObjectWrapper w) { return seen(purchaseManagerOut, 7, w); }
        public IAdOverlay createAdOverlay(IObjectWrapper w) { return seen(overlayOut, 8, w); }
        public IMobileAdsSettingManager getMobileAdsSettingManager(IObjectWrapper w, int v) { return seen(settingManagerOut, 9, w, v); }
        public IAdManager createSearchAdManager(IObjectWrapper w, AdSizeParcel s, String id, int v) { return seen(adManagerOut, 10, w, s, id, v); }
        public IBinder asBinder() { return this; }
    };

    /** The stub as another process sees it: a binder that passes each call on and holds no local object. */
    private static IBinder remote(Binder stub) {
        // Nothing is attached to this binder, so queryLocalInterface finds no object and
        // asInterface must build a Proxy.
        return new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // transact on the stub runs its onTransact in this thread and fills the same reply
                // parcel the proxy reads.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    private static void lookups(IInterface local, Function<IBinder, IInterface> a) {
        // A null binder must give null, not a Proxy around null.
        assertNull(a.apply(null));
        // The stub's own binder must give back the stub itself, with no Proxy in between.
        assertSame(local, a.apply(local.asBinder()));
    }

    @Test
    public void lookupsGiveNullForNullAndTheLocalObjectWhereThereIsOne() {
        lookups(listenerStub, IAppEventListener.Stub::asInterface);
        lookups(providerStub, ICorrelationIdProvider.Stub::asInterface);
        lookups(loaderStub, IAdLoaderBuilderCreator.Stub::asInterface);
        lookups(managerStub, IAdManagerCreator.Stub::asInterface);
        lookups(apiStub, IClientApi.Stub::asInterface);
        lookups(settingsStub, IMobileAdsSettingManagerCreator.Stub::asInterface);
    }

    @Test
    public void creatorCallsReachTheStubAndTheResultComesBack() throws RemoteException {
        IAdLoaderBuilderCreator loader = IAdLoaderBuilderCreator.Stub.asInterface(remote(loaderStub));
        IAdManagerCreator manager = IAdManagerCreator.Stub.asInterface(remote(managerStub));
        IMobileAdsSettingManagerCreator settings = IMobileAdsSettingManagerCreator.Stub.asInterface(remote(settingsStub));
        // assertNotSame proves a Proxy was built, so the calls below really pass through parcels.
        assertNotSame(loaderStub, loader);
        assertNotSame(managerStub, manager);
        assertNotSame(settingsStub, settings);

        assertSame(binderOut, loader.newAdLoaderBuilder(wrapper, "unit-a", adapterCreator, 11));
        expect("newAdLoaderBuilder", wrapper, "unit-a", adapterCreator, 11);
        assertSame(binderOut, manager.newAdManager(wrapper, size, "unit-1", adapterCreator, 21));
        expect(1, wrapper, "320x50", "unit-1", adapterCreator, 21);
        assertSame(binderOut, manager.newAdManager(wrapper, size, "unit-2", adapterCreator, 22, 23));
        expect(2, wrapper, "320x50", "unit-2", adapterCreator, 22, 23);
        assertSame(binderOut, settings.getMobileAdsSettingManager(wrapper, 31));
        expect("getMobileAdsSettingManager", wrapper, 31);

        // From here on the stubs return null, so null travels as both arguments and results.
        answer = false;
        // The typed nulls choose the overload. A null wrapper and a null adapter creator each
        // arrive at the stub as null.
        assertNull(loader.newAdLoaderBuilder(noWrapper, null, noAdapterCreator, 12));
        expect("newAdLoaderBuilder", null, null, null, 12);
        // A null size also reaches the stub as null, so its absence survives marshalling.
        assertNull(manager.newAdManager(noWrapper, noSize, null, noAdapterCreator, 24));
        expect(1, null, null, null, null, 24);
        assertNull(manager.newAdManager(noWrapper, noSize, null, noAdapterCreator, 25, 26));
        expect(2, null, null, null, null, 25, 26);
        assertNull(settings.getMobileAdsSettingManager(noWrapper, 32));
        expect("getMobileAdsSettingManager", null, 32);
    }

    @Test
    public void listenerAndProviderCallsReachTheStub() throws RemoteException {
        IAppEventListener listener = IAppEventListener.Stub.asInterface(remote(listenerStub));
        ICorrelationIdProvider provider = ICorrelationIdProvider.Stub.asInterface(remote(providerStub));
        assertNotSame(listenerStub, listener);
        assertNotSame(providerStub, provider);

        listener.onAppEvent("event", "info");
        expect("onAppEvent", "event", "info");
        // The proxy's readLong must return the stub's full 64-bit value.
        assertEquals(1234567890123L, provider.getCorrelationId());
        expect("getCorrelationId");
    }

    @Test
    public void clientApiCallsReachTheMethodOfTheirCodeAndTheResultComesBack() throws RemoteException {
        // Each label checked below is the transaction code, so a code mix-up in the proxy or in
        // onTransact fails at the call where it happens.
        IClientApi api = IClientApi.Stub.asInterface(remote(apiStub));
        assertNotSame(apiStub, api);

        assertSame(adManagerOut, api.createBannerAdManager(wrapper, size, "unit-1", adapterCreator, 101));
        expect(1, wrapper, "320x50", "unit-1", adapterCreator, 101);
        assertSame(adManagerOut, api.createInterstitialAdManager(wrapper, size, "unit-2", adapterCreator, 102));
        expect(2, wrapper, "320x50", "unit-2", adapterCreator, 102);
        assertSame(loaderBuilderOut, api.createAdLoaderBuilder(wrapper, "unit-3", adapterCreator, 103));
        expect(3, wrapper, "unit-3", adapterCreator, 103);
        // The two getMobileAdsSettingManager overloads must travel by different codes, 4 and 9.
        assertSame(settingManagerOut, api.getMobileAdsSettingManager(wrapper));
        expect(4, wrapper);
        // wrapper and wrapper2 are distinct, so this checks the order of the two arguments.
        assertSame(nativeAdViewDelegateOut, api.createNativeAdViewDelegate(wrapper, wrapper2));
        expect(5, wrapper, wrapper2);
        assertSame(rewardedVideoAdOut, api.createRewardedVideoAd(wrapper, adapterCreator, 106));
        expect(6, wrapper, adapterCreator, 106);
        assertSame(purchaseManagerOut, api.createInAppPurchaseManager(wrapper));
        expect(7, wrapper);
        assertSame(overlayOut, api.createAdOverlay(wrapper));
        expect(8, wrapper);
        assertSame(settingManagerOut, api.getMobileAdsSettingManager(wrapper, 109));
        expect(9, wrapper, 109);
        assertSame(adManagerOut, api.createSearchAdManager(wrapper, size, "unit-10", 110));
        expect(10, wrapper, "320x50", "unit-10", 110);
    }

    @Test
    public void clientApiCarriesNullsBothWays() throws RemoteException {
        IClientApi api = IClientApi.Stub.asInterface(remote(apiStub));
        // Set before any call, so every stub below returns null and each proxy must read a null
        // binder back as null.
        answer = false;

        assertNull(api.createBannerAdManager(noWrapper, noSize, null, noAdapterCreator, 201));
        expect(1, null, null, null, null, 201);
        assertNull(api.createInterstitialAdManager(noWrapper, noSize, null, noAdapterCreator, 202));
        expect(2, null, null, null, null, 202);
        assertNull(api.createAdLoaderBuilder(noWrapper, null, noAdapterCreator, 203));
        expect(3, null, null, null, 203);
        assertNull(api.getMobileAdsSettingManager(noWrapper));
        expect(4, null);
        // Two null wrappers in a row must both arrive as null without shifting the fields that
        // follow.
        assertNull(api.createNativeAdViewDelegate(noWrapper, noWrapper));
        expect(5, null, null);
        assertNull(api.createRewardedVideoAd(noWrapper, noAdapterCreator, 206));
        expect(6, null, null, 206);
        assertNull(api.createInAppPurchaseManager(noWrapper));
        expect(7, null);
        assertNull(api.createAdOverlay(noWrapper));
        expect(8, null);
        assertNull(api.getMobileAdsSettingManager(noWrapper, 209));
        expect(9, null, 209);
        assertNull(api.createSearchAdManager(noWrapper, noSize, null, 210));
        expect(10, null, null, null, 210);
    }
}
