/*
 * Exposes the Dagger module's providePuzzleNetwork method as a Factory of PuzzleNetwork, and get()
 * simply forwards the stored module to the static helper.
 */
package selrovik.girl.pazzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dagger_ProvidePuzzleNetworkFactory implements Factory<PuzzleNetwork> {
  private final Dagger module;

  public Dagger_ProvidePuzzleNetworkFactory(Dagger module) {
    this.module = module;
  }

  @Override
  public PuzzleNetwork get() {
    return providePuzzleNetwork(module);
  }

  public static Dagger_ProvidePuzzleNetworkFactory create(Dagger module) {
    return new Dagger_ProvidePuzzleNetworkFactory(module);
  }

  /**
   * The null check turns a null from the module into an immediate NullPointerException.
   */
  public static PuzzleNetwork providePuzzleNetwork(Dagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePuzzleNetwork());
  }
}
