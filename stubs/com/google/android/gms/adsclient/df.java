// Stand-in for the ad SDK's binder type that ae's code 6 returns; no ad is ever served.
package com.google.android.gms.adsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface df extends IInterface {

    /** A local df: it registers itself, so a(IBinder) gives it back within the process. */
    class a_2 extends Binder implements df {

        private static final String DESCRIPTOR = "com.google.android.gms.adsclient.df";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local df where it has one, else a proxy around it. */
        public static df a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof df ? (df) local : new a_3(binder);
        }

        private static class a_3 implements df {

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
