// Stand-in for the crash SDK's binary image data in an NDK crash report.
package com.crashlytics.android.core.internal.models;

public class BinaryImageData {

    public long baseAddress;
    public long size;
    public String path;
    public String id;
}
