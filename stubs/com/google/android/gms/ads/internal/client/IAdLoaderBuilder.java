// Stand-in for the ad SDK's ad loader builder binder type that IClientApi's code 3 returns; no ad is ever served.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAdLoaderBuilder extends IInterface {

    /**
     * A local IAdLoaderBuilder: it registers itself, so asInterface(IBinder) gives it back within
     * the process.
     */
    class Stub extends Binder implements IAdLoaderBuilder {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdLoaderBuilder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IAdLoaderBuilder where it has one, else a proxy
         * around it.
         */
        public static IAdLoaderBuilder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAdLoaderBuilder ? (IAdLoaderBuilder) local : new Proxy(binder);
        }

        private static class Proxy implements IAdLoaderBuilder {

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
