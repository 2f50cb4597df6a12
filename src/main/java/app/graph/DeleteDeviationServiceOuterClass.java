package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class DeleteDeviationServiceOuterClass extends GeneratedFile {
    private static Descriptors.FileDescriptor descriptor;

    private DeleteDeviationServiceOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "DeleteDeviationServiceOuterClass");
        String[] descriptorData = {"\n)deviations/delete_deviation_service.proto\u0012\u0011hivemq.pulse.grpc\u001a)deviations/delete_deviation_request.proto\u001a*deviations/delete_deviation_response.proto2\u00af\u0001\n\u0016DeleteDeviationService\u0012\u0094\u0001\n&OpenBidirectionalDeleteDeviationStream\u00126.hivemq.pulse.grpc.DeleteDeviationResponseOrErrorProto\u001a..hivemq.pulse.grpc.DeleteDeviationRequestProto(\u00010\u0001B=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{DeleteDeviationRequestOuterClass.getDescriptor(), DeleteDeviationResponseOuterClass.getDescriptor()});
        descriptor.resolveAllFeaturesImmutable();
        DeleteDeviationRequestOuterClass.getDescriptor();
        DeleteDeviationResponseOuterClass.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
