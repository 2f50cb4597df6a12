package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class HeartbeatResponseOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_HeartbeatResponseProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_HeartbeatResponseProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_HeartbeatResponseOrErrorProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_HeartbeatResponseOrErrorProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "HeartbeatResponse");
        String[] descriptorData = {"\n\"heartbeat/heartbeat_response.proto\u0012\u0011hivemq.pulse.grpc\u001a\u0014error_response.proto\"\u00b4\u0001\n\u001dHeartbeatResponseOrErrorProto\u0012\u0012\n\nrequest_id\u0018\u0001 \u0001(\u0003\u00126\n\u0005error\u0018\u0002 \u0001(\u000b2%.hivemq.pulse.grpc.ErrorResponseProtoH\u0000\u0012=\n\bresponse\u0018\u0003 \u0001(\u000b2).hivemq.pulse.grpc.HeartbeatResponseProtoH\u0000B\b\n\u0006result\"W\n\u0016HeartbeatResponseProto\u0012!\n\u0019information_model_version\u0018\u0001 \u0001(\u0004\u0012\u001a\n\u0012requires_handshake\u0018\u0002 \u0001(\bB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptorArr = {ErrorResponseOuterClass.getDescriptor()};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, fileDescriptorArr);
        Descriptors.Descriptor descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_HeartbeatResponseOrErrorProto_descriptor = descriptor;
        internal_static_hivemq_pulse_grpc_HeartbeatResponseOrErrorProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[]{"RequestId", "Error", "Response", "Result"});
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_HeartbeatResponseProto_descriptor = descriptor2;
        internal_static_hivemq_pulse_grpc_HeartbeatResponseProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor2, new String[]{"InformationModelVersion", "RequiresHandshake"});
        fileDescriptor.resolveAllFeaturesImmutable();
        ErrorResponseOuterClass.getDescriptor();
    }

    private HeartbeatResponseOuterClass() {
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
