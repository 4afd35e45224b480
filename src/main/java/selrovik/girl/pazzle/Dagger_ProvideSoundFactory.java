/*
 * Supplies SoundManager instances: get() reads a Context from the injected provider and passes it
 * to the Dagger module's provideSound, which creates the manager.
 */
package selrovik.girl.pazzle;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Dagger_ProvideSoundFactory implements Factory<SoundManager> {
  private final Dagger module;

  private final Provider<Context> appContextProvider;

  public Dagger_ProvideSoundFactory(Dagger module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SoundManager get() {
    // The provider is asked on every call rather than at construction, so the Context is resolved
    // only when a SoundManager is requested.
    return provideSound(module, appContextProvider.get());
  }

  public static Dagger_ProvideSoundFactory create(Dagger module,
      Provider<Context> appContextProvider) {
    return new Dagger_ProvideSoundFactory(module, appContextProvider);
  }

  public static SoundManager provideSound(Dagger instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSound(appContext));
  }
}
