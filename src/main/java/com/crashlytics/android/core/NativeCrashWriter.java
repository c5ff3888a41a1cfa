/*
 * Turns an NDK crash report into one length-delimited protobuf event and writes it to a
 * CodedOutputStream. create() maps the report's signal, binary images, threads with their frames,
 * merged custom attributes, device data and log bytes onto a tree of ProtobufMessage subclasses,
 * with EventMessage as the root. Writing walks that tree depth first: each node writes its key,
 * its content length, its own fields and then its children. The length comes from the same tree's
 * size methods, so each node's size code and write code must agree byte for byte. The log source
 * is read and cleared while the tree is built, before any byte reaches the writer.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.BinaryImageData;
import com.crashlytics.android.core.internal.models.CustomAttributeData;
import com.crashlytics.android.core.internal.models.DeviceData;
import com.crashlytics.android.core.internal.models.SessionEventData;
import com.crashlytics.android.core.internal.models.SignalData;
import com.crashlytics.android.core.internal.models.ThreadData;
import com.crashlytics.android.core.internal.models.ThreadData.FrameData;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import io.fabric.sdk.android.Fabric;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

class NativeCrashWriter {

    /**
     * Used when crashData.signal is null, so the signal element never reads from a null source.
     */
    private static final SignalData DEFAULT_SIGNAL = new SignalData("", "", 0L);
    /**
     * These zero-length arrays stand in for null input arrays. They can be shared between calls
     * because a loop bounded by length zero never stores into them. An empty RepeatedMessage has
     * size 0 and writes nothing, so a null list leaves no bytes in the output.
     */
    private static final ProtobufMessage[] EMPTY_CHILDREN = new ProtobufMessage[0];
    private static final ThreadMessage[] EMPTY_THREAD_MESSAGES = new ThreadMessage[0];
    private static final FrameMessage[] EMPTY_FRAME_MESSAGES = new FrameMessage[0];
    private static final BinaryImageMessage[] EMPTY_BINARY_IMAGE_MESSAGES = new BinaryImageMessage[0];
    private static final CustomAttributeMessage[] EMPTY_CUSTOM_ATTRIBUTE_MESSAGES = new CustomAttributeMessage[0];

    /**
     * The whole element tree is built first and then written in one pass. If create() throws, for
     * example on a null keySource, which the TreeMap copy rejects, or on a null entry in a report
     * array, nothing reaches the writer.
     */
    public static void writeNativeCrash(SessionEventData report, LogFileManager logSource, Map<String, String> keySource, CodedOutputStream writer) throws IOException {
        create(report, logSource, keySource).write(writer);
    }

    private static EventMessage create(SessionEventData crashData, LogFileManager logSource, Map<String, String> keySource) {
        SignalData signal = crashData.signal != null ? crashData.signal : DEFAULT_SIGNAL;

        SignalMessage signalElement = new SignalMessage(signal);

        RepeatedMessage binaryImagesListElement = createBinaryImagesMessage(crashData.binaryImages);

        RepeatedMessage threadsListElement = createThreadsMessage(crashData.threads);

        ExecutionMessage executionElement = new ExecutionMessage(signalElement, binaryImagesListElement, threadsListElement);

        CustomAttributeData[] mergedValues = mergeCustomAttributes(crashData.customAttributes, keySource);

        RepeatedMessage keyValuesListElement = createCustomAttributesMessage(mergedValues);

        ApplicationMessage applicationElement = new ApplicationMessage(executionElement, keyValuesListElement);

        // A null deviceData gives a NullMessage, so the event then has no field 5 at all.
        ProtobufMessage deviceElement = createDeviceMessage(crashData.deviceData);

        // clearLog() runs whether or not bytes came back, and it runs before any byte of the event
        // is written to the stream.
        ByteString logData = logSource.getByteStringForLog();

        if (logData == null) {
            Fabric.getLogger().d("CrashlyticsCore", "No log data to include with this event.");
        }

        logSource.clearLog();

        // Without log bytes the log slot is a NullMessage, which adds 0 to the root's length and
        // writes nothing, so field 6 is left out rather than written empty.
        ProtobufMessage logElement = logData != null ? new LogMessage(logData) : new NullMessage();
        // The children go in as application, device, then log, and that is the order in which they
        // follow the timestamp and type on the wire.
        return new EventMessage(crashData.timestamp, "ndk-crash", applicationElement, deviceElement, logElement);
    }

    private static ProtobufMessage createDeviceMessage(DeviceData deviceData) {
        if (deviceData == null) {
            return new NullMessage();
        }
        // Battery is divided by 100, e.g. 87 becomes 0.87. The last two arguments are differences,
        // e.g. totalPhysicalMemory 4000 minus availablePhysicalMemory 1500 gives 2500.
        return new DeviceMessage(deviceData.batteryCapacity / 100.0f, deviceData.batteryVelocity, deviceData.proximity, deviceData.orientation, deviceData.totalPhysicalMemory - deviceData.availablePhysicalMemory, deviceData.totalInternalStorage - deviceData.availableInternalStorage);
    }

    private static RepeatedMessage createBinaryImagesMessage(BinaryImageData[] binaryImages) {
        BinaryImageMessage[] binaryImageElementArray;
        if (binaryImages != null) {
            binaryImageElementArray = new BinaryImageMessage[binaryImages.length];
        } else {
            binaryImageElementArray = EMPTY_BINARY_IMAGE_MESSAGES;
        }

        // The loop is bounded by the output array's length, so a null input (replaced by the empty
        // array) is never indexed. A null element inside a non-null array throws
        // NullPointerException in the BinaryImageMessage constructor.
        for (int i = 0; i < binaryImageElementArray.length; ++i) {
            binaryImageElementArray[i] = new BinaryImageMessage(binaryImages[i]);
        }

        return new RepeatedMessage(binaryImageElementArray);
    }

    private static RepeatedMessage createCustomAttributesMessage(CustomAttributeData[] keyValues) {
        CustomAttributeMessage[] stringPairElementArray;
        if (keyValues != null) {
            stringPairElementArray = new CustomAttributeMessage[keyValues.length];
        } else {
            stringPairElementArray = EMPTY_CUSTOM_ATTRIBUTE_MESSAGES;
        }

        // mergeCustomAttributes returns a key-sorted array with one entry per distinct key, so
        // there is one field-2 element per key, written in ascending key order.
        for (int i = 0; i < stringPairElementArray.length; ++i) {
            stringPairElementArray[i] = new CustomAttributeMessage(keyValues[i]);
        }

        return new RepeatedMessage(stringPairElementArray);
    }

    private static RepeatedMessage createFramesMessage(FrameData[] stackFrames) {
        FrameMessage[] stackFrameElementArray;
        if (stackFrames != null) {
            stackFrameElementArray = new FrameMessage[stackFrames.length];
        } else {
            stackFrameElementArray = EMPTY_FRAME_MESSAGES;
        }

        // Frames keep the order of the given array. A null frames array yields a thread element
        // that carries only its own name and importance fields.
        for (int i = 0; i < stackFrameElementArray.length; ++i) {
            stackFrameElementArray[i] = new FrameMessage(stackFrames[i]);
        }

        return new RepeatedMessage(stackFrameElementArray);
    }

    private static RepeatedMessage createThreadsMessage(ThreadData[] threads) {
        ThreadMessage[] threadElementArray;
        if (threads != null) {
            threadElementArray = new ThreadMessage[threads.length];
        } else {
            threadElementArray = EMPTY_THREAD_MESSAGES;
        }

        // Each thread gets its own frame list, built from threadData.frames. A null entry in
        // threads throws here.
        for (int i = 0; i < threadElementArray.length; ++i) {
            ThreadData threadData = threads[i];
            threadElementArray[i] = new ThreadMessage(threadData, createFramesMessage(threadData.frames));
        }

        return new RepeatedMessage(threadElementArray);
    }

    /**
     * The settings map is copied into a TreeMap and the report's pairs are laid over it, so a
     * report key overrides the same settings key, and the result is sorted in String order. For
     * example, settings {b=1, a=2} with report [a=9, c=null] give a=9, b=1, c=null, and c's null
     * value is later written as an empty string. A null settings map, or a null report key, throws
     * NullPointerException, since the TreeMap uses natural ordering.
     */
    private static CustomAttributeData[] mergeCustomAttributes(CustomAttributeData[] crashValues, Map<String, String> settingsValues) {
        TreeMap<String, String> mergedMap = new TreeMap<>(settingsValues);
        if (crashValues != null) {
            for (CustomAttributeData data : crashValues) {
                mergedMap.put(data.key, data.value);
            }
        }

        // entrySet() iterates in ascending key order, so the array, and with it the written
        // attribute list, follows that order.
        Map.Entry<String, String>[] entries = mergedMap.entrySet().toArray(new Map.Entry[mergedMap.size()]);

        CustomAttributeData[] finalValues = new CustomAttributeData[entries.length];
        for (int i = 0; i < finalValues.length; ++i) {
            finalValues[i] = new CustomAttributeData(entries[i].getKey(), entries[i].getValue());
        }

        return finalValues;
    }

    /**
     * This is the base of the element tree. getSize() must count exactly what write(writer)
     * emits: the writer.writeTag and writer.writeUInt32NoTag calls, the own fields from
     * writeProperties(writer), and then each child in order.
     */
    private abstract static class ProtobufMessage {
        private final ProtobufMessage[] children;
        /**
         * This is the field number under which the element is written inside its parent, always
         * with the length-delimited wire type. Numbers repeat across types (3 is used for
         * application, signal and frame) because each one is read relative to its parent.
         */
        private final int tag;

        public ProtobufMessage(int tag, ProtobufMessage... elements) {
            this.tag = tag;
            // A null varargs array becomes EMPTY_CHILDREN, so the size and write loops need no
            // null check. A null element inside the array still throws in getContentSize() and
            // write().
            this.children = elements == null ? EMPTY_CHILDREN : elements;
        }

        /**
         * This adds the size of the own fields to each child's full size. The result is the value
         * passed to writer.writeUInt32NoTag before the content is written.
         */
        public int getContentSize() {
            int contentSize = getPropertiesSize();
            for (ProtobufMessage child : this.children) {
                contentSize += child.getSize();
            }
            return contentSize;
        }

        /**
         * The default is 0, for elements that carry only children, such as ApplicationMessage and
         * ExecutionMessage.
         */
        public int getPropertiesSize() {
            return 0;
        }

        /**
         * The two extra terms stand for the writer.writeTag and writer.writeUInt32NoTag calls in
         * write(writer). Any change there must be mirrored here.
         */
        public int getSize() {
            int contentSize = getContentSize();
            // Example: 5 bytes of content under tag 10 gives 5 + 1 + 1 = 7, since both the length
            // 5 and the key (10 << 3) | 2 = 82 fit in one varint byte. 200 bytes of content need a
            // two-byte length, which gives 203.
            return contentSize + CodedOutputStream.computeUInt32SizeNoTag(contentSize) + CodedOutputStream.computeTagSize(this.tag);
        }

        public void writeProperties(CodedOutputStream writer) throws IOException {
        }

        /**
         * The order is header, length, own fields, then children. Reordering or adding writes
         * without updating getPropertiesSize() or getContentSize() makes the written length wrong.
         */
        public void write(CodedOutputStream writer) throws IOException {
            writer.writeTag(this.tag, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            // The content size is recomputed here, so it must equal the value the parent's
            // getSize() already counted for this element.
            writer.writeUInt32NoTag(getContentSize());
            writeProperties(writer);

            for (ProtobufMessage child : this.children) {
                child.write(writer);
            }
        }
    }

    /**
     * Field 4 of the execution element, one per loaded image: base address and size as uint64,
     * then path and id as UTF-8 bytes.
     */
    private static final class BinaryImageMessage extends ProtobufMessage {
        private final long baseAddress;
        private final String id;
        private final long size;
        private final String path;

        public BinaryImageMessage(BinaryImageData imageData) {
            super(4);
            this.baseAddress = imageData.baseAddress;
            this.size = imageData.size;
            this.path = imageData.path;
            this.id = imageData.id;
        }

        @Override
        public int getPropertiesSize() {
            // Each term mirrors one write in writeProperties, with the same field number and
            // encoding. Text is counted in UTF-8 bytes, not String.length(), so a non-ASCII
            // character counts as several bytes.
            return CodedOutputStream.computeUInt64Size(1, this.baseAddress) + CodedOutputStream.computeUInt64Size(2, this.size) + CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(this.path)) + CodedOutputStream.computeBytesSize(4, ByteString.copyFromUtf8(this.id));
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.baseAddress);
            writer.writeUInt64(2, this.size);
            writer.writeBytes(3, ByteString.copyFromUtf8(this.path));
            writer.writeBytes(4, ByteString.copyFromUtf8(this.id));
        }
    }

    /**
     * Field 5 of the event. batteryVelocity is written as sint32, whose zigzag encoding keeps
     * small negative values short (-1 takes one byte). A negative ram or disk difference written
     * as uint64 takes ten bytes.
     */
    private static final class DeviceMessage extends ProtobufMessage {
        private final float batteryLevel;
        private final int batteryVelocity;
        private final long diskUsed;
        private final boolean proximityOn;
        private final int orientation;
        private final long ramUsed;

        public DeviceMessage(float batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
            super(5);
            this.batteryLevel = batteryLevel;
            this.batteryVelocity = batteryVelocity;
            this.proximityOn = proximityOn;
            this.orientation = orientation;
            this.ramUsed = ramUsed;
            this.diskUsed = diskUsed;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeFloatSize(1, this.batteryLevel) + CodedOutputStream.computeSInt32Size(2, this.batteryVelocity) + CodedOutputStream.computeBoolSize(3, this.proximityOn) + CodedOutputStream.computeUInt32Size(4, this.orientation) + CodedOutputStream.computeUInt64Size(5, this.ramUsed) + CodedOutputStream.computeUInt64Size(6, this.diskUsed);
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeFloat(1, this.batteryLevel);
            writer.writeSInt32(2, this.batteryVelocity);
            writer.writeBool(3, this.proximityOn);
            writer.writeUInt32(4, this.orientation);
            writer.writeUInt64(5, this.ramUsed);
            writer.writeUInt64(6, this.diskUsed);
        }
    }

    /**
     * This stands in for an absent optional element. Both getSize() and write() are overridden, so
     * it adds nothing to its parent's length and emits no key, not even for tag 0.
     */
    private static final class NullMessage extends ProtobufMessage {
        public NullMessage() {
            super(0);
        }

        @Override
        public int getSize() {
            return 0;
        }

        @Override
        public void write(CodedOutputStream writer) {
        }
    }

    /**
     * Field 3 of the event. It holds only children: the execution element, then the attribute
     * elements that RepeatedMessage splices in directly.
     */
    private static final class ApplicationMessage extends ProtobufMessage {
        public ApplicationMessage(ExecutionMessage execution, RepeatedMessage keyValues) {
            super(3, execution, keyValues);
        }
    }

    /**
     * This has no header of its own. Its size is the sum of its children's full sizes, and it
     * writes them straight into the parent. Its children are kept in its own field rather than the
     * base array, so getContentSize() is not used for it.
     */
    private static final class RepeatedMessage extends ProtobufMessage {
        private final ProtobufMessage[] messages;

        public RepeatedMessage(ProtobufMessage... elements) {
            super(0);
            // The create* helpers always pass an array, empty when their input was null, so the
            // loops below can iterate it directly.
            this.messages = elements;
        }

        @Override
        public int getSize() {
            // Each element keeps its own key, so a list shows up as consecutive fields with the
            // same number. For example, two 7-byte frames give 14 and are written as two field-3
            // elements inside the thread.
            int size = 0;

            for (ProtobufMessage element : this.messages) {
                size += element.getSize();
            }

            return size;
        }

        @Override
        public void write(CodedOutputStream protoWriter) throws IOException {
            for (ProtobufMessage element : this.messages) {
                element.write(protoWriter);
            }
        }
    }

    /**
     * Field 6 of the event. It wraps the log bytes as its field 1, written unchanged after their
     * varint length.
     */
    private static final class LogMessage extends ProtobufMessage {
        ByteString logBytes;

        public LogMessage(ByteString logData) {
            super(6);
            this.logBytes = logData;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeBytesSize(1, this.logBytes);
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, this.logBytes);
        }
    }

    /**
     * This is the root element, with tag 10. Its own fields are the timestamp and the type, and
     * they are followed by the application, device and log children.
     */
    private static final class EventMessage extends ProtobufMessage {
        private final String type;
        private final long timestamp;

        public EventMessage(long timestamp, String type, ProtobufMessage... elements) {
            super(10, elements);
            this.timestamp = timestamp;
            this.type = type;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeUInt64Size(1, this.timestamp) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.type));
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.timestamp);
            writer.writeBytes(2, ByteString.copyFromUtf8(this.type));
        }
    }

    /**
     * Field 1 of the application element. It has no fields of its own.
     */
    private static final class ExecutionMessage extends ProtobufMessage {
        public ExecutionMessage(SignalMessage signal, RepeatedMessage binaryImages, RepeatedMessage threads) {
            // Children are written in this argument order: binary images, then signal, then
            // threads.
            super(1, binaryImages, signal, threads);
        }
    }

    /**
     * Field 3 of the execution element: name and code as UTF-8 bytes, then the fault address as
     * uint64.
     */
    private static final class SignalMessage extends ProtobufMessage {
        private final String name;
        private final String code;
        private final long faultAddress;

        public SignalMessage(SignalData signalData) {
            super(3);
            this.name = signalData.name;
            this.code = signalData.code;
            this.faultAddress = signalData.faultAddress;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.name)) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.code)) + CodedOutputStream.computeUInt64Size(3, this.faultAddress);
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, ByteString.copyFromUtf8(this.name));
            writer.writeBytes(2, ByteString.copyFromUtf8(this.code));
            writer.writeUInt64(3, this.faultAddress);
        }
    }

    /**
     * Field 3 of a thread element, one per stack frame: address and offset as uint64, symbol and
     * file as UTF-8 bytes, importance as uint32.
     */
    private static final class FrameMessage extends ProtobufMessage {
        private final int importance;
        private final long address;
        private final String symbol;
        private final long offset;
        private final String file;

        public FrameMessage(FrameData frameData) {
            super(3);
            this.address = frameData.address;
            this.symbol = frameData.symbol;
            this.file = frameData.file;
            this.offset = frameData.offset;
            this.importance = frameData.importance;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeUInt64Size(1, this.address) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.symbol)) + CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(this.file)) + CodedOutputStream.computeUInt64Size(4, this.offset) + CodedOutputStream.computeUInt32Size(5, this.importance);
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeUInt64(1, this.address);
            writer.writeBytes(2, ByteString.copyFromUtf8(this.symbol));
            writer.writeBytes(3, ByteString.copyFromUtf8(this.file));
            writer.writeUInt64(4, this.offset);
            writer.writeUInt32(5, this.importance);
        }
    }

    /**
     * Field 2 of the application element. A null value becomes an empty string in both the size
     * and the write, so the two stay equal; the key gets no such substitution.
     */
    private static final class CustomAttributeMessage extends ProtobufMessage {
        private final String key;
        private final String value;

        public CustomAttributeMessage(CustomAttributeData keyValue) {
            super(2);
            this.key = keyValue.key;
            this.value = keyValue.value;
        }

        @Override
        public int getPropertiesSize() {
            return CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.key)) + CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(this.value == null ? "" : this.value));
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            writer.writeBytes(1, ByteString.copyFromUtf8(this.key));
            writer.writeBytes(2, ByteString.copyFromUtf8(this.value == null ? "" : this.value));
        }
    }

    /**
     * Field 1 of the execution element. Its own fields are written before its frame elements,
     * which are its only child.
     */
    private static final class ThreadMessage extends ProtobufMessage {
        private final int importance;
        private final String name;

        public ThreadMessage(ThreadData threadData, RepeatedMessage frames) {
            super(1, frames);
            this.name = threadData.name;
            this.importance = threadData.importance;
        }

        /**
         * The name field is skipped when it is null or empty. Both getPropertiesSize() and
         * writeProperties(writer) check hasName(), so the size matches what is written.
         */
        private boolean hasName() {
            return this.name != null && this.name.length() > 0;
        }

        @Override
        public int getPropertiesSize() {
            return (hasName() ? CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.name)) : 0) + CodedOutputStream.computeUInt32Size(2, this.importance);
        }

        @Override
        public void writeProperties(CodedOutputStream writer) throws IOException {
            if (hasName()) {
                writer.writeBytes(1, ByteString.copyFromUtf8(this.name));
            }

            // importance is written even when it is 0, unlike the name, so every thread element
            // carries at least this field.
            writer.writeUInt32(2, this.importance);
        }
    }
}
