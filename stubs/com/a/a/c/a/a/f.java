// Stand-in for the crash SDK's thread data in an NDK crash report, with its stack frames (a_2).
package com.a.a.c.a.a;

public class f {

    public String a;
    public int b;
    public a_2[] c;

    public static class a_2 {

        public long a;
        public String b;
        public String c;
        public long d;
        public int e;
    }
}
