/*
 * Builds the protobuf file descriptor when the class loads and publishes, as package-level static
 * fields, the descriptor and reflection accessor table for each of its two message types,
 * DefaultDiscoveryDetailEventProto and DefaultDiscoveryDataTypeSuggestionProto.
 * DefaultDiscoveryDataTypeSuggestionProto reads its own pair through getDescriptor and
 * internalGetFieldAccessorTable, and Java class initialization ensures the static block has
 * finished before either value is read.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class DefaultDiscoveryDetailEventOuterClass extends GeneratedFile {
  private DefaultDiscoveryDetailEventOuterClass() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 5,
        /* suffix= */ "",
        "DefaultDiscoveryDetailEvent");
  }

  /**
   * Has nothing to register, because the file declares no extensions.
   */
  public static void registerAllExtensions(final ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(final ExtensionRegistry registry) {
    // Delegates to the lite overload, so both registry kinds are handled the same way.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DefaultDiscoveryDetailEventProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DefaultDiscoveryDetailEventProto_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor;
  static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_fieldAccessorTable;

  private static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    // The serialized descriptor of the file, split into string pieces that are concatenated into
    // one.
    final String[] descriptorData = {"\n+events/default_discovery_detail_event.pro"
        + "to\022\021hivemq.pulse.grpc\"\315\001\n DefaultDiscov"
        + "eryDetailEventProto\022\r\n\005count\030\001 \001(\005\022\037\n\027fi"
        + "rst_seen_epoch_millis\030\002 \001(\003\022\036\n\026last_seen"
        + "_epoch_millis\030\003 \001(\003\022Y\n\025data_type_sugges"
        + "tions\030\004 \003(\0132:.hivemq.pulse.grpc.DefaultD"
        + "iscoveryDataTypeSuggestionProto\"Z\n\'Defau"
        + "ltDiscoveryDataTypeSuggestionProto\022\021\n\td"
        + "ata_type\030\001 \001(\t\022\016\n\006format\030\002 \001(\t\022\014\n\004data\030"
        + "\003 \001(\tB=\n9com.hivemq.pulse.agent.server.c"
        + "ommunication.message.protoP\001b\006proto3"};
    // The empty array means the file depends on no other descriptor files.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[0]);
    // Message types are looked up by their declaration index, so index 0 is the detail event and
    // index 1 is the suggestion.
    internal_static_hivemq_pulse_grpc_DefaultDiscoveryDetailEventProto_descriptor = getDescriptor().getMessageType(0);
    // The accessor names are camel-case field names, from which reflection finds methods such as
    // getCount.
    internal_static_hivemq_pulse_grpc_DefaultDiscoveryDetailEventProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_hivemq_pulse_grpc_DefaultDiscoveryDetailEventProto_descriptor,
        new String[] { "Count", "FirstSeenEpochMillis", "LastSeenEpochMillis", "DataTypeSuggestions", });
    internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor = getDescriptor().getMessageType(1);
    internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_hivemq_pulse_grpc_DefaultDiscoveryDataTypeSuggestionProto_descriptor,
        new String[] { "DataType", "Format", "Data", });
    // Resolves the descriptors' features and makes them immutable once every table above has been
    // set up.
    descriptor.resolveAllFeaturesImmutable();
  }
}
