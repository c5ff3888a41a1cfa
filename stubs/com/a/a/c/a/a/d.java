// Stand-in for the crash SDK's NDK crash report: timestamp, app, binary images, threads, keys, device.
package com.a.a.c.a.a;

public class d {

    public long a;
    public e b;
    public a_2[] c;
    public f[] d;
    public b[] e;
    public c f;
}
