package com.a.a.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

class z {

    /**
     * Used when crashData.b is null, so the session info element never reads from a null source.
     */
    private static final com.a.a.c.a.a.e a_5 = new com.a.a.c.a.a.e("", "", 0L);
    /**
     * These shared empty arrays give null inputs elements with no children. They have length zero,
     * so nothing is ever stored in them.
     */
    private static final j[] b_4 = new j[0];
    private static final m[] c_2 = new m[0];
    private static final g[] d = new g[0];
    private static final b[] e_3 = new b[0];
    private static final c[] f = new c[0];

    /**
     * The whole element tree is built first, then written in one pass from the root.
     */
    public static void a(com.a.a.c.a.a.d report, u logSource, Map<String, String> keySource, CodedOutputStream writer) throws IOException {
        a(report, logSource, keySource).b(writer);
    }

    /**
     * Missing device data and missing log data both become empty elements, which add no bytes to
     * the output.
     */
    private static e a(com.a.a.c.a.a.d crashData, u logSource, Map<String, String> keySource) {
        com.a.a.c.a.a.e appInfo = crashData.b != null ? crashData.b : a_5;

        l sessionInfoElement = new l(appInfo);

        k binaryImagesListElement = a(crashData.c);

        k threadsListElement = a(crashData.d);

        f sessionElement = new f(sessionInfoElement, binaryImagesListElement, threadsListElement);

        // Settings keys and crash keys are merged before they become the key/value list.
        com.a.a.c.a.a.b[] mergedValues = a(crashData.e, keySource);

        k keyValuesListElement = a(mergedValues);

        a_2 eventElement = new a_2(sessionElement, keyValuesListElement);

        j deviceElement = a(crashData.f);

        ByteString logData = logSource.a();

        if (logData == null) {
            a.a.a.a.c.h().a("CrashlyticsCore", "No log data to include with this event.");
        }

        // This runs after the log has been read, whether or not any log data came back.
        logSource.b();

        j logElement = logData != null ? new h(logData) : new i();
        return new e(crashData.a, "ndk-crash", eventElement, deviceElement, logElement);
    }

    private static j a(com.a.a.c.a.a.c myData) {
        if (myData == null) {
            return new i();
        }
        // Battery is divided by 100, e.g. 87 becomes 0.87. The last two arguments are differences,
        // e.g. b 4000 minus d 1500 gives 2500.
        return new d(myData.f / 100.0f, myData.g, myData.h, myData.a, myData.b - myData.d, myData.c - myData.e);
    }

    /**
     * A null array gives a list with no children, which sizes to zero and writes nothing.
     */
    private static k a(com.a.a.c.a.a.a_2[] binaryImages) {
        b[] binaryImageElementArray;
        if (binaryImages != null) {
            binaryImageElementArray = new b[binaryImages.length];
        } else {
            binaryImageElementArray = e_3;
        }

        for (int i = 0; i < binaryImageElementArray.length; ++i) {
            binaryImageElementArray[i] = new b(binaryImages[i]);
        }

        return new k(binaryImageElementArray);
    }

    private static k a(com.a.a.c.a.a.b[] keyValues) {
        c[] stringPairElementArray;
        if (keyValues != null) {
            stringPairElementArray = new c[keyValues.length];
        } else {
            stringPairElementArray = f;
        }

        for (int i = 0; i < stringPairElementArray.length; ++i) {
            stringPairElementArray[i] = new c(keyValues[i]);
        }

        return new k(stringPairElementArray);
    }

    private static k a(com.a.a.c.a.a.f.a_2[] stackFrames) {
        g[] stackFrameElementArray;
        if (stackFrames != null) {
            stackFrameElementArray = new g[stackFrames.length];
        } else {
            stackFrameElementArray = d;
        }

        for (int i = 0; i < stackFrameElementArray.length; ++i) {
            stackFrameElementArray[i] = new g(stackFrames[i]);
        }

        return new k(stackFrameElementArray);
    }

    private static k a(com.a.a.c.a.a.f[] threads) {
        m[] threadElementArray;
        if (threads != null) {
            threadElementArray = new m[threads.length];
        } else {
            threadElementArray = c_2;
        }

        // Each thread gets its own frame list, built from threadData.c. A null entry in threads
        // throws here.
        for (int i = 0; i < threadElementArray.length; ++i) {
            com.a.a.c.a.a.f threadData = threads[i];
            threadElementArray[i] = new m(threadData, a(threadData.c));
        }

        return new k(threadElementArray);
    }

