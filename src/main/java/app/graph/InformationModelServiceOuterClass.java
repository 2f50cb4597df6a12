package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class InformationModelServiceOuterClass extends GeneratedFile {
   private static Descriptors.FileDescriptor descriptor;

   private InformationModelServiceOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "InformationModelServiceOuterClass");
      String[] descriptorData = new String[]{
         "\n0informationmodel/information_model_service.proto\u0012\u0011hivemq.pulse.grpc\u001a0informationmodel/information_model_request.proto\u001a=informationmodel/information_model_updated_notification.proto\u001a.informationmodel/information_model_chunk.proto\u001a,informationmodel/information_model_ack.proto\u001a(informationmodel/information_model.proto\u001a\u001bgoogle/protobuf/empty.proto2\u00b7\u0004\n\u0017InformationModelService\u0012~\n\u001aGetInformationModelChunked\u0012/.hivemq.pulse.grpc.InformationModelRequestProto\u001a-.hivemq.pulse.grpc.InformationModelChunkProto0\u0001\u0012\u0094\u0001\n;OpenUnidirectionalInformationModelUpdatedNotificationStream\u0012\u0016.google.protobuf.Empty\u001a;.hivemq.pulse.grpc.InformationModelUpdatedNotificationProto0\u0001\u0012\u008d\u0001\n\"AcknowledgeInformationModelVersion\u00122.hivemq.pulse.grpc.InformationModelAckRequestProto\u001a3.hivemq.pulse.grpc.InformationModelAckResponseProto\u0012u\n\u0018GetInformationModelDelta\u0012/.hivemq.pulse.grpc.InformationModelRequestProto\u001a(.hivemq.pulse.grpc.InformationModelProtoB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
      };
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
         descriptorData,
         new Descriptors.FileDescriptor[]{
            InformationModelRequestOuterClass.getDescriptor(),
            InformationModelUpdatedNotificationOuterClass.getDescriptor(),
            InformationModelChunkOuterClass.getDescriptor(),
            InformationModelAckProto.getDescriptor(),
            InformationModelProtos.getDescriptor(),
            EmptyProto.getDescriptor()
         }
      );
      descriptor.resolveAllFeaturesImmutable();
      InformationModelRequestOuterClass.getDescriptor();
      InformationModelUpdatedNotificationOuterClass.getDescriptor();
      InformationModelChunkOuterClass.getDescriptor();
      InformationModelAckProto.getDescriptor();
      InformationModelProtos.getDescriptor();
      EmptyProto.getDescriptor();
   }
}
