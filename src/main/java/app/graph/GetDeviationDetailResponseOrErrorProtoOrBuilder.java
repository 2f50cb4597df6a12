/*
 * Read-only view of a result message and its builder: a request id plus either an error or a
 * response, with getResultCase telling which one is set.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface GetDeviationDetailResponseOrErrorProtoOrBuilder extends MessageOrBuilder {
   long getRequestId();

   boolean hasError();

   ErrorResponseProto getError();

   ErrorResponseProtoOrBuilder getErrorOrBuilder();

   boolean hasResponse();

   GetDeviationDetailResponseProto getResponse();

   GetDeviationDetailResponseProtoOrBuilder getResponseOrBuilder();

   GetDeviationDetailResponseOrErrorProto.ResultCase getResultCase();
}
