/*
 * Adapts the Dagger module's provideLibrary method to the Factory interface, so a Library can be
 * obtained through get() or the static provideLibrary helper.
 */
package selrovik.girl.pazzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dagger_ProvideLibraryFactory implements Factory<Library> {
  private final Dagger module;

  public Dagger_ProvideLibraryFactory(Dagger module) {
    this.module = module;
  }

  @Override
  public Library get() {
    return provideLibrary(module);
  }

  public static Dagger_ProvideLibraryFactory create(Dagger module) {
    return new Dagger_ProvideLibraryFactory(module);
  }

  /**
   * A null Library is rejected with a NullPointerException.
   */
  public static Library provideLibrary(Dagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLibrary());
  }
}
