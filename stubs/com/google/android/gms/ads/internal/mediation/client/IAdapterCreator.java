// Stand-in for the ad SDK's adapter creator binder type that the contracts pass along; no ad is ever served.
package com.google.android.gms.ads.internal.mediation.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAdapterCreator extends IInterface {

    /**
     * A local IAdapterCreator: it registers itself, so asInterface(IBinder) gives it back within
     * the process.
     */
    class Stub extends Binder implements IAdapterCreator {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IAdapterCreator where it has one, else a proxy
         * around it.
         */
        public static IAdapterCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAdapterCreator ? (IAdapterCreator) local : new Proxy(binder);
        }

        private static class Proxy implements IAdapterCreator {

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
