// Stand-in for the crash SDK's log source: the log bytes an NDK crash event carries.
package com.a.a.c;

public interface u {

    /** The log's bytes, or null when there are none. */
    b a();

    /** Called once the bytes have been read. */
    void b();
}
