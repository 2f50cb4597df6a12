/*
 * Wraps a single string field, topic (field number 1), in an immutable protobuf message, with a
 * mutable Builder and a static parser. Callers fill a Builder, which records in bitField0_ whether
 * topic was set and copies it into a new message in buildPartial. Parsing runs the Builder's
 * mergeFrom over a CodedInputStream and then builds without further checks. Both the message and
 * the Builder keep the topic in one Object slot holding either a String or its UTF-8 ByteString,
 * converting on demand and caching the latest form. Descriptors and reflection accessor tables are
 * read from OperatorOuterClass.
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

public final class LogicalBridgeSinkProto extends GeneratedMessage implements LogicalBridgeSinkProtoOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load and checks that the protobuf runtime on the classpath accepts
        // the version numbers given here; if it does not, the call throws and class initialization
        // fails.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "LogicalBridgeSinkProto");
    }

    /**
     * Used only by Builder.buildPartial; the field initializer leaves value as "" unless
     * buildPartial0 overwrites it afterwards.
     */
    private LogicalBridgeSinkProto(final GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE, whose topic is the empty string.
     */
    private LogicalBridgeSinkProto() {
        value = "";
    }

    public static final Descriptors.Descriptor getSinkDescriptor() {
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use, so reflection-based get and set calls work on either type.
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                LogicalBridgeSinkProto.class,
                Builder.class);
    }

    public static final int TOPIC_FIELD_NUMBER = 1;

    @SuppressWarnings("serial")
    private volatile Object value = "";

    @Override
    public String getTopic() {
        // Reads the field once into a local so the instanceof test and the cast see the same
        // object even if another thread swaps the form in between. A ByteString is decoded once,
        // and the String is cached for later calls.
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
        // Encodes and caches the bytes, so serializing a topic that was last read as bytes needs
        // no new encoding. A later getTopic decodes them again.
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
     * Tri-state cache: -1 means not yet checked, 1 means initialized. The message has no required
     * fields, so the first check stores 1.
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
        // An empty topic is the proto3 default and is left off the wire, so a message with topic
        // "" writes only its unknown fields.
        if (!isStringEmpty(value)) {
            writeString(output, 1, value);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. Example: topic "abc" costs 1 tag byte, 1 length
        // byte and 3 data bytes, so 5 bytes plus the unknown fields. Caching works because the
        // message never changes after it is built.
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
        // Objects of another type are handed to the superclass comparison rather than answered
        // false here.
        if (!(obj instanceof LogicalBridgeSinkProto)) {
            return super.equals(obj);
        }
        final LogicalBridgeSinkProto other = (LogicalBridgeSinkProto) obj;

        // Compares the decoded strings, so a message holding bytes equals one holding the same
        // text as a String.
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
        // A stored 0 counts as not computed, so the hash is worked out on the first call and
        // reused afterwards.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor makes the hash depend on the message type as well as on the
        // topic and unknown fields.
        hash = (19 * hash) + getSinkDescriptor().hashCode();
        hash = (37 * hash) + TOPIC_FIELD_NUMBER;
        // getTopic makes the String and ByteString forms hash alike, as equals requires.
        hash = (53 * hash) + getTopic().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static LogicalBridgeSinkProto parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSinkProto parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSinkProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSinkProto parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSinkProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LogicalBridgeSinkProto parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LogicalBridgeSinkProto parseFrom(final InputStream input) throws IOException {
        // parseWithIOException lets I/O errors from the stream surface as plain IOException
        // instead of wrapping them as parse errors.
        return parseWithIOException(PARSER, input);
    }

    public static LogicalBridgeSinkProto parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LogicalBridgeSinkProto parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream.
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static LogicalBridgeSinkProto parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LogicalBridgeSinkProto parseFrom(final CodedInputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static LogicalBridgeSinkProto parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the short path and returns a new, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final LogicalBridgeSinkProto prototype) {
        // Starts empty and merges the prototype, so an empty topic in the prototype leaves the
        // builder's topic at "".
        return DEFAULT_INSTANCE.toBuilder().mergeFromPrototype(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromPrototype(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent builderParent) {
        // The parent is the one the library passes when this builder sits inside another builder;
        // onChanged calls go through it.
        return new Builder(builderParent);
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements LogicalBridgeSinkProtoOrBuilder {

        public static final Descriptors.Descriptor getSinkDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    LogicalBridgeSinkProto.class,
                    Builder.class);
        }

        // Construct using LogicalBridgeSinkProto.newBuilder()
        private Builder() {}

        private Builder(final BuilderParent builderParent) {
            super(builderParent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clearing the presence bit means a following buildPartial skips buildPartial0 and
            // leaves the message's topic at "".
            bitField0_ = 0;
            value = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_LogicalBridgeSinkProto_descriptor;
        }

        @Override
        public LogicalBridgeSinkProto getDefaultInstanceForType() {
            return LogicalBridgeSinkProto.getDefaultInstance();
        }

        @Override
        public LogicalBridgeSinkProto build() {
            // The message's isInitialized never returns false, so in practice build returns the
            // same result as buildPartial.
            final LogicalBridgeSinkProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LogicalBridgeSinkProto buildPartial() {
            final LogicalBridgeSinkProto result = new LogicalBridgeSinkProto(this);
            // With no bits set there is nothing to copy, and the new message keeps its default
            // empty topic.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(final LogicalBridgeSinkProto result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Copies the stored object as it is, String or ByteString, without converting.
                result.value = value;
            }
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // Another LogicalBridgeSinkProto takes the typed path below; any other message goes
            // through the superclass's reflective merge.
            if (other instanceof LogicalBridgeSinkProto) {
                return mergeFromPrototype((LogicalBridgeSinkProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFromPrototype(final LogicalBridgeSinkProto other) {
            // Merging the default instance changes nothing. Otherwise an empty topic in other does
            // not overwrite: a builder holding "a/b" keeps "a/b" after merging a message whose
            // topic is "".
            if (other == LogicalBridgeSinkProto.getDefaultInstance()) {
                return this;
            }
            if (!other.getTopic().isEmpty()) {
                value = other.value;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            // Unknown fields from other are added to this builder's own, so writeTo later emits
            // both sets.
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
            // A null registry is refused before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 marks the end of input. Tag 10 is field 1 with wire type 2 (1 << 3 |
                    // 2), the length-delimited form of a string. If field 1 appears twice, the
                    // last value wins.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0 -> {
                            done = true;
                        }
                        case 10 -> {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException rather
                            // than storing bad bytes.
                            value = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                        }
                        default -> {
                            // Other tags are kept in the unknown field set and written back out by
                            // writeTo; a false result marks an end-group tag and stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                        }
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // unwrapIOException turns the exception back into the IOException it wraps, if it
                // wraps one, so stream failures reach the caller as I/O errors.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns of the fields
                // read before the error.
                onChanged();
            }
            return this;
        }

        /**
         * Bit 0x00000001 records that topic was set; buildPartial0 copies the topic only when it
         * is on.
         */
        private int bitField0_;

        /**
         * Same String-or-ByteString slot as in the message, but not volatile.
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
         * A null topic throws NullPointerException; store "" or call clearTopic instead.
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
            // Restores the empty string from the default instance and clears the presence bit, so
            // the next build carries the default topic.
            value = getDefaultInstance().getTopic();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * Rejects null with NullPointerException before the UTF-8 check runs.
         */
        public Builder setTopicBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException, so getTopic can always decode the
            // stored bytes.
            checkByteStringIsUtf8(value);
            this.value = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

    }

    /**
     * Shared immutable empty message: getDefaultInstance returns it, and newBuilder and
     * mergeFromPrototype compare against it by identity.
     */
    private static final LogicalBridgeSinkProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LogicalBridgeSinkProto();
    }

    public static LogicalBridgeSinkProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<LogicalBridgeSinkProto> PARSER =
            new AbstractParser<>() {

                @Override
                public LogicalBridgeSinkProto parsePartialFrom(
                        final CodedInputStream input,
                        final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    // Parses into a fresh builder. On any failure, the message built so far is
                    // attached to the thrown exception so callers can see what was read.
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
                    // Builds without an initialization check; for this message that gives the same
                    // result as build.
                    return builder.buildPartial();
                }
            };

    /**
     * Exposes the shared parser for code that works with Parser instances directly, such as
     * delimited or streaming readers.
     */
    public static Parser<LogicalBridgeSinkProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<LogicalBridgeSinkProto> getParserForType() {
        return PARSER;
    }

    @Override
    public LogicalBridgeSinkProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
