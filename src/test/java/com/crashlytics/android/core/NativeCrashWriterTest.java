/*
 * Checks the bytes written by NativeCrashWriter.writeNativeCrash by parsing them into protobuf
 * UnknownFieldSets with no schema and walking the nested messages by field number. One test fills
 * every part of a report, including device data and a log. The other leaves both out and checks
 * that those fields are missing from the root message. The helpers build the report, write it with
 * fixed settings keys and a fake log manager, and check each nested message's field numbers and
 * that its length prefix covers exactly its contents.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertEquals;

import com.crashlytics.android.core.internal.models.BinaryImageData;
import com.crashlytics.android.core.internal.models.CustomAttributeData;
import com.crashlytics.android.core.internal.models.DeviceData;
import com.crashlytics.android.core.internal.models.SessionEventData;
import com.crashlytics.android.core.internal.models.SignalData;
import com.crashlytics.android.core.internal.models.ThreadData;
import com.crashlytics.android.core.internal.models.ThreadData.FrameData;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NDK crash event that NativeCrashWriter writes, read back with protobuf-java. */
@RunWith(RobolectricTestRunner.class)
public class NativeCrashWriterTest {

    /**
     * Counts the fake log manager's clearLog calls, and each test expects exactly one.
     */
    private int logReads;

    @Test
    public void writesWholeReport() throws Exception {
        SessionEventData report = report();
        DeviceData device = new DeviceData();
        device.orientation = 100; // sizes 1 byte as uint32, 2 as sint32
        device.totalPhysicalMemory = 4000;
        device.totalInternalStorage = 9000;
        device.availablePhysicalMemory = 1500;
        device.availableInternalStorage = 1000;
        device.batteryCapacity = 87;
        device.batteryVelocity = -70; // sizes 2 bytes as sint32, 5 as uint32
        device.proximity = true;
        report.deviceData = device;

        // The root holds fields 1, 2, 3, 5 and 6: field 5 carries the device data and field 6 the
        // log.
        UnknownFieldSet root = write(report, ByteString.copyFromUtf8("log line"), "[1, 2, 3, 5, 6]");
        // Field 1 carries the report's timestamp unchanged as a varint.
        assertEquals(1700000000123L, num(root, 1));
        assertEquals("ndk-crash", str(root, 2));

        // The application message holds the execution in field 1 and one message per key-value
        // pair in field 2.
        UnknownFieldSet application = msg(root, 3, 0, "[1, 2]");
        UnknownFieldSet execution = msg(application, 1, 0, "[1, 3, 4]");
        // Index 1 is the second image, built by image(0x7f00002000L, "b"), so its size is
        // 0x7f00002000 - 0x7f00000000 + 0x1000 = 0x3000. This also checks that image order is
        // kept.
        UnknownFieldSet image = msg(execution, 4, 1, "[1, 2, 3, 4]");
        assertEquals(2, execution.getField(4).getLengthDelimitedList().size());
        assertEquals(0x7f00002000L, num(image, 1));
        assertEquals(0x3000L, num(image, 2));
        assertEquals("/lib/libb.so", str(image, 3));
        assertEquals("id-b", str(image, 4));
        UnknownFieldSet signal = msg(execution, 3, 0, "[1, 2, 3]");
        assertEquals("com.app", str(signal, 1));
        assertEquals("2.1", str(signal, 2));
        assertEquals(300L, num(signal, 3));
        UnknownFieldSet thread = msg(execution, 1, 0, "[1, 2, 3]");
        assertEquals("main", str(thread, 1));
        assertEquals(4L, num(thread, 2));
        assertEquals(2, thread.getField(3).getLengthDelimitedList().size());
        // Frame index 1 was built with "2": offset 1000 * 2 = 2000 and importance 200.
        UnknownFieldSet frame = msg(thread, 3, 1, "[1, 2, 3, 4, 5]");
        assertEquals(0x7f00002abcL, num(frame, 1));
        assertEquals("sym2", str(frame, 2));
        assertEquals("file2.c", str(frame, 3));
        assertEquals(2000L, num(frame, 4));
        assertEquals(200L, num(frame, 5));

        // The settings keys merge with the report's custom attributes. The attribute's 9 replaces
        // the key's 1 for b, d's null value arrives as an empty string, and the pairs come out in
        // the order a, b, c, d.
        String[] pairs = {"a", "2", "b", "9", "c", "3", "d", ""};
        assertEquals(4, application.getField(2).getLengthDelimitedList().size());
        for (int i = 0; i < 4; i++) {
            UnknownFieldSet pair = msg(application, 2, i, "[1, 2]");
            assertEquals(pairs[2 * i], str(pair, 1));
            assertEquals(pairs[2 * i + 1], str(pair, 2));
        }

        UnknownFieldSet dev = msg(root, 5, 0, "[1, 2, 3, 4, 5, 6]");
        // Battery capacity 87 is written as the fixed32 float 0.87, so the raw bits are converted
        // back before comparing.
        assertEquals(0.87f, Float.intBitsToFloat(dev.getField(1).getFixed32List().get(0)), 0f);
        // -70 is zigzag-encoded as 139 on the wire and decoded back here.
        assertEquals(-70, CodedInputStream.decodeZigZag32((int) num(dev, 2)));
        // proximity true is written as the varint 1.
        assertEquals(1L, num(dev, 3));
        assertEquals(100L, num(dev, 4));
        // 2500 is 4000 total minus 1500 available physical memory.
        assertEquals(2500L, num(dev, 5));
        // 8000 is 9000 total minus 1000 available internal storage.
        assertEquals(8000L, num(dev, 6));
        // The log bytes sit in field 1 of a message in root field 6, which has no other fields.
        assertEquals("log line", str(msg(root, 6, 0, "[1]"), 1));
        assertEquals(1, logReads);
    }

