/*
 * Read accessors shared by the message and its Builder, so callers can read the topics and the
 * total count from either one without building first.
 */
package app.graph;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface GetUngovernedTopicsResponseProtoOrBuilder extends MessageOrBuilder {
    List<UngovernedTopic> getUngovernedTopicsList();

    UngovernedTopic getUngovernedTopics(int i);

    int getUngovernedTopicsCount();

    List<? extends UngovernedTopicOrBuilder> getUngovernedTopicsOrBuilderList();

    UngovernedTopicOrBuilder getUngovernedTopicsOrBuilder(int i);

    int getTotalCount();
}
