package app.graph;

import com.google.protobuf.MessageOrBuilder;

public interface LogicalMapOrBuilder extends
  MessageOrBuilder {

  int getMapSize();

  boolean containsKey2(
    String key);

  /**
   * Use {@link #getMap2()} instead.
   */
  @Deprecated
  java.util.Map<String, Expression>
  getMapDeprecated();

  java.util.Map<String, Expression>
  getMap2();

  /* nullable */
  Expression getOrDefault(

    String key,

    /* nullable */
    Expression defaultValue);

  /**
   * In the implementations shown, an absent key throws IllegalArgumentException instead of
   * returning null.
   */
  Expression get(

    String key);
}
