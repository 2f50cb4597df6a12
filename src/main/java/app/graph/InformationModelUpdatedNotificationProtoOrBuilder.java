/*
 * Read access to a long current version and an optional UuidProto project id, with a presence
 * check.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface InformationModelUpdatedNotificationProtoOrBuilder extends MessageOrBuilder {

  public long getInformationModelCurrentVersion();

  public boolean hasProjectId();

  public UuidProto getProjectId();

  public UuidProtoOrBuilder getProjectIdOrBuilder();

}
