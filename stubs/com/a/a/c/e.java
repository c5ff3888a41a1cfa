// Stand-in for the crash SDK's protocol-buffer writer; hands on to protobuf-java's CodedOutputStream.
package com.a.a.c;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class e {

    private final CodedOutputStream out;

    private e(CodedOutputStream out) {
        this.out = out;
    }

    public static e a(OutputStream stream) {
        return new e(CodedOutputStream.newInstance(stream));
    }

    /** Flushes the buffered bytes to the stream. */
    public void a() throws IOException {
        out.flush();
    }

    public void g(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void k(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    public void a(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    public void a(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void c(int field, int value) throws IOException {
        out.writeSInt32(field, value);
    }

    public void a(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void a(int field, b value) throws IOException {
        out.writeByteArray(field, value.bytes);
    }

    public static int b(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    public static int b(int field, float value) {
        return CodedOutputStream.computeFloatSize(field, value);
    }

    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int b(int field, b value) {
        return CodedOutputStream.computeByteArraySize(field, value.bytes);
    }

    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    public static int f(int field, int value) {
        return CodedOutputStream.computeSInt32Size(field, value);
    }

    public static int j(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    public static int l(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
