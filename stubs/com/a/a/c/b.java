// Stand-in for the crash SDK's byte string: holds a string's UTF-8 bytes.
package com.a.a.c;

import java.nio.charset.StandardCharsets;

public final class b {

    final byte[] bytes;

    private b(byte[] bytes) {
        this.bytes = bytes;
    }

    public static b a(String text) {
        return new b(text.getBytes(StandardCharsets.UTF_8));
    }
}
