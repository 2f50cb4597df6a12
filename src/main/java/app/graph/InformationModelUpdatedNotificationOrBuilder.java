package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder, so callers can accept either.
 */
public interface InformationModelUpdatedNotificationOrBuilder extends MessageOrBuilder {

  public long getTimestamp();

  public boolean hasPayload();

  public UuidProto getPayload();

  public UuidProtoOrBuilder getPayloadOrBuilder();

}
