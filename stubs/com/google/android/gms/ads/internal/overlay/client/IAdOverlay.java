// Stand-in for the ad SDK's ad overlay binder type that IClientApi's code 8 returns; no ad is ever served.
package com.google.android.gms.ads.internal.overlay.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAdOverlay extends IInterface {

    /**
     * A local IAdOverlay: it registers itself, so asInterface(IBinder) gives it back within the
     * process.
     */
    class Stub extends Binder implements IAdOverlay {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IAdOverlay where it has one, else a proxy around
         * it.
         */
        public static IAdOverlay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAdOverlay ? (IAdOverlay) local : new Proxy(binder);
        }

        private static class Proxy implements IAdOverlay {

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
