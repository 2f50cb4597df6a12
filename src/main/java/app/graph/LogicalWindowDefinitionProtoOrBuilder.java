/*
 * Declares read access to a window definition that can carry a count, time or threshold window.
 * Each kind has a presence check, a value getter and an OrBuilder getter, so a message and its
 * builder can both be read through this one type.
 */
package app.graph;

/**
 * Read view with three window kinds. getKindCase reports which of the three is set.
 */
public interface LogicalWindowDefinitionProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasCount();

  app.graph.LogicalWindowDefinitionProto.CountWindow getCount();

  app.graph.LogicalWindowDefinitionProto.CountWindowOrBuilder getCountOrBuilder();

  boolean hasTime();

  app.graph.LogicalWindowDefinitionProto.TimeWindow getTime();

  app.graph.LogicalWindowDefinitionProto.TimeWindowOrBuilder getTimeOrBuilder();

  boolean hasThreshold();

  app.graph.LogicalWindowDefinitionProto.ThresholdWindow getThreshold();

  app.graph.LogicalWindowDefinitionProto.ThresholdWindowOrBuilder getThresholdOrBuilder();

  app.graph.LogicalWindowDefinitionProto.KindCase getKindCase();
}
