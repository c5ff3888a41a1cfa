// Stand-in for the crash SDK's thread data in an NDK crash report, with its stack frames (FrameData).
package com.crashlytics.android.core.internal.models;

public class ThreadData {

    public String name;
    public int importance;
    public FrameData[] frames;

    public static class FrameData {

        public long address;
        public String symbol;
        public String file;
        public long offset;
        public int importance;
    }
}
