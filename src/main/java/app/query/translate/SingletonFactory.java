/*
 * Dagger factory for ExpressionService: get and create each return a new ExpressionService, while
 * instance returns one shared factory that the nested holder class builds on first use.
 */
package app.query.translate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("jakarta.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<ExpressionService> {
  @Override
  public ExpressionService get() {
    return create();
  }

  public ExpressionService create() {
    return newInstance();
  }

  public static SingletonFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpressionService newInstance() {
    return new ExpressionService();
  }

  private static final class InstanceHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
