package app.graph;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder, so code can inspect either one. The shown
 * getters return default instances rather than null.
 */
public interface AgentEventsChunkOrBuilder extends MessageOrBuilder {
    boolean hasHeader();

    Target getHeader();

    TargetOrBuilder getHeaderOrBuilder();

    String getName();

    ByteString getNameBytes();

    int getCount();

    int getOffset();

    boolean hasBatch();

    AgentEventsBatchProto getBatch();

    AgentEventsBatchProtoOrBuilder getBatchOrBuilder();

    boolean hasError();

    ErrorResponseProto getError();

    ErrorResponseProtoOrBuilder getErrorOrBuilder();

    AgentEventsChunk.ResultCase getResultCase();
}
