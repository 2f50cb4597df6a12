/*
 * Immutable message holding two 64-bit numbers, with a mutable Builder and a shared parser: a
 * request id stored as signed int64 in field 1, and an information model version stored as
 * unsigned uint64 in a Java long in field 2. Parsing goes through PARSER, which fills a Builder
 * from the wire and calls buildPartial. Writing goes through writeTo, which skips any field equal
 * to zero, so an unset field and an explicit zero encode the same way. The Builder records in
 * bitField0_ which fields were set and copies only those into the new message. The descriptor and
 * the field accessor table come from HeartbeatRequestOuterClass, which must be initialized first.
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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HeartbeatRequestProto extends GeneratedMessage implements HeartbeatRequestProtoOrBuilder {
    /**
     * Field numbers fix the wire tags read in Builder.mergeFrom: tag = (number << 3) | wire type 0
     * for varint, so field 1 gives 8 and field 2 gives 16.
     */
    public static final int INFORMATION_MODEL_VERSION_FIELD_NUMBER = 2;
    private static final HeartbeatRequestProto DEFAULT_INSTANCE;
    private static final Parser<HeartbeatRequestProto> PARSER;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Holds an unsigned wire value in a signed long, so values above Long.MAX_VALUE appear
     * negative in Java.
     */
    private long informationModelVersion_ = 0;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    private long requestId_ = 0;

    static {
        // Checks that the protobuf runtime is compatible before DEFAULT_INSTANCE or PARSER is
        // created.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "HeartbeatRequestProto");
        // Shared all-zero instance. newBuilder starts from it, and mergeFrom uses identity with it
        // as a shortcut.
        DEFAULT_INSTANCE = new HeartbeatRequestProto();
        PARSER = new AbstractParser<HeartbeatRequestProto>() {
            // Whatever the failure, the message read so far is attached to the thrown
            // InvalidProtocolBufferException, so callers can inspect the partial data; a plain
            // IOException is wrapped into that type first.
            public HeartbeatRequestProto parse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = HeartbeatRequestProto.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }

            @Override
            public HeartbeatRequestProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parse(input, extensionRegistry);
            }
        };
    }

    /**
     * Leaves both fields at zero; Builder.buildPartial then copies in the values that were set.
     */
    private HeartbeatRequestProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    private HeartbeatRequestProto() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return HeartbeatRequestOuterClass.internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's field names to this class's accessors the first time reflection
        // needs them.
        return HeartbeatRequestOuterClass.internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartbeatRequestProto.class, Builder.class);
    }

    @Override
    public long getRequestId() {
        return this.requestId_;
    }

    @Override
    public long getInformationModelVersion() {
        return this.informationModelVersion_;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.requestId_ != 0) {
            output.writeInt64(1, this.requestId_);
        }
        if (this.informationModelVersion_ != 0) {
            output.writeUInt64(2, this.informationModelVersion_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (this.requestId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.requestId_);
        }
        if (this.informationModelVersion_ != 0) {
            size += CodedOutputStream.computeUInt64Size(2, this.informationModelVersion_);
        }
        int size2 = size + getUnknownFields().getSerializedSize();
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeartbeatRequestProto)) {
            return super.equals(obj);
        }
        HeartbeatRequestProto other = (HeartbeatRequestProto) obj;
        return getRequestId() == other.getRequestId() && getInformationModelVersion() == other.getInformationModelVersion() && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(getRequestId());
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(getInformationModelVersion());
        hash = (29 * hash) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static HeartbeatRequestProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER. The stream overloads go through
        // parseWithIOException so that I/O failures surface as IOException rather than being
        // wrapped.
        return PARSER.parseFrom(data);
    }

    public static HeartbeatRequestProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeartbeatRequestProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HeartbeatRequestProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeartbeatRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HeartbeatRequestProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeartbeatRequestProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static HeartbeatRequestProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HeartbeatRequestProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from a single stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static HeartbeatRequestProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HeartbeatRequestProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static HeartbeatRequestProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Returns an empty Builder, because toBuilder on the default instance skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HeartbeatRequestProto prototype) {
        // Copies only the prototype's nonzero fields, plus its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Builders for any other instance are seeded by mergeFrom, which copies only nonzero
        // fields.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilder(AbstractMessage.BuilderParent parent) {
        // Creates a builder attached to a parent builder, so that changes to it notify the parent.
        return new Builder(parent);
    }

    public static HeartbeatRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HeartbeatRequestProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<HeartbeatRequestProto> getParserForType() {
        return PARSER;
    }

    @Override
    public HeartbeatRequestProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    /**
     * Mutable counterpart of the message; bit 1 of bitField0_ marks requestId_ as set and bit 2
     * marks informationModelVersion_.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements HeartbeatRequestProtoOrBuilder {
        private int bitField0_;
        private long informationModelVersion_;
        private long requestId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return HeartbeatRequestOuterClass.internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HeartbeatRequestOuterClass.internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartbeatRequestProto.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.requestId_ = 0;
            this.informationModelVersion_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return HeartbeatRequestOuterClass.internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor;
        }

        @Override
        public HeartbeatRequestProto getDefaultInstanceForType() {
            return HeartbeatRequestProto.getDefaultInstance();
        }

        @Override
        public HeartbeatRequestProto build() {
            HeartbeatRequestProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public HeartbeatRequestProto buildPartial() {
            HeartbeatRequestProto result = new HeartbeatRequestProto(this);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(HeartbeatRequestProto result) {
            // Copies only the fields whose bits are set. For example, after setRequestId(5) alone
            // bitField0_ is 1, so the result has requestId 5 and version 0.
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
                result.requestId_ = this.requestId_;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.informationModelVersion_ = this.informationModelVersion_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof HeartbeatRequestProto) {
                return mergeFrom((HeartbeatRequestProto) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(HeartbeatRequestProto other) {
            // Merging the default instance changes nothing. Zero fields are not copied, so merging
            // in a message with requestId 0 cannot reset a nonzero requestId already in this
            // builder.
            if (other != HeartbeatRequestProto.getDefaultInstance()) {
                if (other.getRequestId() != 0) {
                    setRequestId(other.getRequestId());
                }
                if (other.getInformationModelVersion() != 0) {
                    setInformationModelVersion(other.getInformationModelVersion());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        case 8:
                            this.requestId_ = input.readInt64();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            // Read as an unsigned varint into a signed long, matching the uint64
                            // type of field 2.
                            this.informationModelVersion_ = input.readUInt64();
                            this.bitField0_ |= 2;
                            break;
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                onChanged();
            }
            return this;
        }

        @Override
        public long getRequestId() {
            return this.requestId_;
        }

        /**
         * Sets the bit even for a value of 0; writeTo still omits a zero value, so the output is
         * the same as leaving it unset.
         */
        public Builder setRequestId(long value) {
            this.requestId_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearRequestId() {
            // -2 is ~1, so this clears only bit 1.
            this.bitField0_ &= -2;
            this.requestId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getInformationModelVersion() {
            return this.informationModelVersion_;
        }

        public Builder setInformationModelVersion(long value) {
            this.informationModelVersion_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder clearInformationModelVersion() {
            // -3 is ~2, so this clears only bit 2.
            this.bitField0_ &= -3;
            this.informationModelVersion_ = 0;
            onChanged();
            return this;
        }
    }
}
