/*
 * Holds a protocol buffer message carrying a request id and an optional result that is either an
 * error or a history response, never both at once. The immutable message keeps the result in one
 * Object slot tagged by resultCase_, and it serializes, sizes, compares and hashes by checking
 * that tag first. Instances come from Builder, either through its setters or by parsing wire data,
 * or from the shared PARSER, which runs a Builder and then calls buildPartial. Inside the builder
 * a nested result lives either directly in result_ or in a lazily created SingleFieldBuilder, and
 * every accessor checks which of the two holds it before reading.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
 * Immutable once built; the request id is stored in timestamp_ and written as field 1, and the
 * result oneof is written as field 2 or field 3.
 */
public final class GetHistoryResponseOrErrorProto extends GeneratedMessage implements GetHistoryResponseOrErrorProtoOrBuilder {
    /**
     * Shared empty message, created in the static block; newBuilder starts from it, and toBuilder
     * and mergeFrom compare against it by identity to skip needless work.
     */
    private static final GetHistoryResponseOrErrorProto DEFAULT_INSTANCE;
    private static final Parser<GetHistoryResponseOrErrorProto> PARSER;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int RESPONSE_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Oneof tag: 0 means no result, 2 means result_ holds an ErrorResponseProto, and 3 means it
     * holds a HistoryResponse. These match the field numbers.
     */
    private int resultCase_;
    /**
     * Holds the active oneof member. It is read only after resultCase_ has been checked, because
     * the cast depends on that tag.
     */
    private Object result_;
    private long timestamp_;

    /**
     * Maps the oneof tag numbers to named cases; the numbers match ERROR_FIELD_NUMBER and
     * RESPONSE_FIELD_NUMBER.
     */
    public enum ResultCase implements AbstractMessageLite.InternalOneOfEnum, Internal.EnumLite {
        ERROR(2),
        RESPONSE(3),
        RESULT_NOT_SET(0);

        private final int value;

        ResultCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static ResultCase valueOf(int i) {
            return forNumber(i);
        }

        /**
         * Returns null for any number other than 0, 2 or 3, so a caller passing raw numbers must
         * handle null. For example, forNumber(1) gives null because 1 is the request id field, not
         * a oneof member.
         */
        public static ResultCase forNumber(int i) {
            if (i == 0) {
                return RESULT_NOT_SET;
            }
            if (i == 2) {
                return ERROR;
            }
            if (i != 3) {
                return null;
            }
            return RESPONSE;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public ResultCase getResultCase() {
        // Converts the stored tag on each call. resultCase_ is only ever set to 0, 2 or 3, so this
        // never yields null here.
        return ResultCase.forNumber(this.resultCase_);
    }

    static {
        // Checks that this generated code is compatible with the protobuf runtime on the classpath
        // before any instance exists. It runs first so an incompatible runtime fails when the
        // class loads.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "GetHistoryResponseOrErrorProto");
        DEFAULT_INSTANCE = new GetHistoryResponseOrErrorProto();
        PARSER = new AbstractParser<GetHistoryResponseOrErrorProto>() {
            @Override
            public GetHistoryResponseOrErrorProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder builderNewBuilder = GetHistoryResponseOrErrorProto.newBuilder();
                try {
                    builderNewBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return builderNewBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builderNewBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    // A missing-required-field error is turned into the same
                    // InvalidProtocolBufferException type as other parse errors, so callers handle
                    // only one exception type.
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builderNewBuilder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builderNewBuilder.buildPartial());
                }
            }
        };
    }

