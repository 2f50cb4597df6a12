package app.graph;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class InformationModelUpdatedNotificationOuterClass extends GeneratedFile {
   static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor;
   static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_fieldAccessorTable;
   static final Descriptors.Descriptor internal_static_hivemq_pulse_grpc_InformationModelNotificationResultProto_descriptor;
   static final GeneratedMessage.FieldAccessorTable internal_static_hivemq_pulse_grpc_InformationModelNotificationResultProto_fieldAccessorTable;
   private static Descriptors.FileDescriptor fileDescriptor;

   private InformationModelUpdatedNotificationOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return fileDescriptor;
   }

   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "InformationModelUpdatedNotification");
      String[] descriptorData = new String[]{
         "\n=informationmodel/information_model_updated_notification.proto\u0012\u0011hivemq.pulse.grpc\u001a\nuuid.proto\"\u0087\u0001\n(InformationModelUpdatedNotificationProto\u0012)\n!information_model_current_version\u0018\u0001 \u0001(\u0004\u00120\n\nproject_id\u0018\u0002 \u0001(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\"\u00a4\u0001\n'InformationModelNotificationResultProto\u0012\u0017\n\u000fagents_notified\u0018\u0001 \u0001(\u0005\u00128\n\u0012notified_agent_ids\u0018\u0002 \u0003(\u000b2\u001c.hivemq.pulse.grpc.UuidProto\u0012\u000f\n\u0007success\u0018\u0003 \u0001(\b\u0012\u0015\n\rerror_message\u0018\u0004 \u0001(\tB=\n9com.hivemq.pulse.agent.server.communication.message.protoP\u0001b\u0006proto3"
      };
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{UuidOuterClass.getDescriptor()});
      internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor = getDescriptor().getMessageType(0);
      internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
         internal_static_hivemq_pulse_grpc_InformationModelUpdatedNotificationProto_descriptor, new String[]{"InformationModelCurrentVersion", "ProjectId"}
      );
      internal_static_hivemq_pulse_grpc_InformationModelNotificationResultProto_descriptor = getDescriptor().getMessageType(1);
      internal_static_hivemq_pulse_grpc_InformationModelNotificationResultProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
         internal_static_hivemq_pulse_grpc_InformationModelNotificationResultProto_descriptor, new String[]{"AgentsNotified", "NotifiedAgentIds", "Success", "ErrorMessage"}
      );
      fileDescriptor.resolveAllFeaturesImmutable();
      UuidOuterClass.getDescriptor();
   }
}
