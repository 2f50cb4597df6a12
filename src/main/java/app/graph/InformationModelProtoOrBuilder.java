package app.graph;

/**
 * Read access shared by the information model message and its builder.
 */
public interface InformationModelProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasMetadata();

  InformationModelMetadataProto getMetadata();

  CompleteGraphProto getCompleteGraph();
}
