// Stand-in for the ad SDK's mobile ads setting manager binder type that IClientApi's codes 4 and 9 return; no ad is ever served.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMobileAdsSettingManager extends IInterface {

    /**
     * A local IMobileAdsSettingManager: it registers itself, so asInterface(IBinder) gives it back
     * within the process.
     */
    class Stub extends Binder implements IMobileAdsSettingManager {

        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the binder's own local IMobileAdsSettingManager where it has one, else a
         * proxy around it.
         */
        public static IMobileAdsSettingManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMobileAdsSettingManager ? (IMobileAdsSettingManager) local : new Proxy(binder);
        }

        private static class Proxy implements IMobileAdsSettingManager {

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
