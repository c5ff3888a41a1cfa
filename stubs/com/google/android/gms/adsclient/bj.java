// Stand-in for the ad SDK's binder type that ae's code 5 returns; no ad is ever served.
package com.google.android.gms.adsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface bj extends IInterface {

    /** A local bj: it registers itself, so a(IBinder) gives it back within the process. */
    class a_2 extends Binder implements bj {

        private static final String DESCRIPTOR = "com.google.android.gms.adsclient.bj";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local bj where it has one, else a proxy around it. */
        public static bj a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof bj ? (bj) local : new a_3(binder);
        }

        private static class a_3 implements bj {

            private final IBinder a;

            a_3(IBinder remote) {
                this.a = remote;
            }

            public IBinder asBinder() {
                return this.a;
            }
        }
    }
}
