package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class InformationModelAckProto extends GeneratedFile {

    private InformationModelAckProto() {}

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                33,
                5,
                "",
                "InformationModelAck");
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] {
                    "\n"
                            + ",informationmodel/information_model_ack.proto\u0012\u0011hivemq.pulse."
                            + "grpc\"?\n"
                            + "\u001fInformationModelAckRequestProto\u0012\u001c\n"
                            + "\u0014acknowledged_version\u0018\u0001 \u0001(\u0004\"\"\n"
                            + " InformationModelAckResponseProtoB=\n"
                            + "9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
            },
            new Descriptors.FileDescriptor[] {});

    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_InformationModelAckRequestProto_descriptor = getDescriptor().getMessageType(0);

    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_InformationModelAckRequestProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_InformationModelAckRequestProto_descriptor,
            new String[] {
                    "AcknowledgedVersion"
            });

    static final com.google.protobuf.Descriptors.Descriptor internal_static_hivemq_pulse_grpc_InformationModelAckResponseProto_descriptor = getDescriptor().getMessageType(1);

    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_InformationModelAckResponseProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            internal_static_hivemq_pulse_grpc_InformationModelAckResponseProto_descriptor,
            new String[] {});

    static {
        fileDescriptor.resolveAllFeaturesImmutable();
    }

}
