/*
 * Defines an immutable protocol buffer message with two UTF-8 string fields, topic (field 1) and
 * data (field 2), held in the fields label and value, plus a mutable Builder and a shared Parser.
 * Values enter through the Builder's setters or through Builder.mergeFrom reading wire tags, and
 * buildPartial copies only the fields whose bit is set in bitField0_ into a new message. Each
 * string is stored as either a String or a ByteString, and a getter converts it to the form it
 * returns and caches the result. Serialization omits empty strings, and the serialized size and
 * hash code are memoized after the first computation.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SampledData extends GeneratedMessage
    implements
            SampledDataOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs at class load and checks that the protobuf runtime on the classpath is compatible
        // with the version this class targets; an incompatible runtime makes this call throw and
        // class initialization fail.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "SampledDataProto");
    }

    // Use SampledData.newBuilder() to construct.
    private SampledData(GeneratedMessage.Builder<?> builder) {
        // Fields keep their empty defaults here; Builder.buildPartial assigns label and value
        // afterwards, and only for fields whose bit is set.
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE: both fields are empty strings, which writeTo and
     * getSerializedSize treat as absent.
     */
    private SampledData() {
        label = "";
        value = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // The descriptor is held statically by GetSampledDataBatchResponseOuterClass; hashCode
        // mixes it in and reflective access goes through it.
        return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_SampledData_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder so that reflective field
        // access works, then returns it.
        return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_SampledData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(SampledData.class, Builder.class);
    }

    /**
     * On the wire this combines with wire type 2 (length-delimited) into tag (1 << 3) | 2 = 10,
     * the case the Builder's parser matches.
     */
    public static final int TOPIC_FIELD_NUMBER = 1;

    /**
     * Holds the topic as either a String or a ByteString; volatile, so a representation cached by
     * one thread is visible to others, and both forms encode the same text.
     */
    @SuppressWarnings("serial")
    private volatile Object label = "";

    @Override
    public String getTopic() {
        // Reads the field once into a local so that the type check and the cast see the same
        // object even if another thread swaps in the other form in between.
        final Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Bytes stored by parsing are decoded once, and the String replaces them so later
            // calls skip decoding.
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            label = s;
            return s;
        }
    }

    @Override
    public ByteString getTopicBytes() {
        final Object ref = label;
        if (ref instanceof String) {
            // Encodes to UTF-8 once and caches the bytes, so later byte-oriented calls reuse them.
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tag on the wire is (2 << 3) | 2 = 18, matched by the Builder's parser.
     */
    public static final int DATA_FIELD_NUMBER = 2;

    /**
     * Holds data with the same dual String/ByteString storage as label.
     */
    @SuppressWarnings("serial")
    private volatile Object value = "";

    @Override
    public String getData() {
        // Same lazy String/ByteString caching as getTopic.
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
    public ByteString getDataBytes() {
        // Same caching as getTopicBytes.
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
     * -1 means not yet computed, 1 initialized and 0 not; with no required fields, the first call
     * stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // An empty string is the default value and is not written, so a message with both fields
        // empty serializes to only its unknown fields.
        if (!isStringEmpty(label)) {
            writeString(output, 1, label);
        }
        if (!isStringEmpty(value)) {
            writeString(output, 2, value);
        }
        // Unknown fields kept from parsing are written after the known ones, so a parse and write
        // round trip preserves them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class; the message is immutable, so once computed
        // the size is cached for good.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!isStringEmpty(label)) {
            // Counts the tag byte, the length prefix and the UTF-8 bytes; for example a topic
            // "abc" adds 1 + 1 + 3 = 5 bytes.
            size += computeStringSize(1, label);
        }
        if (!isStringEmpty(value)) {
            size += computeStringSize(2, value);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SampledData)) {
            // Objects that are not SampledData go to the base class comparison.
            return super.equals(obj);
        }
        SampledData other = (SampledData) obj;

        // Compares decoded Strings, so a message holding a ByteString equals one holding the same
        // text as a String.
        if (!getTopic().equals(other.getTopic())) return false;
        if (!getData().equals(other.getData())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash; a computed hash that happens to be 0 is recomputed on
        // every call but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, each field number with its value, and the unknown fields using
        // fixed multipliers, covering what equals compares so equal messages hash equally.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOPIC_FIELD_NUMBER;
        hash = (53 * hash) + getTopic().hashCode();
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + getData().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SampledData parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based overload delegates to PARSER, which fills a Builder through mergeFrom
        // and throws InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }

    public static SampledData parseFrom(
            final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SampledData parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SampledData parseFrom(
            final ByteString data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SampledData parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SampledData parseFrom(
            final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SampledData parseFrom(final InputStream input) throws IOException {
        // InputStream and CodedInputStream variants go through parseWithIOException so I/O
        // failures reach the caller as IOException.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SampledData parseFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SampledData parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes, so several messages can be read
        // back to back from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static SampledData parseDelimitedFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SampledData parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SampledData parseFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final SampledData prototype) {
        // Only the prototype's non-empty fields are copied, following Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {
        // The parent is passed to the base Builder, which reports changes to it through onChanged.
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of SampledData: setters record each assigned field in bitField0_ (0x1
     * topic, 0x2 data), and buildPartial copies only flagged fields into a new message.
     */
    public static final class Builder
            extends
                GeneratedMessage.Builder<Builder>
            implements
                SampledDataOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_SampledData_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_SampledData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SampledData.class,
                            Builder.class);
        }

        // Construct using app.graph.SampledData.newBuilder()
        private Builder() {}

        private Builder(final BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resetting the bits along with the values means a later buildPartial copies nothing
            // and yields empty fields.
            bitField0_ = 0;
            label_ = "";
            value_ = "";
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_SampledData_descriptor;
        }

        @Override
        public SampledData getDefaultInstanceForType() {
            return SampledData.getDefaultInstance();
        }

        @Override
        public SampledData build() {
            // The message's isInitialized always returns true, so build never throws here and
            // returns the same as buildPartial.
            final SampledData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SampledData buildPartial() {
            final SampledData result = new SampledData(this);
            // With no bit set the new message keeps its empty defaults, so the field copy is
            // skipped.
            if (bitField0_ != 0) {
                buildPartialFields(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialFields(final SampledData result) {
            final int from_bitField0_ = bitField0_;
            // Copies the stored object as it is, String or ByteString, without re-encoding; for
            // example bitField0_ = 0x3 copies both fields and 0x2 only data.
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.label = label_;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.value = value_;
            }
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // A SampledData takes the typed merge below; any other Message is merged field by
            // field by the base class.
            if (other instanceof SampledData) {
                return mergeFrom((SampledData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final SampledData other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == SampledData.getDefaultInstance()) return this;
            // Only non-empty source values overwrite: merging a message with an empty topic keeps
            // this builder's topic, and a non-empty one shares the source's stored object without
            // decoding it again.
            if (!other.getTopic().isEmpty()) {
                label_ = other.label;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getData().isEmpty()) {
                value_ = other.value;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // Unknown fields from the other message are added to this builder's own.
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
                final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0 -> {
                            done = true;
                        }
                        case 10 -> {
                            // readStringRequireUtf8 throws on invalid UTF-8; a repeated tag
                            // overwrites the earlier value, so the last occurrence wins.
                            label_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                        }
                        case 18 -> {
                            value_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                        }
                        default -> {
                            // Tags other than 10 and 18 are kept as unknown fields so writeTo can
                            // emit them again; a false result stops parsing of this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                        }
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // Rethrows a wrapped IOException as itself so callers see the underlying I/O
                // failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so fields assigned before an error are still reported as
                // changed.
                onChanged();
            }
            return this;
        }

        /**
         * Bit 0x1 set means label_ was assigned and bit 0x2 means value_; buildPartial consults
         * only these bits.
         */
        private int bitField0_;

        /**
         * Topic value in the builder, stored as String or ByteString like the message's label and
         * converted on demand by the getters below.
         */
        private Object label_ = "";

        @Override
        public String getTopic() {
            final Object ref = label_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                label_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTopicBytes() {
            final Object ref = label_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                label_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setTopic(final String value) {
            // Null is rejected; an empty string is accepted and still sets the bit, though the
            // built message will not serialize it.
            if (value == null) {
                throw new NullPointerException();
            }
            label_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearTopic() {
            // Restores the empty default and clears bit 0x1, so buildPartial leaves the result's
            // topic empty.
            label_ = getDefaultInstance().getTopic();
            bitField0_ &= ~0x00000001;
            onChanged();
            return this;
        }

        public Builder setTopicBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, so getTopic can always decode the stored bytes.
            checkByteStringIsUtf8(value);
            label_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Data value in the builder, stored and converted like label_.
         */
        private Object value_ = "";

        @Override
        public String getData() {
            final Object ref = value_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                value_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getDataBytes() {
            final Object ref = value_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                value_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setData(final String value) {
            // Null is rejected; an empty string still sets bit 0x2.
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearData() {
            // Restores the empty default and clears bit 0x2, so the built message's data stays
            // empty.
            value_ = getDefaultInstance().getData();
            bitField0_ &= ~0x00000002;
            onChanged();
            return this;
        }

        public Builder setDataBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setTopicBytes.
            checkByteStringIsUtf8(value);
            value_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
    }

    /**
     * Single shared empty message, returned by getDefaultInstance and compared by identity in
     * toBuilder and Builder.mergeFrom.
     */
    private static final SampledData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SampledData();
    }

    public static SampledData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every parseFrom overload, parser() and getParserForType.
     */
    private static final Parser<SampledData> PARSER =
            new AbstractParser<>() {
                @Override
                public SampledData parsePartialFrom(
                    final CodedInputStream input,
                            final ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Parses into a fresh Builder; on any failure the partly filled message is
                    // attached to the thrown exception so callers can see what was read before the
                    // error.
                    final Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (final InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (final UninitializedMessageException e) {
                        // Converted so that every failure leaves the parser as an
                        // InvalidProtocolBufferException.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (final IOException e) {
                        // Other I/O errors are wrapped the same way.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Returns without an initialization check; the base parser's parseFrom methods
                    // check the result afterwards.
                    return builder.buildPartial();
                }
            };

    public static Parser<SampledData> parser() {
        return PARSER;
    }

    @Override
    public Parser<SampledData> getParserForType() {
        return PARSER;
    }

    @Override
    public SampledData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
