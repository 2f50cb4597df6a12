/*
 * Builds, at class load, the file descriptor for a request message and the message-level
 * descriptor and reflective accessor table that the message class reads. The file descriptor has
 * to exist before the message descriptor is taken from it, and that descriptor before the accessor
 * table, which is the order the static block follows.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class GetDeviationsRequestFile extends GeneratedFile {
private GetDeviationsRequestFile() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetDeviationsRequest");
  }
  /**
   * Package-private so the message class in this package can reach them; both are set only in the
   * static block.
   */
  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\'deviations/get_deviations_request.pr" +
      "oto\022\021hivemq.pulse.grpc\032\nuuid.proto\"N\n\031G" +
      "etDeviationsRequestProto\022\022\n\nrequest_id\030\001" +
      " \001(\003\022\r\n\005limit\030\002 \001(\003\022\016\n\006offset\030\003 \001(\003B=\n9c" +
      "om.hivemq.pulse.agent.server.communicati" +
      "on.message.protoP\001b\006proto3"
    };
    // The import descriptor passed here must belong to the file the embedded data names as a
    // dependency, or building fails.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          UuidOuterClass.getDescriptor(),
        });
    // Takes the first message type declared in the file descriptor.
    internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor names must follow field order and match the message class's camel-case
    // accessors, such as getRequestId, getLimit and getOffset, because reflection looks them up by
    // these names.
    internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_GetDeviationsRequestProto_descriptor,
        new String[] { "RequestId", "Limit", "Offset", });
    descriptor.resolveAllFeaturesImmutable();
    UuidOuterClass.getDescriptor();
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
