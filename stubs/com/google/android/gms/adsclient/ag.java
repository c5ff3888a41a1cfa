// Stand-in for the ad SDK's binder type that ae's codes 4 and 9 return; no ad is ever served.
package com.google.android.gms.adsclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ag extends IInterface {

    /** A local ag: it registers itself, so a(IBinder) gives it back within the process. */
    class a_2 extends Binder implements ag {

        private static final String DESCRIPTOR = "com.google.android.gms.adsclient.ag";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local ag where it has one, else a proxy around it. */
        public static ag a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ag ? (ag) local : new a_3(binder);
        }

        private static class a_3 implements ag {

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
