/*
 * Supplies ExpressionService instances to the component by delegating to AppModule.provideEngine.
 * Each call builds a new service; reuse comes only from the caching provider that wraps this
 * factory.
 */
package heu.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.query.translate.ExpressionService;

@ScopeMetadata("jakarta.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EngineFactory implements Factory {
  @Override
  public Object get() {
    return createEngine();
  }

  public ExpressionService createEngine() {
    return provideEngine();
  }

  private static final class InstanceHolder {
    static final EngineFactory INSTANCE = new EngineFactory();
  }

  public static EngineFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpressionService provideEngine() {
    // A null from the module method makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(AppModule.provideEngine());
  }
}
