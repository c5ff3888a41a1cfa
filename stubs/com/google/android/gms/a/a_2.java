// Stand-in for the ad SDK's object-wrapper binder type that the contracts pass along; no ad is ever served.
package com.google.android.gms.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    /** A local a_2: it registers itself, so a(IBinder) gives it back within the process. */
    class a_3 extends Binder implements a_2 {

        private static final String DESCRIPTOR = "com.google.android.gms.a.a_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local a_2 where it has one, else a proxy around it. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a_2 ? (a_2) local : new a_4(binder);
        }

        private static class a_4 implements a_2 {

            private final IBinder a;

            a_4(IBinder remote) {
                this.a = remote;
            }

            public IBinder asBinder() {
                return this.a;
            }
        }
    }
}
