/*
 * Represents a single operator as a protobuf message whose one-of field holds at most one of an
 * arithmetic, comparison or logical operator. The operator is stored as a raw enum number, so
 * numbers unknown to these enums survive a parse and a re-serialize. The pair oneofCase_ and
 * value_ carries the choice: the Builder's setters and stream parser fill it, buildPartial copies
 * it into the message, and writeTo, getSerializedSize, equals and hashCode all branch on
 * oneofCase_. Typed getters map the stored number back through each enum's forNumber and fall back
 * to UNRECOGNIZED. Descriptors come from ExpressionOuterClass, and the enum descriptor lookups
 * depend on the order of the three nested enums.
 */
package app.graph;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come only from Builder, PARSER or the shared default instance, because both
 * constructors are private.
 */
public final class OperationProto extends GeneratedMessage implements OperationProtoOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * The one-of state is not set here; Builder.buildPartialOneofs assigns it right after this
     * constructor runs.
     */
    private OperationProto(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE, which leaves oneofCase_ at 0 and value_ null so that the default
     * has no operator set.
     */
    private OperationProto() {
    }

    /**
     * Arithmetic operators by wire number. UNRECOGNIZED, with -1, stands for any number that none
     * of the other constants carries, and forNumber never returns it.
     */
    public enum Arithmetic
            implements ProtocolMessageEnum {
        ARITHMETIC_UNSPECIFIED(0),
        ADD(1),
        SUBTRACT(2),
        MULTIPLY(3),
        DIVIDE(4),
        MODULO(5),
        NEGATE(6),
        UNRECOGNIZED(-1),
        ;

        public static final int ARITHMETIC_UNSPECIFIED_VALUE = 0;

        public static final int ADD_VALUE = 1;

        public static final int SUBTRACT_VALUE = 2;

        public static final int MULTIPLY_VALUE = 3;


        public static final int DIVIDE_VALUE = 4;


        public static final int MODULO_VALUE = 5;


        public static final int NEGATE_VALUE = 6;

        static {
            // Fails class initialization if the protobuf runtime on the classpath is not
            // compatible with this code.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Arithmetic");
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for one throws instead of returning
            // -1. This is also why setArithmetic throws when passed UNRECOGNIZED.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Same result as forNumber, including null for unknown numbers.
         */
        @Deprecated
        public static Arithmetic valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for numbers outside 0 to 6. For example, 7 gives null,
         * and the message getters then turn that null into UNRECOGNIZED.
         */
        public static Arithmetic forNumber(int value) {
            switch (value) {
                case 0:
                    return ARITHMETIC_UNSPECIFIED;
                case 1:
                    return ADD;
                case 2:
                    return SUBTRACT;
                case 3:
                    return MULTIPLY;
                case 4:
                    return DIVIDE;
                case 5:
                    return MODULO;
                case 6:
                    return NEGATE;
                default:
                    return null;
            }
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
            // Position 0 in the enclosing descriptor's enum list. Comparison and Logical use 1
            // and 2, so declaration order there must not change.
            return OperationProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Lets the protobuf runtime turn wire numbers into constants through forNumber, so it also
         * yields null for unknown numbers.
         */
        public static Internal.EnumLiteMap<Arithmetic> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Arithmetic> internalValueMap = new Internal.EnumLiteMap<Arithmetic>() {
            @Override
            public Arithmetic findValueByNumber(int number) {
                return Arithmetic.forNumber(number);
            }
        };


        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // Indexes the descriptor values by ordinal, so the constants before UNRECOGNIZED must
            // keep the same order as the descriptor's values. For example, ADD has ordinal 1 and
            // maps to descriptor value 1.
            return getDescriptor().getValues().get(ordinal());
        }


        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Cached once because values() returns a new array copy on every call; valueOf(desc)
         * indexes into it.
         */
        private static final Arithmetic[] VALUES = values();

        public static Arithmetic valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            // An index of -1 is answered with UNRECOGNIZED instead of reading VALUES[-1], which
            // would throw.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Correct because each declared constant's descriptor index equals its ordinal.
            return VALUES[desc.getIndex()];
        }


        private final int value;

        private Arithmetic(int value) {
            this.value = value;
        }

    }

    /**
     * Comparison operators, laid out like Arithmetic: 0 is unset, 1 to 6 run from EQ to LTE, and
     * UNRECOGNIZED covers any other number.
     */
    public enum Comparison
            implements ProtocolMessageEnum {
        COMPARISON_UNSPECIFIED(0),
        EQ(1),
        NEQ(2),
        GT(3),
        GTE(4),
        LT(5),
        LTE(6),
        UNRECOGNIZED(-1),
        ;

        public static final int COMPARISON_UNSPECIFIED_VALUE = 0;


        public static final int EQ_VALUE = 1;


        public static final int NEQ_VALUE = 2;


        public static final int GT_VALUE = 3;


        public static final int GTE_VALUE = 4;


        public static final int LT_VALUE = 5;


        public static final int LTE_VALUE = 6;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Comparison");
        }

        @Override
        public final int getNumber() {
            // Same guard as in Arithmetic, so setComparison(UNRECOGNIZED) throws
            // IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static Comparison valueOf(int value) {
            return forNumber(value);
        }

        /**
         * For example, 3 gives GT and 7 gives null, which getComparison reports as UNRECOGNIZED.
         */
        public static Comparison forNumber(int value) {
            switch (value) {
                case 0:
                    return COMPARISON_UNSPECIFIED;
                case 1:
                    return EQ;
                case 2:
                    return NEQ;
                case 3:
                    return GT;
                case 4:
                    return GTE;
                case 5:
                    return LT;
                case 6:
                    return LTE;
                default:
                    return null;
            }
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
            // This is the second nested enum of the message descriptor, per the ordering noted in
            // Arithmetic.getDescriptor.
            return OperationProto.getDescriptor().getEnumTypes().get(1);
        }

        public static Internal.EnumLiteMap<Comparison> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Comparison> internalValueMap = new Internal.EnumLiteMap<Comparison>() {
            @Override
            public Comparison findValueByNumber(int number) {
                return Comparison.forNumber(number);
            }
        };


        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // Relies on EQ through LTE keeping their order, as explained for Arithmetic.
            return getDescriptor().getValues().get(ordinal());
        }


        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        private static final Comparison[] VALUES = values();

        public static Comparison valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }


        private final int value;

        private Comparison(int value) {
            this.value = value;
        }

    }

    /**
     * Logical operators numbered 0 to 3. forNumber returns null above 3, for example for 4, and
     * getLogical then reports UNRECOGNIZED.
     */
    public enum Logical
            implements ProtocolMessageEnum {
        LOGICAL_UNSPECIFIED(0),
        AND(1),
        OR(2),
        NOT(3),
        UNRECOGNIZED(-1),
        ;

        public static final int LOGICAL_UNSPECIFIED_VALUE = 0;


        public static final int AND_VALUE = 1;


        public static final int OR_VALUE = 2;

        public static final int NOT_VALUE = 3;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Logical");
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static Logical valueOf(int value) {
            return forNumber(value);
        }

        public static Logical forNumber(int value) {
            switch (value) {
                case 0:
                    return LOGICAL_UNSPECIFIED;
                case 1:
                    return AND;
                case 2:
                    return OR;
                case 3:
                    return NOT;
                default:
                    return null;
            }
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
            // Third nested enum of the message descriptor, after Arithmetic and Comparison.
            return OperationProto.getDescriptor().getEnumTypes().get(2);
        }

        public static Internal.EnumLiteMap<Logical> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Logical> internalValueMap = new Internal.EnumLiteMap<Logical>() {
            @Override
            public Logical findValueByNumber(int number) {
                return Logical.forNumber(number);
            }
        };


        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }


        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        private static final Logical[] VALUES = values();

        public static Logical valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }


        private final int value;

        private Logical(int value) {
            this.value = value;
        }

    }

    static {
        // Runs the same runtime compatibility check for the message class itself.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "OperationProto");
    }

    /**
     * The message descriptor is held by ExpressionOuterClass, and each nested enum descriptor is
     * looked up through it by position.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ExpressionOuterClass.internal_static_hivemq_pulse_grpc_OperationProto_descriptor;
    }

    /**
     * Initializes the reflection accessor table on first use and returns that same table on later
     * calls.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ExpressionOuterClass.internal_static_hivemq_pulse_grpc_OperationProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        OperationProto.class, Builder.class);
    }

    /**
     * Records which one-of member is set: 0 for none, otherwise field number 1, 2 or 3. value_
     * then holds that member's enum number as an Integer, or null when nothing is set.
     */
    private int oneofCase_ = 0;
    private Object value_;

    /**
     * The numbers of this enum equal the field numbers, so forNumber(oneofCase_) converts the
     * stored case directly; any other number gives null.
     */
    public enum OpCase implements com.google.protobuf.AbstractMessageLite.InternalOneOfEnum, com.google.protobuf.Internal.EnumLite {
        ARITHMETIC(1),
        COMPARISON(2),
        LOGICAL(3),
        OP_NOT_SET(0);

        private final int value;

        private OpCase(int value) {
            this.value = value;
        }

        @java.lang.Deprecated
        public static OpCase valueOf(int value) {
            return forNumber(value);
        }

        public static OpCase forNumber(int value) {
            switch (value) {
                case 0:
                    return OP_NOT_SET;
                case 1:
                    return ARITHMETIC;
                case 2:
                    return COMPARISON;
                case 3:
                    return LOGICAL;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    ;


    @Override
    public OpCase getOpCase() {
        // A fresh or cleared message reports OP_NOT_SET because oneofCase_ is then 0.
        return OpCase.forNumber(oneofCase_);
    }

    public static final int ARITHMETIC_FIELD_NUMBER = 1;

    @Override
    public boolean hasArithmetic() {
        return oneofCase_ == 1;
    }

    @Override
    public int getArithmeticValue() {
        // The Integer cast is valid only while oneofCase_ is 1; otherwise value_ may be null or
        // belong to another member, hence the guard and the fallback to 0.
        if (oneofCase_ == 1) {
            return (Integer) value_;
        }
        return 0;
    }

    @Override
    public Arithmetic getArithmetic() {
        if (oneofCase_ == 1) {
            Arithmetic result = Arithmetic.forNumber(
                    (Integer) value_);
            // Keeps unknown numbers visible. A stored 9 returns UNRECOGNIZED here, while
            // getArithmeticValue still returns 9.
            return result == null ? Arithmetic.UNRECOGNIZED : result;
        }
        // Unset and "set to 0" look the same through this getter; only hasArithmetic tells them
        // apart.
        return Arithmetic.ARITHMETIC_UNSPECIFIED;
    }

    public static final int COMPARISON_FIELD_NUMBER = 2;

    @Override
    public boolean hasComparison() {
        return oneofCase_ == 2;
    }

    @Override
    public int getComparisonValue() {
        if (oneofCase_ == 2) {
            return (Integer) value_;
        }
        return 0;
    }

    @Override
    public Comparison getComparison() {
        if (oneofCase_ == 2) {
            Comparison result = Comparison.forNumber(
                    (Integer) value_);
            // Same rule as getArithmetic: a null from forNumber becomes UNRECOGNIZED, and an unset
            // member reads as COMPARISON_UNSPECIFIED.
            return result == null ? Comparison.UNRECOGNIZED : result;
        }
        return Comparison.COMPARISON_UNSPECIFIED;
    }

    public static final int LOGICAL_FIELD_NUMBER = 3;

    @Override
    public boolean hasLogical() {
        return oneofCase_ == 3;
    }

    @Override
    public int getLogicalValue() {
        if (oneofCase_ == 3) {
            return (Integer) value_;
        }
        return 0;
    }

    @Override
    public Logical getLogical() {
        if (oneofCase_ == 3) {
            Logical result = Logical.forNumber(
                    (Integer) value_);
            // An unknown stored number such as 4 yields UNRECOGNIZED, while getLogicalValue
            // returns 4.
            return result == null ? Logical.UNRECOGNIZED : result;
        }
        return Logical.LOGICAL_UNSPECIFIED;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message has no required fields, so the first call records 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes the set member under its own field number even when its value is 0, so
        // hasArithmetic and its siblings survive a round trip.
        if (oneofCase_ == 1) {
            output.writeEnum(1, ((Integer) value_));
        }
        if (oneofCase_ == 2) {
            output.writeEnum(2, ((Integer) value_));
        }
        if (oneofCase_ == 3) {
            output.writeEnum(3, ((Integer) value_));
        }
        // Unknown fields kept from parsing are written after the known field.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; the cached value is reused after that.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (oneofCase_ == 1) {
            // Size is a tag plus a varint. For example, ADD (1) in field 1 takes one tag byte and
            // one value byte, 2 bytes in total.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, ((Integer) value_));
        }
        if (oneofCase_ == 2) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, ((Integer) value_));
        }
        if (oneofCase_ == 3) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(3, ((Integer) value_));
        }
        // Unknown fields count toward the size because writeTo also emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OperationProto)) {
            // Arguments that are not an OperationProto go to the base class comparison.
            return super.equals(obj);
        }
        OperationProto other = (OperationProto) obj;

        // The case is compared first, so a message holding ADD never equals one holding EQ, even
        // though both store 1.
        if (!getOpCase().equals(other.getOpCase())) return false;
        switch (oneofCase_) {
            case 1:
                // Raw numbers are compared, so two messages holding the same unrecognized number
                // are equal.
                if (getArithmeticValue()
                        != other.getArithmeticValue()) return false;
                break;
            case 2:
                if (getComparisonValue()
                        != other.getComparisonValue()) return false;
                break;
            case 3:
                if (getLogicalValue()
                        != other.getLogicalValue()) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 is treated as "not computed", so a hash that happens to be 0 is recomputed on every
        // call but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the set field number and its raw value with distinct primes, using
        // only what equals also compares.
        int hash = 19;
        hash = (41 * hash) + getDescriptor().hashCode();
        switch (oneofCase_) {
            case 1:
                hash = (37 * hash) + ARITHMETIC_FIELD_NUMBER;
                hash = (53 * hash) + getArithmeticValue();
                break;
            case 2:
                hash = (37 * hash) + COMPARISON_FIELD_NUMBER;
                hash = (53 * hash) + getComparisonValue();
                break;
            case 3:
                hash = (37 * hash) + LOGICAL_FIELD_NUMBER;
                hash = (53 * hash) + getLogicalValue();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER. On malformed input, the thrown
     * InvalidProtocolBufferException carries whatever was parsed so far.
     */
    public static OperationProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperationProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperationProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperationProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperationProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OperationProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OperationProto parseFrom(InputStream input)
            throws IOException {
        // Stream overloads go through parseWithIOException so that I/O failures surface as
        // IOException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static OperationProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static OperationProto parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then that many bytes as one message, so several
        // messages can follow one another on one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static OperationProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OperationProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static OperationProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from the default instance makes this a plain new Builder, through the shortcut
        // in toBuilder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(OperationProto prototype) {
        // Copies the prototype's set member and unknown fields into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The merge is skipped for the default instance because it holds nothing to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilder(
            AbstractMessage.BuilderParent parent) {
        // A builder tied to a parent, so the onChanged calls in its setters reach that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart with its own oneofCase_ and value_ pair. Every setter writes both
     * together, so setting one operator family replaces any member of another family already set.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            OperationProtoOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ExpressionOuterClass.internal_static_hivemq_pulse_grpc_OperationProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ExpressionOuterClass.internal_static_hivemq_pulse_grpc_OperationProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OperationProto.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets the one-of to none after the base class clears its own state.
            super.clear();
            bitField0_ = 0;
            oneofCase_ = 0;
            value_ = null;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return ExpressionOuterClass.internal_static_hivemq_pulse_grpc_OperationProto_descriptor;
        }

        @Override
        public OperationProto getDefaultInstanceForType() {
            return OperationProto.getDefaultInstance();
        }

        @Override
        public OperationProto build() {
            // Because isInitialized always returns true here, build does not throw and gives the
            // same result as buildPartial.
            OperationProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OperationProto buildPartial() {
            OperationProto result = new OperationProto(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Runs regardless of bitField0_ because the one-of state is kept outside that bitmask.
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(OperationProto result) {
            int from_bitField0_ = bitField0_;
        }

        private void buildPartialOneofs(OperationProto result) {
            // Copies the case and the boxed Integer. Integer is immutable, so later builder
            // changes do not affect the built message.
            result.oneofCase_ = oneofCase_;
            result.value_ = this.value_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Other message types go to the base class merge.
            if (other instanceof OperationProto) {
                return mergeFrom((OperationProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(OperationProto other) {
            // Identity check only: an empty message that is a different object still goes through
            // the switch and merges nothing.
            if (other == getDefaultInstance()) return this;
            // The other message's set member replaces whatever this builder holds, even if it is
            // from another family; OP_NOT_SET keeps the current choice.
            switch (other.getOpCase()) {
                case ARITHMETIC: {
                    setArithmeticValue(other.getArithmeticValue());
                    break;
                }
                case COMPARISON: {
                    setComparisonValue(other.getComparisonValue());
                    break;
                }
                case LOGICAL: {
                    setLogicalValue(other.getLogicalValue());
                    break;
                }
                case OP_NOT_SET: {
                    break;
                }
            }
            // Unknown fields are merged with this builder's own instead of replacing them.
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
            // A null registry is rejected up front, even though no extensions are read here.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type:
                    // field 1 as a varint is 8, field 2 is 16 and field 3 is 24. A tag of 0 means
                    // end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // readEnum returns numbers outside the enum too, so an unknown
                            // operator is stored as its raw value rather than dropped.
                            int tmpRaw = input.readEnum();
                            // Case and value are set together. If several members appear in one
                            // input, the last one read wins; for example, tag 8 followed by tag 16
                            // leaves the comparison.
                            oneofCase_ = 1;
                            value_ = tmpRaw;
                            break;
                        } // case 8
                        case 16: {
                            int tmpRaw = input.readEnum();
                            oneofCase_ = 2;
                            value_ = tmpRaw;
                            break;
                        } // case 16
                        case 24: {
                            int tmpRaw = input.readEnum();
                            oneofCase_ = 3;
                            value_ = tmpRaw;
                            break;
                        } // case 24
                        default: {
                            // Other tags are kept as unknown fields. A false return, as for an
                            // end-group tag, stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protobuf exception only wraps one.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure so that listeners see whatever was already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own copy of the one-of state, which buildPartialOneofs moves into the
         * message.
         */
        private int oneofCase_ = 0;
        private Object value_;

        @Override
        public OpCase getOpCase() {
            return OpCase.forNumber(oneofCase_);
        }

        /**
         * Clears whichever member is set, unlike clearArithmetic and its siblings, which act only
         * when their own member is set.
         */
        public Builder clearOp() {
            oneofCase_ = 0;
            value_ = null;
            onChanged();
            return this;
        }

        private int bitField0_;

        @Override
        public boolean hasArithmetic() {
            return oneofCase_ == 1;
        }

        @Override
        public int getArithmeticValue() {
            if (oneofCase_ == 1) {
                return (Integer) value_;
            }
            return 0;
        }

        /**
         * Accepts any int, including numbers no Arithmetic constant has; writeTo emits such values
         * unchanged.
         */
        public Builder setArithmeticValue(int value) {

            oneofCase_ = 1;
            value_ = value;
            onChanged();
            return this;
        }

        @Override
        public Arithmetic getArithmetic() {
            if (oneofCase_ == 1) {
                Arithmetic result = Arithmetic.forNumber(
                        (Integer) value_);
                return result == null ? Arithmetic.UNRECOGNIZED : result;
            }
            return Arithmetic.ARITHMETIC_UNSPECIFIED;
        }

        /**
         * Passing UNRECOGNIZED makes getNumber throw IllegalArgumentException, so raw unknown
         * numbers can only be stored through setArithmeticValue.
         */
        public Builder setArithmetic(Arithmetic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            oneofCase_ = 1;
            value_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Does nothing if another member, or none, is set, so it never clears a comparison or
         * logical choice.
         */
        public Builder clearArithmetic() {
            if (oneofCase_ == 1) {
                oneofCase_ = 0;
                value_ = null;
                onChanged();
            }
            return this;
        }

        @Override
        public boolean hasComparison() {
            return oneofCase_ == 2;
        }

        @Override
        public int getComparisonValue() {
            if (oneofCase_ == 2) {
                return (Integer) value_;
            }
            return 0;
        }

        /**
         * Like setArithmeticValue, this replaces any member already set and accepts numbers
         * outside Comparison.
         */
        public Builder setComparisonValue(int value) {

            oneofCase_ = 2;
            value_ = value;
            onChanged();
            return this;
        }

        @Override
        public Comparison getComparison() {
            if (oneofCase_ == 2) {
                Comparison result = Comparison.forNumber(
                        (Integer) value_);
                return result == null ? Comparison.UNRECOGNIZED : result;
            }
            return Comparison.COMPARISON_UNSPECIFIED;
        }

        /**
         * Rejects null and, through getNumber, UNRECOGNIZED.
         */
        public Builder setComparison(Comparison value) {
            if (value == null) {
                throw new NullPointerException();
            }
            oneofCase_ = 2;
            value_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Acts only when the comparison member is the one set.
         */
        public Builder clearComparison() {
            if (oneofCase_ == 2) {
                oneofCase_ = 0;
                value_ = null;
                onChanged();
            }
            return this;
        }

        @Override
        public boolean hasLogical() {
            return oneofCase_ == 3;
        }

        @Override
        public int getLogicalValue() {
            if (oneofCase_ == 3) {
                return (Integer) value_;
            }
            return 0;
        }

        /**
         * Replaces any member already set; for example, after setArithmetic(ADD), calling this
         * with 1 leaves only AND.
         */
        public Builder setLogicalValue(int value) {

            oneofCase_ = 3;
            value_ = value;
            onChanged();
            return this;
        }

        @Override
        public Logical getLogical() {
            if (oneofCase_ == 3) {
                Logical result = Logical.forNumber(
                        (Integer) value_);
                return result == null ? Logical.UNRECOGNIZED : result;
            }
            return Logical.LOGICAL_UNSPECIFIED;
        }

        /**
         * Rejects null and, through getNumber, UNRECOGNIZED.
         */
        public Builder setLogical(Logical value) {
            if (value == null) {
                throw new NullPointerException();
            }
            oneofCase_ = 3;
            value_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Acts only when the logical member is the one set.
         */
        public Builder clearLogical() {
            if (oneofCase_ == 3) {
                oneofCase_ = 0;
                value_ = null;
                onChanged();
            }
            return this;
        }
    }

    /**
     * Shared empty message with no member set; newBuilder, toBuilder and mergeFrom compare against
     * it by identity.
     */
    private static final OperationProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OperationProto();
    }

    public static OperationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses through a fresh builder and returns buildPartial. On any failure, the partial message
     * built so far is attached to the thrown InvalidProtocolBufferException.
     */
    private static final Parser<OperationProto>
            PARSER = new AbstractParser<OperationProto>() {
        @Override
        public OperationProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to the parser's exception type so that callers deal with only one kind
                // of exception.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<OperationProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<OperationProto> getParserForType() {
        return PARSER;
    }

    @Override
    public OperationProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Message.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

}
