package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder.
 */
public interface GetDeviationDetailResponseProtoOrBuilder extends
    MessageOrBuilder {

  /**
   * @return Whether the deviation field is set.
   */
  boolean hasDeviationDetail();
  /**
   * @return The deviation.
   */
  DeviationDetailProto getDeviationDetail();
  /**
   * Returns the nested builder when one is active, otherwise the message itself.
   */
  DeviationDetailProtoOrBuilder getDeviationDetailOrBuilder();
}
