// Stand-in for the ad SDK's rewarded video ad binder type that IClientApi's code 6 returns; no ad is ever served.
package com.google.android.gms.ads.internal.reward.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRewardedVideoAd extends IInterface {

    /**
     * A local IRewardedVideoAd: it registers itself, so asInterface(IBinder) gives it back within
     * the process.
     */
    class Stub extends Binder implements IRewardedVideoAd {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IRewardedVideoAd where it has one, else a proxy
         * around it.
         */
        public static IRewardedVideoAd asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRewardedVideoAd ? (IRewardedVideoAd) local : new Proxy(binder);
        }

        private static class Proxy implements IRewardedVideoAd {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
