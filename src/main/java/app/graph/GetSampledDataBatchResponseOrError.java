/*
 * Holds one protobuf message with an int64 field 1, kept in timestamp and read through
 * getRequestId, plus a oneof whose members are an ErrorResponseProto (field 2) or a
 * GetSampledDataBatchResponseProto (field 3). Instances are built only through the nested Builder
 * or parsed by PARSER, which fills a Builder from a CodedInputStream and calls buildPartial. The
 * int resultCase (0, 2 or 3) and the Object result together encode the oneof; the Builder keeps
 * its own copies and lets a lazily created SingleFieldBuilder take over a member when a nested
 * builder is asked for. writeTo, getSerializedSize, equals and hashCode all branch on resultCase,
 * so only the member named by the case is ever serialized or compared.
 */
package app.graph;

import com.google.protobuf.AbstractParser;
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
 * Once built, an instance's fields are never reassigned, which is what lets the serialized size,
 * hash code and initialization result be cached in memo fields.
 */
public final class GetSampledDataBatchResponseOrError extends
        GeneratedMessage implements
        GetSampledDataBatchResponseOrErrorOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs at class load and fails class initialization if the protobuf runtime on the
        // classpath rejects the version numbers given here.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "GetSampledDataBatchResponseOrErrorProto");
    }

    // Use GetSampledDataBatchResponseOrError.newBuilder() to construct.
    private GetSampledDataBatchResponseOrError(GeneratedMessage.Builder<?> builder) {
        // Only the field values are copied later, by the Builder's buildPartial0 and
        // buildPartialOneofs; this call hands the builder's unknown fields to the superclass.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE: all fields keep their Java defaults, so the request id is 0
     * and the oneof case is RESULT_NOT_SET.
     */
    private GetSampledDataBatchResponseOrError() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor and accessor table live in GetSampledDataBatchResponseOuterClass, which
        // holds the schema for this message.
        return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_GetSampledDataBatchResponseOrError_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is filled on first use with this class and its Builder, so reflective
        // field access works before any instance exists.
        return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_GetSampledDataBatchResponseOrError_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetSampledDataBatchResponseOrError.class, Builder.class);
    }

    /**
     * Only 0, 2 or 3 are ever stored here, the same numbers as the oneof member fields; result is
     * the matching message, or null when the case is 0.
     */
    private int resultCase = 0;
    private Object result;

    /**
     * The numbers are the protobuf field numbers of the oneof members, with 0 meaning neither is
     * set.
     */
    public enum ResultCase
            implements InternalOneOfEnum, Internal.EnumLite {
        ERROR(2),
        RESPONSE(3),
        RESULT_NOT_SET(0);
        private final int number;

        ResultCase(int number) {
            this.number = number;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ResultCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unknown numbers give null rather than throwing, so a caller of getResultCase must treat
         * only the three listed constants as meaningful.
         */
        public static ResultCase forNumber(int value) {
            switch (value) {
                case 2:
                    return ERROR;
                case 3:
                    return RESPONSE;
                case 0:
                    return RESULT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.number;
        }
    }

    ;

    public ResultCase
    getResultCase() {
        // Turns the stored int into the enum on each call; since resultCase only ever holds 0, 2
        // or 3 this never returns null.
        return ResultCase.forNumber(
                resultCase);
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Field 1 in the wire format; 0 doubles as "not set", since writeTo skips it and mergeFrom
     * copies only non-zero values.
     */
    private long timestamp = 0L;

    /**
     * @return The timestamp.
     */
    @Override
    public long getRequestId() {
        return timestamp;
    }

    public static final int ERROR_FIELD_NUMBER = 2;

    /**
     * @return Whether the error field is set.
     */
    @Override
    public boolean hasError() {
        // Checks only the case marker, so an ERROR case holding an empty ErrorResponseProto still
        // reports true.
        return resultCase == 2;
    }

    /**
     * @return The error.
     */
    @Override
    public ErrorResponseProto getError() {
        if (resultCase == 2) {
            return (ErrorResponseProto) result;
        }
        // Returning the shared default instance instead of null means callers can always chain
        // calls on the result.
        return ErrorResponseProto.getDefaultInstance();
    }

    @Override
    public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
        if (resultCase == 2) {
            return (ErrorResponseProto) result;
        }
        return ErrorResponseProto.getDefaultInstance();
    }

    public static final int RESPONSE_FIELD_NUMBER = 3;

    /**
     * @return Whether the response field is set.
     */
    @Override
    public boolean hasResponse() {
        return resultCase == 3;
    }

    /**
     * @return The response.
     */
    @Override
    public GetSampledDataBatchResponseProto getResponse() {
        if (resultCase == 3) {
            return (GetSampledDataBatchResponseProto) result;
        }
        return GetSampledDataBatchResponseProto.getDefaultInstance();
    }

    @Override
    public GetSampledDataBatchResponseProtoOrBuilder getResponseOrBuilder() {
        if (resultCase == 3) {
            return (GetSampledDataBatchResponseProto) result;
        }
        return GetSampledDataBatchResponseProto.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 1 true and 0 false; this message has no required fields, so the
     * first call caches 1 and every later call returns true.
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
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Zero is omitted entirely, so a request id of 0 and an absent one read back the same way.
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        // Oneof members are written whenever the case is set, even as an empty message: an empty
        // error costs 2 bytes, one for tag 18 and one for length 0.
        if (resultCase == 2) {
            output.writeMessage(2, (ErrorResponseProto) result);
        }
        if (resultCase == 3) {
            output.writeMessage(3, (GetSampledDataBatchResponseProto) result);
        }
        // Unknown fields kept from parsing are written back after the known fields, so
        // unrecognized data passes through unchanged.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // memoizedSize starts at -1, so a computed size, which is never negative, marks the cache
        // as filled.
        if (size != -1) return size;

        size = 0;
        if (timestamp != 0L) {
            // A varint field 1 costs one tag byte plus the value's varint: 300 takes 1 + 2 = 3
            // bytes, and any negative value takes 1 + 10 = 11.
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (resultCase == 2) {
            size += CodedOutputStream.computeMessageSize(2, (ErrorResponseProto) result);
        }
        if (resultCase == 3) {
            size += CodedOutputStream.computeMessageSize(3, (GetSampledDataBatchResponseProto) result);
        }
        size += getUnknownFields().getSerializedSize();
        // Caching is valid because the fields cannot change after build.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types, including other Message implementations, are handed to the superclass
        // comparison.
        if (!(obj instanceof app.graph.GetSampledDataBatchResponseOrError)) {
            return super.equals(obj);
        }
        app.graph.GetSampledDataBatchResponseOrError other = (app.graph.GetSampledDataBatchResponseOrError) obj;

        if (getRequestId()
                != other.getRequestId()) return false;
        // Comparing the cases first means the switch below only needs to compare the one member
        // both sides hold.
        if (!getResultCase().equals(other.getResultCase())) return false;
        switch (resultCase) {
            case 2:
                if (!getError()
                        .equals(other.getError())) return false;
                break;
            case 3:
                if (!getResponse()
                        .equals(other.getResponse())) return false;
                break;
            case 0:
            default:
        }
        // Unknown fields count too, so two messages with the same known fields but different
        // unparsed data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that really comes out as 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor, then each set field's number and value with fixed multipliers,
        // so equal messages under equals hash the same.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRequestId());
        switch (resultCase) {
            case 2:
                hash = (37 * hash) + ERROR_FIELD_NUMBER;
                hash = (53 * hash) + getError().hashCode();
                break;
            case 3:
                hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
                hash = (53 * hash) + getResponse().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All byte-based overloads hand the input to PARSER, which throws
     * InvalidProtocolBufferException, carrying the partly parsed message, on malformed data.
     */
    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // parseWithIOException unwraps an IOException from the stream so callers see it directly
        // rather than wrapped in InvalidProtocolBufferException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; at end of stream it returns null.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static app.graph.GetSampledDataBatchResponseOrError parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new Builder comes from the shared empty instance, so it starts with request id 0
        // and no oneof member set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(app.graph.GetSampledDataBatchResponseOrError prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since merging an empty message would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent notifies that parent through onChanged when edited, so nested
        // builders can mark an enclosing builder as modified.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message: it keeps its own request id, presence bit and oneof
     * state, and buildPartial copies them into a fresh message each time it is called.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            app.graph.GetSampledDataBatchResponseOrErrorOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_GetSampledDataBatchResponseOrError_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_GetSampledDataBatchResponseOrError_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            app.graph.GetSampledDataBatchResponseOrError.class, Builder.class);
        }

        // Construct using app.graph.GetSampledDataBatchResponseOrError.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // Nested builders are cleared in place rather than dropped, so any reference a caller
            // holds from getErrorBuilder or getResponseBuilder stays linked to this builder.
            super.clear();
            bitField0_ = 0;
            timestamp = 0L;
            if (errorBuilder_ != null) {
                errorBuilder_.clear();
            }
            if (responseBuilder_ != null) {
                responseBuilder_.clear();
            }
            resultCase = 0;
            result = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GetSampledDataBatchResponseOuterClass.internal_static_hivemq_pulse_grpc_GetSampledDataBatchResponseOrError_descriptor;
        }

        @Override
        public app.graph.GetSampledDataBatchResponseOrError getDefaultInstanceForType() {
            return app.graph.GetSampledDataBatchResponseOrError.getDefaultInstance();
        }

        @Override
        public app.graph.GetSampledDataBatchResponseOrError build() {
            app.graph.GetSampledDataBatchResponseOrError result = buildPartial();
            // Builder.isInitialized and the message's isInitialized both report true here, so this
            // check never throws for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public app.graph.GetSampledDataBatchResponseOrError buildPartial() {
            app.graph.GetSampledDataBatchResponseOrError result = new app.graph.GetSampledDataBatchResponseOrError(this);
            // Bit 0x1 is set only by setRequestId and by parsing tag 8; when no bit is set the
            // request id keeps its default of 0.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // The oneof is copied unconditionally because its case is tracked by resultCase rather
            // than by bitField0_.
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(app.graph.GetSampledDataBatchResponseOrError result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.timestamp = timestamp;
            }
        }

        private void buildPartialOneofs(app.graph.GetSampledDataBatchResponseOrError result) {
            // Copies the plain stored member first, then replaces it with the nested builder's
            // result when that builder owns the current member, since result is null in that
            // state.
            result.resultCase = resultCase;
            result.result = this.result;
            if (resultCase == 2 &&
                    errorBuilder_ != null) {
                result.result = errorBuilder_.build();
            }
            if (resultCase == 3 &&
                    responseBuilder_ != null) {
                result.result = responseBuilder_.build();
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Only exact instances of this type get the field-by-field merge below; anything else
            // is left to the superclass.
            if (other instanceof app.graph.GetSampledDataBatchResponseOrError) {
                return mergeFrom((app.graph.GetSampledDataBatchResponseOrError) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(app.graph.GetSampledDataBatchResponseOrError other) {
            // Identity check against the default instance skips a merge that would change nothing.
            if (other == app.graph.GetSampledDataBatchResponseOrError.getDefaultInstance())
                return this;
            // A zero request id in the source never overwrites a non-zero one here, matching
            // proto3 rules for fields without presence.
            if (other.getRequestId() != 0L) {
                setRequestId(other.getRequestId());
            }
            // Merging the same member combines the two messages; merging a different member
            // replaces the current one, so the source's case always wins when it has one.
            switch (other.getResultCase()) {
                case ERROR: {
                    mergeError(other.getError());
                    break;
                }
                case RESPONSE: {
                    mergeResponse(other.getResponse());
                    break;
                }
                case RESULT_NOT_SET: {
                    break;
                }
            }
            ;
            // Unknown fields from the source are combined with this builder's, not replaced.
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
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Fails before reading any input when no registry is passed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type; readTag returns 0 at the end of
                    // input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 with wire type 0 (varint); a repeated tag 8 overwrites the
                        // earlier value, so the last one wins.
                        case 8: {
                            timestamp = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // 18 is field 2 with wire type 2 (length-delimited); reading into the
                        // field builder means a repeated tag 18 merges into the same error
                        // message.
                        case 18: {
                            input.readMessage(
                                    getErrorFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            resultCase = 2;
                            break;
                        } // case 18
                        // 26 is field 3, length-delimited; if both tags 18 and 26 appear,
                        // whichever comes last sets resultCase and decides the member.
                        case 26: {
                            input.readMessage(
                                    getResponseFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            resultCase = 3;
                            break;
                        } // case 26
                        default: {
                            // Unrecognized fields are kept for writeTo; a false return means an
                            // end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse failure wraps an IOException from the stream, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder is told about fields read
                // before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder copies of the oneof state; while a nested field builder owns the current member,
         * result stays null and reads go through that field builder.
         */
        private int resultCase = 0;
        private Object result;

        public ResultCase
        getResultCase() {
            return ResultCase.forNumber(
                    resultCase);
        }

        /**
         * Resets only the case and stored value; errorBuilder_ and responseBuilder_ are left as
         * they are.
         */
        public Builder clearResult() {
            resultCase = 0;
            result = null;
            onChanged();
            return this;
        }

        /**
         * Bit 0x1 records that the request id was set explicitly, so buildPartial copies it only
         * then.
         */
        private int bitField0_;

        private long timestamp;

        /**
         * @return The timestamp.
         */
        @Override
        public long getRequestId() {
            return timestamp;
        }

        /**
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setRequestId(long value) {

            // A value of 0 still sets the bit; the built message then holds 0, which writeTo omits
            // as usual.
            timestamp = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearRequestId() {
            // Clears both the presence bit and the value, so a later buildPartial leaves the
            // message's default of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            timestamp = 0L;
            onChanged();
            return this;
        }

        /**
         * Created only on demand by getErrorFieldBuilder; until then the error member lives
         * directly in result.
         */
        private SingleFieldBuilder<
                ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> errorBuilder_;

        /**
         * @return Whether the error field is set.
         */
        @Override
        public boolean hasError() {
            return resultCase == 2;
        }

        /**
         * @return The error.
         */
        @Override
        public ErrorResponseProto getError() {
            // Reads from whichever store currently owns the member: result before the field
            // builder exists, the field builder after.
            if (errorBuilder_ == null) {
                if (resultCase == 2) {
                    return (ErrorResponseProto) result;
                }
                return ErrorResponseProto.getDefaultInstance();
            } else {
                if (resultCase == 2) {
                    return errorBuilder_.getMessage();
                }
                return ErrorResponseProto.getDefaultInstance();
            }
        }

        /**
         * With no field builder a null value is rejected with NullPointerException; with one, the
         * value goes to that builder. Either way the case switches to ERROR, dropping any response
         * member.
         */
        public Builder setError(ErrorResponseProto value) {
            if (errorBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result = value;
                onChanged();
            } else {
                errorBuilder_.setMessage(value);
            }
            resultCase = 2;
            return this;
        }

        /**
         * The passed builder is built at once, so later edits to it do not reach this message.
         */
        public Builder setError(
                ErrorResponseProto.Builder builderForValue) {
            if (errorBuilder_ == null) {
                result = builderForValue.build();
                onChanged();
            } else {
                errorBuilder_.setMessage(builderForValue.build());
            }
            resultCase = 2;
            return this;
        }

        public Builder mergeError(ErrorResponseProto value) {
            if (errorBuilder_ == null) {
                // Merges into the current error only when ERROR is already the case and holds a
                // non-default message; otherwise the value replaces whatever member was set.
                if (resultCase == 2 &&
                        result != ErrorResponseProto.getDefaultInstance()) {
                    result = ErrorResponseProto.newBuilder((ErrorResponseProto) result)
                            .mergeFrom(value).buildPartial();
                } else {
                    result = value;
                }
                onChanged();
            } else {
                // With a field builder, a different current case means the old content is stale,
                // so the value is set instead of merged.
                if (resultCase == 2) {
                    errorBuilder_.mergeFrom(value);
                } else {
                    errorBuilder_.setMessage(value);
                }
            }
            resultCase = 2;
            return this;
        }

        public Builder clearError() {
            if (errorBuilder_ == null) {
                // Acts only when ERROR is the current case, so clearing the error never disturbs a
                // set response.
                if (resultCase == 2) {
                    resultCase = 0;
                    result = null;
                    onChanged();
                }
            } else {
                if (resultCase == 2) {
                    resultCase = 0;
                    result = null;
                }
                // The field builder is emptied even when ERROR was not the current case.
                errorBuilder_.clear();
            }
            return this;
        }

        /**
         * Asking for the nested builder alone switches the case to ERROR, even if nothing is then
         * edited.
         */
        public ErrorResponseProto.Builder getErrorBuilder() {
            return getErrorFieldBuilder().getBuilder();
        }

        @Override
        public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
            // Returns the live builder view when one owns the member, so reads reflect edits not
            // yet built.
            if ((resultCase == 2) && (errorBuilder_ != null)) {
                return errorBuilder_.getMessageOrBuilder();
            } else {
                if (resultCase == 2) {
                    return (ErrorResponseProto) result;
                }
                return ErrorResponseProto.getDefaultInstance();
            }
        }

        private SingleFieldBuilder<
                ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder>
        getErrorFieldBuilder() {
            // On first use the field builder is seeded with the current error, or with an empty
            // one if ERROR was not the case, so a response member is dropped here.
            if (errorBuilder_ == null) {
                if (!(resultCase == 2)) {
                    result = ErrorResponseProto.getDefaultInstance();
                }
                errorBuilder_ = new SingleFieldBuilder<>(
                        (ErrorResponseProto) result,
                        getParentForChildren(),
                        isClean());
                // From here the field builder owns the member; result is nulled so the two stores
                // never both hold it.
                result = null;
            }
            // Sets the case on every call, not just the first, so each call to getErrorBuilder
            // marks ERROR as the set member.
            resultCase = 2;
            onChanged();
            return errorBuilder_;
        }

        /**
         * Mirrors errorBuilder_ for the response member, case 3, with the same lazy handover from
         * result.
         */
        private SingleFieldBuilder<
                GetSampledDataBatchResponseProto, GetSampledDataBatchResponseProto.Builder, GetSampledDataBatchResponseProtoOrBuilder> responseBuilder_;

        /**
         * @return Whether the response field is set.
         */
        @Override
        public boolean hasResponse() {
            return resultCase == 3;
        }

        /**
         * @return The response.
         */
        @Override
        public GetSampledDataBatchResponseProto getResponse() {
            if (responseBuilder_ == null) {
                if (resultCase == 3) {
                    return (GetSampledDataBatchResponseProto) result;
                }
                return GetSampledDataBatchResponseProto.getDefaultInstance();
            } else {
                if (resultCase == 3) {
                    return responseBuilder_.getMessage();
                }
                return GetSampledDataBatchResponseProto.getDefaultInstance();
            }
        }

        /**
         * Same rules as setError: null is rejected only when no field builder exists, and the case
         * becomes RESPONSE, dropping any error.
         */
        public Builder setResponse(GetSampledDataBatchResponseProto value) {
            if (responseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result = value;
                onChanged();
            } else {
                responseBuilder_.setMessage(value);
            }
            resultCase = 3;
            return this;
        }

        public Builder setResponse(
                GetSampledDataBatchResponseProto.Builder builderForValue) {
            if (responseBuilder_ == null) {
                result = builderForValue.build();
                onChanged();
            } else {
                responseBuilder_.setMessage(builderForValue.build());
            }
            resultCase = 3;
            return this;
        }

        /**
         * Combines with an existing non-default response only when RESPONSE is already the case;
         * any other state is replaced by value.
         */
        public Builder mergeResponse(GetSampledDataBatchResponseProto value) {
            if (responseBuilder_ == null) {
                if (resultCase == 3 &&
                        result != GetSampledDataBatchResponseProto.getDefaultInstance()) {
                    result = GetSampledDataBatchResponseProto.newBuilder((GetSampledDataBatchResponseProto) result)
                            .mergeFrom(value).buildPartial();
                } else {
                    result = value;
                }
                onChanged();
            } else {
                if (resultCase == 3) {
                    responseBuilder_.mergeFrom(value);
                } else {
                    responseBuilder_.setMessage(value);
                }
            }
            resultCase = 3;
            return this;
        }

        /**
         * Leaves an error member untouched; only case 3 is reset to no member.
         */
        public Builder clearResponse() {
            if (responseBuilder_ == null) {
                if (resultCase == 3) {
                    resultCase = 0;
                    result = null;
                    onChanged();
                }
            } else {
                if (resultCase == 3) {
                    resultCase = 0;
                    result = null;
                }
                responseBuilder_.clear();
            }
            return this;
        }

        public GetSampledDataBatchResponseProto.Builder getResponseBuilder() {
            return getResponseFieldBuilder().getBuilder();
        }

        @Override
        public GetSampledDataBatchResponseProtoOrBuilder getResponseOrBuilder() {
            if ((resultCase == 3) && (responseBuilder_ != null)) {
                return responseBuilder_.getMessageOrBuilder();
            } else {
                if (resultCase == 3) {
                    return (GetSampledDataBatchResponseProto) result;
                }
                return GetSampledDataBatchResponseProto.getDefaultInstance();
            }
        }

        private SingleFieldBuilder<
                GetSampledDataBatchResponseProto, GetSampledDataBatchResponseProto.Builder, GetSampledDataBatchResponseProtoOrBuilder>
        getResponseFieldBuilder() {
            // Seeds the new field builder with the current response or an empty one, then hands
            // ownership to it by nulling result.
            if (responseBuilder_ == null) {
                if (!(resultCase == 3)) {
                    result = GetSampledDataBatchResponseProto.getDefaultInstance();
                }
                responseBuilder_ = new SingleFieldBuilder<>(
                        (GetSampledDataBatchResponseProto) result,
                        getParentForChildren(),
                        isClean());
                result = null;
            }
            resultCase = 3;
            onChanged();
            return responseBuilder_;
        }
    }

    private static final app.graph.GetSampledDataBatchResponseOrError DEFAULT_INSTANCE;

    static {
        // Built once when the class loads; it is the identity used by toBuilder, mergeFrom and the
        // getDefaultInstance calls.
        DEFAULT_INSTANCE = new app.graph.GetSampledDataBatchResponseOrError();
    }

    public static app.graph.GetSampledDataBatchResponseOrError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<GetSampledDataBatchResponseOrError>
            PARSER = new AbstractParser<GetSampledDataBatchResponseOrError>() {
        @Override
        public GetSampledDataBatchResponseOrError parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so nothing carries over between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached here holds every field read before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns a missing-field failure into the same checked exception type, again with
                // the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other stream failure is wrapped so that parsePartialFrom only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; that check is left to the parseFrom
            // entry points.
            return builder.buildPartial();
        }
    };

    /**
     * The same parser instance is returned on every call and holds no state between parses.
     */
    public static Parser<GetSampledDataBatchResponseOrError> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetSampledDataBatchResponseOrError> getParserForType() {
        return PARSER;
    }

    @Override
    public app.graph.GetSampledDataBatchResponseOrError getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
