// Stand-in for the ad SDK's ad callback binder type that the contracts pass along; no ad is ever served.
package com.google.android.gms.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface cb extends IInterface {

    /** A local cb: it registers itself, so a(IBinder) gives it back within the process. */
    class a_2 extends Binder implements cb {

        private static final String DESCRIPTOR = "com.google.android.gms.b.cb";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /** Null for null, the binder's own local cb where it has one, else a proxy around it. */
        public static cb a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof cb ? (cb) local : new a_3(binder);
        }

        private static class a_3 implements cb {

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
