/*
 * Holds a request message with a 64-bit request id (field 1) and an optional nested UuidProto
 * deviation (field 2), together with its Builder and a shared PARSER. Parsing runs from a
 * parseFrom overload into PARSER, which fills a fresh Builder by reading wire tags and then calls
 * buildPartial. buildPartial copies the fields whose builder bits are set into a new message that
 * is not changed afterwards. Builder bits 0x1 and 0x2 mark the request id and the deviation as
 * set. Only the deviation's bit carries over, as message bit 0x1, because a zero request id counts
 * as absent. Serialized size and hash code are computed once and cached on the message.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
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
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The value fields are written only in buildPartial0 on a freshly made instance, so a built
 * message does not change afterwards and its cached size and hash stay valid.
 */
public final class DeleteDeviationRequestProto extends GeneratedMessage implements
    DeleteDeviationRequestProtoOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Runs at class load and checks that the protobuf runtime accepts the version numbers
        // given here; a mismatch stops the class from loading.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */
                33, /* patch= */ 5, /* suffix= */ "", "DeleteDeviationRequestProto");
    }

    /**
     * Bit 0x1 records that deviation was set. The request id has no presence bit, so its zero
     * value counts as absent.
     */
    private int presenceBits;

    // Use DeleteDeviationRequestProto.newBuilder() to construct.
    private DeleteDeviationRequestProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE, which leaves the id at 0, the deviation null and
     * presenceBits at 0.
     */
    private DeleteDeviationRequestProto() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DeleteDeviationRequestOuterClass.internal_static_hivemq_pulse_grpc_DeleteDeviationRequestProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Builds the reflective field accessors for this class and its Builder on first use;
        // descriptor-based reads and merges go through this table.
        return DeleteDeviationRequestOuterClass.internal_static_hivemq_pulse_grpc_DeleteDeviationRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                DeleteDeviationRequestProto.class, Builder.class);
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    private long requestId_ = 0L;

    @Override
    public long getRequestId() {
        return requestId_;
    }

    public static final int DEVIATION_FIELD_NUMBER = 2;
    /**
     * Stays null when unset; the getters then substitute the shared default UuidProto.
     */
    private UuidProto deviation_;

    @Override
    public boolean hasDeviation() {
        // True for an explicitly set empty UuidProto too, so "set to empty" and "unset" are told
        // apart.
        return ((presenceBits & 0x00000001) != 0);
    }

    @Override
    public UuidProto getDeviation() {
        // Never returns null. An unset field reads as the shared default UuidProto.
        return deviation_ == null ? UuidProto.getDefaultInstance() : deviation_;
    }

    @Override
    public UuidProtoOrBuilder getDeviationOrBuilder() {
        return deviation_ == null ? UuidProto.getDefaultInstance() : deviation_;
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Nothing here ever stores 0, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the proto3 default and is left out, so an id of 0 and an unset id look the same
        // on the wire. Example: id 5 costs tag byte 8 plus one varint byte, 2 bytes in all; a
        // negative id is sign-extended to a 10-byte varint, 11 bytes with its tag.
        if (requestId_ != 0L) {
            output.writeInt64(1, requestId_);
        }
        // Written whenever present, even if the UuidProto is empty. That keeps the presence bit
        // across a round trip.
        if (((presenceBits & 0x00000001) != 0)) {
            // Tag 18 is field 2 with the length-delimited wire type. An empty UuidProto still
            // costs 2 bytes: the tag and a zero length.
            output.writeMessage(2, getDeviation());
        }
        // Fields read during parsing but unknown to this class are written back, so they survive a
        // parse-and-write cycle.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions mirror writeTo exactly. If they drift apart, length prefixes written by
        // an enclosing message disagree with the bytes actually written.
        if (requestId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, requestId_);
        }
        if (((presenceBits & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getDeviation());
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
        if (!(obj instanceof final DeleteDeviationRequestProto other)) {
            // Anything not of this class is left to the superclass comparison.
            return super.equals(obj);
        }

        if (getRequestId() != other.getRequestId()) return false;
        // Presence is compared first. An unset deviation and an explicitly set empty one make two
        // messages unequal, even though getDeviation returns equal values for both.
        if (hasDeviation() != other.hasDeviation()) return false;
        if (hasDeviation()) {
            if (!getDeviation().equals(other.getDeviation())) return false;
        }
        // Unknown fields count too, so two messages that differ only in fields unknown here are
        // unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = memoizedHashCode;
        // 0 means not yet computed. A hash that really comes out as 0 is recomputed on each call,
        // with the same result.
        if (hash != 0) {
            return hash;
        }
        hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field mixes in its number and then its value. The deviation is mixed in only when
        // present, matching equals, so equal messages hash alike.
        hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getRequestId());
        if (hasDeviation()) {
            hash = (37 * hash) + DEVIATION_FIELD_NUMBER;
            hash = (53 * hash) + getDeviation().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DeleteDeviationRequestProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // The byte-based overloads all delegate to PARSER, which reports malformed input as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static DeleteDeviationRequestProto parseFrom(ByteBuffer data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteDeviationRequestProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteDeviationRequestProto parseFrom(ByteString data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteDeviationRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteDeviationRequestProto parseFrom(byte[] data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteDeviationRequestProto parseFrom(InputStream input) throws IOException {
        // Stream overloads go through parseWithIOException, so an IOException that a parse error
        // wrapped is rethrown as that IOException itself.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeleteDeviationRequestProto parseFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteDeviationRequestProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can be read in turn from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeleteDeviationRequestProto parseDelimitedFrom(InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteDeviationRequestProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeleteDeviationRequestProto parseFrom(CodedInputStream input,
                                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeleteDeviationRequestProto prototype) {
        // The merge copies only the non-default parts of prototype: an id of 0 is skipped, and the
        // deviation is copied only if present.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips mergeFrom, which would return at once for it anyway.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged, so an enclosing
        // builder learns that this nested value changed.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements
            DeleteDeviationRequestProtoOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return DeleteDeviationRequestOuterClass.internal_static_hivemq_pulse_grpc_DeleteDeviationRequestProto_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DeleteDeviationRequestOuterClass.internal_static_hivemq_pulse_grpc_DeleteDeviationRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    DeleteDeviationRequestProto.class, Builder.class);
        }

        // Construct using DeleteDeviationRequestProto.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime flag is on, the nested deviation builder is created eagerly;
            // otherwise it is created on first need.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getDeviationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Both presence bits are reset together with the values, so hasDeviation turns false
            // and a later build copies nothing.
            bitField0_ = 0;
            requestId_ = 0L;
            deviation_ = null;
            if (deviationBuilder_ != null) {
                // dispose detaches the nested builder from this parent, so later edits made
                // through an old reference are no longer reported here.
                deviationBuilder_.dispose();
                deviationBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DeleteDeviationRequestOuterClass.internal_static_hivemq_pulse_grpc_DeleteDeviationRequestProto_descriptor;
        }

        @Override
        public DeleteDeviationRequestProto getDefaultInstanceForType() {
            return DeleteDeviationRequestProto.getDefaultInstance();
        }

        @Override
        public DeleteDeviationRequestProto build() {
            DeleteDeviationRequestProto result = buildPartial();
            // Both isInitialized methods here always return true, so in practice this check never
            // throws.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DeleteDeviationRequestProto buildPartial() {
            DeleteDeviationRequestProto result = new DeleteDeviationRequestProto(this);
            // With no bits set, the result keeps its defaults: id 0 and no deviation.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(DeleteDeviationRequestProto result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Copied even when the value is 0 after setRequestId(0). This is harmless, since 0
                // is also the default.
                result.requestId_ = requestId_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Takes the value from the nested builder when one exists, otherwise from the
                // plain field. Only one of them holds the value at a time, because
                // getDeviationFieldBuilder nulls deviation_.
                result.deviation_ = deviationBuilder_ == null
                        ? deviation_
                        : deviationBuilder_.build();
                // Builder bit 0x2 becomes message bit 0x1. Example: after setRequestId(7) and
                // setDeviation(u), bitField0_ is 0x3, and the result gets id 7, deviation u and
                // presenceBits 0x1.
                to_bitField0_ |= 0x00000001;
            }
            result.presenceBits |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DeleteDeviationRequestProto) {
                return mergeFrom((DeleteDeviationRequestProto) other);
            } else {
                // Other message types are merged by the superclass through their descriptors.
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DeleteDeviationRequestProto other) {
            if (other == DeleteDeviationRequestProto.getDefaultInstance()) return this;
            // Zero ids are skipped, so a merge cannot reset a set id. A builder holding 9 merged
            // with id 0 keeps 9; merged with id 4 it gets 4.
            if (other.getRequestId() != 0L) {
                setRequestId(other.getRequestId());
            }
            if (other.hasDeviation()) {
                // Merged rather than replaced, so fields set in the incoming UuidProto are
                // combined into the existing deviation.
                mergeDeviation(other.getDeviation());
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
            // A null registry is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, ORed with the wire type.
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // If field 1 appears more than once, the last value wins. The bit is
                            // set even when the value read is 0.
                            requestId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // Reads into the nested builder, so if field 2 appears more than once,
                            // its parts merge rather than the last one replacing the others.
                            input.readMessage(
                                    getDeviationFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default: {
                            // Unrecognized tags are kept as unknown fields. parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException gives back the stream's own IOException when the parse error
                // wrapped one.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder still sees the changes made before the
                // error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 means the request id was set and bit 0x2 means the deviation was set; this
         * differs from the message's own bit layout.
         */
        private int bitField0_;

        private long requestId_;

        @Override
        public long getRequestId() {
            return requestId_;
        }

        public Builder setRequestId(long value) {

            requestId_ = value;
            // The bit is set even for 0, so buildPartial0 copies the value.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearRequestId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            requestId_ = 0L;
            onChanged();
            return this;
        }

        private UuidProto deviation_;
        /**
         * Once created, this holds the deviation instead of deviation_, which is then nulled.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> deviationBuilder_;

        @Override
        public boolean hasDeviation() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public UuidProto getDeviation() {
            // Reads from whichever holder is active, and returns the default UuidProto when
            // neither holds a value.
            if (deviationBuilder_ == null) {
                return deviation_ == null ? UuidProto.getDefaultInstance() : deviation_;
            } else {
                return deviationBuilder_.getMessage();
            }
        }

        public Builder setDeviation(UuidProto value) {
            if (deviationBuilder_ == null) {
                // Null is rejected here on the plain-field path.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviation_ = value;
            } else {
                deviationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setDeviation(UuidProto.Builder builderForValue) {
            if (deviationBuilder_ == null) {
                // Builds a snapshot now, so later changes to builderForValue do not reach this
                // builder.
                deviation_ = builderForValue.build();
            } else {
                deviationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder mergeDeviation(UuidProto value) {
            if (deviationBuilder_ == null) {
                // Merges into the current value only if it is set and not the default. Otherwise
                // the incoming UuidProto is adopted as is.
                if (((bitField0_ & 0x00000002) != 0) &&
                        deviation_ != null &&
                        deviation_ != UuidProto.getDefaultInstance()) {
                    // A set, non-default value switches to the nested builder, which also sets the
                    // presence bit, and is merged field by field.
                    getDeviationBuilder().mergeFrom(value);
                } else {
                    // An unset or default current value is replaced by the incoming UuidProto as
                    // it is, without copying.
                    deviation_ = value;
                }
            } else {
                deviationBuilder_.mergeFrom(value);
            }
            if (deviation_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        public Builder clearDeviation() {
            // Drops the nested builder too, so the next access starts from the default UuidProto.
            bitField0_ = (bitField0_ & ~0x00000002);
            deviation_ = null;
            if (deviationBuilder_ != null) {
                deviationBuilder_.dispose();
                deviationBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public UuidProto.Builder getDeviationBuilder() {
            // Marks the deviation present immediately. Even if left untouched, an empty UuidProto is
            // serialized.
            bitField0_ |= 0x00000002;
            onChanged();
            return getDeviationFieldBuilder().getBuilder();
        }

        @Override
        public UuidProtoOrBuilder getDeviationOrBuilder() {
            if (deviationBuilder_ != null) {
                // When the nested builder exists, its live view is returned without building a
                // message.
                return deviationBuilder_.getMessageOrBuilder();
            } else {
                return deviation_ == null ?
                        UuidProto.getDefaultInstance() : deviation_;
            }
        }

        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> getDeviationFieldBuilder() {
            if (deviationBuilder_ == null) {
                // Seeded with the current value, or the default if none, and linked to this
                // builder so that its edits call back here.
                deviationBuilder_ = new SingleFieldBuilder<>(getDeviation(), getParentForChildren(),
                        isClean());
                // The plain field is nulled so the nested builder becomes the single holder of the
                // deviation.
                deviation_ = null;
            }
            return deviationBuilder_;
        }

    }

    private static final DeleteDeviationRequestProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeleteDeviationRequestProto();
    }

    public static DeleteDeviationRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<DeleteDeviationRequestProto>
            PARSER = new AbstractParser<>() {
        @Override
        public DeleteDeviationRequestProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so concurrent parses share no state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O errors are wrapped, so parsePartialFrom throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; here build would return the same
            // result.
            return builder.buildPartial();
        }
    };

    public static Parser<DeleteDeviationRequestProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeleteDeviationRequestProto> getParserForType() {
        return PARSER;
    }

    @Override
    public DeleteDeviationRequestProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