    /**
     * Settings values are copied in first, so a crash value with the same key replaces them.
     * TreeMap sorts by key: settings {b=1, a=2} plus crash (b, 9) gives [(a,2), (b,9)]. A null
     * crash key throws NullPointerException.
     */
    private static com.a.a.c.a.a.b[] a(com.a.a.c.a.a.b[] crashValues, Map<String, String> settingsValues) {
        TreeMap<String, String> mergedMap = new TreeMap<>(settingsValues);
        if (crashValues != null) {
            for (com.a.a.c.a.a.b data : crashValues) {
                mergedMap.put(data.a, data.b);
            }
        }

        Map.Entry<String, String>[] entries = mergedMap.entrySet().toArray(new Map.Entry[mergedMap.size()]);

        com.a.a.c.a.a.b[] finalValues = new com.a.a.c.a.a.b[entries.length];
        for (int i = 0; i < finalValues.length; ++i) {
            finalValues[i] = new com.a.a.c.a.a.b(entries[i].getKey(), entries[i].getValue());
        }

        return finalValues;
    }

    /**
     * This is the base of the element tree. b() must count exactly what b(writer) emits: the
     * writer.writeTag and writer.writeUInt32NoTag calls, the own fields from a(writer), and then
     * each child in order.
     */
    private abstract static class j {
        private final j[] b_4;
        private final int a;

        public j(int tag, j... elements) {
            this.a = tag;
            // Null children become the shared empty array, so the loops never see null.
            this.b_4 = elements == null ? z.b_4 : elements;
        }

        /**
         * This adds the size of the own fields to each child's full size. The result is the value
         * passed to writer.writeUInt32NoTag before the content is written.
         */
        public int c() {
            int contentSize = a();
            for (j child : this.b_4) {
                contentSize += child.b();
            }
            return contentSize;
        }

        public int a() {
            return 0;
        }

        /**
         * The two extra terms stand for the writer.writeTag and writer.writeUInt32NoTag calls in
         * b(writer). Any change there must be mirrored here.
         */
        public int b() {
            int contentSize = c();
            return contentSize + CodedOutputStream.computeUInt32SizeNoTag(contentSize) + CodedOutputStream.computeTagSize(this.a);
        }

        public void a(CodedOutputStream writer) throws IOException {
        }

        /**
         * The order is header, length, own fields, then children. Reordering or adding writes
         * without updating a() or c() makes the written length wrong.
         */
        public void b(CodedOutputStream writer) throws IOException {
            writer.writeTag(this.a, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            writer.writeUInt32NoTag(c());
            a(writer);

            for (j child : this.b_4) {
                child.b(writer);
            }
        }
    }

    private static final class b extends j {
        private final long a;
        private final String d;
        private final long b_5;
        private final String c;

