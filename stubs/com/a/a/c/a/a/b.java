// Stand-in for the crash SDK's custom key and value in an NDK crash report.
package com.a.a.c.a.a;

public class b {

    public final String a;
    public final String b;

    public b(String key, String value) {
        this.a = key;
        this.b = value;
    }
}
