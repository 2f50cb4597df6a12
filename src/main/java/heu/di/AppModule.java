/*
 * Dagger module that tells the component how to build an ExpressionService; the singleton scope
 * makes each component reuse one instance.
 */
package heu.di;

import dagger.Module;
import dagger.Provides;

import app.query.translate.ExpressionService;

import jakarta.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
public interface AppModule {
  @Provides
  @Singleton
  @NotNull
  static ExpressionService provideEngine() {
    return new ExpressionService();
  }
}
