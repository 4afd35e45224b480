/*
 * Adapts the Dagger module's provideCollision method to Dagger's Factory interface, so the
 * component can request a Collision through get() or the static helper.
 */
package selrovik.girl.pazzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dagger_ProvideCollisionFactory implements Factory<Collision> {
  private final Dagger module;

  public Dagger_ProvideCollisionFactory(Dagger module) {
    this.module = module;
  }

  @Override
  public Collision get() {
    return provideCollision(module);
  }

  public static Dagger_ProvideCollisionFactory create(Dagger module) {
    return new Dagger_ProvideCollisionFactory(module);
  }

  /**
   * A null return from the module is rejected here with a NullPointerException instead of entering
   * the graph.
   */
  public static Collision provideCollision(Dagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollision());
  }
}
