/*
 * Builds and holds the protobuf file descriptor for the deviation-detail response messages. Static
 * setup first checks the runtime version, then builds the file descriptor from embedded serialized
 * data against four dependency files taken from UuidOuterClass, TimestampProto,
 * DeviationOuterClass and ErrorResponseOuterClass, then looks up message types 0, 1 and 2 and
 * pairs each with a field accessor table. The message classes read these package-private fields,
 * so they rely on this class's static initialization having finished, which the JVM performs on
 * first access.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.TimestampProto;

public final class GetDeviationDetailResponseOuterClass extends GeneratedFile {
    private GetDeviationDetailResponseOuterClass() {}
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "GetDeviationDetailResponse");
    }
    /**
     * No extensions are declared here, so registering adds nothing; the overload taking the full
     * ExtensionRegistry only forwards to this one.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned once in the static block below and read through getDescriptor afterwards.
     */
    private static Descriptors.FileDescriptor
            descriptor;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_hivemq_pulse_grpc_DeviationDetailProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_DeviationDetailProto_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n.deviations/get_deviation_detail_response" +
                        ".proto\022\021hivemq.pulse.grpc\032\nuuid.proto\032\037go" +
                        "ogle/protobuf/timestamp.proto\032\032deviations" +
                        "/deviation.proto\032\024error_response.proto\"\306" +
                        "\001\n&GetDeviationDetailResponseOrErrorProto" +
                        "\022\022\n\nrequest_id\030\001 \001(\003\0226\n\005error\030\002 \001(\0132%.hiv" +
                        "emq.pulse.grpc.ErrorResponseProtoH\000\022F\n\010r" +
                        "esponse\030\003 \001(\01322.hivemq.pulse.grpc.GetDev" +
                        "iationDetailResponseProtoH\000B\010\n\006result\"d\n" +
                        "\037GetDeviationDetailResponseProto\022A\n\020devia" +
                        "tion_detail\030\001 \001(\0132\'.hivemq.pulse.grpc.De" +
                        "viationDetailProto\"\236\001\n\024DeviationDetailPr" +
                        "oto\0224\n\tdeviation\030\001 \001(\0132!.hivemq.pulse.gr" +
                        "pc.DeviationProto\022\036\n\021last_correct_data\030\002" +
                        " \001(\tH\000\210\001\001\022\032\n\022last_deviated_data\030\003 \001(\tB\024\n" +
                        "\022_last_correct_dataB=\n9com.hivemq.pulse." +
                        "agent.server.communication.message.protoP" +
                        "\001b\006proto3"
        };

        // Calling DeviationOuterClass.getDescriptor here runs that class's static setup first, so
        // its message types are ready to be referenced while this descriptor is built.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                UuidOuterClass.getDescriptor(),
                                TimestampProto.getDescriptor(),
                                DeviationOuterClass.getDescriptor(),
                                ErrorResponseOuterClass.getDescriptor(),
                        });
        // Message type 0; its accessor names list its fields first and then the trailing Result,
        // which names a oneof rather than a field, as accessor tables list oneofs after fields.
        internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseOrErrorProto_descriptor,
                new String[] { "RequestId", "Error", "Response", "Result", });
        // Message type 1 has a single accessor, DeviationDetail.
        internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor =
                getDescriptor().getMessageType(1);
        internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_GetDeviationDetailResponseProto_descriptor,
                new String[] { "DeviationDetail", });
        // Message type 2 has Deviation, LastCorrectData and LastDeviatedData; each index must
        // match the message order in the descriptor data, or descriptors and accessor tables would
        // be paired with the wrong types.
        internal_static_hivemq_pulse_grpc_DeviationDetailProto_descriptor =
                getDescriptor().getMessageType(2);
        internal_static_hivemq_pulse_grpc_DeviationDetailProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_DeviationDetailProto_descriptor,
                new String[] { "Deviation", "LastCorrectData", "LastDeviatedData", });
        // Resolves feature settings for every element now, so later reads of the finished
        // descriptor need no further resolution.
        descriptor.resolveAllFeaturesImmutable();
        // Repeats the dependency lookups after setup; these only return descriptors that already
        // exist.
        UuidOuterClass.getDescriptor();
        TimestampProto.getDescriptor();
        DeviationOuterClass.getDescriptor();
        ErrorResponseOuterClass.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
