/*
 * Immutable protocol buffer message that pairs an integer key with at most one of three values: a
 * UuidProto, a boolean, or an AgentIdList that wraps a repeated UuidProto. A Builder collects the
 * key and the oneof state, and buildPartial copies them into a new message. PARSER reads wire
 * bytes by running Builder.mergeFrom on a fresh builder and then calling buildPartial. The message
 * stores the oneof as a case number plus one Object slot, and writeTo, getSerializedSize, equals
 * and hashCode each branch on that case. Builders hold a message-typed member either as a plain
 * value or through a lazily created field builder, and every accessor checks which of the two is
 * live.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.util.List;

/**
 * Immutable message pairing an enum key with a oneof value: a UuidProto, a boolean, or an
 * AgentIdList. Builders create it and the parser reads it.
 */
public final class OperatorPropertyProto extends
        GeneratedMessage implements
        OperatorPropertyProtoOrBuilder {
    /**
     * Kept constant so Java serialization of this class does not depend on a computed class id.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads and checks the protobuf runtime on the classpath against
        // the version numbers given here; if the runtime is incompatible, loading this class
        // fails.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "OperatorPropertyProto");
    }

    /**
     * Used only by Builder.buildPartial. The base constructor takes the builder's unknown fields,
     * and buildPartial0 and buildPartialOneofs copy the key and the oneof in afterwards.
     */
    private OperatorPropertyProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE: key 0 (KEY_UNSPECIFIED), valueCase_ 0 and value_ null,
     * which is the empty message every unset getter falls back to.
     */
    private OperatorPropertyProto() {
        key_ = 0;
    }

    /**
     * Descriptor lookups go through OperatorOuterClass, which holds the descriptors for this
     * message and its nested types.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor;
    }

    /**
     * Reflection table that maps descriptor fields to the accessors of this class and its Builder;
     * ensureFieldAccessorsInitialized fills it on first use and returns it on later calls.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        OperatorPropertyProto.class, Builder.class);
    }

    /**
     * Each constant carries its wire number, 0 to 3. UNRECOGNIZED stands for any other number read
     * from the wire: getKey returns it, while getKeyValue still returns the raw int.
     */
    public enum Key
            implements ProtocolMessageEnum {
        /**
         * <code>KEY_UNSPECIFIED = 0;</code>
         */
        KEY_UNSPECIFIED(0),
        /**
         * <code>PINNED_AGENT_ID = 1;</code>
         */
        PINNED_AGENT_ID(1),
        /**
         * <code>PLACED = 2;</code>
         */
        PLACED(2),
        /**
         * <code>PINNED_AGENT_IDS = 3;</code>
         */
        PINNED_AGENT_IDS(3),
        /**
         * UNRECOGNIZED has no wire number, so getNumber and getValueDescriptor throw for it; code
         * that may meet unknown keys should read getKeyValue instead.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "Key");
        }

        /**
         * <code>KEY_UNSPECIFIED = 0;</code>
         */
        public static final int KEY_UNSPECIFIED_VALUE = 0;
        /**
         * <code>PINNED_AGENT_ID = 1;</code>
         */
        public static final int PINNED_AGENT_ID_VALUE = 1;
        /**
         * <code>PLACED = 2;</code>
         */
        public static final int PLACED_VALUE = 2;
        /**
         * <code>PINNED_AGENT_IDS = 3;</code>
         */
        public static final int PINNED_AGENT_IDS_VALUE = 3;

        /**
         * Lets the protobuf runtime map wire numbers to Key constants. It delegates to forNumber,
         * so an unknown number maps to null, not to UNRECOGNIZED.
         */
        private static final Internal.EnumLiteMap<Key> internalValueMap =
                new Internal.EnumLiteMap<Key>() {
                    public Key findValueByNumber(int number) {
                        return Key.forNumber(number);
                    }
                };
        /**
         * values() copied once and indexed by ordinal. valueOf(descriptor) uses the descriptor
         * index as the array index, which works because the constants are declared in descriptor
         * order, KEY_UNSPECIFIED through PINNED_AGENT_IDS at indexes 0 to 3.
         */
        private static final Key[] VALUES = values();
        private final int value;

        Key(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Key valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Key forNumber(int value) {
            // Numbers outside 0 to 3 return null. For example, forNumber(7) is null, and getKey
            // turns that null into UNRECOGNIZED.
            switch (value) {
                case 0:
                    return KEY_UNSPECIFIED;
                case 1:
                    return PINNED_AGENT_ID;
                case 2:
                    return PLACED;
                case 3:
                    return PINNED_AGENT_IDS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Key>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Used when writing and when setKey stores a constant, so passing UNRECOGNIZED to setKey
         * fails here with IllegalArgumentException.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // The ordinal doubles as the descriptor value index because the declaration order
            // matches. UNRECOGNIZED is rejected above because its ordinal, 4, has no entry in the
            // descriptor.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Key is the first enum type declared in the message descriptor, hence index 0.
            return OperatorPropertyProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * @param desc The descriptor of the enum entry.
         * @return The enum associated with the given descriptor.
         */
        public static Key valueOf(Descriptors.EnumValueDescriptor desc) {
            // A descriptor from another enum type is rejected, so a matching index from a foreign
            // enum can never pick a Key by accident.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 maps to UNRECOGNIZED, so it is never used as an array index.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }
    }

    /**
     * Read access shared by AgentIdList and its Builder: the whole list, its size, and per-index
     * access to the ids, either as messages or as message-or-builder views.
     */
    public interface AgentIdListOrBuilder extends
            MessageOrBuilder {

        java.util.List<UuidProto>
        getAgentIdsList();

        UuidProto getAgentIds(int index);

        int getAgentIdsCount();

        java.util.List<? extends UuidProtoOrBuilder>
        getAgentIdsOrBuilderList();

        UuidProtoOrBuilder getAgentIdsOrBuilder(
                int index);
    }

    /**
     * Wraps a repeated UuidProto list in a message, since a oneof cannot hold a repeated field
     * directly.
     */
    public static final class AgentIdList extends
            GeneratedMessage implements
            AgentIdListOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 33,
                    /* patch= */ 5,
                    /* suffix= */ "",
                    "AgentIdList");
        }

        /**
         * Used by Builder.buildPartial. The list is set afterwards by buildPartialRepeatedFields.
         */
        private AgentIdList(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used only for DEFAULT_INSTANCE, whose list is the shared immutable empty list.
         */
        private AgentIdList() {
            agentIds_ = java.util.Collections.emptyList();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AgentIdList.class, Builder.class);
        }

        public static final int AGENT_IDS_FIELD_NUMBER = 1;
        /**
         * Set once by the builder when the message is built: either a list the builder has wrapped
         * as unmodifiable, a list still shared with another message, or a list built by the field
         * builder. The builder never edits a list it has handed over; it copies first.
         */
        private List<UuidProto> agentIds_;

        @Override
        public java.util.List<UuidProto> getAgentIdsList() {
            // Returns the stored list without copying it, so every call returns the same list
            // object.
            return agentIds_;
        }

        @Override
        public java.util.List<? extends UuidProtoOrBuilder>
        getAgentIdsOrBuilderList() {
            return agentIds_;
        }

        @Override
        public int getAgentIdsCount() {
            return agentIds_.size();
        }

        @Override
        public UuidProto getAgentIds(int index) {
            return agentIds_.get(index);
        }

        @Override
        public UuidProtoOrBuilder getAgentIdsOrBuilder(
                int index) {
            return agentIds_.get(index);
        }

        /**
         * -1 means not yet checked, 1 true, 0 false. This message has no required fields, so the
         * check always ends at true and caches 1.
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
            // Each id is written as its own field-1 entry, in list order. Unknown fields are
            // appended last, so fields this class does not know are kept across a parse and
            // re-serialize.
            for (int i = 0; i < agentIds_.size(); i++) {
                output.writeMessage(1, agentIds_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. Caching is valid because the message is not changed after
            // it is built; the sum must match what writeTo emits.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < agentIds_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, agentIds_.get(i));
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
            // A message of another class is compared by the base class's descriptor-based equals
            // instead of returning false at once.
            if (!(obj instanceof AgentIdList)) {
                return super.equals(obj);
            }
            AgentIdList other = (AgentIdList) obj;

            // List equality means the same ids in the same order; [a, b] and [b, a] are not equal.
            if (!getAgentIdsList()
                    .equals(other.getAgentIdsList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed. A hash that really comes out as 0 is recomputed on every
            // call but gives the same value each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // The field number and the list hash are mixed in only when the list is non-empty, so
            // an empty list hashes the same as an absent field, which matches how writeTo omits
            // it.
            if (getAgentIdsCount() > 0) {
                hash = (37 * hash) + AGENT_IDS_FIELD_NUMBER;
                hash = (53 * hash) + getAgentIdsList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER. The byte-array, ByteString and ByteBuffer
         * forms throw InvalidProtocolBufferException; the stream forms let underlying I/O errors
         * surface as IOException through parseWithIOException.
         */
        public static AgentIdList parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AgentIdList parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AgentIdList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AgentIdList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AgentIdList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AgentIdList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AgentIdList parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static AgentIdList parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * written one after another can be read from one stream in turn.
         */
        public static AgentIdList parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AgentIdList parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AgentIdList parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static AgentIdList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, whose toBuilder returns an empty Builder without
         * merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every field of the prototype into a fresh builder through mergeFrom.
         */
        public static Builder newBuilder(AgentIdList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge; any other message
            // is merged into a new, empty builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder nested under a parent builder; its onChanged calls report edits to
         * that parent.
         */
        protected Builder newBuilder(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return newBuilder(parent);
        }

        /**
         * Keeps the ids in one of two places: the plain list agentIds_, or agentIdsBuilder_ once
         * any accessor that returns nested builders has been called. Only one of them is live at a
         * time, because agentIds_ is set to null when the field builder takes over.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                AgentIdListOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AgentIdList.class, Builder.class);
            }

            // Construct using app.graph.OperatorPropertyProto.AgentIdList.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                // Resets both storage modes. A plain list goes back to the shared empty list,
                // while a live field builder is emptied in place and keeps ownership of the ids.
                super.clear();
                bitField0_ = 0;
                if (agentIdsBuilder_ == null) {
                    agentIds_ = java.util.Collections.emptyList();
                } else {
                    agentIds_ = null;
                    agentIdsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_AgentIdList_descriptor;
            }

            @Override
            public AgentIdList getDefaultInstanceForType() {
                return AgentIdList.getDefaultInstance();
            }

            @Override
            public AgentIdList build() {
                // isInitialized is always true for this type, so the exception path is never
                // taken. build and buildPartial give the same result.
                AgentIdList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AgentIdList buildPartial() {
                // The repeated field is handed over first. buildPartial0 is reached only when a
                // presence bit is set, and onBuilt marks this builder as clean for its parent.
                AgentIdList result = new AgentIdList(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * If this builder owns a private ArrayList (bit 0x1 set), the list is wrapped as
             * unmodifiable and the bit is cleared, so the next edit copies again. Example:
             * addAgentIds(a) and build() give a message holding [a]; a later addAgentIds(b) copies
             * into a new [a, b], and the message still holds [a].
             */
            private void buildPartialRepeatedFields(AgentIdList result) {
                if (agentIdsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        agentIds_ = java.util.Collections.unmodifiableList(agentIds_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.agentIds_ = agentIds_;
                } else {
                    result.agentIds_ = agentIdsBuilder_.build();
                }
            }

            private void buildPartial0(AgentIdList result) {
                int from_bitField0_ = bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AgentIdList) {
                    return mergeFrom((AgentIdList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance returns at once. Otherwise other's ids are appended
             * after the existing ones. Example: this holds [a] and other holds [b, c], which gives
             * [a, b, c].
             */
            public Builder mergeFrom(AgentIdList other) {
                if (other == AgentIdList.getDefaultInstance()) return this;
                if (agentIdsBuilder_ == null) {
                    if (!other.agentIds_.isEmpty()) {
                        // An empty builder adopts other's list by reference and clears bit 0x1, so
                        // the first later edit copies it and leaves other's list untouched.
                        if (agentIds_.isEmpty()) {
                            agentIds_ = other.agentIds_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureAgentIdsIsMutable();
                            agentIds_.addAll(other.agentIds_);
                        }
                        onChanged();
                    }
                } else {
                    // In field-builder mode, an empty field builder is discarded and replaced by
                    // adopting other's list, as in the plain case; a non-empty one appends other's
                    // messages.
                    if (!other.agentIds_.isEmpty()) {
                        if (agentIdsBuilder_.isEmpty()) {
                            agentIdsBuilder_.dispose();
                            agentIdsBuilder_ = null;
                            agentIds_ = other.agentIds_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // When the runtime's alwaysUseFieldBuilders flag is set, the field
                            // builder is rebuilt at once from the adopted list; otherwise the
                            // builder stays in plain-list mode.
                            agentIdsBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders
                                            ? getAgentIdsFieldBuilder() : null;
                        } else {
                            agentIdsBuilder_.addAllMessages(other.agentIds_);
                        }
                    }
                }
                // Unknown fields from other are merged as well, so they survive into the built
                // message.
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
                    throws java.io.IOException {
                // A null registry is rejected before any bytes are read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    // Reads tags until the end of input (tag 0) or a tag that parseUnknownField
                    // declines; every other tag this code does not handle is kept as an unknown
                    // field.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited: (1 << 3) | 2. Each occurrence
                            // appends one UuidProto in wire order.
                            case 10: {
                                UuidProto m =
                                        input.readMessage(
                                                UuidProto.parser(),
                                                extensionRegistry);
                                if (agentIdsBuilder_ == null) {
                                    ensureAgentIdsIsMutable();
                                    agentIds_.add(m);
                                } else {
                                    agentIdsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                // parseUnknownField returns false on an end-group tag, which ends
                                // this message's fields.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // If the parse failure wraps an underlying IOException, that I/O error is
                    // rethrown in place of the parse exception.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and on failure, so a parent builder is told about any ids
                    // already appended before an error.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Bit 0x1 set means agentIds_ is a private ArrayList this builder may edit. When it is
             * clear, the list may be shared: the immutable empty list, another message's list, or
             * a list already handed to a built message.
             */
            private int bitField0_;

            private List<UuidProto> agentIds_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write: the first edit copies a shared list into a new ArrayList. For
             * example, after mergeFrom(other) shares other's list, add(x) copies it before
             * appending, so other is left unchanged.
             */
            private void ensureAgentIdsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    agentIds_ = new java.util.ArrayList<UuidProto>(agentIds_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until an accessor that returns nested builders needs it; from then on it holds
             * the ids and agentIds_ stays null.
             */
            private RepeatedFieldBuilder<
                    UuidProto, UuidProto.Builder, UuidProtoOrBuilder> agentIdsBuilder_;

            /**
             * The view wraps whichever list is current. Whether it shows later edits depends on
             * whether those edits first replace the list through ensureAgentIdsIsMutable.
             */
            public java.util.List<UuidProto> getAgentIdsList() {
                if (agentIdsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(agentIds_);
                } else {
                    return agentIdsBuilder_.getMessageList();
                }
            }

            public int getAgentIdsCount() {
                if (agentIdsBuilder_ == null) {
                    return agentIds_.size();
                } else {
                    return agentIdsBuilder_.getCount();
                }
            }

            public UuidProto getAgentIds(int index) {
                if (agentIdsBuilder_ == null) {
                    return agentIds_.get(index);
                } else {
                    return agentIdsBuilder_.getMessage(index);
                }
            }

            public Builder setAgentIds(
                    int index, UuidProto value) {
                // In plain-list mode a null value throws NullPointerException before the copy, so
                // a failed call leaves the list as it was. An index outside 0 to size-1 makes the
                // list's set throw.
                if (agentIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAgentIdsIsMutable();
                    agentIds_.set(index, value);
                    onChanged();
                } else {
                    agentIdsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Stores builderForValue.build(), a snapshot; later edits to builderForValue do not
             * reach this list.
             */
            public Builder setAgentIds(
                    int index, UuidProto.Builder builderForValue) {
                if (agentIdsBuilder_ == null) {
                    ensureAgentIdsIsMutable();
                    agentIds_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    agentIdsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies a shared list before appending, so built messages and merged-from messages
             * keep their own contents.
             */
            public Builder addAgentIds(UuidProto value) {
                if (agentIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAgentIdsIsMutable();
                    agentIds_.add(value);
                    onChanged();
                } else {
                    agentIdsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Valid indexes run from 0 to size inclusive; inserting at size appends.
             */
            public Builder addAgentIds(
                    int index, UuidProto value) {
                if (agentIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAgentIdsIsMutable();
                    agentIds_.add(index, value);
                    onChanged();
                } else {
                    agentIdsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder once and appends the result; the builder itself is not
             * kept.
             */
            public Builder addAgentIds(
                    UuidProto.Builder builderForValue) {
                if (agentIdsBuilder_ == null) {
                    ensureAgentIdsIsMutable();
                    agentIds_.add(builderForValue.build());
                    onChanged();
                } else {
                    agentIdsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAgentIds(
                    int index, UuidProto.Builder builderForValue) {
                if (agentIdsBuilder_ == null) {
                    ensureAgentIdsIsMutable();
                    agentIds_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    agentIdsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private first and then appends every value in iteration order.
             */
            public Builder addAllAgentIds(
                    Iterable<? extends UuidProto> values) {
                if (agentIdsBuilder_ == null) {
                    ensureAgentIdsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, agentIds_);
                    onChanged();
                } else {
                    agentIdsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In plain mode the builder goes back to the shared empty list and clears the bit
             * instead of emptying the current list, which may be shared with a built message.
             */
            public Builder clearAgentIds() {
                if (agentIdsBuilder_ == null) {
                    agentIds_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    agentIdsBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies before removing, so a message built earlier keeps the removed id. The indexes
             * of later ids shift down by one.
             */
            public Builder removeAgentIds(int index) {
                if (agentIdsBuilder_ == null) {
                    ensureAgentIdsIsMutable();
                    agentIds_.remove(index);
                    onChanged();
                } else {
                    agentIdsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches this builder into field-builder mode for good. The returned nested builder
             * edits the element in place, and the change shows in the next build.
             */
            public UuidProto.Builder getAgentIdsBuilder(
                    int index) {
                return getAgentIdsFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored UuidProto in plain mode, or the field builder's view, which may
             * be a live nested builder.
             */
            public UuidProtoOrBuilder getAgentIdsOrBuilder(
                    int index) {
                if (agentIdsBuilder_ == null) {
                    return agentIds_.get(index);
                } else {
                    return agentIdsBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends UuidProtoOrBuilder>
            getAgentIdsOrBuilderList() {
                if (agentIdsBuilder_ != null) {
                    return agentIdsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(agentIds_);
                }
            }

            /**
             * Appends a default UuidProto and returns its nested builder, which also switches this
             * builder into field-builder mode.
             */
            public UuidProto.Builder addAgentIdsBuilder() {
                return getAgentIdsFieldBuilder().addBuilder(
                        UuidProto.getDefaultInstance());
            }

            public UuidProto.Builder addAgentIdsBuilder(
                    int index) {
                return getAgentIdsFieldBuilder().addBuilder(
                        index, UuidProto.getDefaultInstance());
            }

            /**
             * Returns builders for every element, creating them if needed, so the field builder
             * owns the ids from this call on.
             */
            public java.util.List<UuidProto.Builder>
            getAgentIdsBuilderList() {
                return getAgentIdsFieldBuilder().getBuilderList();
            }

            /**
             * On first use it hands the current list to a new RepeatedFieldBuilder, passing
             * whether this builder owns that list privately, plus the parent and clean state, and
             * then drops agentIds_ so the ids have a single owner.
             */
            private RepeatedFieldBuilder<
                    UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
            getAgentIdsFieldBuilder() {
                if (agentIdsBuilder_ == null) {
                    agentIdsBuilder_ = new RepeatedFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                            agentIds_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    agentIds_ = null;
                }
                return agentIdsBuilder_;
            }
        }

        /**
         * Shared empty AgentIdList returned by getters when the list member is unset; builders
         * compare against it by identity to skip work.
         */
        private static final AgentIdList DEFAULT_INSTANCE =
                new AgentIdList();

        public static AgentIdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses into a fresh builder. On any failure the thrown exception carries buildPartial of
         * whatever was read so far, so callers can inspect the partial message.
         */
        private static final Parser<AgentIdList>
                PARSER =
                new AbstractParser<AgentIdList>() {
                    @Override
                    public AgentIdList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (UninitializedMessageException e) {
                            // An UninitializedMessageException is turned into
                            // InvalidProtocolBufferException, and other I/O errors are wrapped in
                            // one as well, so parsePartialFrom only ever throws
                            // InvalidProtocolBufferException.
                            throw e.asInvalidProtocolBufferException()
                                    .setUnfinishedMessage(builder.buildPartial());
                        } catch (java.io.IOException e) {
                            throw new InvalidProtocolBufferException(e)
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        // Returns without an initialization check, which cannot fail for this type
                        // anyway.
                        return builder.buildPartial();
                    }
                };

        public static Parser<AgentIdList> parser() {
            return PARSER;
        }

        @Override
        public Parser<AgentIdList> getParserForType() {
            return PARSER;
        }

        @Override
        public AgentIdList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Names the active oneof member. Each number equals that member's field number (2, 3 or 4),
     * with 0 for none, and valueCase_ stores the same int.
     */
    public enum ValueCase implements
            AbstractMessageLite.InternalOneOfEnum,
            Internal.EnumLite {
        AGENT_ID(2),
        BOOLEAN_VALUE(3),
        AGENT_IDS(4),
        VALUE_NOT_SET(0);
        private final int value;

        private ValueCase(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ValueCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Numbers other than 0, 2, 3 and 4 return null. For example, 1 is the key's field number,
         * not a oneof case.
         */
        public static ValueCase forNumber(int value) {
            switch (value) {
                case 2:
                    return AGENT_ID;
                case 3:
                    return BOOLEAN_VALUE;
                case 4:
                    return AGENT_IDS;
                case 0:
                    return VALUE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    ;

    /**
     * 0 means VALUE_NOT_SET. value_ holds a UuidProto for case 2, a Boolean for case 3 and an
     * AgentIdList for case 4.
     */
    private int valueCase_ = 0;
    private Object value_;

    @Override
    public ValueCase getValueCase() {
        // Converts the stored int on each call; valueCase_ only ever holds 0, 2, 3 or 4, so this
        // never returns null for a built message.
        return ValueCase.forNumber(
                valueCase_);
    }

    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Raw wire number, which may lie outside the Key constants. For example, a key 9 read from the
     * wire is kept as 9 and written back unchanged.
     */
    private int key_ = 0;

    /**
     * @return The enum numeric value on the wire for key.
     */
    @Override
    public int getKeyValue() {
        return key_;
    }

    /**
     * @return The key.
     */
    @Override
    public Key getKey() {
        // Unknown numbers become UNRECOGNIZED. For example, key_ 9 gives forNumber(9) null, so the
        // result is UNRECOGNIZED.
        Key result = Key.forNumber(key_);
        return result == null ? Key.UNRECOGNIZED : result;
    }

    public static final int AGENT_ID_FIELD_NUMBER = 2;

    /**
     * @return Whether the agentId field is set.
     */
    @Override
    public boolean hasAgentId() {
        // Presence comes only from the case, so a UuidProto that is set but empty still counts as
        // present.
        return valueCase_ == 2;
    }

    /**
     * @return The agentId.
     */
    @Override
    public UuidProto getAgentId() {
        // Another active member or none yields the shared default UuidProto, never null.
        if (valueCase_ == 2) {
            return (UuidProto) value_;
        }
        return UuidProto.getDefaultInstance();
    }

    @Override
    public UuidProtoOrBuilder getAgentIdOrBuilder() {
        // Same result as getAgentId, since a built message never holds nested builders.
        if (valueCase_ == 2) {
            return (UuidProto) value_;
        }
        return UuidProto.getDefaultInstance();
    }

    public static final int BOOLEAN_VALUE_FIELD_NUMBER = 3;

    /**
     * @return Whether the booleanValue field is set.
     */
    @Override
    public boolean hasBooleanValue() {
        return valueCase_ == 3;
    }

    /**
     * @return The booleanValue.
     */
    @Override
    public boolean getBooleanValue() {
        // Returns false both for an explicit false and for an unset member; only hasBooleanValue
        // tells them apart.
        if (valueCase_ == 3) {
            return (Boolean) value_;
        }
        return false;
    }

    public static final int AGENT_IDS_FIELD_NUMBER = 4;

    /**
     * @return Whether the agentIds field is set.
     */
    @Override
    public boolean hasAgentIds() {
        return valueCase_ == 4;
    }

    /**
     * @return The agentIds.
     */
    @Override
    public AgentIdList getAgentIds() {
        // Another active member, or none, yields the shared default AgentIdList, never null.
        if (valueCase_ == 4) {
            return (AgentIdList) value_;
        }
        return AgentIdList.getDefaultInstance();
    }

    @Override
    public AgentIdListOrBuilder getAgentIdsOrBuilder() {
        if (valueCase_ == 4) {
            return (AgentIdList) value_;
        }
        return AgentIdList.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields exist in this message or its members as shown, so the cached result is
     * always 1 (true).
     */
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
        // The key is omitted when it is 0, so a message with KEY_UNSPECIFIED serializes without
        // field 1 and parses back to 0.
        if (key_ != Key.KEY_UNSPECIFIED.getNumber()) {
            output.writeEnum(1, key_);
        }
        // A oneof member is written whenever its case is active, even an empty UuidProto or a
        // false boolean, so presence survives a round trip.
        if (valueCase_ == 2) {
            output.writeMessage(2, (UuidProto) value_);
        }
        if (valueCase_ == 3) {
            output.writeBool(
                    3, (boolean) ((Boolean) value_));
        }
        if (valueCase_ == 4) {
            output.writeMessage(4, (AgentIdList) value_);
        }
        // Unknown fields go last, after the known fields.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Must apply exactly the same conditions as writeTo; if one changes without the other,
        // length prefixes written by enclosing messages will not match the bytes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (key_ != Key.KEY_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, key_);
        }
        if (valueCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (UuidProto) value_);
        }
        if (valueCase_ == 3) {
            size += CodedOutputStream
                    .computeBoolSize(
                            3, (boolean) ((Boolean) value_));
        }
        if (valueCase_ == 4) {
            size += CodedOutputStream
                    .computeMessageSize(4, (AgentIdList) value_);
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
        if (!(obj instanceof OperatorPropertyProto)) {
            return super.equals(obj);
        }
        OperatorPropertyProto other = (OperatorPropertyProto) obj;

        // Keys are compared as raw ints, so two different unrecognized numbers are not equal even
        // though both read as UNRECOGNIZED.
        if (key_ != other.key_) return false;
        // The cases are compared first, so an explicit false boolean is not equal to an unset
        // value even though both getters return false.
        if (!getValueCase().equals(other.getValueCase())) return false;
        switch (valueCase_) {
            case 2:
                if (!getAgentId()
                        .equals(other.getAgentId())) return false;
                break;
            case 3:
                if (getBooleanValue()
                        != other.getBooleanValue()) return false;
                break;
            case 4:
                if (!getAgentIds()
                        .equals(other.getAgentIds())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor hash. The key is always mixed in, even when
        // 0, while a oneof member is mixed in only for the active case.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + KEY_FIELD_NUMBER;
        hash = (53 * hash) + key_;
        switch (valueCase_) {
            case 2:
                hash = (37 * hash) + AGENT_ID_FIELD_NUMBER;
                hash = (53 * hash) + getAgentId().hashCode();
                break;
            case 3:
                hash = (37 * hash) + BOOLEAN_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getBooleanValue());
                break;
            case 4:
                hash = (37 * hash) + AGENT_IDS_FIELD_NUMBER;
                hash = (53 * hash) + getAgentIds().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every overload delegates to PARSER; see the AgentIdList overloads for how the exception
     * types differ between byte and stream inputs.
     */
    public static OperatorPropertyProto parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperatorPropertyProto parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperatorPropertyProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperatorPropertyProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperatorPropertyProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperatorPropertyProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperatorPropertyProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static OperatorPropertyProto parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly one message of that length.
     */
    public static OperatorPropertyProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static OperatorPropertyProto parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OperatorPropertyProto parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static OperatorPropertyProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance returns an empty Builder without merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(OperatorPropertyProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Only non-default messages are merged, since merging the default instance would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilder(
            AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    /**
     * Holds key_ with presence bit 0x1 in bitField0_, and the oneof as valueCase_ and value_ plus
     * two lazily created field builders: agentIdBuilder_ for case 2 and agentIdsBuilder_ for case
     * 4. The boolean member has no field builder and always lives in value_.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            OperatorPropertyProtoOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OperatorPropertyProto.class, Builder.class);
        }

        // Construct using app.graph.OperatorPropertyProto.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Field builders are emptied but kept, so nested builders handed out earlier stay
            // attached. The case goes back to none and value_ to null.
            super.clear();
            bitField0_ = 0;
            key_ = 0;
            if (agentIdBuilder_ != null) {
                agentIdBuilder_.clear();
            }
            if (agentIdsBuilder_ != null) {
                agentIdsBuilder_.clear();
            }
            valueCase_ = 0;
            value_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return OperatorOuterClass.internal_static_hivemq_pulse_grpc_OperatorPropertyProto_descriptor;
        }

        @Override
        public OperatorPropertyProto getDefaultInstanceForType() {
            return OperatorPropertyProto.getDefaultInstance();
        }

        @Override
        public OperatorPropertyProto build() {
            OperatorPropertyProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OperatorPropertyProto buildPartial() {
            // The key is copied only when its bit is set; otherwise the result keeps key 0 from
            // its field initializer. The oneof is always copied, since its presence lives in
            // valueCase_.
            OperatorPropertyProto result = new OperatorPropertyProto(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        /**
         * Copies key_ only when bit 0x1 marks it as set.
         */
        private void buildPartial0(OperatorPropertyProto result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.key_ = key_;
            }
        }

        /**
         * A field builder, once created, owns the oneof value and leaves value_ null, so the built
         * message takes its value from that builder instead. Otherwise value_ is shared as-is,
         * whether it holds a UuidProto, a Boolean or an AgentIdList.
         */
        private void buildPartialOneofs(OperatorPropertyProto result) {
            result.valueCase_ = valueCase_;
            result.value_ = this.value_;
            if (valueCase_ == 2 &&
                    agentIdBuilder_ != null) {
                result.value_ = agentIdBuilder_.build();
            }
            if (valueCase_ == 4 &&
                    agentIdsBuilder_ != null) {
                result.value_ = agentIdsBuilder_.build();
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of the same type takes the typed merge; any other message goes through the
            // descriptor-driven merge of the base class.
            if (other instanceof OperatorPropertyProto) {
                return mergeFrom((OperatorPropertyProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(OperatorPropertyProto other) {
            // The default instance has nothing to merge, so the method returns before onChanged.
            if (other == OperatorPropertyProto.getDefaultInstance()) return this;
            // The key is overwritten only when other's key is non-zero, so merging a message with
            // KEY_UNSPECIFIED keeps this builder's key.
            if (other.key_ != 0) {
                setKeyValue(other.getKeyValue());
            }
            // Message members merge into the current member when the same case is active, and
            // otherwise replace it; a boolean always overwrites. Example: this holds agentIds [a]
            // and other holds [b], which gives [a, b].
            switch (other.getValueCase()) {
                case AGENT_ID: {
                    mergeAgentId(other.getAgentId());
                    break;
                }
                case BOOLEAN_VALUE: {
                    setBooleanValue(other.getBooleanValue());
                    break;
                }
                case AGENT_IDS: {
                    mergeAgentIds(other.getAgentIds());
                    break;
                }
                case VALUE_NOT_SET: {
                    break;
                }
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
                throws java.io.IOException {
            // A null registry is rejected before reading starts.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Reads tags until the end of input or an end-group tag; unknown tags are kept as
                // unknown fields.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint, (1 << 3) | 0. readEnum keeps the raw
                        // number, even one with no Key constant, and the bit makes buildPartial
                        // copy it.
                        case 8: {
                            key_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // A repeated field 2 on the wire merges into the same UuidProto builder
                            // and does not replace it. A later member of a different case takes
                            // over the oneof.
                            input.readMessage(
                                    getAgentIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            valueCase_ = 2;
                            break;
                        } // case 18
                        // Tag 24 is field 3 as a varint, (3 << 3) | 0. The Boolean replaces
                        // whatever value_ held and switches the case to 3.
                        case 24: {
                            value_ = input.readBool();
                            valueCase_ = 3;
                            break;
                        } // case 24
                        // Tag 34 is field 4, length-delimited, (4 << 3) | 2. The bytes merge into
                        // the AgentIdList builder, so two field-4 entries on the wire concatenate
                        // their ids.
                        case 34: {
                            input.readMessage(
                                    getAgentIdsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            valueCase_ = 4;
                            break;
                        } // case 34
                        default: {
                            // A false return means an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // An underlying I/O error wrapped in the parse exception is rethrown as that I/O
                // error.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder sees whatever was merged
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        private int valueCase_ = 0;
        /**
         * Holds a UuidProto, Boolean or AgentIdList for the active case, but stays null while that
         * case's field builder owns the value.
         */
        private Object value_;

        public ValueCase
        getValueCase() {
            return ValueCase.forNumber(
                    valueCase_);
        }

        /**
         * Resets only the case and value_. Any field builder keeps its contents, and
         * buildPartialOneofs ignores it while its case is inactive.
         */
        public Builder clearValue() {
            valueCase_ = 0;
            value_ = null;
            onChanged();
            return this;
        }

        /**
         * Only bit 0x1 is used: set means key_ was assigned and buildPartial copies it.
         */
        private int bitField0_;

        private int key_ = 0;

        /**
         * @return The enum numeric value on the wire for key.
         */
        @Override
        public int getKeyValue() {
            return key_;
        }

        /**
         * @param value The enum numeric value on the wire for key to set.
         * @return This builder for chaining.
         */
        public Builder setKeyValue(int value) {
            // Accepts any int, including numbers with no Key constant; getKey reports those as
            // UNRECOGNIZED.
            key_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return The key.
         */
        @Override
        public Key getKey() {
            Key result = Key.forNumber(key_);
            return result == null ? Key.UNRECOGNIZED : result;
        }

        /**
         * @param value The key to set.
         * @return This builder for chaining.
         */
        public Builder setKey(Key value) {
            // Null throws NullPointerException, and UNRECOGNIZED throws IllegalArgumentException
            // from getNumber.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearKey() {
            // Clears the bit and the value together, so buildPartial leaves the result's key at 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = 0;
            onChanged();
            return this;
        }

        /**
         * Created only by getAgentIdFieldBuilder; while it exists and case 2 is active, it holds
         * the UuidProto and value_ is null.
         */
        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder> agentIdBuilder_;

        /**
         * @return Whether the agentId field is set.
         */
        @Override
        public boolean hasAgentId() {
            return valueCase_ == 2;
        }

        /**
         * @return The agentId.
         */
        @Override
        public UuidProto getAgentId() {
            // Reads from the field builder when one exists, otherwise from value_; either way it
            // returns the default UuidProto when case 2 is not active.
            if (agentIdBuilder_ == null) {
                if (valueCase_ == 2) {
                    return (UuidProto) value_;
                }
                return UuidProto.getDefaultInstance();
            } else {
                if (valueCase_ == 2) {
                    return agentIdBuilder_.getMessage();
                }
                return UuidProto.getDefaultInstance();
            }
        }

        /**
         * In field-builder mode the value goes into the nested builder and value_ stays null.
         * Either way the case becomes 2, which replaces any boolean or AgentIdList.
         */
        public Builder setAgentId(UuidProto value) {
            if (agentIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                value_ = value;
                onChanged();
            } else {
                agentIdBuilder_.setMessage(value);
            }
            valueCase_ = 2;
            return this;
        }

        /**
         * Stores a snapshot built from builderForValue; later edits to that builder are not seen
         * here.
         */
        public Builder setAgentId(
                UuidProto.Builder builderForValue) {
            if (agentIdBuilder_ == null) {
                value_ = builderForValue.build();
                onChanged();
            } else {
                agentIdBuilder_.setMessage(builderForValue.build());
            }
            valueCase_ = 2;
            return this;
        }

        /**
         * When case 2 already holds a non-default UuidProto, the two are merged into a new message
         * through a temporary builder. Otherwise value simply replaces what was there, including
         * another member. The identity check against the default skips a pointless merge into an
         * empty message.
         */
        public Builder mergeAgentId(UuidProto value) {
            if (agentIdBuilder_ == null) {
                if (valueCase_ == 2 &&
                        value_ != UuidProto.getDefaultInstance()) {
                    value_ = UuidProto.newBuilder((UuidProto) value_)
                            .mergeFrom(value).buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                // In field-builder mode the builder merges only when case 2 is active; otherwise
                // stale contents left from an earlier use are overwritten with value.
                if (valueCase_ == 2) {
                    agentIdBuilder_.mergeFrom(value);
                } else {
                    agentIdBuilder_.setMessage(value);
                }
            }
            valueCase_ = 2;
            return this;
        }

        /**
         * Does nothing to value_ when another member is active, so it never clears a boolean or an
         * AgentIdList. A field builder is emptied whatever the case.
         */
        public Builder clearAgentId() {
            if (agentIdBuilder_ == null) {
                if (valueCase_ == 2) {
                    valueCase_ = 0;
                    value_ = null;
                    onChanged();
                }
            } else {
                if (valueCase_ == 2) {
                    valueCase_ = 0;
                    value_ = null;
                }
                agentIdBuilder_.clear();
            }
            return this;
        }

        /**
         * Selects case 2 and returns a live nested builder; its edits appear in the next build.
         */
        public UuidProto.Builder getAgentIdBuilder() {
            return getAgentIdFieldBuilder().getBuilder();
        }

        @Override
        public UuidProtoOrBuilder getAgentIdOrBuilder() {
            // Returns the field builder's view only while case 2 is active; otherwise it uses
            // value_ or the default.
            if ((valueCase_ == 2) && (agentIdBuilder_ != null)) {
                return agentIdBuilder_.getMessageOrBuilder();
            } else {
                if (valueCase_ == 2) {
                    return (UuidProto) value_;
                }
                return UuidProto.getDefaultInstance();
            }
        }

        private SingleFieldBuilder<
                UuidProto, UuidProto.Builder, UuidProtoOrBuilder>
        getAgentIdFieldBuilder() {
            if (agentIdBuilder_ == null) {
                // Seeds the new builder with the default UuidProto when another member is active, so
                // switching cases never carries a Boolean or AgentIdList into a UuidProto builder.
                if (!(valueCase_ == 2)) {
                    value_ = UuidProto.getDefaultInstance();
                }
                // The field builder takes the current UuidProto as its start, and value_ is nulled
                // so the field builder is its only owner.
                agentIdBuilder_ = new SingleFieldBuilder<UuidProto, UuidProto.Builder, UuidProtoOrBuilder>(
                        (UuidProto) value_,
                        getParentForChildren(),
                        isClean());
                value_ = null;
            }
            // Runs even when the field builder already existed, so calling this also selects case
            // 2, replacing any other member.
            valueCase_ = 2;
            onChanged();
            return agentIdBuilder_;
        }

        /**
         * @return Whether the booleanValue field is set.
         */
        @Override
        public boolean hasBooleanValue() {
            return valueCase_ == 3;
        }

        /**
         * @return The booleanValue.
         */
        @Override
        public boolean getBooleanValue() {
            // Returns false both for an explicit false and for another member or none.
            if (valueCase_ == 3) {
                return (Boolean) value_;
            }
            return false;
        }

        /**
         * @param value The booleanValue to set.
         * @return This builder for chaining.
         */
        public Builder setBooleanValue(boolean value) {

            // The boolean is boxed into value_. A field builder of another member is left as it is
            // and ignored while case 3 is active.
            valueCase_ = 3;
            value_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearBooleanValue() {
            // Changes nothing when another member is active.
            if (valueCase_ == 3) {
                valueCase_ = 0;
                value_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * Created only by getAgentIdsFieldBuilder; while it exists and case 4 is active, it holds
         * the AgentIdList and value_ is null.
         */
        private SingleFieldBuilder<
                AgentIdList, AgentIdList.Builder, AgentIdListOrBuilder> agentIdsBuilder_;

        /**
         * @return Whether the agentIds field is set.
         */
        @Override
        public boolean hasAgentIds() {
            return valueCase_ == 4;
        }

        /**
         * @return The agentIds.
         */
        @Override
        public AgentIdList getAgentIds() {
            // Reads from the field builder when one exists, otherwise from value_; the default
            // AgentIdList is returned when case 4 is not active.
            if (agentIdsBuilder_ == null) {
                if (valueCase_ == 4) {
                    return (AgentIdList) value_;
                }
                return AgentIdList.getDefaultInstance();
            } else {
                if (valueCase_ == 4) {
                    return agentIdsBuilder_.getMessage();
                }
                return AgentIdList.getDefaultInstance();
            }
        }

        /**
         * In field-builder mode the list goes into the nested builder. Either way the case becomes
         * 4, which replaces any other member.
         */
        public Builder setAgentIds(AgentIdList value) {
            if (agentIdsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                value_ = value;
                onChanged();
            } else {
                agentIdsBuilder_.setMessage(value);
            }
            valueCase_ = 4;
            return this;
        }

        /**
         * Stores a snapshot built from builderForValue; later edits to that builder are not seen
         * here.
         */
        public Builder setAgentIds(
                AgentIdList.Builder builderForValue) {
            if (agentIdsBuilder_ == null) {
                value_ = builderForValue.build();
                onChanged();
            } else {
                agentIdsBuilder_.setMessage(builderForValue.build());
            }
            valueCase_ = 4;
            return this;
        }

        /**
         * When case 4 holds a non-default list, the two are merged and ids are appended. Example:
         * [a] merged with [b, c] gives [a, b, c]. Otherwise value replaces whatever member was
         * active.
         */
        public Builder mergeAgentIds(AgentIdList value) {
            if (agentIdsBuilder_ == null) {
                if (valueCase_ == 4 &&
                        value_ != AgentIdList.getDefaultInstance()) {
                    value_ = AgentIdList.newBuilder((AgentIdList) value_)
                            .mergeFrom(value).buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                // In field-builder mode it merges only when case 4 is active; otherwise old
                // contents are overwritten with value.
                if (valueCase_ == 4) {
                    agentIdsBuilder_.mergeFrom(value);
                } else {
                    agentIdsBuilder_.setMessage(value);
                }
            }
            valueCase_ = 4;
            return this;
        }

        /**
         * Leaves a UuidProto or boolean untouched; a field builder is emptied whatever the case.
         */
        public Builder clearAgentIds() {
            if (agentIdsBuilder_ == null) {
                if (valueCase_ == 4) {
                    valueCase_ = 0;
                    value_ = null;
                    onChanged();
                }
            } else {
                if (valueCase_ == 4) {
                    valueCase_ = 0;
                    value_ = null;
                }
                agentIdsBuilder_.clear();
            }
            return this;
        }

        /**
         * Selects case 4 and returns a live nested AgentIdList builder whose edits appear in the
         * next build.
         */
        public AgentIdList.Builder getAgentIdsBuilder() {
            return getAgentIdsFieldBuilder().getBuilder();
        }

        @Override
        public AgentIdListOrBuilder getAgentIdsOrBuilder() {
            // Uses the field builder's view only while case 4 is active.
            if ((valueCase_ == 4) && (agentIdsBuilder_ != null)) {
                return agentIdsBuilder_.getMessageOrBuilder();
            } else {
                if (valueCase_ == 4) {
                    return (AgentIdList) value_;
                }
                return AgentIdList.getDefaultInstance();
            }
        }

        private SingleFieldBuilder<
                AgentIdList, AgentIdList.Builder, AgentIdListOrBuilder>
        getAgentIdsFieldBuilder() {
            if (agentIdsBuilder_ == null) {
                // Seeds the new builder with the default AgentIdList when another member is
                // active, so a UuidProto or Boolean is never cast to AgentIdList.
                if (!(valueCase_ == 4)) {
                    value_ = AgentIdList.getDefaultInstance();
                }
                // The field builder takes the current AgentIdList as its start, and value_ is
                // nulled so the list has one owner.
                agentIdsBuilder_ = new SingleFieldBuilder<AgentIdList, AgentIdList.Builder, AgentIdListOrBuilder>(
                        (AgentIdList) value_,
                        getParentForChildren(),
                        isClean());
                value_ = null;
            }
            // Runs even when the field builder already existed, so calling this also selects case
            // 4.
            valueCase_ = 4;
            onChanged();
            return agentIdsBuilder_;
        }
    }

    /**
     * Shared empty message returned by getDefaultInstance and by getters of message members;
     * mergeFrom compares against it by identity to skip work.
     */
    private static final OperatorPropertyProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OperatorPropertyProto();
    }

    public static OperatorPropertyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh builder. Every failure rethrows as InvalidProtocolBufferException
     * carrying buildPartial of what was read so far.
     */
    private static final Parser<OperatorPropertyProto>
            PARSER =
            new AbstractParser<OperatorPropertyProto>() {
                @Override
                public OperatorPropertyProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Returns without an initialization check, which cannot fail for this type
                    // anyway.
                    return builder.buildPartial();
                }
            };

    /**
     * The same PARSER instance is shared by every caller and by every parseFrom overload.
     */
    public static Parser<OperatorPropertyProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<OperatorPropertyProto> getParserForType() {
        return PARSER;
    }

    @Override
    public OperatorPropertyProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
