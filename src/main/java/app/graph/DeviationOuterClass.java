/*
 * Holds the protobuf file descriptor for the deviation message and hands it to the protobuf
 * runtime. Static setup runs in order: it checks the runtime version, builds the file descriptor
 * from the embedded serialized data against the UUID and Timestamp file descriptors, then takes
 * message type 0 and pairs it with an accessor table naming seven fields. Message classes read the
 * package-private descriptor and accessor-table fields, so they rely on this class's static
 * initialization having finished, which the JVM performs on first access.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.TimestampProto;

public final class DeviationOuterClass extends GeneratedFile {
    private DeviationOuterClass() {}
    static {
        // Throws during class initialization if the linked protobuf runtime does not accept this
        // code's 4.33.5 version level, so a mismatch shows up on first use of the class.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 5,
                /* suffix= */ "",
                "Deviation");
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
            internal_static_hivemq_pulse_grpc_DeviationProto_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_hivemq_pulse_grpc_DeviationProto_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\032deviations/deviation.proto\022\021hivemq.puls" +
                        "e.grpc\032\nuuid.proto\032\037google/protobuf/time" +
                        "stamp.proto\"\375\002\n\016DeviationProto\0222\n\014deviat" +
                        "ion_id\030\001 \001(\0132\034.hivemq.pulse.grpc.UuidProt" +
                        "o\022-\n\007node_id\030\002 \001(\0132\034.hivemq.pulse.grpc.U" +
                        "uidProto\022>\n\016deviation_type\030\003 \001(\0162&.hivem" +
                        "q.pulse.grpc.DeviationProto.Type\022\026\n\016fiel" +
                        "d_selector\030\004 \001(\t\022\026\n\tdata_type\030\005 \001(\tH\000\210\001\001" +
                        "\022\r\n\005count\030\006 \001(\005\0223\n\017last_occurrence\030\007 \001(\013" +
                        "2\032.google.protobuf.Timestamp\"F\n\004Type\022\021\n\r" +
                        "MISSING_FIELD\020\000\022\024\n\020UNEXPECTED_FIELD\020\001\022\025" +
                        "\n\021UNEXPECTED_FORMAT\020\002B\014\n\n_data_typeB=\n9c" +
                        "om.hivemq.pulse.agent.server.communicati" +
                        "on.message.protoP\001b\006proto3"
        };

        // The UUID and Timestamp file descriptors let the builder resolve message-typed fields
        // that refer to them, and calling their getDescriptor first forces those classes through
        // their own static setup.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                UuidOuterClass.getDescriptor(),
                                TimestampProto.getDescriptor(),
                        });
        internal_static_hivemq_pulse_grpc_DeviationProto_descriptor =
                getDescriptor().getMessageType(0);
        // The names are the camel-case field names in declaration order; the accessor table uses
        // them to find matching accessor methods, so a renamed field needs this array changed in
        // step.
        internal_static_hivemq_pulse_grpc_DeviationProto_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hivemq_pulse_grpc_DeviationProto_descriptor,
                new String[] { "DeviationId", "NodeId", "DeviationType", "FieldSelector", "DataType", "Count", "LastOccurrence", });
        // Resolves feature settings for every element now, so later reads of the finished
        // descriptor need no further resolution.
        descriptor.resolveAllFeaturesImmutable();
        // Repeats the dependency lookups after setup; these only return descriptors that already
        // exist.
        UuidOuterClass.getDescriptor();
        TimestampProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
