// Stand-in for the crash SDK's binary image data in an NDK crash report.
package com.a.a.c.a.a;

public class a_2 {

    public long a;
    public long b;
    public String c;
    public String d;
}
