// Stand-in for the ad SDK's ad size parcel (width and height); no ad is ever served.
package com.google.android.gms.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class o implements Parcelable {

    /** Reads what writeToParcel wrote: the width, then the height. */
    public static final Parcelable.Creator<o> CREATOR = new Parcelable.Creator<o>() {
        public o createFromParcel(Parcel in) {
            int width = in.readInt();
            return new o(width, in.readInt());
        }

        public o[] newArray(int size) {
            return new o[size];
        }
    };

    public final int width;
    public final int height;

    public o(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
    }
}
