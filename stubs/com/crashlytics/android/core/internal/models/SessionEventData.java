// Stand-in for the crash SDK's NDK crash report: timestamp, signal, binary images, threads, keys, device.
package com.crashlytics.android.core.internal.models;

public class SessionEventData {

    public long timestamp;
    public SignalData signal;
    public BinaryImageData[] binaryImages;
    public ThreadData[] threads;
    public CustomAttributeData[] customAttributes;
    public DeviceData deviceData;
}
