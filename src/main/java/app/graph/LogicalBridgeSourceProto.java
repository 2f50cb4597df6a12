/*
 * Represents a protobuf message with one string field, topic (field number 1), together with a
 * Builder for creating it and a parser for reading it from bytes or streams. Values go through the
 * Builder, whose bitField0_ marks whether topic was set; buildPartial then copies the topic into a
 * fresh immutable message. The parser feeds a CodedInputStream to the Builder's mergeFrom and
 * builds the result. In both the message and the Builder, the topic sits in a single Object slot
 * holding either a String or UTF-8 bytes, converted lazily and cached in whichever form was asked
 * for last. Descriptor and accessor-table lookups go to OperatorOuterClass.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LogicalBridgeSourceProto extends GeneratedMessage implements LogicalBridgeSourceProtoOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Checked when the class loads: a protobuf runtime that does not accept the version
        // numbers given here makes the call throw and the class fail to initialize.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "LogicalBridgeSourceProto");
    }

    /**
     * Called only from Builder.buildPartial; value starts as "" from its initializer and changes
     * only if buildPartial0 copies a set topic.
     */
    private LogicalBridgeSourceProto(final GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Creates the empty message kept in DEFAULT_INSTANCE.
     */
    private LogicalBridgeSourceProto() {
        value = "";
    }

    public static final Descriptors.Descriptor getSourceDescriptor() {
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The first call binds reflective accessors for this class and Builder; later calls return
        // the already bound table.
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                LogicalBridgeSourceProto.class,
                Builder.class);
    }

    public static final int TOPIC_FIELD_NUMBER = 1;

    @SuppressWarnings("serial")
    private volatile Object value = "";

    @Override
    public String getTopic() {
        // The single read into ref keeps the type test and the cast consistent under concurrent
        // swaps. Bytes are decoded once and the String replaces them.
        final Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            value = s;
            return s;
        }
    }

    @Override
    public ByteString getTopicBytes() {
        // A String is encoded once and the ByteString replaces it. Serialization can then use the
        // bytes directly, and a later getTopic decodes them back.
        final Object ref = value;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked and 1 means initialized. With no required fields, the first call
     * settles on 1.
     */
    private byte initialized = -1;

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = initialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        initialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // An empty topic equals the proto3 default and is not written, so the encoding of such a
        // message consists of its unknown fields alone.
        if (!isStringEmpty(value)) {
            writeString(output, 1, value);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. For topic "sensors/t1" the field takes 1 tag
        // byte, 1 length byte and 10 data bytes, 12 bytes in all, plus the unknown fields. The
        // message is immutable, so the cached size stays valid.
        int result = memoizedSize;
        if (result != -1) {
            return result;
        }

        result = 0;
        if (!isStringEmpty(value)) {
            result += computeStringSize(1, value);
        }
        result += getUnknownFields().getSerializedSize();
        memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-matching type falls through to the superclass's equals instead of being rejected
        // here.
        if (!(obj instanceof LogicalBridgeSourceProto)) {
            return super.equals(obj);
        }
        final LogicalBridgeSourceProto other = (LogicalBridgeSourceProto) obj;

        // Compares decoded text, so a message holding bytes and one holding a String with the same
        // characters are equal.
        if (!getTopic().equals(other.getTopic())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero is treated as not yet computed; any other stored value is returned at once.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Folding in the descriptor ties the hash to the message type as well as to its field
        // values.
        hash = (19 * hash) + getSourceDescriptor().hashCode();
        hash = (37 * hash) + TOPIC_FIELD_NUMBER;
        // Goes through getTopic so both stored forms hash the same, keeping equals and hashCode
        // consistent.
        hash = (53 * hash) + getTopic().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static LogicalBridgeSourceProto parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSourceProto parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSourceProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSourceProto parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSourceProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSourceProto parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSourceProto parseFrom(final InputStream input) throws IOException {
        // parseWithIOException passes stream I/O failures through as IOException instead of
        // turning them into parse errors.
        return parseWithIOException(PARSER, input);
    }

    public static LogicalBridgeSourceProto parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LogicalBridgeSourceProto parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so a stream can hold
        // a series of messages.
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static LogicalBridgeSourceProto parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LogicalBridgeSourceProto parseFrom(final CodedInputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static LogicalBridgeSourceProto parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Because DEFAULT_INSTANCE.toBuilder skips merging, this always returns a new, empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final LogicalBridgeSourceProto prototype) {
        // Merges the prototype into a new, empty builder; an empty topic in the prototype leaves
        // "" in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFromPrototype(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Any instance other than the default one is copied into a new builder through
        // mergeFromPrototype.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromPrototype(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent builderParent) {
        // The library calls this with a parent when this builder is nested in another builder;
        // change notifications then go to that parent.
        return new Builder(builderParent);
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements LogicalBridgeSourceProtoOrBuilder {

        public static final Descriptors.Descriptor getSourceDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    LogicalBridgeSourceProto.class,
                    Builder.class);
        }

        // Construct using LogicalBridgeSourceProto.newBuilder()
        private Builder() {}

        private Builder(final BuilderParent builderParent) {
            super(builderParent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resetting the bit makes buildPartial skip the copy, so the built message falls back
            // to its default empty topic.
            bitField0_ = 0;
            value = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSourceProto_descriptor;
        }

        @Override
        public LogicalBridgeSourceProto getDefaultInstanceForType() {
            return LogicalBridgeSourceProto.getDefaultInstance();
        }

        @Override
        public LogicalBridgeSourceProto build() {
            // The message's isInitialized never reports false, so this path does not throw in
            // practice.
            final LogicalBridgeSourceProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LogicalBridgeSourceProto buildPartial() {
            final LogicalBridgeSourceProto result = new LogicalBridgeSourceProto(this);
            // No bits set means nothing to copy; the result keeps the empty topic from its field
            // initializer.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(final LogicalBridgeSourceProto result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Passes the stored object through unchanged, whichever form it holds.
                result.value = value;
            }
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // Another LogicalBridgeSourceProto goes to the typed merge; other message types take
            // the superclass's reflective merge.
            if (other instanceof LogicalBridgeSourceProto) {
                return mergeFromPrototype((LogicalBridgeSourceProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFromPrototype(final LogicalBridgeSourceProto other) {
            // The default instance is skipped by identity. A non-empty topic replaces the current
            // one; for example, merging "line-2" over "line-1" leaves "line-2", while merging ""
            // leaves "line-1".
            if (other == LogicalBridgeSourceProto.getDefaultInstance()) {
                return this;
            }
            if (!other.getTopic().isEmpty()) {
                value = other.value;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            // Adds other's unknown fields to this builder's set so they survive into the built
            // message and its encoding.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is refused with NullPointerException before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 means the input is used up. Tag 10 is field 1 with wire type 2 (1
                    // << 3 | 2), the length-delimited form of a string. A repeated field 1
                    // overwrites the earlier value.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0 -> {
                            done = true;
                        }
                        case 10 -> {
                            // Throws InvalidProtocolBufferException on invalid UTF-8, so only
                            // valid text is stored.
                            value = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                        }
                        default -> {
                            // Unrecognized tags are kept as unknown fields and written back by
                            // writeTo. A false return signals an end-group tag and ends the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                        }
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // If the parse error wraps an IOException, unwrapIOException returns that
                // IOException so the caller sees it as an I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs in finally so listeners hear about fields already merged even when parsing
                // stops with an error.
                onChanged();
            }
            return this;
        }

        /**
         * Bit 0x00000001 means topic was set explicitly; buildPartial0 checks it before copying.
         */
        private int bitField0_;

        /**
         * The builder's own String-or-ByteString slot, converted lazily like the message's, but
         * not volatile.
         */
        private Object value = "";

        @Override
        public String getTopic() {
            final Object ref = value;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                value = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTopicBytes() {
            final Object ref = value;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                value = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected with NullPointerException; use clearTopic or "" to reset the field.
         */
        public Builder setTopic(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearTopic() {
            // Takes the default instance's empty topic and clears the presence bit, so the next
            // build carries the default topic.
            value = getDefaultInstance().getTopic();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * A null argument throws NullPointerException before the bytes are checked.
         */
        public Builder setTopicBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException on invalid UTF-8, keeping later decoding in getTopic
            // lossless.
            checkByteStringIsUtf8(value);
            this.value = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

    }

    /**
     * Single shared empty message. getDefaultInstance returns it, and the builder methods compare
     * against it by identity to skip needless copying.
     */
    private static final LogicalBridgeSourceProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LogicalBridgeSourceProto();
    }

    public static LogicalBridgeSourceProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<LogicalBridgeSourceProto> PARSER =
            new AbstractParser<>() {

                @Override
                public LogicalBridgeSourceProto parsePartialFrom(
                        final CodedInputStream input,
                        final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    // Any failure while merging is rethrown as InvalidProtocolBufferException with
                    // the partly built message attached, so callers can inspect what was read.
                    final Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (final InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (final UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (final IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check; for this message it matches
                    // build.
                    return builder.buildPartial();
                }
            };

    /**
     * Gives direct access to the shared parser for code that reads messages through the Parser
     * interface.
     */
    public static Parser<LogicalBridgeSourceProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<LogicalBridgeSourceProto> getParserForType() {
        return PARSER;
    }

    @Override
    public LogicalBridgeSourceProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
