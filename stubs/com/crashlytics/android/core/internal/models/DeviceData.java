// Stand-in for the crash SDK's device data in an NDK crash report.
package com.crashlytics.android.core.internal.models;

public class DeviceData {

    public int orientation;
    public long totalPhysicalMemory;
    public long totalInternalStorage;
    public long availablePhysicalMemory;
    public long availableInternalStorage;
    public int batteryCapacity;
    public int batteryVelocity;
    public boolean proximity;
}
