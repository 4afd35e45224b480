/*
 * Builds the ImageDatabase binding: get() pulls a Context from the injected provider and hands it
 * to the Dagger module's provideDataBase, which does the actual construction.
 */
package selrovik.girl.pazzle;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selrovik.girl.pazzle.database.ImageDatabase;

public final class Dagger_ProvideDataBaseFactory implements Factory<ImageDatabase> {
  private final Dagger module;

  private final Provider<Context> appContextProvider;

  public Dagger_ProvideDataBaseFactory(Dagger module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ImageDatabase get() {
    // Each call to get() asks the provider for a Context and calls the module again, so this
    // factory itself caches nothing.
    return provideDataBase(module, appContextProvider.get());
  }

  public static Dagger_ProvideDataBaseFactory create(Dagger module,
      Provider<Context> appContextProvider) {
    return new Dagger_ProvideDataBaseFactory(module, appContextProvider);
  }

  public static ImageDatabase provideDataBase(Dagger instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataBase(appContext));
  }
}
