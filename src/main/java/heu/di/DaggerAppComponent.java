/*
 * Builds AppComponent instances whose getEngine returns one ExpressionService per component,
 * created lazily on the first call.
 */
package heu.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.query.translate.ExpressionService;

@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new factory for {@link AppComponent}.
   */
  public static AppComponent.AppComponentFactory factory() {
    // Each call to factory or create yields a fresh component, and each component holds its own
    // engine instance.
    return new Factory();
  }

  /**
   * Returns a new instance of the component.
   */
  public static AppComponent create() {
    return new DaggerAppComponent.Factory().create();
  }

  private static final class Factory implements AppComponent.AppComponentFactory {
    @Override
    public AppComponent create() {
      return new AppComponentImpl();
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    Provider<ExpressionService> engineProvider;

    AppComponentImpl(
        ) {
      initialize();
    }

    private void initialize(
        ) {
      // DoubleCheck memoizes the factory: the first get builds the service through AppModule, and
      // later calls on the same component return that same object, which enforces the singleton
      // scope.
      engineProvider = DoubleCheck.provider(EngineFactory.getInstance());
    }

    @Override
    public ExpressionService getEngine() {
      return engineProvider.get();
    }
  }
}
