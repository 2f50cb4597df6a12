/*
 * Builds, once at class load, the protobuf file descriptor for this file from embedded serialized
 * descriptor data and the descriptors of the two files it depends on, then exposes it through
 * getDescriptor. The class defines no messages of its own, and the static blocks run the version
 * check before the descriptor is built.
 */
package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class GetDeviationDetailServiceFile extends GeneratedFile {
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
private GetDeviationDetailServiceFile() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "GetDeviationDetailService");
  }
  static {
    // The serialized descriptor is split into string chunks that internalBuildGeneratedFileFrom
    // joins and parses.
    String[] descriptorData = {
      "\n-deviations/get_deviation_detail_servic" +
      "e.proto\022\021hivemq.pulse.grpc\032-deviations/g" +
      "et_deviation_detail_request.proto\032.devia" +
      "tions/get_deviation_detail_response.prot" +
      "o2\270\001\n\026DeviationDetailService\022\235\001\n)OpenBidi" +
      "rectionalGetDeviationDetailStream\0229.hive" +
      "mq.pulse.grpc.GetDeviationDetailResponse" +
      "OrErrorProto\0321.hivemq.pulse.grpc.GetDevi" +
      "ationDetailRequestProto(\0010\001B=\n9com.hivem" +
      "q.pulse.agent.server.communication.messa" +
      "ge.protoP\001b\006proto3"
    };
    // Dependencies are passed as built descriptors; calling their getDescriptor first runs their
    // own static initialization.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          DeviationDetailRequestProtos.getDescriptor(),
          GetDeviationDetailResponseOuterClass.getDescriptor(),
        });
    // Resolves feature settings across the descriptor tree and freezes them before the descriptor
    // is handed out.
    descriptor.resolveAllFeaturesImmutable();
    DeviationDetailRequestProtos.getDescriptor();
    GetDeviationDetailResponseOuterClass.getDescriptor();
  }

  /**
   * This file defines no extensions, so the method body is empty; the ExtensionRegistry overload
   * only upcasts and delegates to it.
   */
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
