// Stand-in for the ad SDK's in-app purchase manager binder type that IClientApi's code 7 returns; no ad is ever served.
package com.google.android.gms.ads.internal.purchase.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppPurchaseManager extends IInterface {

    /**
     * A local IInAppPurchaseManager: it registers itself, so asInterface(IBinder) gives it back
     * within the process.
     */
    class Stub extends Binder implements IInAppPurchaseManager {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IInAppPurchaseManager where it has one, else a
         * proxy around it.
         */
        public static IInAppPurchaseManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInAppPurchaseManager ? (IInAppPurchaseManager) local : new Proxy(binder);
        }

        private static class Proxy implements IInAppPurchaseManager {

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
