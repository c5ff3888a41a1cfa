// Stand-in for the ad SDK's ad manager binder type that IClientApi's codes 1, 2 and 10 return; no ad is ever served.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAdManager extends IInterface {

    /**
     * A local IAdManager: it registers itself, so asInterface(IBinder) gives it back within the
     * process.
     */
    class Stub extends Binder implements IAdManager {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IAdManager where it has one, else a proxy around
         * it.
         */
        public static IAdManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAdManager ? (IAdManager) local : new Proxy(binder);
        }

        private static class Proxy implements IAdManager {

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
