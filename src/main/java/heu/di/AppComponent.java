/*
 * Dagger component that exposes the singleton ExpressionService defined in AppModule and is built
 * through a no-argument factory.
 */
package heu.di;

import dagger.Component;

import app.query.translate.ExpressionService;

import jakarta.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Component(
    modules = {
        AppModule.class
    }
)
@Singleton
public interface AppComponent {
  @NotNull
  ExpressionService getEngine();

  @Component.Factory
  interface AppComponentFactory {
    @NotNull
    AppComponent create();
  }
}
