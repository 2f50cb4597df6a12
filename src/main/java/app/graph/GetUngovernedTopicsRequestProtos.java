/*
 * Owns the file descriptor, message descriptor and reflective accessor table that
 * GetUngovernedTopicsRequestProto reads through getDescriptor and internalGetFieldAccessorTable.
 * The static initializer parses the serialized descriptor against the UuidOuterClass descriptor,
 * takes message type 0 and binds its accessor table. Because of this, all three statics are set
 * before any reflective access to the message runs.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class GetUngovernedTopicsRequestProtos extends GeneratedFile {
  private GetUngovernedTopicsRequestProtos() {}
  static {
    // Fails class initialization if the protobuf runtime rejects this version triple.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetUngovernedTopicsRequest");
  }
  /**
   * Package-private so that the message and its Builder share this one descriptor instance.
   */
  static final Descriptors.Descriptor
    internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_fieldAccessorTable;

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes that are parsed as-is, so they must stay byte-exact.
    java.lang.String[] descriptorData = {
      "\n-discovery/get_ungoverned_topics_request" +
      ".proto\022\021hivemq.pulse.grpc\032\nuuid.proto\"T\n" +
      "\037GetUngovernedTopicsRequestProto\022\022\n\nreque" +
      "st_id\030\001 \001(\003\022\r\n\005limit\030\002 \001(\003\022\016\n\006offset\030\003 \001(" +
      "\003B=\n9com.hivemq.pulse.agent.server.commun" +
      "ication.message.protoP\001b\006proto3"
    };
    // The Uuid descriptor is passed so that references in the parsed bytes resolve.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          app.graph.UuidOuterClass.getDescriptor(),
        });
    internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor =
      getDescriptor().getMessageType(0);
    // Names pair with the message's fields by position: RequestId with field 1, Limit with 2 and
    // Offset with 3. Reordering them would break reflective get and set.
    internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hivemq_pulse_grpc_GetUngovernedTopicsRequestProto_descriptor,
        new java.lang.String[] { "RequestId", "Limit", "Offset", });
    // Freezes resolved feature settings before either the message or the Builder uses the
    // descriptor.
    descriptor.resolveAllFeaturesImmutable();
    app.graph.UuidOuterClass.getDescriptor();
  }

}
