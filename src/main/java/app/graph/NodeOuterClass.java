package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.TimestampProto;

public final class NodeOuterClass extends GeneratedFile {
    private NodeOuterClass() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "Node");
    }
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static  Descriptors.FileDescriptor
            fileDescriptor;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_NodeProto_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_NodeProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_NodeProto_Metadata_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_NodeProto_Metadata_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n" +
                        "\u001binformationmodel/node.proto\u0012\u0011hivemq.pulse.grpc\u001a\u001fg" +
                        "oogle/protobuf/timestamp.proto\u001a\n" +
                        "uuid.proto\"\u00c5\u0003\n" +
                        "\tNodeProto\u00120\n" +
                        "\n" +
                        "identifier\u0018\u0001 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u0012\u0017\n" +
                        "\u000ftype_identifier\u0018\u0002 \u0001(\t\u0012\f\n" +
                        "\u0004name\u0018\u0003 \u0001(\t\u0012\u0018\n" +
                        "\u000bdescription\u0018\u0004 \u0001(\tH\u0000\u0088\u0001\u0001\u00127\n" +
                        "\bmetadata\u0018\u0005 \u0001(\u000b2%.hivemq.pulse.grpc.NodeProto.Metadata\u0012\u0017\n" +
                        "\n" +
                        "properties\u0018\u0006 \u0001(\tH\u0001\u0088\u0001\u0001\u0012\u0010\n" +
                        "\bcomputed\u0018\u0007 \u0001(\b\u0012\u0018\n" +
                        "\u000btopic_level\u0018\b \u0001(\tH\u0002\u0088\u0001\u0001\u0012\u0013\n" +
                        "\u0006active\u0018\t \u0001(\bH\u0003\u0088\u0001\u0001\u001ax\n" +
                        "\bMetadata\u00125\n" +
                        "\u0011created_timestamp\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u00125\n" +
                        "\u0011updated_timestamp\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u000e\n" +
                        "\f_descriptionB\r\n" +
                        "\u000b_propertiesB\u000e\n" +
                        "\f_topic_levelB\t\n" +
                        "\u0007_activeB=\n" +
                        "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
        };
        Descriptors.FileDescriptor[] dependencies = {
                TimestampProto.getDescriptor(),
                app.graph.UuidOuterClass.getDescriptor(),
        };
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                dependencies
        );
        internal_static_hivemq_pulse_grpc_NodeProto_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_NodeProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_NodeProto_descriptor,
                new java.lang.String[] {
                        "Identifier",
                        "TypeIdentifier",
                        "Name",
                        "Description",
                        "Metadata",
                        "Properties",
                        "Computed",
                        "TopicLevel",
                        "Active",
                });
        internal_static_hivemq_pulse_grpc_NodeProto_Metadata_descriptor =
                internal_static_hivemq_pulse_grpc_NodeProto_descriptor.getNestedType(0);
        internal_static_hivemq_pulse_grpc_NodeProto_Metadata_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_NodeProto_Metadata_descriptor,
                new java.lang.String[] {
                        "CreatedTimestamp",
                        "UpdatedTimestamp",
                });
        fileDescriptor.resolveAllFeaturesImmutable();
        TimestampProto.getDescriptor();
        app.graph.UuidOuterClass.getDescriptor();
    }
}
