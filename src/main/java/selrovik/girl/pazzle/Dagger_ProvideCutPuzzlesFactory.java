/*
 * Adapts the Dagger module's provideCutPuzzles method to Dagger's Factory interface, so a
 * CutPuzzles can be obtained through get() or the static helper.
 */
package selrovik.girl.pazzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dagger_ProvideCutPuzzlesFactory implements Factory<CutPuzzles> {
  private final Dagger module;

  public Dagger_ProvideCutPuzzlesFactory(Dagger module) {
    this.module = module;
  }

  @Override
  public CutPuzzles get() {
    return provideCutPuzzles(module);
  }

  public static Dagger_ProvideCutPuzzlesFactory create(Dagger module) {
    return new Dagger_ProvideCutPuzzlesFactory(module);
  }

  /**
   * A null return from the module fails fast here with a NullPointerException.
   */
  public static CutPuzzles provideCutPuzzles(Dagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCutPuzzles());
  }
}
