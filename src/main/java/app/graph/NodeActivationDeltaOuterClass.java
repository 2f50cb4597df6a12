package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class NodeActivationDeltaOuterClass extends GeneratedFile {
    private NodeActivationDeltaOuterClass() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "NodeActivationDelta");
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
            internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n" +
                        ",informationmodel/node_activation_delta.proto\u0012\u0011hivemq.pulse.grpc\u001a\n" +
                        "uuid.proto\"a\n" +
                        "\u0018NodeActivationDeltaProto\u00125\n" +
                        "\u000fnode_identifier\u0018\u0001 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u0012\u000e\n" +
                        "\u0006active\u0018\u0002 \u0001(\bB=\n" +
                        "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
        };
        Descriptors.FileDescriptor[] dependencies = {
                app.graph.UuidOuterClass.getDescriptor(),
        };
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                dependencies
        );
        internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_NodeActivationDeltaProto_descriptor,
                new java.lang.String[] {
                        "NodeIdentifier",
                        "Active",
                });
        fileDescriptor.resolveAllFeaturesImmutable();
        app.graph.UuidOuterClass.getDescriptor();
    }
}