        public b(com.a.a.c.a.a.a_2 imageData) {
            super(4);
            this.a = imageData.a;
            this.b_5 = imageData.b;
            this.c = imageData.c;
            this.d = imageData.d;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeUInt64Size(1, this.a) + CodedOutputStream.computeUInt64Size(2, this.b_5) + CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(this.c)) + CodedOutputStream.computeBytesSize(4, ByteString.copyFromUtf8(this.d));
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.a);
            writer.writeUInt64(2, this.b_5);
            writer.writeBytes(3, ByteString.copyFromUtf8(this.c));
            writer.writeBytes(4, ByteString.copyFromUtf8(this.d));
        }
    }

    private static final class d extends j {
        private final float a;
        private final int b;
        private final long f;
        private final boolean c;
        private final int d;
        private final long e_3;

        public d(float battery, int velocity, boolean ramUsed, int orientation, long i, long diskUsed) {
            super(5);
            this.a = battery;
            this.b = velocity;
            this.c = ramUsed;
            this.d = orientation;
            this.e_3 = i;
            this.f = diskUsed;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeFloatSize(1, this.a) + CodedOutputStream.computeSInt32Size(2, this.b) + CodedOutputStream.computeBoolSize(3, this.c) + CodedOutputStream.computeUInt32Size(4, this.d) + CodedOutputStream.computeUInt64Size(5, this.e_3) + CodedOutputStream.computeUInt64Size(6, this.f);
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeFloat(1, this.a);
            writer.writeSInt32(2, this.b);
            writer.writeBool(3, this.c);
            writer.writeUInt32(4, this.d);
            writer.writeUInt64(5, this.e_3);
            writer.writeUInt64(6, this.f);
        }
    }

    /**
     * This element sizes to 0 and writes nothing, so an absent section leaves no trace in the
     * output.
     */
    private static final class i extends j {
        public i() {
            super(0);
        }

        @Override
        public int b() {
            return 0;
        }

        @Override
        public void b(CodedOutputStream writer) {
        }
    }

    private static final class a_2 extends j {
        public a_2(f session, k keyValues) {
            super(3, session, keyValues);
        }
    }

    /**
     * This has no header of its own. Its size is the sum of its children's full sizes, and it
     * writes them straight into the parent. Its children are kept in its own field rather than the
     * base array, so c() is not used for it.
     */
    private static final class k extends j {
        private final j[] a;

        public k(j... elements) {
            super(0);
            this.a = elements;
        }

        @Override
        public int b() {
            int size = 0;

            for (j element : this.a) {
                size += element.b();
            }

            return size;
        }

        @Override
        public void b(CodedOutputStream protoWriter) throws IOException {
            for (j element : this.a) {
                element.b(protoWriter);
            }
        }
    }

    private static final class h extends j {
        ByteString a;

        public h(ByteString logData) {
            super(6);
            this.a = logData;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeBytesSize(1, this.a);
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, this.a);
        }
    }

    /**
     * This is the root element, with tag 10. Its own fields are the timestamp and the type, and
     * they are followed by the event, device and log children.
     */
    private static final class e extends j {
        private final String b_5;
        private final long a;

        public e(long timestamp, String type, j... elements) {
            super(10, elements);
            this.a = timestamp;
            this.b_5 = type;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeUInt64Size(1, this.a) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.b_5));
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.a);
            writer.writeBytes(2, ByteString.copyFromUtf8(this.b_5));
        }
    }

    private static final class f extends j {
        public f(l sessionInfo, k binaryImages, k threads) {
            // Children are written in this argument order: binary images, then session info, then
            // threads.
            super(1, binaryImages, sessionInfo, threads);
        }
    }

    private static final class l extends j {
        private final String a;
        private final String b_5;
        private final long c;

        public l(com.a.a.c.a.a.e appData) {
            super(3);
            this.a = appData.a;
            this.b_5 = appData.b;
            this.c = appData.c;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.a)) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.b_5)) + CodedOutputStream.computeUInt64Size(3, this.c);
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, ByteString.copyFromUtf8(this.a));
            writer.writeBytes(2, ByteString.copyFromUtf8(this.b_5));
            writer.writeUInt64(3, this.c);
        }
    }

    private static final class g extends j {
        private final int e_3;
        private final long a;
        private final String b_5;
        private final long d;
        private final String c;

        public g(com.a.a.c.a.a.f.a_2 frameData) {
            super(3);
            this.a = frameData.a;
            this.b_5 = frameData.b;
            this.c = frameData.c;
            this.d = frameData.d;
            this.e_3 = frameData.e;
        }

        @Override
        public int a() {
            return CodedOutputStream.computeUInt64Size(1, this.a) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.b_5)) + CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(this.c)) + CodedOutputStream.computeUInt64Size(4, this.d) + CodedOutputStream.computeUInt32Size(5, this.e_3);
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.a);
            writer.writeBytes(2, ByteString.copyFromUtf8(this.b_5));
            writer.writeBytes(3, ByteString.copyFromUtf8(this.c));
            writer.writeUInt64(4, this.d);
            writer.writeUInt32(5, this.e_3);
        }
    }

    private static final class c extends j {
        private final String a;
        private final String b_5;

        public c(com.a.a.c.a.a.b keyValue) {
            super(2);
            this.a = keyValue.a;
            this.b_5 = keyValue.b;
        }

        @Override
        public int a() {
            // A null value is treated as "" in both sizing and writing, so the two stay equal. The
            // key has no such guard.
            return CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.a)) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.b_5 == null ? "" : this.b_5));
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, ByteString.copyFromUtf8(this.a));
            writer.writeBytes(2, ByteString.copyFromUtf8(this.b_5 == null ? "" : this.b_5));
        }
    }

    private static final class m extends j {
        private final int b_5;
        private final String a;

        public m(com.a.a.c.a.a.f threadData, k elements) {
            super(1, elements);
            this.a = threadData.a;
            this.b_5 = threadData.b;
        }

        /**
         * The name field is skipped when it is null or empty. Both a() and a(writer) check d(), so
         * the size matches what is written.
         */
        private boolean d() {
            return this.a != null && this.a.length() > 0;
        }

        @Override
        public int a() {
            return (d() ? CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.a)) : 0) + CodedOutputStream.computeUInt32Size(2, this.b_5);
        }

        @Override
        public void a(CodedOutputStream writer) throws IOException {
            if (d()) {
                writer.writeBytes(1, ByteString.copyFromUtf8(this.a));
            }

            writer.writeUInt32(2, this.b_5);
        }
    }
}
