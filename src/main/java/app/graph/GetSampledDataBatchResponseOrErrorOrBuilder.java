package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. At most one of error and response is set, and
 * getResultCase says which.
 */
public interface GetSampledDataBatchResponseOrErrorOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The timestamp.
     */
    long getRequestId();

    /**
     * @return Whether the error field is set.
     */
    boolean hasError();

    /**
     * @return The error.
     */
    ErrorResponseProto getError();

    /**
     * An unset error reads as the default instance, so check hasError first.
     */
    ErrorResponseProtoOrBuilder getErrorOrBuilder();

    /**
     * @return Whether the response field is set.
     */
    boolean hasResponse();

    /**
     * @return The response.
     */
    GetSampledDataBatchResponseProto getResponse();

    GetSampledDataBatchResponseProtoOrBuilder getResponseOrBuilder();

    app.graph.GetSampledDataBatchResponseOrError.ResultCase getResultCase();
}
