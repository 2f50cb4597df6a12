package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class HeartbeatRequestOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "HeartbeatRequest");
        String[] descriptorData = {"\n!heartbeat/heartbeat_request.proto\u0012\u0011hivemq.pulse.grpc\"N\n\u0015HeartbeatRequestProto\u0012\u0012\n\nrequest_id\u0018\u0001 \u0001(\u0003\u0012!\n\u0019information_model_version\u0018\u0002 \u0001(\u0004B=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptorArr = new Descriptors.FileDescriptor[0];
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, fileDescriptorArr);
        internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_HeartbeatRequestProto_descriptor, new String[]{"RequestId", "InformationModelVersion"});
        fileDescriptor.resolveAllFeaturesImmutable();
    }

    private HeartbeatRequestOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
