/*
 * Read-only view shared by AgentEventsChunk and its Builder, so callers can inspect either one
 * without building: request id, event type id as text or bytes, total and index, and the
 * batch-or-error oneof.
 */
package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AgentEventsChunkOrBuilder extends MessageOrBuilder {
    boolean hasRequestId();

    UuidProto getRequestId();

    UuidProtoOrBuilder getRequestIdOrBuilder();

    String getEventTypeId();

    ByteString getEventTypeIdBytes();

    int getTotalChunks();

    int getChunkIndex();

    boolean hasBatch();

    AgentEventsBatchProto getBatch();

    AgentEventsBatchProtoOrBuilder getBatchOrBuilder();

    boolean hasError();

    ErrorResponseProto getError();

    ErrorResponseProtoOrBuilder getErrorOrBuilder();

    AgentEventsChunk.ResultCase getResultCase();
}
