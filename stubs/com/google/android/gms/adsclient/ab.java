// Stand-in for the ad SDK's binder type that ae's codes 1, 2 and 10 return; no ad is ever served.
package com.google.android.gms.adsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ab extends IInterface {

    /** A local ab: it registers itself, so a(IBinder) gives it back within the process. */
    class a_2 extends Binder implements ab {

        private static final String DESCRIPTOR = "com.google.android.gms.adsclient.ab";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local ab where it has one, else a proxy around it. */
        public static ab a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ab ? (ab) local : new a_3(binder);
        }

        private static class a_3 implements ab {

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