    /**
     * Used only by Builder.buildPartial, which then copies the request id and the oneof into the
     * new object.
     */
    private GetHistoryResponseOrErrorProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.resultCase_ = 0;
        this.timestamp_ = 0L;
        // -1 means the initialization check has not run yet; isInitialized caches its answer here.
        this.memoizedIsInitialized = (byte) -1;
    }

    private GetHistoryResponseOrErrorProto() {
        this.resultCase_ = 0;
        this.timestamp_ = 0L;
        this.memoizedIsInitialized = (byte) -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GetHistoryResponseOuterClass.internal_static_hivemq_pulse_grpc_GetHistoryResponseOrErrorProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return GetHistoryResponseOuterClass.internal_static_hivemq_pulse_grpc_GetHistoryResponseOrErrorProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetHistoryResponseOrErrorProto.class, Builder.class);
    }

    @Override
    public long getRequestId() {
        // Returns the value held in timestamp_, which is the field written under number 1.
        return this.timestamp_;
    }

    @Override
    public boolean hasError() {
        return this.resultCase_ == 2;
    }

    @Override
    public ErrorResponseProto getError() {
        // When the result is absent or is a response, this returns the shared empty
        // ErrorResponseProto rather than null. Use hasError to tell a real empty error from no
        // error.
        if (this.resultCase_ == 2) {
            return (ErrorResponseProto) this.result_;
        }
        return ErrorResponseProto.getDefaultInstance();
    }

    @Override
    public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
        if (this.resultCase_ == 2) {
            return (ErrorResponseProto) this.result_;
        }
        return ErrorResponseProto.getDefaultInstance();
    }

    @Override
    public boolean hasResponse() {
        return this.resultCase_ == 3;
    }

    @Override
    public HistoryResponse getResponse() {
        // Like getError, this falls back to the empty HistoryResponse, so test hasResponse before
        // treating the result as present.
        if (this.resultCase_ == 3) {
            return (HistoryResponse) this.result_;
        }
        return HistoryResponse.getDefaultInstance();
    }

    @Override
    public HistoryResponseOrBuilder getResponseOrBuilder() {
        if (this.resultCase_ == 3) {
            return (HistoryResponse) this.result_;
        }
        return HistoryResponse.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * The message declares no required fields, so the check always ends true. The byte cache (1
     * true, 0 false, -1 unknown) only avoids repeating the work.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // A request id of 0 is the proto3 default and is not written, so after a round trip an
        // explicit 0 cannot be told apart from an unset id.
        if (this.timestamp_ != 0) {
            codedOutputStream.writeInt64(1, this.timestamp_);
        }
        // At most one of the two result branches runs, since resultCase_ holds a single value.
        // Fields are written in number order and unknown fields go last.
        if (this.resultCase_ == 2) {
            codedOutputStream.writeMessage(2, (ErrorResponseProto) this.result_);
        }
        if (this.resultCase_ == 3) {
            codedOutputStream.writeMessage(3, (HistoryResponse) this.result_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; after that the cached size is returned. This is
        // valid only because the message cannot change after it is built.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Example: with request id 5, computeInt64Size(1, 5) is one tag byte plus one varint byte,
        // so 2 bytes. With no result and no unknown fields the total is 2.
        if (this.timestamp_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp_);
        }
        if (this.resultCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (ErrorResponseProto) this.result_);
        }
        if (this.resultCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (HistoryResponse) this.result_);
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetHistoryResponseOrErrorProto)) {
            // Any other Message type falls back to the generic descriptor-based comparison in the
            // superclass instead of returning false at once.
            return super.equals(obj);
        }
        GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto = (GetHistoryResponseOrErrorProto) obj;
        // The request ids and the cases must match before the members are compared, so an error
        // and a response are never equal even if both are empty.
        if (getRequestId() != getHistoryResponseOrErrorProto.getRequestId() || !getResultCase().equals(getHistoryResponseOrErrorProto.getResultCase())) {
            return false;
        }
        int i = this.resultCase_;
        // With the case already known to match, only the active member is compared. When both have
        // no result, the code goes straight to the unknown fields.
        if (i != 2) {
            if (i == 3 && !getResponse().equals(getHistoryResponseOrErrorProto.getResponse())) {
                return false;
            }
        } else if (!getError().equals(getHistoryResponseOrErrorProto.getError())) {
            return false;
        }
        return getUnknownFields().equals(getHistoryResponseOrErrorProto.getUnknownFields());
    }

    @Override
    public int hashCode() {
        int iHashLong;
        int iHashCode;
        // A stored 0 means not computed yet. A real hash that happens to equal 0 is recomputed on
        // every call, but the result stays the same.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor with field number 1 and the request id. Internal.hashLong folds the
        // long to an int as (int)(v ^ (v >>> 32)), so a request id of 7 contributes 7.
        int iHashCode2 = (((((19 * 41) + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getRequestId());
        int i2 = this.resultCase_;
        if (i2 == 2) {
            iHashCode = getError().hashCode();
        } else if (i2 != 3) {
            iHashLong = (iHashCode2 * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = iHashLong;
            return iHashLong;
        } else {
            iHashCode = getResponse().hashCode();
        }
        // Mixes in the case number (2 or 3) as well as the member's hash, so an error and a
        // response with equal hashes still give different message hashes.
        iHashCode2 = (((iHashCode2 * 37) + i2) * 53) + iHashCode;
        iHashLong = (iHashCode2 * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = iHashLong;
        return iHashLong;
    }

    public static GetHistoryResponseOrErrorProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(InputStream inputStream) throws IOException {
        // Stream variants let IOException through as it is, while the byte-based variants above
        // report only InvalidProtocolBufferException.
        return GeneratedMessage.parseWithIOException(PARSER, inputStream);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static GetHistoryResponseOrErrorProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first and then that many bytes, which lets several messages
        // be read one after another from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static GetHistoryResponseOrErrorProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream);
    }

    public static GetHistoryResponseOrErrorProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty Builder and skips the
        // merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto) {
        // Starts from an empty builder and merges the given message into it. Since the builder
        // starts empty, this amounts to a copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(getHistoryResponseOrErrorProto);
    }

    public static GetHistoryResponseOrErrorProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetHistoryResponseOrErrorProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetHistoryResponseOrErrorProto> getParserForType() {
        return PARSER;
    }

    @Override
    public GetHistoryResponseOrErrorProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Its fields mirror the message's fields, plus bitField0_
     * and the two lazily created nested builders.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements GetHistoryResponseOrErrorProtoOrBuilder {
        /**
         * Bit 1 is set once the request id has been assigned by a setter or by parsing;
         * buildPartial copies the id only when that bit is set.
         */
        private int bitField0_;
        /**
         * Null until getErrorBuilder or parsing needs it. Once it exists it owns the error value,
         * and result_ is left null for that case.
         */
        private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> errorBuilder_;
        private SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> responseBuilder_;
        private int resultCase_;
        private Object result_;
        private long timestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GetHistoryResponseOuterClass.internal_static_hivemq_pulse_grpc_GetHistoryResponseOrErrorProto_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return GetHistoryResponseOuterClass.internal_static_hivemq_pulse_grpc_GetHistoryResponseOrErrorProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetHistoryResponseOrErrorProto.class, Builder.class);
        }

        @Override
        public ResultCase getResultCase() {
            return ResultCase.forNumber(this.resultCase_);
        }

        /**
         * Drops whichever member is active without clearing the nested builders. A later
         * getErrorBuilder or getResponseBuilder reuses the existing builder and its content.
         */
        public Builder clearResult() {
            this.resultCase_ = 0;
            this.result_ = null;
            onChanged();
            return this;
        }

        private Builder() {
            this.resultCase_ = 0;
            this.timestamp_ = 0L;
        }

        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.resultCase_ = 0;
            this.timestamp_ = 0L;
        }

        @Override
        public Builder clear() {
            // Both nested builders are emptied but kept, so a builder reused after clear still has
            // its child builders in place.
            super.clear();
            this.bitField0_ = 0;
            this.timestamp_ = 0L;
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.clear();
            }
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder2 = this.responseBuilder_;
            if (singleFieldBuilder2 != null) {
                singleFieldBuilder2.clear();
            }
            this.resultCase_ = 0;
            this.result_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GetHistoryResponseOuterClass.internal_static_hivemq_pulse_grpc_GetHistoryResponseOrErrorProto_descriptor;
        }

        @Override
        public GetHistoryResponseOrErrorProto getDefaultInstanceForType() {
            return GetHistoryResponseOrErrorProto.getDefaultInstance();
        }

        @Override
        public GetHistoryResponseOrErrorProto build() {
            // isInitialized is always true for this message, so in practice build behaves like
            // buildPartial.
            GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProtoBuildPartial = buildPartial();
            if (getHistoryResponseOrErrorProtoBuildPartial.isInitialized()) {
                return getHistoryResponseOrErrorProtoBuildPartial;
            }
            throw newUninitializedMessageException(getHistoryResponseOrErrorProtoBuildPartial);
        }

        @Override
        public GetHistoryResponseOrErrorProto buildPartial() {
            GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto = new GetHistoryResponseOrErrorProto(this);
            // Skips the copy when no field was set; the new message then keeps the 0 from its
            // constructor.
            if (this.bitField0_ != 0) {
                copyTimestamp(getHistoryResponseOrErrorProto);
            }
            buildPartialOneofs(getHistoryResponseOrErrorProto);
            onBuilt();
            return getHistoryResponseOrErrorProto;
        }

        private void copyTimestamp(GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto) {
            if ((this.bitField0_ & 1) != 0) {
                getHistoryResponseOrErrorProto.timestamp_ = this.timestamp_;
            }
        }

        private void buildPartialOneofs(GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto) {
            // Copies the tag and the raw slot first. If a nested builder exists for the active
            // case, result_ is null, so the next step replaces it with that builder's built
            // message.
            getHistoryResponseOrErrorProto.resultCase_ = this.resultCase_;
            getHistoryResponseOrErrorProto.result_ = this.result_;
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder != null && this.resultCase_ == 2) {
                getHistoryResponseOrErrorProto.result_ = singleFieldBuilder.build();
            }
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder2 = this.responseBuilder_;
            // Returns early unless a response builder exists and the response case is active;
            // otherwise result_ becomes the built response.
            if (singleFieldBuilder2 == null || this.resultCase_ != 3) {
                return;
            }
            getHistoryResponseOrErrorProto.result_ = singleFieldBuilder2.build();
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Messages of this type take the typed merge below; any other Message goes through the
            // generic reflection-based merge in the superclass.
            if (message instanceof GetHistoryResponseOrErrorProto) {
                return mergeFrom((GetHistoryResponseOrErrorProto) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(GetHistoryResponseOrErrorProto getHistoryResponseOrErrorProto) {
            if (getHistoryResponseOrErrorProto == GetHistoryResponseOrErrorProto.getDefaultInstance()) {
                return this;
            }
            // A request id of 0 in the source counts as unset and leaves this builder's id alone,
            // so merging can never reset the id to 0.
            if (getHistoryResponseOrErrorProto.getRequestId() != 0) {
                setRequestId(getHistoryResponseOrErrorProto.getRequestId());
            }
            // An error is merged into an existing error, and a response into an existing response.
            // If the source holds the other case, the active member here is replaced.
            switch (getHistoryResponseOrErrorProto.getResultCase()) {
                case ERROR:
                    mergeError(getHistoryResponseOrErrorProto.getError());
                    break;
                case RESPONSE:
                    mergeResponse(getHistoryResponseOrErrorProto.getResponse());
                    break;
                default:
                    break;
            }
            mergeUnknownFields(getHistoryResponseOrErrorProto.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // A null registry fails at once, before any input is read.
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            try {
                boolean z = false;
                while (!z) {
                    // Each tag is the field number shifted left by three, plus the wire type.
                    // Field 1 as a varint gives 8; fields 2 and 3 as length-delimited give 18 and
                    // 26. A tag of 0 means the input has ended.
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            z = true;
                            break;
                        case 8:
                            this.timestamp_ = codedInputStream.readInt64();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            // Reads into the nested error builder, so a repeated field 2 merges
                            // into the error read earlier. Setting the case afterwards makes the
                            // last oneof field in the input win.
                            codedInputStream.readMessage(getErrorFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.resultCase_ = 2;
                            break;
                        case 26:
                            codedInputStream.readMessage(getResponseFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.resultCase_ = 3;
                            break;
                        default:
                            // Unknown tags are kept so they can be written out again. A false
                            // return, as for an end-group tag, stops the loop.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                z = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps an underlying IOException, that IOException is rethrown
                // in its place.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so listeners learn of any fields that were already
                // changed.
                onChanged();
            }
            return this;
        }

        @Override
        public long getRequestId() {
            return this.timestamp_;
        }

        public Builder setRequestId(long j) {
            this.timestamp_ = j;
            // Marks the id as set even for 0, so buildPartial copies the value. writeTo still
            // omits a 0 id.
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearRequestId() {
            // -2 has every bit set except the lowest, so this clears only the request id flag.
            this.bitField0_ &= -2;
            this.timestamp_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasError() {
            return this.resultCase_ == 2;
        }

        @Override
        public ErrorResponseProto getError() {
            // The error may sit directly in result_ or inside errorBuilder_; the case tag decides
            // whether either one counts.
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder == null) {
                if (this.resultCase_ == 2) {
                    return (ErrorResponseProto) this.result_;
                }
                return ErrorResponseProto.getDefaultInstance();
            }
            if (this.resultCase_ == 2) {
                return singleFieldBuilder.getMessage();
            }
            return ErrorResponseProto.getDefaultInstance();
        }

        public Builder setError(ErrorResponseProto errorResponseProto) {
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder == null) {
                // A null error is refused only in direct mode. With a nested builder present, the
                // value is handed to that builder's setMessage.
                if (errorResponseProto == null) {
                    throw new NullPointerException();
                }
                this.result_ = errorResponseProto;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(errorResponseProto);
            }
            this.resultCase_ = 2;
            return this;
        }

        public Builder setError(ErrorResponseProto.Builder builder) {
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder == null) {
                // Builds the given builder right away, so later changes to that builder do not
                // reach this message.
                this.result_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilder.setMessage(builder.build());
            }
            this.resultCase_ = 2;
            return this;
        }

        public Builder mergeError(ErrorResponseProto errorResponseProto) {
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder == null) {
                // Merges field by field only when an error is already active and is not the shared
                // empty instance. Otherwise the given error is stored as it is, replacing any
                // active response.
                if (this.resultCase_ == 2 && this.result_ != ErrorResponseProto.getDefaultInstance()) {
                    this.result_ = ErrorResponseProto.newBuilder((ErrorResponseProto) this.result_).mergeFrom(errorResponseProto).buildPartial();
                } else {
                    this.result_ = errorResponseProto;
                }
                onChanged();
            } else if (this.resultCase_ == 2) {
                // In nested-builder mode the merge goes into the existing builder, or replaces its
                // content when the error was not the active case.
                singleFieldBuilder.mergeFrom(errorResponseProto);
            } else {
                singleFieldBuilder.setMessage(errorResponseProto);
            }
            this.resultCase_ = 2;
            return this;
        }

        public Builder clearError() {
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder = this.errorBuilder_;
            if (singleFieldBuilder == null) {
                // Does nothing unless the error is the active case, so calling this cannot discard
                // a response.
                if (this.resultCase_ == 2) {
                    this.resultCase_ = 0;
                    this.result_ = null;
                    onChanged();
                }
            } else {
                if (this.resultCase_ == 2) {
                    this.resultCase_ = 0;
                    this.result_ = null;
                }
                // The nested builder is emptied even when the error was not active, which also
                // resets any content kept from an earlier error.
                singleFieldBuilder.clear();
            }
            return this;
        }

        public ErrorResponseProto.Builder getErrorBuilder() {
            // Calling this selects the error case, even if nothing is then set on the returned
            // builder, so a response held before is dropped.
            return getErrorFieldBuilder().getBuilder();
        }

        @Override
        public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
            SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> singleFieldBuilder;
            int i = this.resultCase_;
            // Returns the live builder view when the error is active and a nested builder exists,
            // the stored message when only direct storage holds it, and otherwise the empty error.
            return (i != 2 || (singleFieldBuilder = this.errorBuilder_) == null) ? i == 2 ? (ErrorResponseProto) this.result_ : ErrorResponseProto.getDefaultInstance() : singleFieldBuilder.getMessageOrBuilder();
        }

        private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> getErrorFieldBuilder() {
            if (this.errorBuilder_ == null) {
                // Seeds the nested builder with the active error, or with the empty error when
                // another case was active. result_ is then nulled because the nested builder now
                // owns the value.
                if (this.resultCase_ != 2) {
                    this.result_ = ErrorResponseProto.getDefaultInstance();
                }
                // isClean tells the nested builder whether this builder has pending changes, which
                // decides when it must notify this parent.
                this.errorBuilder_ = new SingleFieldBuilder<>((ErrorResponseProto) this.result_, getParentForChildren(), isClean());
                this.result_ = null;
            }
            // Every call switches the case to error, so getErrorBuilder is never a read-only call.
            this.resultCase_ = 2;
            onChanged();
            return this.errorBuilder_;
        }

        @Override
        public boolean hasResponse() {
            return this.resultCase_ == 3;
        }

        @Override
        public HistoryResponse getResponse() {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder = this.responseBuilder_;
            if (singleFieldBuilder == null) {
                if (this.resultCase_ == 3) {
                    return (HistoryResponse) this.result_;
                }
                return HistoryResponse.getDefaultInstance();
            }
            if (this.resultCase_ == 3) {
                return singleFieldBuilder.getMessage();
            }
            return HistoryResponse.getDefaultInstance();
        }

        public Builder setResponse(HistoryResponse historyResponse) {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder = this.responseBuilder_;
            if (singleFieldBuilder == null) {
                // As with setError, the null check applies only in direct mode.
                if (historyResponse == null) {
                    throw new NullPointerException();
                }
                this.result_ = historyResponse;
                onChanged();
            } else {
                singleFieldBuilder.setMessage(historyResponse);
            }
            this.resultCase_ = 3;
            return this;
        }

        public Builder setResponse(HistoryResponse.Builder historyResponseBuilder) {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder = this.responseBuilder_;
            if (singleFieldBuilder == null) {
                // The passed builder is built now, so changes made to it later do not reach this
                // message.
                this.result_ = historyResponseBuilder.build();
                onChanged();
            } else {
                singleFieldBuilder.setMessage(historyResponseBuilder.build());
            }
            this.resultCase_ = 3;
            return this;
        }

        public Builder mergeResponse(HistoryResponse historyResponse) {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder = this.responseBuilder_;
            if (singleFieldBuilder == null) {
                // Example: with a response already active, the given response is merged into a
                // copy built from the current one. With no response active, the given one simply
                // replaces the slot.
                if (this.resultCase_ == 3 && this.result_ != HistoryResponse.getDefaultInstance()) {
                    this.result_ = HistoryResponse.newBuilder((HistoryResponse) this.result_).mergeFrom(historyResponse).buildPartial();
                } else {
                    this.result_ = historyResponse;
                }
                onChanged();
            } else if (this.resultCase_ == 3) {
                singleFieldBuilder.mergeFrom(historyResponse);
            } else {
                singleFieldBuilder.setMessage(historyResponse);
            }
            this.resultCase_ = 3;
            return this;
        }

        public Builder clearResponse() {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder = this.responseBuilder_;
            if (singleFieldBuilder == null) {
                // Only clears the result when the response is the active case, so an error set
                // earlier survives.
                if (this.resultCase_ == 3) {
                    this.resultCase_ = 0;
                    this.result_ = null;
                    onChanged();
                }
            } else {
                if (this.resultCase_ == 3) {
                    this.resultCase_ = 0;
                    this.result_ = null;
                }
                singleFieldBuilder.clear();
            }
            return this;
        }

        public HistoryResponse.Builder getResponseBuilder() {
            // Switches the case to response as a side effect, so any error held before is no
            // longer reported.
            return getResponseFieldBuilder().getBuilder();
        }

        @Override
        public HistoryResponseOrBuilder getResponseOrBuilder() {
            SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> singleFieldBuilder;
            // Same three-way choice as getErrorOrBuilder: the live builder view, the stored
            // message, or the empty response.
            return (this.resultCase_ != 3 || (singleFieldBuilder = this.responseBuilder_) == null) ? this.resultCase_ == 3 ? (HistoryResponse) this.result_ : HistoryResponse.getDefaultInstance() : singleFieldBuilder.getMessageOrBuilder();
        }

        private SingleFieldBuilder<HistoryResponse, HistoryResponse.Builder, HistoryResponseOrBuilder> getResponseFieldBuilder() {
            if (this.responseBuilder_ == null) {
                // If the response was not active, the nested builder starts from the empty
                // HistoryResponse instead of from whatever result_ held.
                if (this.resultCase_ != 3) {
                    this.result_ = HistoryResponse.getDefaultInstance();
                }
                this.responseBuilder_ = new SingleFieldBuilder<>((HistoryResponse) this.result_, getParentForChildren(), isClean());
                this.result_ = null;
            }
            // Always selects the response case and notifies listeners, whether or not the nested
            // builder was just created.
            this.resultCase_ = 3;
            onChanged();
            return this.responseBuilder_;
        }
    }
}
