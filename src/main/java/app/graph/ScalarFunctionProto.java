/*
 * Protocol-buffer enum of scalar functions, where each constant carries its wire number and
 * UNRECOGNIZED stands for numbers this code does not know. forNumber maps numbers back to
 * constants and also backs internalValueMap. valueOf(descriptor) maps by descriptor index through
 * VALUES, so declaration order has to match the descriptor's value order.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ScalarFunctionProto implements ProtocolMessageEnum {
    SCALAR_FUNCTION_UNSPECIFIED(0),
    ABS(1),
    ROUND(2),
    EVENT_TIME(3),
    INGESTION_TIME(4),
    MAX(5),
    MIN(6),
    UNRECOGNIZED(-1);

    public static final int SCALAR_FUNCTION_UNSPECIFIED_VALUE = 0;

    public static final int ABS_VALUE = 1;

    public static final int ROUND_VALUE = 2;

    public static final int EVENT_TIME_VALUE = 3;

    public static final int INGESTION_TIME_VALUE = 4;

    public static final int MAX_VALUE = 5;

    public static final int MIN_VALUE = 6;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its stored -1 is never returned here.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value
     *            The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ScalarFunctionProto valueOf(final int value) {
        return forNumber(value);
    }

    /**
     * @param value
     *            The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ScalarFunctionProto forNumber(final int value) {
        // Numbers outside 0..6 give null, not UNRECOGNIZED; for example forNumber(7) returns null,
        // so every caller, the deprecated valueOf(int) included, must handle null.
        switch (value) {
            case 0 :
                return SCALAR_FUNCTION_UNSPECIFIED;
            case 1 :
                return ABS;
            case 2 :
                return ROUND;
            case 3 :
                return EVENT_TIME;
            case 4 :
                return INGESTION_TIME;
            case 5 :
                return MAX;
            case 6 :
                return MIN;
            default :
                return null;
        }
    }

    public static Internal.EnumLiteMap<ScalarFunctionProto> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<ScalarFunctionProto> internalValueMap =
            new Internal.EnumLiteMap<ScalarFunctionProto>() {
                @Override
                public ScalarFunctionProto findValueByNumber(final int number) {
                    return ScalarFunctionProto.forNumber(number);
                }
            };

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the ordinal as the index into the descriptor's values, so the first seven constants
        // must stay in descriptor order. UNRECOGNIZED is declared last and is rejected above, so
        // it never reaches this lookup.
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static Descriptors.EnumDescriptor getDescriptor() {
        // Index 0 ties this enum to the first enum type declared in ExpressionOuterClass's file
        // descriptor.
        return ExpressionOuterClass.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a fresh copy of the array on every call.
     */
    private static final ScalarFunctionProto[] VALUES = values();

    public static ScalarFunctionProto valueOf(
            final Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 is mapped to UNRECOGNIZED before VALUES is indexed.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private ScalarFunctionProto(final int value) {
        this.value = value;
    }

    static {
        // Runs at class initialization and fails it if the protobuf runtime on the classpath does
        // not match what these classes were built against.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "ScalarFunctionProto");
    }
}
