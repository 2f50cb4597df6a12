/*
 * Holds a metrics configuration as an immutable Protocol Buffers message with four fields: an
 * enabled flag, an optional next report timestamp, a reporting interval in seconds and a repeated
 * list of requested metric names. Instances come from the nested Builder, which records set fields
 * in its own bit mask and copies them into a new message in buildPartial. Parsing runs through
 * PARSER, which fills a fresh Builder from a CodedInputStream. Only the timestamp has a presence
 * bit on the built message, and writeTo, getSerializedSize, equals and hashCode all consult it;
 * the other fields count as absent when they hold their zero or empty value.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MetricsConfigProto extends
    GeneratedMessage implements
    MetricsConfigProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 33,
            /* patch= */ 5,
            /* suffix= */ "",
            "MetricsConfigProto");
    }
    // Use MetricsConfigProto.newBuilder() to construct.
    private MetricsConfigProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    /**
     * Creates the default instance; tags starts as the shared empty list, so readers never see
     * null.
     */
    private MetricsConfigProto() {
        this.tags = LazyStringArrayList.emptyList();
    }

    /**
     * The same descriptor is returned by Builder.getDescriptor and getDescriptorForType, and
     * hashCode mixes it in first.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return MetricsConfig.internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor;
    }

    /**
     * Reflection support: ensureFieldAccessorsInitialized binds the accessor table to this class
     * and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MetricsConfig.internal_static_hivemq_pulse_grpc_MetricsConfigProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MetricsConfigProto.class, Builder.class);
    }

    /**
     * Presence bits of the built message. Only 0x1 is used, and it marks nextReportTime as set;
     * the builder uses another layout, and buildPartialFields maps its 0x2 bit onto this 0x1.
     */
    private int bitField0;
    public static final int ENABLED_FIELD_NUMBER = 1;
    private boolean enabled = false;

    @Override public boolean getEnabled() {
        return enabled;
    }

    public static final int NEXT_REPORT_TIME_FIELD_NUMBER = 2;
    /**
     * Null when the field was never set; the getters substitute Timestamp's default instance.
     */
    private Timestamp timestamp;

    /**
     * The one field on the message with presence tracking; enabled, interval and tags have no has
     * method and are judged by their value.
     */
    @Override public boolean hasNextReportTime() {
        return ((bitField0 & 0x00000001) != 0);
    }

    @Override public Timestamp getNextReportTime() {
        // Never null. An unset timestamp reads as the default instance, so only hasNextReportTime tells
        // unset from an explicit zero timestamp.
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    @Override public TimestampOrBuilder getNextReportTimeOrBuilder() {
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public static final int REPORTING_INTERVAL_SECONDS_FIELD_NUMBER = 3;
    /**
     * Zero counts as unset: writeTo skips it, and Builder.mergeFrom(MetricsConfigProto) never
     * copies a zero over an existing value.
     */
    private int interval = 0;

    @Override public int getReportingIntervalSeconds() {
        return interval;
    }

    public static final int REQUESTED_METRICS_FIELD_NUMBER = 4;
    /**
     * Each requested metric name is stored inside LazyStringArrayList as a String or as UTF-8
     * bytes; getRaw returns whichever form is held, so writeTo needs no conversion.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList tags =
        LazyStringArrayList.emptyList();
    /**
     * @return A list containing the tags.
     */
    public ProtocolStringList
    getRequestedMetricsList() {
        return tags;
    }
    /**
     * @return The count of tags.
     */
    @Override public int getRequestedMetricsCount() {
        return tags.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    @Override public java.lang.String getRequestedMetrics(int index) {
        return tags.get(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    @Override public ByteString getRequestedMetricsBytes(int index) {
        // Converts the entry to UTF-8 bytes if it is held as a String.
        return tags.getByteString(index);
    }

    /**
     * Cache of the initialization check: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so the check succeeds and 1 is stored for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order. Unknown fields kept from parsing are written last, so
     * they survive a parse and write round trip.
     */
    @Override public void writeTo(CodedOutputStream output)
        throws IOException {
        if (enabled != false) {
            // Key 0x08 is field 1 with varint wire type; false is left off the wire, so it reads
            // back as false anyway.
            output.writeBool(1, enabled);
        }
        if (((bitField0 & 0x00000001) != 0)) {
            // Written only when the presence bit is set, so an explicitly set zero timestamp still
            // appears as an empty length-delimited record.
            output.writeMessage(2, getNextReportTime());
        }
        if (interval != 0) {
            output.writeInt32(3, interval);
        }
        // One record per entry, empty strings included; for example ["cpu","mem"] writes key 0x22,
        // length 3 and the bytes, twice.
        for (int i = 0; i < tags.size(); i++) {
            GeneratedMessage.writeString(output, 4, tags.getRaw(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, with -1 meaning not computed; the cache holds because
     * a built message does not change.
     */
    @Override public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (enabled != false) {
            // For example enabled true adds 2 bytes: the key byte and one value byte.
            size += CodedOutputStream
                .computeBoolSize(1, enabled);
        }
        if (((bitField0 & 0x00000001) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(2, getNextReportTime());
        }
        if (interval != 0) {
            // For example an interval of 60 adds 2 bytes, while a negative interval is
            // sign-extended to a ten-byte varint and adds 11.
            size += CodedOutputStream
                .computeInt32Size(3, interval);
        }
        {
            // Each entry costs its length prefix plus its UTF-8 bytes, and one key byte per entry
            // follows, since field 4 fits in a one-byte key; ["cpu","mem"] gives dataSize 8 plus 2
            // key bytes, 10 in all.
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += computeStringSizeNoTag(tags.getRaw(i));
            }
            size += dataSize;
            size += 1 * getRequestedMetricsList().size();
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
        if (!(obj instanceof MetricsConfigProto)) {
            // A different Message type goes to the superclass comparison rather than being
            // rejected here.
            return super.equals(obj);
        }
        MetricsConfigProto other = (MetricsConfigProto) obj;

        if (getEnabled()
            != other.getEnabled()) {
            return false;
        }
        if (hasNextReportTime() != other.hasNextReportTime()) {
            return false;
        }
        // Timestamp values are compared only when set. An unset timestamp and a zero timestamp
        // differ through hasNextReportTime.
        if (hasNextReportTime()) {
            if (!getNextReportTime()
                .equals(other.getNextReportTime())) {
                return false;
            }
        }
        if (getReportingIntervalSeconds()
            != other.getReportingIntervalSeconds()) {
            return false;
        }
        if (!getRequestedMetricsList()
            .equals(other.getRequestedMetricsList())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies in the descriptor, then each field number and value with fixed primes. The
     * timestamp counts only when present and the list only when non-empty, so equal messages hash
     * alike. A memoizedHashCode of 0 means not yet computed, so a hash that comes out exactly 0 is
     * recomputed on every call.
     */
    @Override public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getEnabled());
        if (hasNextReportTime()) {
            hash = (37 * hash) + NEXT_REPORT_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getNextReportTime().hashCode();
        }
        hash = (37 * hash) + REPORTING_INTERVAL_SECONDS_FIELD_NUMBER;
        hash = (53 * hash) + getReportingIntervalSeconds();
        if (getRequestedMetricsCount() > 0) {
            hash = (37 * hash) + REQUESTED_METRICS_FIELD_NUMBER;
            hash = (53 * hash) + getRequestedMetricsList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the byte array, ByteString and ByteBuffer
     * forms report malformed input as InvalidProtocolBufferException.
     */
    public static MetricsConfigProto parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MetricsConfigProto parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MetricsConfigProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MetricsConfigProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MetricsConfigProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MetricsConfigProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MetricsConfigProto parseFrom(java.io.InputStream input)
        throws IOException {
        // Stream forms go through parseWithIOException so a read failure reaches the caller as its
        // own IOException rather than a wrapped protocol error.
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
    }
    public static MetricsConfigProto parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read from one stream.
     */
    public static MetricsConfigProto parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static MetricsConfigProto parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MetricsConfigProto parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
    }
    public static MetricsConfigProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, so a new builder holds every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MetricsConfigProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance yields a blank Builder without a merge that would copy nothing; any
     * other message is merged into a new Builder.
     */
    @Override public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    /**
     * Creates a builder tied to a parent builder, used when this message is edited as a nested
     * field, so changes reach the parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable side of the message. Its bitField0 uses 0x1 for enabled, 0x2 for nextReportTime, 0x4
     * for interval and 0x8 for requested metrics; each setter sets its bit and calls onChanged,
     * and each clear method resets bit and value together.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        MetricsConfigProtoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MetricsConfig.internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetricsConfig.internal_static_hivemq_pulse_grpc_MetricsConfigProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    MetricsConfigProto.class, Builder.class);
        }

        // Construct using MetricsConfigProto.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library flag alwaysUseFieldBuilders is on, the timestamp field builder is
         * created at once instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (MetricsConfigProto
                .alwaysUseFieldBuilders) {
                getNextReportTimeFieldBuilder();
            }
        }
        /**
         * Disposes the nested timestamp builder as well, so it no longer reports changes to this
         * builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0 = 0;
            enabled = false;
            timestamp = null;
            if (timestampBuilder != null) {
                timestampBuilder.dispose();
                timestampBuilder = null;
            }
            interval = 0;
            tags = LazyStringArrayList.emptyList();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetricsConfig.internal_static_hivemq_pulse_grpc_MetricsConfigProto_descriptor;
        }

        @Override
        public MetricsConfigProto getDefaultInstanceForType() {
            return MetricsConfigProto.getDefaultInstance();
        }

        /**
         * isInitialized returns true here, so build never throws and gives the same result as
         * buildPartial.
         */
        @Override
        public MetricsConfigProto build() {
            MetricsConfigProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * When no bit is set, copying is skipped and the new message keeps the defaults from its
         * field initializers.
         */
        @Override
        public MetricsConfigProto buildPartial() {
            MetricsConfigProto result =
                new MetricsConfigProto(this);
            if (bitField0 != 0) {
                buildPartialFields(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies each field whose bit is set and maps the builder's timestamp bit onto the
         * message's presence bit. Example: builder bits 0xA (timestamp and tags) copy those two
         * fields and leave result.bitField0 at 0x1.
         */
        private void buildPartialFields(MetricsConfigProto result) {
            int from_bitField0 = bitField0;
            if (((from_bitField0 & 0x00000001) != 0)) {
                result.enabled = enabled;
            }
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000002) != 0)) {
                // With a nested builder present, its current state is built; otherwise the stored
                // Timestamp is shared as is.
                result.timestamp = timestampBuilder == null
                    ? timestamp
                    : timestampBuilder.build();
                to_bitField0 |= 0x00000001;
            }
            if (((from_bitField0 & 0x00000004) != 0)) {
                result.interval = interval;
            }
            if (((from_bitField0 & 0x00000008) != 0)) {
                // The list is frozen before it is shared, so a later edit on this builder copies
                // it through ensureTagsIsMutable instead of changing the built message.
                tags.makeImmutable();
                result.tags = tags;
            }
            result.bitField0 |= to_bitField0;
        }

        @Override
        public Builder mergeFrom(
            Message other) {
            // The same type takes the field-wise path below; any other Message is merged by the
            // superclass through reflection.
            if (other instanceof MetricsConfigProto) {
                return mergeFrom((MetricsConfigProto)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Enabled is copied only when true and interval only when nonzero, so false and 0 in other
         * never overwrite values here. The timestamp is merged field by field, and tags are
         * appended. Example: this holds ["a"] and other holds ["b","c"], giving ["a","b","c"].
         */
        public Builder mergeFrom(MetricsConfigProto other) {
            // Merging the default instance changes nothing, so it returns before any change
            // notice.
            if (other == MetricsConfigProto.getDefaultInstance()) return this;
            if (other.getEnabled() != false) {
                setEnabled(other.getEnabled());
            }
            if (other.hasNextReportTime()) {
                mergeNextReportTime(other.getNextReportTime());
            }
            if (other.getReportingIntervalSeconds() != 0) {
                setReportingIntervalSeconds(other.getReportingIntervalSeconds());
            }
            if (!other.tags.isEmpty()) {
                if (tags.isEmpty()) {
                    // With this list empty, other's frozen list is reused rather than copied; the
                    // first later edit makes a private copy.
                    tags = other.tags;
                    bitField0 |= 0x00000008;
                } else {
                    ensureTagsIsMutable();
                    tags.addAll(other.tags);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads keys until end of input, where readTag returns 0. Each key is the field number
         * shifted left three bits plus the wire type: 8 is field 1 varint, 18 field 2
         * length-delimited, 24 field 3 varint, 34 field 4 length-delimited. A repeated scalar
         * field overwrites the earlier value, and each string record is appended.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            enabled = input.readBool();
                            bitField0 |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // readMessage merges into the nested builder, so two timestamp records
                            // combine instead of the second replacing the first.
                            input.readMessage(
                                getNextReportTimeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0 |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            interval = input.readInt32();
                            bitField0 |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Invalid UTF-8 is rejected with InvalidProtocolBufferException rather
                            // than stored.
                            java.lang.String s = input.readStringRequireUtf8();
                            ensureTagsIsMutable();
                            tags.add(s);
                            break;
                        } // case 34
                        default: {
                            // Unknown keys are kept in this builder's unknown field set;
                            // parseUnknownField returns false on an end-group key, which also
                            // stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException from the stream, that IOException is
                // rethrown; otherwise the protocol exception itself is.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, because fields read before the error stay in this builder
                // and a parent must still be told.
                onChanged();
            } // finally
            return this;
        }
        private int bitField0;

        private boolean enabled;
        /**
         * @return The enabled.
         */
        @Override
        public boolean getEnabled() {
            return enabled;
        }
        /**
         * @param value The enabled to set.
         * @return This builder for chaining.
         */
        public Builder setEnabled(boolean value) {

            // Setting false still sets the bit; the built message then holds false, which writeTo
            // leaves off the wire.
            enabled = value;
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearEnabled() {
            bitField0 = (bitField0 & ~0x00000001);
            enabled = false;
            onChanged();
            return this;
        }

        private Timestamp timestamp;
        /**
         * At most one of timestamp and timestampBuilder holds the value: once the field builder
         * exists, timestamp is nulled and the value lives in the builder.
         */
        private SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder;
        /**
         * @return Whether the timestamp field is set.
         */
        @Override
        public boolean hasNextReportTime() {
            return ((bitField0 & 0x00000002) != 0);
        }
        /**
         * @return The timestamp.
         */
        @Override
        public Timestamp getNextReportTime() {
            if (timestampBuilder == null) {
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            } else {
                return timestampBuilder.getMessage();
            }
        }
        /**
         * The null check applies only on the path without a field builder; with one, the value
         * goes to the field builder.
         */
        public Builder setNextReportTime(Timestamp value) {
            if (timestampBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timestamp = value;
            } else {
                timestampBuilder.setMessage(value);
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * The given builder is built at call time, so later edits to it do not reach this field.
         */
        public Builder setNextReportTime(
            Timestamp.Builder builderForValue) {
            if (timestampBuilder == null) {
                timestamp = builderForValue.build();
            } else {
                timestampBuilder.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * A present, non-default current value is merged through a nested builder, while an unset
         * or default value is replaced by value. Example: current seconds 10 merged with seconds 0
         * and nanos 5 keeps seconds 10 and sets nanos 5, since zero scalars do not overwrite in a
         * merge.
         */
        public Builder mergeNextReportTime(Timestamp value) {
            if (timestampBuilder == null) {
                if (((bitField0 & 0x00000002) != 0) &&
                    timestamp != null &&
                    timestamp != Timestamp.getDefaultInstance()) {
                    getNextReportTimeBuilder().mergeFrom(value);
                } else {
                    timestamp = value;
                }
            } else {
                timestampBuilder.mergeFrom(value);
            }
            if (timestamp != null) {
                bitField0 |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * Resets the bit and drops both holders, so the getters fall back to the default instance.
         */
        public Builder clearNextReportTime() {
            bitField0 = (bitField0 & ~0x00000002);
            timestamp = null;
            if (timestampBuilder != null) {
                timestampBuilder.dispose();
                timestampBuilder = null;
            }
            onChanged();
            return this;
        }
        /**
         * Sets the presence bit even if the caller never writes to the returned builder, so the
         * built message reports hasNextReportTime true with a default timestamp.
         */
        public Timestamp.Builder getNextReportTimeBuilder() {
            bitField0 |= 0x00000002;
            onChanged();
            return getNextReportTimeFieldBuilder().getBuilder();
        }
        @Override
        public TimestampOrBuilder getNextReportTimeOrBuilder() {
            if (timestampBuilder != null) {
                return timestampBuilder.getMessageOrBuilder();
            } else {
                return timestamp == null ?
                    Timestamp.getDefaultInstance() : timestamp;
            }
        }
        /**
         * Creates the field builder lazily from the current value, with this builder as parent so
         * edits through the nested builder mark this one changed; timestamp is then nulled because
         * the field builder owns the value.
         */
        private SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getNextReportTimeFieldBuilder() {
            if (timestampBuilder == null) {
                timestampBuilder = new SingleFieldBuilder<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                    getNextReportTime(),
                    getParentForChildren(),
                    isClean());
                timestamp = null;
            }
            return timestampBuilder;
        }

        private int interval;
        /**
         * @return The interval.
         */
        @Override
        public int getReportingIntervalSeconds() {
            return interval;
        }
        /**
         * @param value The interval to set.
         * @return This builder for chaining.
         */
        public Builder setReportingIntervalSeconds(int value) {

            interval = value;
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearReportingIntervalSeconds() {
            bitField0 = (bitField0 & ~0x00000004);
            interval = 0;
            onChanged();
            return this;
        }

        private LazyStringArrayList tags =
            LazyStringArrayList.emptyList();
        /**
         * Also sets bit 0x8, so every list edit marks the field for copying in buildPartialFields.
         */
        private void ensureTagsIsMutable() {
            // Copy-on-write: a list shared with a built message or returned by getRequestedMetricsList is
            // never modified in place.
            if (!tags.isModifiable()) {
                tags = new LazyStringArrayList(tags);
            }
            bitField0 |= 0x00000008;
        }
        /**
         * @return A list containing the tags.
         */
        public ProtocolStringList
        getRequestedMetricsList() {
            tags.makeImmutable();
            return tags;
        }
        /**
         * @return The count of tags.
         */
        @Override public int getRequestedMetricsCount() {
            return tags.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The tags at the given index.
         */
        @Override public java.lang.String getRequestedMetrics(int index) {
            return tags.get(index);
        }
        /**
         * @param index The index of the value to return.
         * @return The bytes of the tags at the given index.
         */
        @Override public ByteString getRequestedMetricsBytes(int index) {
            return tags.getByteString(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The tags to set.
         * @return This builder for chaining.
         */
        public Builder setRequestedMetrics(
            int index, java.lang.String value) {
            // A null value is rejected before the list is copied or touched.
            if (value == null) { throw new NullPointerException(); }
            ensureTagsIsMutable();
            // index must be below getRequestedMetricsCount.
            tags.set(index, value);
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * @param value The tags to add.
         * @return This builder for chaining.
         */
        public Builder addRequestedMetrics(
            java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureTagsIsMutable();
            tags.add(value);
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * @param values The tags to add.
         * @return This builder for chaining.
         */
        public Builder addAllRequestedMetrics(
            Iterable<java.lang.String> values) {
            // The library addAll rejects null elements with NullPointerException.
            ensureTagsIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, tags);
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearRequestedMetrics() {
            // Replaces the list with the shared empty one rather than clearing in place, since the
            // current list may also belong to a built message.
            tags =
                LazyStringArrayList.emptyList();;
            bitField0 = (bitField0 & ~0x00000008);
            onChanged();
            return this;
        }
        /**
         * @param value The bytes of the tags to add.
         * @return This builder for chaining.
         */
        public Builder addRequestedMetricsBytes(
            ByteString value) {
            // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8; valid bytes
            // are stored as given and turned into a String only when read.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            ensureTagsIsMutable();
            tags.add(value);
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }

    }

    /**
     * Shared all-default message: newBuilder starts from it, and mergeFrom and toBuilder compare
     * against it by identity to skip work.
     */
    private static final MetricsConfigProto DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MetricsConfigProto();
    }

    public static MetricsConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder and returning buildPartial, so no initialization check
     * runs here; on failure the thrown exception carries the fields read so far through
     * setUnfinishedMessage.
     */
    private static final Parser<MetricsConfigProto>
        PARSER = new AbstractParser<MetricsConfigProto>() {
        @Override
        public MetricsConfigProto parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turned into InvalidProtocolBufferException so callers handle a single exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, with the partial message
                // attached.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<MetricsConfigProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<MetricsConfigProto> getParserForType() {
        return PARSER;
    }

    @Override
    public MetricsConfigProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
