package app.graph;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;

public final class SchemaOuterClass extends GeneratedFile {
    private SchemaOuterClass() {}

    static {
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "Schema");
    }

    public static void registerAllExtensions(final com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(final com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }
    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_SchemaProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_SchemaProto_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_FieldProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_FieldProto_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DataTypeProto_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static {
        final String[] descriptorData = {""
                + "\n"
                + "\u0017deployment/schema.proto\u0012\u0011hivemq.pulse.grpc\"<\n"
                + "\u000bSchemaProto\u0012-\n"
                + "\u0006fields\u0018\u0001 \u0003(\u000b2\u001d.hivemq.pulse.grpc.FieldProto\"]\n"
                + "\n"
                + "FieldProto\u0012\f\n"
                + "\u0004name\u0018\u0001 \u0001(\t\u0012.\n"
                + "\u0004type\u0018\u0002 \u0001(\u000b2 .hivemq.pulse.grpc.DataTypeProto\u0012\u0011\n"
                + "\tformat_id\u0018\u0003 \u0001(\t\"\u00d0\u0003\n"
                + "\rDataTypeProto\u0012=\n"
                + "\u0006scalar\u0018\u0001 \u0001(\u000e2+.hivemq.pulse.grpc.DataTypeProto.ScalarKindH\u0000\u0012=\n"
                + "\u0006object\u0018\u0002 \u0001(\u000b2+.hivemq.pulse.grpc.DataTypeProto.ObjectTypeH\u0000\u0012;\n"
                + "\u0005array\u0018\u0003 \u0001(\u000b2*.hivemq.pulse.grpc.DataTypeProto.ArrayTypeH\u0000\u001a;\n"
                + "\n"
                + "ObjectType\u0012-\n"
                + "\u0006fields\u0018\u0001 \u0003(\u000b2\u001d.hivemq.pulse.grpc.FieldProto\u001aC\n"
                + "\tArrayType\u00126\n"
                + "\felement_type\u0018\u0001 \u0001(\u000b2 .hivemq.pulse.grpc.DataTypeProto\"z\n"
                + "\n"
                + "ScalarKind\u0012\u001b\n"
                + "\u0017SCALAR_KIND_UNSPECIFIED\u0010\u0000\u0012\u000b\n"
                + "\u0007BIG_INT\u0010\u0001\u0012\u000f\n"
                + "\u000bBIG_DECIMAL\u0010\u0002\u0012\u000b\n"
                + "\u0007BOOLEAN\u0010\u0003\u0012\n"
                + "\n"
                + "\u0006STRING\u0010\u0004\u0012\r\n"
                + "\tDATE_TIME\u0010\u0005\u0012\t\n"
                + "\u0005BYTES\u0010\u0006B\u0006\n"
                + "\u0004kindB=\n"
                + "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {});
        internal_static_hivemq_pulse_grpc_SchemaProto_descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_SchemaProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_hivemq_pulse_grpc_SchemaProto_descriptor,
                        new String[] {"Fields"});
        internal_static_hivemq_pulse_grpc_FieldProto_descriptor = getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_FieldProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_hivemq_pulse_grpc_FieldProto_descriptor,
                        new String[] {"Name", "Type", "FormatId"});
        internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor = getDescriptor().getMessageType(2);
        internal_static_hivemq_pulse_grpc_DataTypeProto_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor,
                        new String[] {"Scalar", "Object", "Array", "Kind"});
        internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor = internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor.getNestedType(0);
        internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_hivemq_pulse_grpc_DataTypeProto_ObjectType_descriptor,
                        new String[] {"Fields"});
        internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor = internal_static_hivemq_pulse_grpc_DataTypeProto_descriptor.getNestedType(1);
        internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_hivemq_pulse_grpc_DataTypeProto_ArrayType_descriptor,
                        new String[] {"ElementType"});
        descriptor.resolveAllFeaturesImmutable();
    }
}
