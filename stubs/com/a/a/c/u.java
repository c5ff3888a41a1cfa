// Stand-in for the crash SDK's log source: the log bytes an NDK crash event carries.
package com.a.a.c;

import com.google.protobuf.ByteString;

public interface u {

    /** The log's bytes, or null when there are none. */
    ByteString a();

    /** Called once the bytes have been read. */
    void b();
}
