package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class HandshakeServiceOuterClass extends GeneratedFile {
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "HandshakeServiceOuterClass");
        String[] descriptorData = {"\n!handshake/handshake_service.proto\u0012\u0011hivemq.pulse.grpc\u001a9handshake/initial_agent_to_server_handshake_request.proto\u001a:handshake/initial_server_to_agent_handshake_response.proto2\u009d\u0001\n\u0010HandshakeService\u0012\u0088\u0001\n\tHandshake\u0012<.hivemq.pulse.grpc.InitialAgentToServerHandshakeRequestProto\u001a=.hivemq.pulse.grpc.InitialServerToAgentHandshakeResponseProtoB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptorArr = {AgentProtoDescriptors.getDescriptor(), InitialServerToAgentHandshakeResponseOuterClass.getDescriptor()};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, fileDescriptorArr);
        fileDescriptor.resolveAllFeaturesImmutable();
        AgentProtoDescriptors.getDescriptor();
        InitialServerToAgentHandshakeResponseOuterClass.getDescriptor();
    }

    private HandshakeServiceOuterClass() {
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
