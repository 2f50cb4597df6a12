/*
 * Holds an immutable response message with a repeated list of UngovernedTopic entries and an int
 * total count, and converts it to and from protobuf wire format. Parsing runs through PARSER,
 * which fills a fresh Builder through mergeFrom(CodedInputStream) and then calls buildPartial.
 * Serialization writes the topics as field 1 and the count as field 2. The nested Builder keeps
 * the topics either in a plain list or, once a nested builder is requested, in a
 * RepeatedFieldBuilder. Its bitField0_ records whether it owns that list and whether the count was
 * set. The message caches its size and hash after the first computation.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetUngovernedTopicsResponseProto extends GeneratedMessage implements GetUngovernedTopicsResponseProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int UNGOVERNED_TOPICS_FIELD_NUMBER = 1;
    /**
     * Assigned once by buildPartialTopics and not changed afterwards. The Builder's mergeFrom
     * adopts this same list object without copying, and that relies on it staying unchanged.
     */
    private List<UngovernedTopic> topics;
    public static final int TOTAL_COUNT_FIELD_NUMBER = 2;
    /**
     * Defaults to 0, and writeTo leaves a zero value off the wire.
     */
    private int count = 0;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Empty message used as the starting point for every newBuilder. toBuilder and the Builder's
     * mergeFrom check for it by identity.
     */
    private static final GetUngovernedTopicsResponseProto DEFAULT_INSTANCE;
    private static final Parser<GetUngovernedTopicsResponseProto> PARSER;

    static {
        // Checks that the protobuf runtime on the classpath is compatible before any instance is
        // created, and throws if it is not.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "GetUngovernedTopicsResponseProto");
        DEFAULT_INSTANCE = new GetUngovernedTopicsResponseProto();
        PARSER = new AbstractParser<GetUngovernedTopicsResponseProto>() {
            @Override
            public GetUngovernedTopicsResponseProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parses into a fresh builder so that, on failure, whatever was read so far can be
                // attached to the exception through setUnfinishedMessage.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converts this to InvalidProtocolBufferException, so parse callers only have
                    // to handle one checked exception type.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures are wrapped the same way and also carry the partial
                    // message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Uses buildPartial rather than build, so no initialization check is made here.
                return builder.buildPartial();
            }
        };
    }

    /**
     * super copies the builder's unknown fields. buildPartialTopics and buildPartialCount then
     * assign the topics and count.
     */
    private GetUngovernedTopicsResponseProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE: no topics and a count of 0.
     */
    private GetUngovernedTopicsResponseProto() {
        this.topics = Collections.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GetUngovernedTopicsResponseOuterClass.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsResponseProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return GetUngovernedTopicsResponseOuterClass.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsResponseProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetUngovernedTopicsResponseProto.class, Builder.class);
    }

    @Override
    public List<UngovernedTopic> getUngovernedTopicsList() {
        // Returns the stored list itself, without copying it.
        return this.topics;
    }

    @Override
    public List<? extends UngovernedTopicOrBuilder> getUngovernedTopicsOrBuilderList() {
        // Returns the same list, typed as the covariant OrBuilder view.
        return this.topics;
    }

    @Override
    public int getUngovernedTopicsCount() {
        return this.topics.size();
    }

    @Override
    public UngovernedTopic getUngovernedTopics(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to count minus 1.
        return this.topics.get(index);
    }

    @Override
    public UngovernedTopicOrBuilder getUngovernedTopicsOrBuilder(int index) {
        return this.topics.get(index);
    }

    @Override
    public int getTotalCount() {
        return this.count;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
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
        // Each topic is written as a length-delimited field 1 in list order, so a reader gets the
        // entries back in the same order.
        for (int i = 0; i < this.topics.size(); i++) {
            output.writeMessage(1, this.topics.get(i));
        }
        // Zero is left out as the proto3 default, and a reader sees 0 either way.
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        // Unknown fields kept from parsing are written back out, so they survive a parse and
        // re-serialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first computation. The message is immutable, so the
        // cached value stays valid, and it must match exactly what writeTo emits.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.topics.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(1, this.topics.get(i));
        }
        if (this.count != 0) {
            size2 += CodedOutputStream.computeInt32Size(2, this.count);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetUngovernedTopicsResponseProto)) {
            // Objects of another type are left to the superclass comparison.
            return super.equals(obj);
        }
        GetUngovernedTopicsResponseProto other = (GetUngovernedTopicsResponseProto) obj;
        // The list comparison depends on order: topics [a,b] and [b,a] are not equal. Unknown
        // fields must match too.
        if (getUngovernedTopicsList().equals(other.getUngovernedTopicsList()) && getTotalCount() == other.getTotalCount()) {
            return getUnknownFields().equals(other.getUnknownFields());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0 means the hash has not been computed yet. A hash that really is 0 is therefore
        // recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Mixes in the descriptor, then each field's number and value using the primes 37 and 53.
        // Topics are mixed in only when the list is non-empty, while the count is always mixed in.
        int hash = (19 * 41) + getDescriptor().hashCode();
        if (getUngovernedTopicsCount() > 0) {
            hash = (53 * ((37 * hash) + 1)) + getUngovernedTopicsList().hashCode();
        }
        int hash2 = (29 * ((53 * ((37 * hash) + 2)) + getTotalCount())) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    public static GetUngovernedTopicsResponseProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, which throws
        // InvalidProtocolBufferException on malformed bytes.
        return PARSER.parseFrom(data);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(InputStream input) throws IOException {
        // The stream variants let an IOException from the stream reach the caller unchanged.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetUngovernedTopicsResponseProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetUngovernedTopicsResponseProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static GetUngovernedTopicsResponseProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetUngovernedTopicsResponseProto prototype) {
        // Starts from an empty builder and copies every field of prototype into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder createBuilder(AbstractMessage.BuilderParent parent) {
        // A builder with a parent notifies that parent when it changes, so an enclosing builder
        // sees edits made to this nested one.
        return new Builder(parent);
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements GetUngovernedTopicsResponseProtoOrBuilder {
        /**
         * Bit value 1 means topics_ is a private ArrayList the builder may change in place. Bit
         * value 2 means count_ was set. After one addUngovernedTopics and setTotalCount(5), for
         * example, the value is 3.
         */
        private int bitField0_;
        private List<UngovernedTopic> topics_;
        /**
         * Stays null until a nested builder is requested. Once it exists, topics_ is null and
         * every list operation goes through it.
         */
        private RepeatedFieldBuilder<UngovernedTopic, UngovernedTopic.Builder, UngovernedTopicOrBuilder> topicsBuilder_;
        private int count_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GetUngovernedTopicsResponseOuterClass.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsResponseProto_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return GetUngovernedTopicsResponseOuterClass.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsResponseProto_fieldAccessorTable.ensureFieldAccessorsInitialized(GetUngovernedTopicsResponseProto.class, Builder.class);
        }

        private Builder() {
            this.topics_ = Collections.emptyList();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.topics_ = Collections.emptyList();
        }

        @Override
        public Builder clear() {
            super.clear();
            // Both bits are reset. The topics are replaced by an empty list in list mode, or the
            // field builder is cleared.
            this.bitField0_ = 0;
            if (this.topicsBuilder_ == null) {
                this.topics_ = Collections.emptyList();
            } else {
                this.topics_ = null;
                this.topicsBuilder_.clear();
            }
            this.bitField0_ &= -2;
            this.count_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GetUngovernedTopicsResponseOuterClass.internal_static_hivemq_pulse_grpc_GetUngovernedTopicsResponseProto_descriptor;
        }

        @Override
        public GetUngovernedTopicsResponseProto getDefaultInstanceForType() {
            return GetUngovernedTopicsResponseProto.getDefaultInstance();
        }

        @Override
        public GetUngovernedTopicsResponseProto build() {
            // Adds an initialization check on top of buildPartial. Because isInitialized returns
            // true here, it does not throw.
            GetUngovernedTopicsResponseProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GetUngovernedTopicsResponseProto buildPartial() {
            GetUngovernedTopicsResponseProto result = new GetUngovernedTopicsResponseProto(this);
            buildPartialTopics(result);
            // Skips the count copy when no bit is set. buildPartialCount then tests bit value 2 on
            // its own.
            if (this.bitField0_ != 0) {
                buildPartialCount(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialTopics(GetUngovernedTopicsResponseProto result) {
            if (this.topicsBuilder_ == null) {
                // Freezes the owned list and drops the ownership bit. The built message and this
                // builder now share the list, so the next edit copies it first instead of changing
                // the message.
                if ((this.bitField0_ & 1) != 0) {
                    this.topics_ = Collections.unmodifiableList(this.topics_);
                    this.bitField0_ &= -2;
                }
                result.topics = this.topics_;
                return;
            }
            // In field-builder mode the list comes from the RepeatedFieldBuilder instead.
            result.topics = this.topicsBuilder_.build();
        }

        private void buildPartialCount(GetUngovernedTopicsResponseProto result) {
            if ((this.bitField0_ & 2) != 0) {
                result.count = this.count_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof GetUngovernedTopicsResponseProto) {
                return mergeFrom((GetUngovernedTopicsResponseProto) other);
            }
            // Any other Message type is merged field by field through the superclass's
            // descriptor-based merge.
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(GetUngovernedTopicsResponseProto other) {
            // Merging the default instance adds nothing, so it returns at once.
            if (other == GetUngovernedTopicsResponseProto.getDefaultInstance()) {
                return this;
            }
            if (this.topicsBuilder_ == null) {
                if (!other.topics.isEmpty()) {
                    // An empty local list simply adopts the other list without copying it, and the
                    // ownership bit is cleared so the next edit copies it. Otherwise the list is
                    // copied and appended to: local [a] plus other [b,c] gives [a,b,c].
                    if (this.topics_.isEmpty()) {
                        this.topics_ = other.topics;
                        this.bitField0_ &= -2;
                    } else {
                        ensureTopicsIsMutable();
                        this.topics_.addAll(other.topics);
                    }
                    onChanged();
                }
            } else if (!other.topics.isEmpty()) {
                // An empty field builder is disposed of and replaced by the shared list. It is
                // recreated only when alwaysUseFieldBuilders is set.
                if (this.topicsBuilder_.isEmpty()) {
                    this.topicsBuilder_.dispose();
                    this.topicsBuilder_ = null;
                    this.topics_ = other.topics;
                    this.bitField0_ &= -2;
                    this.topicsBuilder_ = GetUngovernedTopicsResponseProto.alwaysUseFieldBuilders ? getUngovernedTopicsFieldBuilder() : null;
                } else {
                    this.topicsBuilder_.addAllMessages(other.topics);
                }
            }
            // A zero count in other does not overwrite this one: merging a count of 0 into a
            // builder holding 7 leaves 7.
            if (other.getTotalCount() != 0) {
                setTotalCount(other.getTotalCount());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, ORed with the wire type. 0
                    // means the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2: field 1, length-delimited, holding one
                        // UngovernedTopic.
                        case 10:
                            UngovernedTopic m = input.readMessage(UngovernedTopic.parser(), extensionRegistry);
                            if (this.topicsBuilder_ == null) {
                                ensureTopicsIsMutable();
                                this.topics_.add(m);
                                break;
                            } else {
                                this.topicsBuilder_.addMessage(m);
                                break;
                            }
                        // 16 = (2 << 3) | 0: field 2 as a varint. If it appears more than once,
                        // the last value wins.
                        case 16:
                            this.count_ = input.readInt32();
                            this.bitField0_ |= 2;
                            break;
                        default:
                            // Unrecognized tags are stored as unknown fields. A false return, as
                            // for an end-group tag, stops the loop.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException, that underlying exception is rethrown.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about data that was
                // only partly merged.
                onChanged();
            }
            return this;
        }

        private void ensureTopicsIsMutable() {
            // Copy on write: the first change copies a shared or immutable list into a new
            // ArrayList, and later changes reuse that copy.
            if ((this.bitField0_ & 1) == 0) {
                this.topics_ = new ArrayList<>(this.topics_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<UngovernedTopic> getUngovernedTopicsList() {
            if (this.topicsBuilder_ == null) {
                // Wrapped so callers cannot change the builder's list through the returned value.
                return Collections.unmodifiableList(this.topics_);
            }
            return this.topicsBuilder_.getMessageList();
        }

        @Override
        public int getUngovernedTopicsCount() {
            if (this.topicsBuilder_ == null) {
                return this.topics_.size();
            }
            return this.topicsBuilder_.getCount();
        }

        @Override
        public UngovernedTopic getUngovernedTopics(int index) {
            if (this.topicsBuilder_ == null) {
                return this.topics_.get(index);
            }
            return this.topicsBuilder_.getMessage(index);
        }

        public Builder setUngovernedTopics(int index, UngovernedTopic value) {
            if (this.topicsBuilder_ == null) {
                // Null entries are rejected in list mode before the list is touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTopicsIsMutable();
                // Replaces the entry at index, and throws IndexOutOfBoundsException for an index
                // outside the list.
                this.topics_.set(index, value);
                onChanged();
            } else {
                this.topicsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setUngovernedTopics(int index, UngovernedTopic.Builder builderForValue) {
            if (this.topicsBuilder_ == null) {
                ensureTopicsIsMutable();
                // The value builder is built right away, so later edits to builderForValue do not
                // reach this list.
                this.topics_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.topicsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addUngovernedTopics(UngovernedTopic value) {
            if (this.topicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTopicsIsMutable();
                this.topics_.add(value);
                onChanged();
            } else {
                this.topicsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addUngovernedTopics(int index, UngovernedTopic value) {
            if (this.topicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTopicsIsMutable();
                this.topics_.add(index, value);
                onChanged();
            } else {
                this.topicsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addUngovernedTopics(UngovernedTopic.Builder builderForValue) {
            if (this.topicsBuilder_ == null) {
                ensureTopicsIsMutable();
                this.topics_.add(builderForValue.build());
                onChanged();
            } else {
                this.topicsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addUngovernedTopics(int index, UngovernedTopic.Builder builderForValue) {
            if (this.topicsBuilder_ == null) {
                ensureTopicsIsMutable();
                this.topics_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.topicsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllUngovernedTopics(Iterable<? extends UngovernedTopic> values) {
            if (this.topicsBuilder_ == null) {
                ensureTopicsIsMutable();
                // Delegates to the library helper, which appends each element of values to the
                // owned list.
                AbstractMessageLite.Builder.addAll(values, this.topics_);
                onChanged();
            } else {
                this.topicsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearUngovernedTopics() {
            if (this.topicsBuilder_ == null) {
                // Swaps in an empty list and drops ownership instead of clearing the current list,
                // which a built message may still share.
                this.topics_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                this.topicsBuilder_.clear();
            }
            return this;
        }

        public Builder removeUngovernedTopics(int index) {
            if (this.topicsBuilder_ == null) {
                ensureTopicsIsMutable();
                // Removing an entry shifts every later entry down by one index.
                this.topics_.remove(index);
                onChanged();
            } else {
                this.topicsBuilder_.remove(index);
            }
            return this;
        }

        public UngovernedTopic.Builder getUngovernedTopicsBuilder(int index) {
            // Switches the builder into field-builder mode for good, so edits to the returned
            // builder show up in the next build.
            return getUngovernedTopicsFieldBuilder().getBuilder(index);
        }

        @Override
        public UngovernedTopicOrBuilder getUngovernedTopicsOrBuilder(int index) {
            if (this.topicsBuilder_ == null) {
                return this.topics_.get(index);
            }
            return this.topicsBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends UngovernedTopicOrBuilder> getUngovernedTopicsOrBuilderList() {
            if (this.topicsBuilder_ != null) {
                return this.topicsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.topics_);
        }

        public UngovernedTopic.Builder addUngovernedTopicsBuilder() {
            // Appends a new entry that starts as the UngovernedTopic default instance and returns
            // its builder for editing in place.
            return getUngovernedTopicsFieldBuilder().addBuilder(UngovernedTopic.getDefaultInstance());
        }

        public UngovernedTopic.Builder addUngovernedTopicsBuilder(int index) {
            return getUngovernedTopicsFieldBuilder().addBuilder(index, UngovernedTopic.getDefaultInstance());
        }

        public List<UngovernedTopic.Builder> getUngovernedTopicsBuilderList() {
            return getUngovernedTopicsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<UngovernedTopic, UngovernedTopic.Builder, UngovernedTopicOrBuilder> getUngovernedTopicsFieldBuilder() {
            if (this.topicsBuilder_ == null) {
                // Passes the current list to the field builder along with whether it is owned, so
                // the field builder knows whether it may change it. topics_ is then nulled so only
                // one store is active.
                this.topicsBuilder_ = new RepeatedFieldBuilder<>(this.topics_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.topics_ = null;
            }
            return this.topicsBuilder_;
        }

        @Override
        public int getTotalCount() {
            return this.count_;
        }

        public Builder setTotalCount(int value) {
            this.count_ = value;
            // Sets bit value 2 even for a value of 0, so buildPartialCount still copies it.
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder clearTotalCount() {
            // -3 is ~2, so this clears only the count bit and leaves the topic ownership bit as it
            // was.
            this.bitField0_ &= -3;
            this.count_ = 0;
            onChanged();
            return this;
        }
    }

    public static GetUngovernedTopicsResponseProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetUngovernedTopicsResponseProto> parser() {
        // One shared parser instance serves all parseFrom calls.
        return PARSER;
    }

    @Override
    public Parser<GetUngovernedTopicsResponseProto> getParserForType() {
        return PARSER;
    }

    @Override
    public GetUngovernedTopicsResponseProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // Called when this message is edited as a field inside another message's builder, so that
        // builder becomes the parent.
        return createBuilder(parent);
    }
}
