package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class UuidOuterClass extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_UuidProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_UuidProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    private UuidOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "Uuid");
        String[] descriptorData = {"\n\nuuid.proto\u0012\u0011hivemq.pulse.grpc\"J\n\tUuidProto\u0012\u001d\n\u0015most_significant_bits\u0018\u0001 \u0001(\u0006\u0012\u001e\n\u0016least_significant_bits\u0018\u0002 \u0001(\u0006B=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"};
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        fileDescriptor = internalBuildGeneratedFileFrom;
        internal_static_hivemq_pulse_grpc_UuidProto_descriptor = internalBuildGeneratedFileFrom.getMessageType(0);
        internal_static_hivemq_pulse_grpc_UuidProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_hivemq_pulse_grpc_UuidProto_descriptor, new String[]{"MostSignificantBits", "LeastSignificantBits"});
        fileDescriptor.resolveAllFeaturesImmutable();
    }
}
