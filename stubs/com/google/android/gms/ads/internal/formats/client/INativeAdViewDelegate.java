// Stand-in for the ad SDK's native ad view delegate binder type that IClientApi's code 5 returns; no ad is ever served.
package com.google.android.gms.ads.internal.formats.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface INativeAdViewDelegate extends IInterface {

    /**
     * A local INativeAdViewDelegate: it registers itself, so asInterface(IBinder) gives it back
     * within the process.
     */
    class Stub extends Binder implements INativeAdViewDelegate {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local INativeAdViewDelegate where it has one, else a
         * proxy around it.
         */
        public static INativeAdViewDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof INativeAdViewDelegate ? (INativeAdViewDelegate) local : new Proxy(binder);
        }

        private static class Proxy implements INativeAdViewDelegate {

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
