package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class DeleteDeviationResponseOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DeleteDeviationResponseOrErrorProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DeleteDeviationResponseOrErrorProto_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DeleteDeviationResponseProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DeleteDeviationResponseProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */
                33, /* patch= */ 5, /* suffix= */ "", "DeleteDeviationResponse");
        String[] descriptorData = {"\n*deviations/delete_deviation_response.proto\u0012\u0011hivemq.pulse.grpc\u001a\u0014error_response.proto\"\u00c0\u0001\n#DeleteDeviationResponseOrErrorProto\u0012\u0012\n\nrequest_id\u0018\u0001 \u0001(\u0003\u00126\n\u0005error\u0018\u0002 \u0001(\u000b2%.hivemq.pulse.grpc.ErrorResponseProtoH\0\u0012C\n\bresponse\u0018\u0003 \u0001(\u000b2/.hivemq.pulse.grpc.DeleteDeviationResponseProtoH\0B\b\n\u0006result\"2\n\u001cDeleteDeviationResponseProto\u0012\u0012\n\nwasDeleted\u0018\u0001 \u0001(\bB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        ErrorResponseOuterClass.getDescriptor(),
                });
        internal_static_hivemq_pulse_grpc_DeleteDeviationResponseOrErrorProto_descriptor = getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_DeleteDeviationResponseOrErrorProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_DeleteDeviationResponseOrErrorProto_descriptor,
                new String[]{"RequestId", "Error", "Response", "Result",});
        internal_static_hivemq_pulse_grpc_DeleteDeviationResponseProto_descriptor = getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_DeleteDeviationResponseProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_DeleteDeviationResponseProto_descriptor,
                new String[]{"WasDeleted",});
        fileDescriptor.resolveAllFeaturesImmutable();
        ErrorResponseOuterClass.getDescriptor();
    }

    private DeleteDeviationResponseOuterClass() {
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
