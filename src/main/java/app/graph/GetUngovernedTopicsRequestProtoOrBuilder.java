package app.graph;

/**
 * Read access shared by the request message and its builder.
 */
public interface GetUngovernedTopicsRequestProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>int64 request_id = 1;</code>
   * @return The requestId.
   */
  long getRequestId();

  /**
   * <code>int64 limit = 2;</code>
   * @return The limit.
   */
  long getLimit();

  /**
   * <code>int64 offset = 3;</code>
   * @return The offset.
   */
  long getOffset();
}
