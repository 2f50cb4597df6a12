/*
 * Holds one chunk of a chunked reply as an immutable protobuf message. Its fields are an optional
 * request id, an event type id string, a total chunk count, this chunk's index and a oneof result
 * that is either a batch or an error. Values are set through the nested Builder, whose
 * buildPartial copies the fields marked in its bit mask and then the oneof into a new message.
 * writeTo, getSerializedSize, equals and hashCode walk the same fields in field-number order.
 * PARSER decodes bytes by feeding a fresh Builder from a CodedInputStream.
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

public final class AgentEventsChunk extends
        GeneratedMessage implements
        AgentEventsChunkOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by Builder.buildPartial, which writes each field into the new message directly
     * after this constructor returns.
     */
    private AgentEventsChunk(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used once, for DEFAULT_INSTANCE; name starts as a String so the getters never meet null.
     */
    private AgentEventsChunk() {
        this.name = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AgentEventsChunkFile.internal_static_hivemq_pulse_grpc_AgentEventsChunk_descriptor;
    }

    /**
     * Gives the reflection machinery in GeneratedMessage its view of this message's fields,
     * initializing the shared table on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AgentEventsChunkFile.internal_static_hivemq_pulse_grpc_AgentEventsChunk_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentEventsChunk.class, AgentEventsChunk.Builder.class);
    }

    /**
     * In a built message only bit 1 is used, marking a present request id; the other fields have
     * no presence bit, so their values alone decide whether they are written.
     */
    private int bitField0;
    /**
     * Field number of the set oneof member: 0 for none, 5 for batch, 6 for error; result holds the
     * matching message and is cast only after this number is checked.
     */
    private int resultCase = 0;
    private Object result;

    /**
     * Example: a stored 6 maps through forNumber to ERROR, and a stored 0 maps to RESULT_NOT_SET.
     */
    public AgentEventsChunk.ResultCase getResultCase() {
        return AgentEventsChunk.ResultCase.forNumber(this.resultCase);
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Backing field for field 1, the request id; null when absent.
     */
    private UuidProto header;

    /**
     * Presence is read from the bit mask rather than from a null check on header.
     */
    public boolean hasRequestId() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Never returns null. An absent header reads as UuidProto's default instance.
     */
    public UuidProto getRequestId() {
        return this.header == null ? UuidProto.getDefaultInstance() : this.header;
    }

    public UuidProtoOrBuilder getRequestIdOrBuilder() {
        return this.header == null ? UuidProto.getDefaultInstance() : this.header;
    }

    public static final int EVENT_TYPE_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString for field 2; each getter converts on demand and stores
     * the converted form back, so each direction of conversion is paid once. The field is volatile
     * so the swapped-in form written by one thread is visible to another.
     */
    private volatile Object name = "";

    /**
     * Example: after parsing, name holds a ByteString; the first call decodes it as UTF-8 and
     * stores the String, so later calls take the first branch.
     */
    public String getEventTypeId() {
        Object value = this.name;
        if (value instanceof String) {
            return (String)value;
        } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.name = text;
            return text;
        }
    }

    /**
     * The reverse of getEventTypeId: a String is encoded to UTF-8 once and the bytes cached, which
     * writeTo and getSerializedSize can then reuse.
     */
    public ByteString getEventTypeIdBytes() {
        Object value = this.name;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.name = bytes;
            return bytes;
        } else {
            return (ByteString)value;
        }
    }

    public static final int TOTAL_CHUNKS_FIELD_NUMBER = 3;
    /**
     * Field 3; zero counts as unset and is not written to the wire.
     */
    private int count = 0;

    public int getTotalChunks() {
        return this.count;
    }

    public static final int CHUNK_INDEX_FIELD_NUMBER = 4;
    /**
     * Field 4; like count, zero is not written, so index 0 and an absent index read back the same.
     */
    private int offset = 0;

    public int getChunkIndex() {
        return this.offset;
    }

    public static final int BATCH_FIELD_NUMBER = 5;

    /**
     * True only while the oneof holds field 5; setting an error in a builder replaces it.
     */
    public boolean hasBatch() {
        return this.resultCase == 5;
    }

    public AgentEventsBatchProto getBatch() {
        // Returns the batch default instance when the oneof holds the error or nothing, so callers
        // never get null and never hit a failing cast.
        return this.resultCase == 5 ? (AgentEventsBatchProto)this.result : AgentEventsBatchProto.getDefaultInstance();
    }

    public AgentEventsBatchProtoOrBuilder getBatchOrBuilder() {
        return this.resultCase == 5 ? (AgentEventsBatchProto)this.result : AgentEventsBatchProto.getDefaultInstance();
    }

    public static final int ERROR_FIELD_NUMBER = 6;

    public boolean hasError() {
        return this.resultCase == 6;
    }

    public ErrorResponseProto getError() {
        return this.resultCase == 6 ? (ErrorResponseProto)this.result : ErrorResponseProto.getDefaultInstance();
    }

    public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
        return this.resultCase == 6 ? (ErrorResponseProto)this.result : ErrorResponseProto.getDefaultInstance();
    }

    /**
     * Starts at -1 and becomes 1 on the first check; no branch ever stores 0, so every call
     * returns true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending number order, skipping zero scalars, an empty event type id and
     * an unmarked request id. At most one of the two oneof branches runs because resultCase holds
     * a single number. Unknown fields kept from parsing go last so they survive a round trip.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.writeMessage(1, this.getRequestId());
        }

        if (!GeneratedMessage.isStringEmpty(this.name)) {
            GeneratedMessage.writeString(output, 2, this.name);
        }

        if (this.count != 0) {
            output.writeUInt32(3, this.count);
        }

        if (this.offset != 0) {
            output.writeUInt32(4, this.offset);
        }

        if (this.resultCase == 5) {
            output.writeMessage(5, (AgentEventsBatchProto)this.result);
        }

        if (this.resultCase == 6) {
            output.writeMessage(6, (ErrorResponseProto)this.result);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, or the length prefix a parent message
     * writes for this one would not match the bytes that follow. The result is cached in
     * memoizedSize, whose -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(1, this.getRequestId());
            }

            if (!GeneratedMessage.isStringEmpty(this.name)) {
                size += GeneratedMessage.computeStringSize(2, this.name);
            }

            if (this.count != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.count);
            }

            if (this.offset != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.offset);
            }

            if (this.resultCase == 5) {
                size += CodedOutputStream.computeMessageSize(5, (AgentEventsBatchProto)this.result);
            }

            if (this.resultCase == 6) {
                size += CodedOutputStream.computeMessageSize(6, (ErrorResponseProto)this.result);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * The request id compares presence before value, so an absent id and an explicitly set default
     * id are unequal. The event type id, total and index compare by value, then the oneof case,
     * then only the set member, and finally the unknown fields.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AgentEventsChunk)) {
            // Any other message type is left to the base class comparison.
            return super.equals(obj);
        } else {
            AgentEventsChunk other = (AgentEventsChunk)obj;
            if (this.hasRequestId() != other.hasRequestId()) {
                return false;
            } else if (this.hasRequestId() && !this.getRequestId().equals(other.getRequestId())) {
                return false;
            } else if (!this.getEventTypeId().equals(other.getEventTypeId())) {
                return false;
            } else if (this.getTotalChunks() != other.getTotalChunks()) {
                return false;
            } else if (this.getChunkIndex() != other.getChunkIndex()) {
                return false;
            } else if (!this.getResultCase().equals(other.getResultCase())) {
                return false;
            } else {
                switch (this.resultCase) {
                    case 5:
                        if (!this.getBatch().equals(other.getBatch())) {
                            return false;
                        }
                        break;
                    case 6:
                        if (!this.getError().equals(other.getError())) {
                            return false;
                        }
                }

                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * A cached 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on
     * each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Each present field mixes in 37 times the hash plus its field number, then 53 times
            // the hash plus its value. Example: with hash h before field 3 and a total of 4, the
            // hash becomes 53 * (37 * h + 3) + 4.
            int hash = 19;
            hash = 41 * hash + getDescriptor().hashCode();
            if (this.hasRequestId()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRequestId().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getEventTypeId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getTotalChunks();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getChunkIndex();
            switch (this.resultCase) {
                case 5:
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getBatch().hashCode();
                    break;
                case 6:
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getError().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * All parseFrom overloads delegate to PARSER; the InputStream and CodedInputStream ones go
     * through parseWithIOException so stream errors surface as IOException rather than being
     * wrapped.
     */
    public static AgentEventsChunk parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AgentEventsChunk parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    public static AgentEventsChunk parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AgentEventsChunk parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    public static AgentEventsChunk parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AgentEventsChunk parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    public static AgentEventsChunk parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static AgentEventsChunk parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, registry);
    }

    /**
     * Reads a varint length prefix before the message, so several messages written back to back
     * can be read from one stream in turn.
     */
    public static AgentEventsChunk parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static AgentEventsChunk parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, registry);
    }

    public static AgentEventsChunk parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static AgentEventsChunk parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, registry);
    }

    public AgentEventsChunk.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on DEFAULT_INSTANCE returns a new empty Builder, so every call starts clean.
     */
    public static AgentEventsChunk.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static AgentEventsChunk.Builder newBuilder(AgentEventsChunk prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public AgentEventsChunk.Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a bare Builder and skips
        // the merge.
        return this == DEFAULT_INSTANCE ? new AgentEventsChunk.Builder() : (new AgentEventsChunk.Builder()).mergeFrom(this);
    }

    protected AgentEventsChunk.Builder newBuilder(AbstractMessage.BuilderParent parent) {
        return new AgentEventsChunk.Builder(parent);
    }

    public static AgentEventsChunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AgentEventsChunk> getParser() {
        return PARSER;
    }

    public Parser<AgentEventsChunk> getParserForType() {
        return PARSER;
    }

    public AgentEventsChunk getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return this.newBuilder(parent);
    }

    /**
     * Both are assigned in the static block below, and DEFAULT_INSTANCE is created before PARSER,
     * whose parses call newBuilder and so rely on it.
     */
    private static final AgentEventsChunk DEFAULT_INSTANCE;
    private static final Parser<AgentEventsChunk> PARSER;

    static {
        // Fails class loading if the protobuf runtime on the classpath cannot serve code generated
        // for the version named here.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "AgentEventsChunkProto");
        DEFAULT_INSTANCE = new AgentEventsChunk();
        // parseChunk builds through a Builder and, on any failure, attaches whatever was read so
        // far to the thrown exception as the unfinished message.
        PARSER = new AbstractParser() {
            public AgentEventsChunk parseChunk(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                AgentEventsChunk.Builder builder = AgentEventsChunk.newBuilder();

                try {
                    builder.mergeFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so that every failure leaving this parser is
                    // an InvalidProtocolBufferException.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                // buildPartial rather than build, since this message has no required fields to
                // check.
                return builder.buildPartial();
            }

            // AbstractParser's entry point; all parseFrom variants end here.
            public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return this.parseChunk(input, registry);
            }
        };
    }

    /**
     * Each constant's number equals the field number of the oneof member it names, which is what
     * resultCase stores.
     */
    public static enum ResultCase implements AbstractMessageLite.InternalOneOfEnum, Internal.EnumLite {
        BATCH(5),
        ERROR(6),
        RESULT_NOT_SET(0);

        private final int value;

        private ResultCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static AgentEventsChunk.ResultCase valueOf(int number) {
            return forNumber(number);
        }

        public static AgentEventsChunk.ResultCase forNumber(int number) {
            switch (number) {
                case 0:
                    return RESULT_NOT_SET;
                case 5:
                    return BATCH;
                case 6:
                    return ERROR;
                default:
                    // Unknown numbers give null rather than RESULT_NOT_SET; the shown code stores
                    // only 0, 5 or 6 in resultCase, so getResultCase never reaches this branch.
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Mutable counterpart of the message. Each setter marks a bit in bitField0 (1 request id, 2
     * event type id, 4 total chunks, 8 chunk index) and calls onChanged so a parent builder
     * holding this one learns of the edit. A submessage lives either as a plain message or, once
     * its nested builder is asked for, inside a SingleFieldBuilder.
     */
    public static final class Builder extends GeneratedMessage.Builder<AgentEventsChunk.Builder> implements
        AgentEventsChunkOrBuilder {
        private int resultCase = 0;
        /**
         * Holds the plain batch or error message; becomes null once the matching field builder
         * takes over, so buildPartialOneofs must ask that builder instead.
         */
        private Object result;
        private int bitField0;
        private UuidProto header;
        /**
         * When non-null it owns the request id and header is null; getRequestIdFieldBuilder
         * performs that handover.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> headerBuilder;

        public static final Descriptors.Descriptor getDescriptor() {
            return AgentEventsChunkFile.internal_static_hivemq_pulse_grpc_AgentEventsChunk_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AgentEventsChunkFile.internal_static_hivemq_pulse_grpc_AgentEventsChunk_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentEventsChunk.class, AgentEventsChunk.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the base class flag is on, the nested request id builder is created at once
            // instead of on first use.
            if (AgentEventsChunk.alwaysUseFieldBuilders) {
                this.getRequestIdFieldBuilder();
            }

        }

        /**
         * The request id builder is disposed, detaching it from this builder, while the batch and
         * error builders are only cleared and kept for reuse.
         */
        public AgentEventsChunk.Builder clear() {
            super.clear();
            this.bitField0 = 0;
            this.header = null;
            if (this.headerBuilder != null) {
                this.headerBuilder.dispose();
                this.headerBuilder = null;
            }

            this.name = "";
            this.count = 0;
            this.offset = 0;
            if (this.batchBuilder != null) {
                this.batchBuilder.clear();
            }

            if (this.errorBuilder != null) {
                this.errorBuilder.clear();
            }

            this.resultCase = 0;
            this.result = null;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AgentEventsChunkFile.internal_static_hivemq_pulse_grpc_AgentEventsChunk_descriptor;
        }

        public AgentEventsChunk getDefaultInstanceForType() {
            return AgentEventsChunk.getDefaultInstance();
        }

        /**
         * Since every message reports itself initialized, the exception branch is not reached with
         * the shown code.
         */
        public AgentEventsChunk build() {
            AgentEventsChunk message = this.buildPartial();
            if (!message.isInitialized()) {
                throw newUninitializedMessageException(message);
            } else {
                return message;
            }
        }

        /**
         * buildPartial0 runs only when some bit is set; otherwise the message keeps its
         * constructor defaults. The oneof is copied in every case, and onBuilt tells the base
         * class a message was produced.
         */
        public AgentEventsChunk buildPartial() {
            AgentEventsChunk message = new AgentEventsChunk(this);
            if (this.bitField0 != 0) {
                this.buildPartial0(message);
            }

            this.buildPartialOneofs(message);
            this.onBuilt();
            return message;
        }

        /**
         * Only the request id bit reaches the message's mask. Example: bitField0 = 6 (event type
         * id and total set) copies name and count and leaves the message's bitField0 at 0.
         */
        private void buildPartial0(AgentEventsChunk message) {
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                // When a field builder exists the value lives there and header is null, so it is
                // built from the builder.
                message.header = this.headerBuilder == null ? this.header : this.headerBuilder.build();
                toBits |= 1;
            }

            if ((fromBits & 2) != 0) {
                message.name = this.name;
            }

            if ((fromBits & 4) != 0) {
                message.count = this.count;
            }

            if ((fromBits & 8) != 0) {
                message.offset = this.offset;
            }

            message.bitField0 |= toBits;
        }

        /**
         * Case and object are copied first, then replaced by a freshly built value when a field
         * builder holds the member, because result is null in that state.
         */
        private void buildPartialOneofs(AgentEventsChunk message) {
            message.resultCase = this.resultCase;
            message.result = this.result;
            if (this.resultCase == 5 && this.batchBuilder != null) {
                message.result = this.batchBuilder.build();
            }

            if (this.resultCase == 6 && this.errorBuilder != null) {
                message.result = this.errorBuilder.build();
            }

        }

        public AgentEventsChunk.Builder mergeFrom(Message other) {
            if (other instanceof AgentEventsChunk) {
                return this.mergeFrom((AgentEventsChunk)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public AgentEventsChunk.Builder mergeFrom(AgentEventsChunk other) {
            // Identity test only: merging the shared default instance would change nothing.
            if (other == AgentEventsChunk.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasRequestId()) {
                    this.mergeRequestId(other.getRequestId());
                }

                // Empty strings and zero scalars in other count as unset and do not overwrite this
                // builder's values. The raw object is copied, keeping whichever String or
                // ByteString form other already holds.
                if (!other.getEventTypeId().isEmpty()) {
                    this.name = other.name;
                    this.bitField0 |= 2;
                    this.onChanged();
                }

                if (other.getTotalChunks() != 0) {
                    this.setTotalChunks(other.getTotalChunks());
                }

                if (other.getChunkIndex() != 0) {
                    this.setChunkIndex(other.getChunkIndex());
                }

                // A member set in other replaces a different member here, since mergeBatch and
                // mergeError switch resultCase; an unset oneof in other leaves this one alone.
                switch (other.getResultCase()) {
                    case BATCH:
                        this.mergeBatch(other.getBatch());
                        break;
                    case ERROR:
                        this.mergeError(other.getError());
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input (tag 0) or until parseUnknownField returns false. Each tag
         * is the field number shifted left three bits plus the wire type, e.g. 10 = 1<<3|2 for the
         * length-delimited request id, 24 = 3<<3|0 for the varint total, 50 = 6<<3|2 for the
         * error. A repeated scalar field overwrites, a repeated submessage merges into its
         * builder, and for the oneof the member read last wins.
         */
        public AgentEventsChunk.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            if (registry == null) {
                throw new NullPointerException();
            } else {
                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // Fields with any other number are kept as unknown fields so
                                // writeTo can emit them again.
                                if (!super.parseUnknownField(input, registry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                input.readMessage(this.getRequestIdFieldBuilder().getBuilder(), registry);
                                this.bitField0 |= 1;
                                break;
                            case 18:
                                // Invalid UTF-8 fails the parse here rather than on a later
                                // getEventTypeId.
                                this.name = input.readStringRequireUtf8();
                                this.bitField0 |= 2;
                                break;
                            case 24:
                                this.count = input.readUInt32();
                                this.bitField0 |= 4;
                                break;
                            case 32:
                                this.offset = input.readUInt32();
                                this.bitField0 |= 8;
                                break;
                            case 42:
                                input.readMessage(this.getBatchFieldBuilder().getBuilder(), registry);
                                this.resultCase = 5;
                                break;
                            case 50:
                                input.readMessage(this.getErrorFieldBuilder().getBuilder(), registry);
                                this.resultCase = 6;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the parse error wraps an I/O failure, that IOException is rethrown in its
                    // place.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too, so a parent builder still learns that partly read data
                    // was merged in.
                    this.onChanged();
                }

                return this;
            }
        }

        public AgentEventsChunk.ResultCase getResultCase() {
            return AgentEventsChunk.ResultCase.forNumber(this.resultCase);
        }

        /**
         * Drops whichever member is set without touching the batch or error field builders.
         */
        public AgentEventsChunk.Builder clearResult() {
            this.resultCase = 0;
            this.result = null;
            this.onChanged();
            return this;
        }

        public boolean hasRequestId() {
            return (this.bitField0 & 1) != 0;
        }

        public UuidProto getRequestId() {
            if (this.headerBuilder == null) {
                return this.header == null ? UuidProto.getDefaultInstance() : this.header;
            } else {
                return this.headerBuilder.getMessage();
            }
        }

        public AgentEventsChunk.Builder setRequestId(UuidProto value) {
            if (this.headerBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.header = value;
            } else {
                this.headerBuilder.setMessage(value);
            }

            this.bitField0 |= 1;
            this.onChanged();
            return this;
        }

        public AgentEventsChunk.Builder setRequestId(UuidProto.Builder builderForValue) {
            if (this.headerBuilder == null) {
                this.header = builderForValue.build();
            } else {
                this.headerBuilder.setMessage(builderForValue.build());
            }

            this.bitField0 |= 1;
            this.onChanged();
            return this;
        }

        public AgentEventsChunk.Builder mergeRequestId(UuidProto value) {
            if (this.headerBuilder == null) {
                // The value is taken as is when no id is marked, none is stored, or the stored one
                // is the shared default, where merging would equal replacing; otherwise it is
                // merged field by field through a nested builder.
                if ((this.bitField0 & 1) == 0 || this.header == null || this.header == UuidProto.getDefaultInstance()) {
                    this.header = value;
                } else {
                    this.getRequestIdBuilder().mergeFrom(value);
                }
            } else {
                this.headerBuilder.mergeFrom(value);
            }

            if (this.header != null) {
                this.bitField0 |= 1;
                this.onChanged();
            }

            return this;
        }

        public AgentEventsChunk.Builder clearRequestId() {
            // -2 is ~1, so only the request id bit is cleared.
            this.bitField0 &= -2;
            this.header = null;
            if (this.headerBuilder != null) {
                this.headerBuilder.dispose();
                this.headerBuilder = null;
            }

            this.onChanged();
            return this;
        }

        /**
         * Marks the id present before any field of the returned builder is touched, so
         * hasRequestId becomes true and a default id would then be written.
         */
        public UuidProto.Builder getRequestIdBuilder() {
            this.bitField0 |= 1;
            this.onChanged();
            return (UuidProto.Builder)this.getRequestIdFieldBuilder().getBuilder();
        }

        public UuidProtoOrBuilder getRequestIdOrBuilder() {
            if (this.headerBuilder != null) {
                return this.headerBuilder.getMessageOrBuilder();
            } else {
                return this.header == null ? UuidProto.getDefaultInstance() : this.header;
            }
        }

        /**
         * Seeds the new SingleFieldBuilder with the current id, or the default instance, and nulls
         * header so that headerBuilder is its only holder from here on.
         */
        private SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder> getRequestIdFieldBuilder() {
            if (this.headerBuilder == null) {
                this.headerBuilder = new SingleFieldBuilder<>(this.getRequestId(), this.getParentForChildren(), this.isClean());
                this.header = null;
            }

            return this.headerBuilder;
        }

        /**
         * Same dual String or ByteString storage as the message's name, converted and cached by
         * the getters below.
         */
        private Object name = "";
        private int count;
        private int offset;
        private SingleFieldBuilder<AgentEventsBatchProto, AgentEventsBatchProto.Builder, AgentEventsBatchProtoOrBuilder> batchBuilder;
        private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> errorBuilder;

        public String getEventTypeId() {
            Object value = this.name;
            if (!(value instanceof String)) {
                ByteString bytes = (ByteString)value;
                String text = bytes.toStringUtf8();
                this.name = text;
                return text;
            } else {
                return (String)value;
            }
        }

        public ByteString getEventTypeIdBytes() {
            Object value = this.name;
            if (value instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)value);
                this.name = bytes;
                return bytes;
            } else {
                return (ByteString)value;
            }
        }

        public AgentEventsChunk.Builder setEventTypeId(String value) {
            // Only null is rejected; a Java String needs no UTF-8 check.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name = value;
                this.bitField0 |= 2;
                this.onChanged();
                return this;
            }
        }

        public AgentEventsChunk.Builder clearEventTypeId() {
            // Resets to the default instance's value and clears bit 2 (-3 is ~2).
            this.name = AgentEventsChunk.getDefaultInstance().getEventTypeId();
            this.bitField0 &= -3;
            this.onChanged();
            return this;
        }

        public AgentEventsChunk.Builder setEventTypeIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Throws before anything is stored if the bytes are not valid UTF-8, so
                // getEventTypeId never decodes malformed input.
                AgentEventsChunk.checkByteStringIsUtf8(value);
                this.name = value;
                this.bitField0 |= 2;
                this.onChanged();
                return this;
            }
        }

        public int getTotalChunks() {
            return this.count;
        }

        /**
         * Any int is accepted; nothing ties the index to the total or rejects negatives.
         */
        public AgentEventsChunk.Builder setTotalChunks(int value) {
            this.count = value;
            this.bitField0 |= 4;
            this.onChanged();
            return this;
        }

        public AgentEventsChunk.Builder clearTotalChunks() {
            // -5 is ~4, clearing only the total chunks bit.
            this.bitField0 &= -5;
            this.count = 0;
            this.onChanged();
            return this;
        }

        public int getChunkIndex() {
            return this.offset;
        }

        public AgentEventsChunk.Builder setChunkIndex(int value) {
            this.offset = value;
            this.bitField0 |= 8;
            this.onChanged();
            return this;
        }

        public AgentEventsChunk.Builder clearChunkIndex() {
            // -9 is ~8, clearing only the chunk index bit.
            this.bitField0 &= -9;
            this.offset = 0;
            this.onChanged();
            return this;
        }

        public boolean hasBatch() {
            return this.resultCase == 5;
        }

        /**
         * Checks whichever storage form is in use, and returns the default when the oneof holds
         * the error or nothing.
         */
        public AgentEventsBatchProto getBatch() {
            if (this.batchBuilder == null) {
                return this.resultCase == 5 ? (AgentEventsBatchProto)this.result : AgentEventsBatchProto.getDefaultInstance();
            } else {
                return this.resultCase == 5 ? this.batchBuilder.getMessage() : AgentEventsBatchProto.getDefaultInstance();
            }
        }

        /**
         * Setting the batch replaces an error held in the oneof, since resultCase alone decides
         * what result means. Without a field builder the null check is done here; with one,
         * setMessage receives the value.
         */
        public AgentEventsChunk.Builder setBatch(AgentEventsBatchProto value) {
            if (this.batchBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.result = value;
                this.onChanged();
            } else {
                this.batchBuilder.setMessage(value);
            }

            this.resultCase = 5;
            return this;
        }

        public AgentEventsChunk.Builder setBatch(AgentEventsBatchProto.Builder builderForValue) {
            if (this.batchBuilder == null) {
                this.result = builderForValue.build();
                this.onChanged();
            } else {
                this.batchBuilder.setMessage(builderForValue.build());
            }

            this.resultCase = 5;
            return this;
        }

        /**
         * An existing non-default batch is merged by rebuilding it through a temporary builder;
         * when the oneof held the error or nothing, the value replaces it outright.
         */
        public AgentEventsChunk.Builder mergeBatch(AgentEventsBatchProto value) {
            if (this.batchBuilder == null) {
                if (this.resultCase == 5 && this.result != AgentEventsBatchProto.getDefaultInstance()) {
                    this.result = AgentEventsBatchProto.newBuilder((AgentEventsBatchProto)this.result).mergeFrom(value).buildPartial();
                } else {
                    this.result = value;
                }

                this.onChanged();
            } else if (this.resultCase == 5) {
                this.batchBuilder.mergeFrom(value);
            } else {
                this.batchBuilder.setMessage(value);
            }

            this.resultCase = 5;
            return this;
        }

        /**
         * Does nothing to the oneof when it holds the error; with a field builder present, that
         * builder is also reset so a later getBatchBuilder starts empty.
         */
        public AgentEventsChunk.Builder clearBatch() {
            if (this.batchBuilder == null) {
                if (this.resultCase == 5) {
                    this.resultCase = 0;
                    this.result = null;
                    this.onChanged();
                }
            } else {
                if (this.resultCase == 5) {
                    this.resultCase = 0;
                    this.result = null;
                }

                this.batchBuilder.clear();
            }

            return this;
        }

        /**
         * Switches the oneof to batch as a side effect, discarding an error held in plain form.
         */
        public AgentEventsBatchProto.Builder getBatchBuilder() {
            return (AgentEventsBatchProto.Builder)this.getBatchFieldBuilder().getBuilder();
        }

        public AgentEventsBatchProtoOrBuilder getBatchOrBuilder() {
            if (this.resultCase == 5 && this.batchBuilder != null) {
                return this.batchBuilder.getMessageOrBuilder();
            } else {
                return this.resultCase == 5 ? (AgentEventsBatchProto)this.result : AgentEventsBatchProto.getDefaultInstance();
            }
        }

        /**
         * The new builder starts from the stored batch when the oneof already holds one, otherwise
         * from the default batch; result is then nulled because the builder owns the value.
         */
        private SingleFieldBuilder<AgentEventsBatchProto, AgentEventsBatchProto.Builder, AgentEventsBatchProtoOrBuilder> getBatchFieldBuilder() {
            if (this.batchBuilder == null) {
                if (this.resultCase != 5) {
                    this.result = AgentEventsBatchProto.getDefaultInstance();
                }

                this.batchBuilder = new SingleFieldBuilder<>((AgentEventsBatchProto)this.result, this.getParentForChildren(), this.isClean());
                this.result = null;
            }

            this.resultCase = 5;
            this.onChanged();
            return this.batchBuilder;
        }

        public boolean hasError() {
            return this.resultCase == 6;
        }

        /**
         * Same two-form lookup as getBatch, keyed on case 6.
         */
        public ErrorResponseProto getError() {
            if (this.errorBuilder == null) {
                return this.resultCase == 6 ? (ErrorResponseProto)this.result : ErrorResponseProto.getDefaultInstance();
            } else {
                return this.resultCase == 6 ? this.errorBuilder.getMessage() : ErrorResponseProto.getDefaultInstance();
            }
        }

        /**
         * Replaces a batch held in the oneof; the null check happens here only on the plain path.
         */
        public AgentEventsChunk.Builder setError(ErrorResponseProto value) {
            if (this.errorBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.result = value;
                this.onChanged();
            } else {
                this.errorBuilder.setMessage(value);
            }

            this.resultCase = 6;
            return this;
        }

        public AgentEventsChunk.Builder setError(ErrorResponseProto.Builder builderForValue) {
            if (this.errorBuilder == null) {
                this.result = builderForValue.build();
                this.onChanged();
            } else {
                this.errorBuilder.setMessage(builderForValue.build());
            }

            this.resultCase = 6;
            return this;
        }

        /**
         * Mirrors mergeBatch: a non-default stored error is merged through a temporary builder,
         * anything else is replaced.
         */
        public AgentEventsChunk.Builder mergeError(ErrorResponseProto value) {
            if (this.errorBuilder == null) {
                if (this.resultCase == 6 && this.result != ErrorResponseProto.getDefaultInstance()) {
                    this.result = ErrorResponseProto.newBuilder((ErrorResponseProto)this.result).mergeFrom(value).buildPartial();
                } else {
                    this.result = value;
                }

                this.onChanged();
            } else if (this.resultCase == 6) {
                this.errorBuilder.mergeFrom(value);
            } else {
                this.errorBuilder.setMessage(value);
            }

            this.resultCase = 6;
            return this;
        }

        /**
         * Leaves a batch in the oneof untouched; a present error builder is reset either way.
         */
        public AgentEventsChunk.Builder clearError() {
            if (this.errorBuilder == null) {
                if (this.resultCase == 6) {
                    this.resultCase = 0;
                    this.result = null;
                    this.onChanged();
                }
            } else {
                if (this.resultCase == 6) {
                    this.resultCase = 0;
                    this.result = null;
                }

                this.errorBuilder.clear();
            }

            return this;
        }

        /**
         * Switches the oneof to error as a side effect, discarding a batch held in plain form.
         */
        public ErrorResponseProto.Builder getErrorBuilder() {
            return (ErrorResponseProto.Builder)this.getErrorFieldBuilder().getBuilder();
        }

        public ErrorResponseProtoOrBuilder getErrorOrBuilder() {
            if (this.resultCase == 6 && this.errorBuilder != null) {
                return this.errorBuilder.getMessageOrBuilder();
            } else {
                return this.resultCase == 6 ? (ErrorResponseProto)this.result : ErrorResponseProto.getDefaultInstance();
            }
        }

        /**
         * Starts the builder from the stored error when case 6 is set, else from the default
         * error, then hands ownership to it by nulling result.
         */
        private SingleFieldBuilder<ErrorResponseProto, ErrorResponseProto.Builder, ErrorResponseProtoOrBuilder> getErrorFieldBuilder() {
            if (this.errorBuilder == null) {
                if (this.resultCase != 6) {
                    this.result = ErrorResponseProto.getDefaultInstance();
                }

                this.errorBuilder = new SingleFieldBuilder<>((ErrorResponseProto)this.result, this.getParentForChildren(), this.isClean());
                this.result = null;
            }

            this.resultCase = 6;
            this.onChanged();
            return this.errorBuilder;
        }
    }
}
