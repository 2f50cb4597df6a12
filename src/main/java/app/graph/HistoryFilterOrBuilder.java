package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors; hasTimeRange reports whether a time range was set.
 */
public interface HistoryFilterOrBuilder extends MessageOrBuilder {
    boolean hasTimeRange();

    AgentCapabilitiesProtoBuilder getSortOrder();

    TimeRange getTimeRange();
}
