package app.graph;

/**
 * Read view with three window kinds. getKindCase reports which of the three is set.
 */
public interface DiscoveryOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasCount();

  app.graph.LogicalWindowDefinition.CountWindow getCount();

  app.graph.LogicalWindowDefinition.CountWindowOrBuilder getCountOrBuilder();

  boolean hasTime();

  app.graph.LogicalWindowDefinition.TimeWindow getTime();

  app.graph.LogicalWindowDefinition.TimeWindowOrBuilder getTimeOrBuilder();

  boolean hasThreshold();

  app.graph.LogicalWindowDefinition.ThresholdWindow getThreshold();

  app.graph.LogicalWindowDefinition.ThresholdWindowOrBuilder getThresholdOrBuilder();

  app.graph.LogicalWindowDefinition.WindowKind getKindCase();
}
