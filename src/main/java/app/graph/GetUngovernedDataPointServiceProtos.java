/*
 * Builds the protobuf file descriptor for a definition that depends on the descriptors in
 * GetUngovernedDataPointResponseProtos and GetUngovernedDataPointRequestProtos. Unlike its sibling
 * classes, it extracts no message types, so it keeps no message descriptors or accessor tables.
 * The static initializer assembles the descriptor once, and getDescriptor only returns it.
 */
package app.graph;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class GetUngovernedDataPointServiceProtos extends GeneratedFile {
  private GetUngovernedDataPointServiceProtos() {}
  static {
    // Runs at class load and checks that the protobuf runtime on the classpath accepts code made
    // for this major, minor and patch triple. An incompatible runtime makes class initialization
    // fail.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetUngovernedDatapointService");
  }
  /**
   * Nothing is declared to register, so this overload leaves the registry unchanged.
   */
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
    // Serialized descriptor bytes spread over concatenated literals. The descriptor is parsed from
    // them, so they must stay byte-exact.
    java.lang.String[] descriptorData = {
      "\n0discovery/get_ungoverned_datapoint_ser" +
      "vice.proto\022\021hivemq.pulse.grpc\0322discovery" +
      "/get_ungoverned_data_point_response.prot" +
      "o\0321discovery/get_ungoverned_data_point_r" +
      "equest.proto2\310\001\n\032UngovernedDataPointServ" +
      "ice\022\251\001\n-OpenBidirectionalGetUngovernedDat" +
      "aPointStream\022=.hivemq.pulse.grpc.GetUngo" +
      "vernedDataPointResponseOrErrorProto\0325.hi" +
      "vemq.pulse.grpc.GetUngovernedDataPointRe" +
      "questProto(\0010\001B=\n9com.hivemq.pulse.agent" +
      ".server.communication.message.protoP\001b\006p" +
      "roto3"
    };
    // The dependency descriptors are passed so that type references in the parsed bytes can be
    // resolved. Each getDescriptor call also forces its class to initialize first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          app.graph.GetUngovernedDataPointResponseProtos.getDescriptor(),
          app.graph.GetUngovernedDataPointRequestProtos.getDescriptor(),
        });
    // Resolves feature settings for every element and freezes them before the descriptor is handed
    // out.
    descriptor.resolveAllFeaturesImmutable();
    app.graph.GetUngovernedDataPointResponseProtos.getDescriptor();
    app.graph.GetUngovernedDataPointRequestProtos.getDescriptor();
  }

}
