package app.graph;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its Builder; topic indexes start at zero.
 */
public interface GetUngovernedTopicsResponseProtoOrBuilder extends MessageOrBuilder {
    List<UngovernedTopic> getTopicsList();

    UngovernedTopic getTopics(int i);

    int getTopicsCount();

    List<? extends UngovernedTopicOrBuilder> getTopicsOrBuilderList();

    UngovernedTopicOrBuilder getTopicsOrBuilder(int i);

    int getCount();
}
