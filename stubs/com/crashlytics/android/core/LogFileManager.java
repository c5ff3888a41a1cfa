// Stand-in for the crash SDK's log file manager: the log bytes an NDK crash event carries.
package com.crashlytics.android.core;

import com.google.protobuf.ByteString;

public interface LogFileManager {

    /** The log's bytes, or null when there are none. */
    ByteString getByteStringForLog();

    /** Called once the bytes have been read. */
    void clearLog();
}
