// Stand-in for the crash SDK's device data in an NDK crash report.
package com.a.a.c.a.a;

public class c {

    public int a;
    public long b;
    public long c;
    public long d;
    public long e;
    public int f;
    public int g;
    public boolean h;
}
