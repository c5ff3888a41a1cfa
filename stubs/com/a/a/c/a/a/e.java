// Stand-in for the crash SDK's app data in an NDK crash report.
package com.a.a.c.a.a;

public class e {

    public final String a;
    public final String b;
    public final long c;

    public e(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
