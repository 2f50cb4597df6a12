package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class NodeDeltaOuterClass extends GeneratedFile {
    private NodeDeltaOuterClass() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "NodeDelta");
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
            internal_static_hivemq_pulse_grpc_NodeDeltaProto_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_NodeDeltaProto_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n" +
                        "!informationmodel/node_delta.proto\u0012\u0011hivemq.pulse.grpc\u001a" +
                        "\u001binformationmodel/node.proto\u001a\n" +
                        "uuid.proto\"\u007f\n" +
                        "\u000eNodeDeltaProto\u00129\n" +
                        "\u0013previous_identifier\u0018\u0001 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u00122\n" +
                        "\fupdated_node\u0018\u0002 \u0001(\u000b2\u001c.hivemq.pulse.grpc.NodeProtoB=\n" +
                        "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
        };
        Descriptors.FileDescriptor[] dependencies = {
                app.graph.NodeOuterClass.getDescriptor(),
                app.graph.UuidOuterClass.getDescriptor(),
        };
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                dependencies
        );
        internal_static_hivemq_pulse_grpc_NodeDeltaProto_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_NodeDeltaProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_NodeDeltaProto_descriptor,
                new java.lang.String[] {
                        "PreviousIdentifier",
                        "UpdatedNode",
                });
        fileDescriptor.resolveAllFeaturesImmutable();
        app.graph.NodeOuterClass.getDescriptor();
        app.graph.UuidOuterClass.getDescriptor();
    }
}