    @Test
    public void leavesOutMissingDeviceAndLog() throws Exception {
        // With no device data and a null log, the root lacks fields 5 and 6.
        UnknownFieldSet root = write(report(), null, "[1, 2, 3]");
        assertEquals("ndk-crash", str(root, 2));
        // clearLog runs once even though no log was written.
        assertEquals(1, logReads);
    }

    private static SessionEventData report() {
        SessionEventData report = new SessionEventData();
        report.timestamp = 1700000000123L;
        report.signal = new SignalData("com.app", "2.1", 300L);
        report.binaryImages = new BinaryImageData[] {image(0x7f00001000L, "a"), image(0x7f00002000L, "b")};
        ThreadData thread = new ThreadData();
        thread.name = "main";
        thread.importance = 4;
        thread.frames = new FrameData[] {frame(0x7f00001abcL, "1"), frame(0x7f00002abcL, "2")};
        report.threads = new ThreadData[] {thread};
        report.customAttributes = new CustomAttributeData[] {new CustomAttributeData("b", "9"), new CustomAttributeData("d", null)};
        return report;
    }

    private static BinaryImageData image(long address, String name) {
        BinaryImageData image = new BinaryImageData();
        image.baseAddress = address;
        // The size grows with the address: for "a", 0x7f00001000 gives 0x2000.
        image.size = address - 0x7f00000000L + 0x1000L;
        image.path = "/lib/lib" + name + ".so";
        image.id = "id-" + name;
        return image;
    }

    private static FrameData frame(long address, String n) {
        FrameData frame = new FrameData();
        frame.address = address;
        frame.symbol = "sym" + n;
        frame.file = "file" + n + ".c";
        // The numeric name sets the offset, so "1" gives 1000 and "2" gives 2000.
        frame.offset = 1000L * Integer.parseInt(n);
        frame.importance = 200;
        return frame;
    }

    /** Writes the report with settings keys {c=3, b=1, a=2}; the outer message is field 10. */
    private UnknownFieldSet write(SessionEventData report, final ByteString log, String rootFields) throws Exception {
        // The key b is also a custom attribute, so the merge can be checked.
        Map<String, String> keys = new HashMap<>();
        keys.put("c", "3");
        keys.put("b", "1");
        keys.put("a", "2");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream writer = CodedOutputStream.newInstance(out);
        // The fake manager returns the given log, which may be null, and counts each clearLog
        // call.
        NativeCrashWriter.writeNativeCrash(report, new LogFileManager() {
            public ByteString getByteStringForLog() {
                return log;
            }

            public void clearLog() {
                logReads++;
            }
        }, keys, writer);
        // CodedOutputStream buffers its output, so without flush the stream could hold only part
        // of the message.
        writer.flush();
        UnknownFieldSet top = UnknownFieldSet.parseFrom(out.toByteArray());
        // Everything written must sit inside the single outer field 10.
        assertEquals("[10]", top.asMap().keySet().toString());
        return msg(top, 10, 0, rootFields);
    }

    /**
     * Parses a nested message and checks its field numbers: a length NativeCrashWriter computed
     * wrongly cuts a message short or runs into the next one, which fails the parse or these field
     * lists.
     */
    private static UnknownFieldSet msg(UnknownFieldSet set, int field, int index, String fields) throws Exception {
        // Takes the index-th occurrence of a length-delimited field. An absent field or index
        // fails here with an exception.
        ByteString bytes = set.getField(field).getLengthDelimitedList().get(index);
        UnknownFieldSet parsed = UnknownFieldSet.parseFrom(bytes);
        assertEquals(fields, parsed.asMap().keySet().toString());
        // Serializing the parsed set again gives the input's length only when every byte was taken
        // into a field.
        assertEquals(bytes.size(), parsed.getSerializedSize());
        return parsed;
    }

    private static String str(UnknownFieldSet set, int field) {
        // Reads the field's first length-delimited value as UTF-8.
        return set.getField(field).getLengthDelimitedList().get(0).toStringUtf8();
    }

    private static long num(UnknownFieldSet set, int field) {
        // Reads the field's first varint. Zigzag and fixed-width fields need their own decoding.
        return set.getField(field).getVarintList().get(0);
    }
}
