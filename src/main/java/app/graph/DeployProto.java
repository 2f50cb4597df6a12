/*
 * Immutable protobuf message that carries one optional nested IdTripleProto under field number 1,
 * with its presence tracked by bit 0 of a bit field rather than by a null check. Instances come
 * only from the nested Builder or from PARSER, which fills a Builder from the wire and then calls
 * buildPartial. The Builder holds the field either as a plain value or, once a mutable nested
 * builder is requested, inside a SingleFieldBuilder, and buildPartial copies whichever one is
 * active into the new message. Serialized size, hash code and initialization state are computed
 * once and cached on the instance.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeployProto extends GeneratedMessage implements DeployProtoOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Bit 0 set means field 1 is present; it is written only by Builder.buildPartial0 on a freshly
     * made instance.
     */
    private int bitField0;
    public static final int SUB_QUERY_PLAN_FIELD_NUMBER = 1;
    /**
     * Null when the field was never set; the getters substitute IdTripleProto's default instance
     * so callers do not see null.
     */
    private IdTripleProto deployment;
    /**
     * Cached isInitialized result: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "DeployProto");
    }

    private static final DeployProto DEFAULT_INSTANCE = new DeployProto();
    /**
     * Every failure path attaches whatever was parsed so far via setUnfinishedMessage, and plain
     * IOExceptions are wrapped so callers see one exception type.
     */
    private static final Parser<DeployProto> PARSER = new AbstractParser<DeployProto>() {
        public DeployProto parse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = DeployProto.newBuilder();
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

        // Delegates to parse, which ends in buildPartial, so no initialization check is applied
        // here.
        @Override
        public DeployProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parse(codedInputStream, extensionRegistryLite);
        }
    };

    private DeployProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private DeployProto() {
        this.memoizedIsInitialized = (byte) -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeployProto_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeployProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DeployProto.class, Builder.class);
    }

    @Override
    public boolean hasSubQueryPlan() {
        // Presence comes from the bit, so a field explicitly set to an empty IdTripleProto still
        // counts as present.
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public IdTripleProto getSubQueryPlan() {
        // Falls back to the default instance, so this returns a usable value even when
        // hasSubQueryPlan is false.
        return this.deployment == null ? IdTripleProto.getDefaultInstance() : this.deployment;
    }

    @Override
    public IdTripleProtoOrBuilder getSubQueryPlanOrBuilder() {
        return this.deployment == null ? IdTripleProto.getDefaultInstance() : this.deployment;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so from the starting -1 the first call stores 1 and
        // returns true; only an already stored 0 yields false.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b != 0) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written only when present, followed by the unknown fields kept from parsing
        // so they round-trip unchanged.
        if ((this.bitField0 & 1) != 0) {
            output.writeMessage(1, getSubQueryPlan());
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; caching is sound because the message cannot
        // change after construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.bitField0 & 1) != 0) {
            // computeMessageSize counts the tag, the length prefix and the nested message bytes.
            total += CodedOutputStream.computeMessageSize(1, getSubQueryPlan());
        }
        int result = total + getUnknownFields().getSerializedSize();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeployProto)) {
            // Objects that are not DeployProto fall back to the superclass comparison instead of
            // returning false outright.
            return super.equals(obj);
        }
        DeployProto other = (DeployProto) obj;
        if (hasSubQueryPlan() != other.hasSubQueryPlan()) {
            return false;
        }
        // When both sides lack the field their payloads are not compared, since both getters would
        // return the default instance anyway.
        return (!hasSubQueryPlan() || getSubQueryPlan().equals(other.getSubQueryPlan())) && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a message whose real hash is 0 is recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then field number 1 and the field's hash, then the unknown
        // fields; with the field present, hash h becomes 53*(37*h+1)+fieldHash before the final
        // 29*hash step.
        int hash = (41 * 19) + getDescriptor().hashCode();
        if (hasSubQueryPlan()) {
            hash = (53 * ((37 * hash) + 1)) + getSubQueryPlan().hashCode();
        }
        int result = (29 * hash) + getUnknownFields().hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    public static DeployProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeployProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeployProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeployProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException so that stream
     * errors surface as IOException rather than being wrapped.
     */
    public static DeployProto parseFrom(InputStream input) throws IOException {
        return (DeployProto) GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeployProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployProto) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read back to back from one
     * stream.
     */
    public static DeployProto parseDelimitedFrom(InputStream input) throws IOException {
        return (DeployProto) GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeployProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployProto) GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeployProto parseFrom(CodedInputStream input) throws IOException {
        return (DeployProto) GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static DeployProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployProto) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through the default instance's toBuilder, which yields a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeployProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no copying; any other message is copied into the new Builder
        // via mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // A parent-linked builder lets edits made here notify an enclosing builder that holds this
        // message as a field.
        return new Builder(parent);
    }

    public static DeployProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeployProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeployProto> getParserForType() {
        return PARSER;
    }

    @Override
    public DeployProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements DeployProtoOrBuilder {
        /**
         * Builder-side copy of the presence bit; buildPartial0 transfers it to the built message.
         */
        private int bitField0;
        /**
         * Used only while deploymentBuilder is null; once the nested builder exists, the value
         * lives there and this field is null.
         */
        private IdTripleProto deployment;
        /**
         * Created lazily by getSubQueryPlanFieldBuilder when a mutable nested builder is needed.
         */
        private SingleFieldBuilder<IdTripleProto, IdTripleProto.Builder, IdTripleProtoOrBuilder> deploymentBuilder;

        public static final Descriptors.Descriptor getDescriptor() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeployProto_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeployProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DeployProto.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // With alwaysUseFieldBuilders set, the nested builder is created eagerly instead of on
            // first demand.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getSubQueryPlanFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0 = 0;
            this.deployment = null;
            // Disposing releases the nested builder's link to this parent before the builder is
            // dropped.
            if (this.deploymentBuilder != null) {
                this.deploymentBuilder.dispose();
                this.deploymentBuilder = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return DeploymentUnitProto.internal_static_hivemq_pulse_grpc_DeployProto_descriptor;
        }

        @Override
        public DeployProto getDefaultInstanceForType() {
            return DeployProto.getDefaultInstance();
        }

        @Override
        public DeployProto build() {
            // Builds first and then checks initialization on the result; a failed check raises
            // UninitializedMessageException.
            DeployProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public DeployProto buildPartial() {
            DeployProto result = new DeployProto(this);
            // With no bits set nothing is copied, leaving the message with a null field and a
            // cleared bit field.
            if (this.bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(DeployProto result) {
            int toBitField0 = 0;
            if ((this.bitField0 & 1) != 0) {
                // Takes a snapshot from the nested builder when one exists, otherwise uses the
                // plain value.
                result.deployment = this.deploymentBuilder == null ? this.deployment : this.deploymentBuilder.build();
                toBitField0 = 0 | 1;
            }
            DeployProto deployProto = result;
            // The bits are ORed in so any bits already on the result are kept; a freshly
            // constructed result starts at 0.
            deployProto.bitField0 = toBitField0 | deployProto.bitField0;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DeployProto) {
                // Messages of the same type take the typed path; other types fall through to the
                // superclass's descriptor-based merge.
                return mergeFrom((DeployProto) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(DeployProto other) {
            // The identity check on the default instance skips work, since it has no fields or
            // unknown fields to contribute.
            if (other == DeployProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasSubQueryPlan()) {
                // Merges into any existing value instead of replacing it, following protobuf merge
                // rules for message fields.
                mergeSubQueryPlan(other.getSubQueryPlan());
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
            // A null registry is rejected up front rather than failing partway through the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 0 signals the end of input; tag 10 is field 1 with the
                        // length-delimited wire type, since (1 << 3) | 2 = 10.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Reading into the nested builder means a repeated occurrence of
                                // field 1 merges into the earlier one rather than replacing it.
                                input.readMessage(getSubQueryPlanFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0 |= 1;
                                break;
                            default:
                                // Unknown fields are kept; parseUnknownField returns false on an
                                // end-group tag, which ends the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (Throwable th) {
                        // Listeners are notified of the partly applied input before the exception
                        // propagates.
                        onChanged();
                        throw th;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the protobuf exception wraps an underlying IOException, that IOException
                    // is rethrown instead.
                    throw e.unwrapIOException();
                }
            }
            onChanged();
            return this;
        }

        @Override
        public boolean hasSubQueryPlan() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        public IdTripleProto getSubQueryPlan() {
            // Prefers the nested builder's current message, then the plain value, then the default
            // instance.
            return this.deploymentBuilder == null ? this.deployment == null ? IdTripleProto.getDefaultInstance() : this.deployment : this.deploymentBuilder.getMessage();
        }

        public Builder setSubQueryPlan(IdTripleProto value) {
            if (this.deploymentBuilder == null) {
                // Null is rejected only on the plain path; when a nested builder exists, the value
                // is handed to SingleFieldBuilder.setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.deployment = value;
            } else {
                this.deploymentBuilder.setMessage(value);
            }
            this.bitField0 |= 1;
            onChanged();
            return this;
        }

        public Builder setSubQueryPlan(IdTripleProto.Builder builderForValue) {
            if (this.deploymentBuilder == null) {
                // The passed builder is built now, so later edits to it do not reach this message.
                this.deployment = builderForValue.build();
            } else {
                this.deploymentBuilder.setMessage(builderForValue.build());
            }
            this.bitField0 |= 1;
            onChanged();
            return this;
        }

        public Builder mergeSubQueryPlan(IdTripleProto value) {
            if (this.deploymentBuilder == null) {
                // An existing non-default value is merged field by field through the nested
                // builder; an absent or default value is simply replaced by the argument.
                if ((this.bitField0 & 1) != 0 && this.deployment != null && this.deployment != IdTripleProto.getDefaultInstance()) {
                    getSubQueryPlanBuilder().mergeFrom(value);
                } else {
                    this.deployment = value;
                }
            } else {
                this.deploymentBuilder.mergeFrom(value);
            }
            // When the plain field ends up non-null, presence is recorded and listeners are told;
            // the path through getSubQueryPlanBuilder sets the bit on its own.
            if (this.deployment != null) {
                this.bitField0 |= 1;
                onChanged();
            }
            return this;
        }

        public Builder clearSubQueryPlan() {
            // -2 has every bit set except bit 0, so only the presence bit is cleared.
            this.bitField0 &= -2;
            this.deployment = null;
            if (this.deploymentBuilder != null) {
                this.deploymentBuilder.dispose();
                this.deploymentBuilder = null;
            }
            onChanged();
            return this;
        }

        public IdTripleProto.Builder getSubQueryPlanBuilder() {
            // Marks the field present even if the caller never edits the returned builder, so it
            // will serialize as an empty message.
            this.bitField0 |= 1;
            onChanged();
            return getSubQueryPlanFieldBuilder().getBuilder();
        }

        @Override
        public IdTripleProtoOrBuilder getSubQueryPlanOrBuilder() {
            // Returns the nested builder's live view when one exists, so reads reflect pending
            // edits.
            return this.deploymentBuilder != null ? this.deploymentBuilder.getMessageOrBuilder() : this.deployment == null ? IdTripleProto.getDefaultInstance() : this.deployment;
        }

        private SingleFieldBuilder<IdTripleProto, IdTripleProto.Builder, IdTripleProtoOrBuilder> getSubQueryPlanFieldBuilder() {
            if (this.deploymentBuilder == null) {
                // Seeds the nested builder with the current value, this builder's parent link and
                // its clean state.
                this.deploymentBuilder = new SingleFieldBuilder<>(getSubQueryPlan(), getParentForChildren(), isClean());
                // Cleared only after getSubQueryPlan() has seeded the builder, so this order must
                // stay.
                this.deployment = null;
            }
            return this.deploymentBuilder;
        }
    }
}
