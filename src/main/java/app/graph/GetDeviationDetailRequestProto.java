/*
 * An immutable protobuf message carrying an int64 request id (field 1) and an optional UUID
 * message for a deviation (field 2), together with its mutable Builder and a parser. Descriptor
 * and accessor table come from DeviationDetailRequestProtos. Parsing runs through PARSER, which
 * makes a Builder, lets Builder.mergeFrom read tags off the stream, and calls buildPartial to copy
 * set fields into a new message; newBuilder and toBuilder go the other way, starting from the
 * shared default instance. Presence of the UUID is tracked in a bit field, while the id has no
 * presence and counts as unset when zero.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Protobuf type {@code GetDeviationDetailRequestProto}
 */
public final class GetDeviationDetailRequestProto extends
        GeneratedMessage implements
        GetDeviationDetailRequestProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "GetDeviationDetailRequestProto");
    }
    // Use GetDeviationDetailRequestProto.newBuilder() to construct.
    private GetDeviationDetailRequestProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    private GetDeviationDetailRequestProto() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return app.graph.DeviationDetailRequestProtos.internal_static_hivemq_pulse_grpc_GetDeviationDetailRequestProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return app.graph.DeviationDetailRequestProtos.internal_static_hivemq_pulse_grpc_GetDeviationDetailRequestProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetDeviationDetailRequestProto.class,
                        Builder.class);
    }

    /**
     * Bit 0x1 records that deviationId was set; requestId has no bit in the message because a zero
     * id is treated as unset.
     */
    private int bitField0_;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Scalar without presence: zero is both its default and the value that writeTo leaves off the
     * wire.
     */
    private long requestId = 0L;
    /**
     * <code>int64 request_id = 1;</code>
     * @return The requestId.
     */
    @Override
    public long getRequestId() {
        return requestId;
    }

    public static final int DEVIATION_ID_FIELD_NUMBER = 2;
    /**
     * Stays null when the field was never set; getDeviationId then falls back to the UuidProto
     * default instance.
     */
    private UuidProto deviationId;
    /**
     * @return Whether the deviationId field is set.
     */
    @Override
    public boolean hasDeviationId() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The deviationId.
     */
    @Override
    public UuidProto getDeviationId() {
        // Never returns null. An absent field reads as the UuidProto default instance, so use
        // hasDeviationId to tell absent from empty.
        return deviationId == null ? app.graph.UuidProto.getDefaultInstance() : deviationId;
    }
    /**
     * Same null fallback as getDeviationId; a built message holds no nested builder, so the stored
     * message itself serves as the OrBuilder view.
     */
    @Override
    public UuidProtoOrBuilder getDeviationIdOrBuilder() {
        return deviationId == null ? app.graph.UuidProto.getDefaultInstance() : deviationId;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message checks no fields, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes set fields in ascending field-number order, then the unknown fields kept from
     * parsing, so re-serializing a parsed message keeps data this class does not read. Example:
     * requestId 0 and no UUID write only the unknown fields, which may be zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (requestId != 0L) {
            output.writeInt64(1, requestId);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getDeviationId());
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching is sound because the message cannot
        // change after build.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions must match writeTo exactly, or a length prefix written for this message
        // inside another would not match the bytes that follow.
        if (requestId != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, requestId);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getDeviationId());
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
        // A different message type is left to the superclass comparison instead of returning false
        // here.
        if (!(obj instanceof GetDeviationDetailRequestProto)) {
            return super.equals(obj);
        }
        GetDeviationDetailRequestProto other = (GetDeviationDetailRequestProto) obj;

        if (getRequestId()
                != other.getRequestId()) return false;
        // Presence is compared before contents, so an unset UUID and an explicitly set default
        // UUID are not equal.
        if (hasDeviationId() != other.hasDeviationId()) return false;
        if (hasDeviationId()) {
            if (!getDeviationId()
                    .equals(other.getDeviationId())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that comes out as 0 is simply recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor, then for each field its number and value with fixed
        // multipliers; requestId is always mixed in, even at zero, the UUID only when present,
        // matching what equals compares.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRequestId());
        if (hasDeviationId()) {
            hash = (37 * hash) + DEVIATION_ID_FIELD_NUMBER;
            hash = (53 * hash) + getDeviationId().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands the input to PARSER; the InputStream and CodedInputStream
     * variants go through parseWithIOException so stream failures surface as IOException.
     */
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static app.graph.GetDeviationDetailRequestProto parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static app.graph.GetDeviationDetailRequestProto parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static app.graph.GetDeviationDetailRequestProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starting from the default instance yields an empty Builder, because toBuilder skips the
        // merge for that instance.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(app.graph.GetDeviationDetailRequestProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For any other instance the new Builder receives each set field through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is edited inside a parent builder; the parent is told of changes
        // through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code GetDeviationDetailRequestProto}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            app.graph.GetDeviationDetailRequestProtoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return app.graph.DeviationDetailRequestProtos.internal_static_hivemq_pulse_grpc_GetDeviationDetailRequestProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return app.graph.DeviationDetailRequestProtos.internal_static_hivemq_pulse_grpc_GetDeviationDetailRequestProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            app.graph.GetDeviationDetailRequestProto.class,
                            Builder.class);
        }

        // Construct using app.graph.GetDeviationDetailRequestProto.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the runtime's alwaysUseFieldBuilders flag is on, the nested UUID builder is
            // created at construction instead of on first need.
            if (app.graph.GetDeviationDetailRequestProto.alwaysUseFieldBuilders) {
                getDeviationIdFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets values and presence bits, and disposes any nested UUID builder so it no
            // longer reports changes to this builder.
            super.clear();
            bitField0_ = 0;
            requestId = 0L;
            deviationId = null;
            if (deviationIdBuilder_ != null) {
                deviationIdBuilder_.dispose();
                deviationIdBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return app.graph.DeviationDetailRequestProtos.internal_static_hivemq_pulse_grpc_GetDeviationDetailRequestProto_descriptor;
        }

        @Override
        public app.graph.GetDeviationDetailRequestProto getDefaultInstanceForType() {
            return app.graph.GetDeviationDetailRequestProto.getDefaultInstance();
        }

        @Override
        public app.graph.GetDeviationDetailRequestProto build() {
            // Because the message's isInitialized always returns true, this check never throws
            // here.
            app.graph.GetDeviationDetailRequestProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public app.graph.GetDeviationDetailRequestProto buildPartial() {
            // Creates the message from this builder, then copies only fields whose builder bits
            // are set; with no bits set the result keeps default values.
            app.graph.GetDeviationDetailRequestProto result = new app.graph.GetDeviationDetailRequestProto(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(app.graph.GetDeviationDetailRequestProto result) {
            // The builder uses bit 0x1 for requestId and 0x2 for deviationId, while the message
            // tracks only deviationId at 0x1, so bits are remapped. Example: builder bits 0x3 copy
            // both fields and give the message bits 0x1.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.requestId = requestId;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Once a nested builder exists it owns the UUID and the plain field is null, so
                // the value must be built from the builder.
                result.deviationId = deviationIdBuilder_ == null
                        ? deviationId
                        : deviationIdBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Other message types go through the superclass's descriptor-based merge.
            if (other instanceof app.graph.GetDeviationDetailRequestProto) {
                return mergeFrom((app.graph.GetDeviationDetailRequestProto)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(app.graph.GetDeviationDetailRequestProto other) {
            // Merging the default instance cannot change anything, so it returns at once.
            if (other == app.graph.GetDeviationDetailRequestProto.getDefaultInstance()) return this;
            // requestId is overwritten only by a nonzero value, so a merge never resets a set id
            // to zero; the UUID is merged field by field rather than replaced.
            if (other.getRequestId() != 0L) {
                setRequestId(other.getRequestId());
            }
            if (other.hasDeviationId()) {
                mergeDeviationId(other.getDeviationId());
            }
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
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before reading even though this message declares no
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is field number times 8 plus wire type: 8 is field 1 as varint
                    // (1*8+0), 18 is field 2 length-delimited (2*8+2), and 0 signals end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                        {
                            requestId = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18:
                        {
                            // Reads into the nested builder, so a field 2 that appears twice in
                            // the input merges into the earlier UUID instead of replacing it.
                            input.readMessage(
                                    getDeviationIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default:
                        {
                            // Unrecognized tags are kept as unknown fields; parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an IOException carried inside the protobuf exception so callers see the
                // original stream failure.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure as well, so parents are notified of fields merged before the
                // error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder presence bits: 0x1 requestId, 0x2 deviationId. Unlike in the message, requestId
         * has a bit here, so buildPartial copies an explicitly set value, zero included.
         */
        private int bitField0_;

        private long requestId;
        /**
         * <code>int64 request_id = 1;</code>
         * @return The requestId.
         */
        @Override
        public long getRequestId() {
            return requestId;
        }
        /**
         * <code>int64 request_id = 1;</code>
         * @param value The requestId to set.
         * @return This builder for chaining.
         */
        public Builder setRequestId(long value) {

            requestId = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>int64 request_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRequestId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            requestId = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds the UUID only while no nested builder exists; once getDeviationIdFieldBuilder
         * creates one, this is set to null and the builder owns the value.
         */
        private UuidProto deviationId;
        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder> deviationIdBuilder_;
        /**
         * @return Whether the deviationId field is set.
         */
        public boolean hasDeviationId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The deviationId.
         */
        @Override
        public UuidProto getDeviationId() {
            // Reads from whichever of the two holders is active, falling back to the default
            // instance when nothing is set.
            if (deviationIdBuilder_ == null) {
                return deviationId == null ? app.graph.UuidProto.getDefaultInstance() : deviationId;
            } else {
                return deviationIdBuilder_.getMessage();
            }
        }
        public Builder setDeviationId(UuidProto value) {
            // On the plain path a null value is rejected with NullPointerException before anything
            // changes.
            if (deviationIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviationId = value;
            } else {
                deviationIdBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        public Builder setDeviationId(
                UuidProto.Builder builderForValue) {
            if (deviationIdBuilder_ == null) {
                // The given builder is built at once, so later edits to it do not reach this
                // field.
                deviationId = builderForValue.build();
            } else {
                deviationIdBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        public Builder mergeDeviationId(UuidProto value) {
            if (deviationIdBuilder_ == null) {
                // Merges into the current value only when one is set and is not the default
                // instance; otherwise the incoming UUID is stored as-is. Example: with no UUID
                // yet, merging U stores U and sets bit 0x2.
                if (((bitField0_ & 0x00000002) != 0) &&
                        deviationId != null &&
                        deviationId != app.graph.UuidProto.getDefaultInstance()) {
                    getDeviationIdBuilder().mergeFrom(value);
                } else {
                    deviationId = value;
                }
            } else {
                deviationIdBuilder_.mergeFrom(value);
            }
            if (deviationId != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        public Builder clearDeviationId() {
            // Clears the bit and value, and disposes any nested builder so the next access starts
            // fresh from the default.
            bitField0_ = (bitField0_ & ~0x00000002);
            deviationId = null;
            if (deviationIdBuilder_ != null) {
                deviationIdBuilder_.dispose();
                deviationIdBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public UuidProto.Builder getDeviationIdBuilder() {
            // Asking for the nested builder marks the field as set even if nothing is then edited,
            // so the built message reports hasDeviationId true.
            bitField0_ |= 0x00000002;
            onChanged();
            return getDeviationIdFieldBuilder().getBuilder();
        }
        @Override
        public UuidProtoOrBuilder getDeviationIdOrBuilder() {
            if (deviationIdBuilder_ != null) {
                return deviationIdBuilder_.getMessageOrBuilder();
            } else {
                return deviationId == null ?
                        app.graph.UuidProto.getDefaultInstance() : deviationId;
            }
        }
        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getDeviationIdFieldBuilder() {
            if (deviationIdBuilder_ == null) {
                // The nested builder starts from the current value (the default instance if unset)
                // and is parented to this builder so its edits mark this one changed; it then owns
                // the value, which is why the plain field is nulled.
                deviationIdBuilder_ = new SingleFieldBuilder<
                        UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                        getDeviationId(),
                        getParentForChildren(),
                        isClean());
                deviationId = null;
            }
            return deviationIdBuilder_;
        }

    }

    /**
     * Shared empty message; newBuilder, toBuilder and the early return in mergeFrom compare
     * against this single instance.
     */
    private static final app.graph.GetDeviationDetailRequestProto DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new app.graph.GetDeviationDetailRequestProto();
    }

    public static app.graph.GetDeviationDetailRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh builder; on success buildPartial is returned directly, and on failure
     * the exception carries the partial message built from what was read so far.
     */
    private static final Parser<GetDeviationDetailRequestProto>
            PARSER = new AbstractParser<GetDeviationDetailRequestProto>() {
        @Override
        public GetDeviationDetailRequestProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Each failure kind is turned into an InvalidProtocolBufferException, so callers
                // handle one exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<GetDeviationDetailRequestProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetDeviationDetailRequestProto> getParserForType() {
        return PARSER;
    }

    @Override
    public app.graph.GetDeviationDetailRequestProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
