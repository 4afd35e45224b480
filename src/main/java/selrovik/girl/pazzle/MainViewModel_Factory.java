/*
 * Constructs MainViewModel from six dependencies, each reached through its own Provider. get()
 * resolves all six providers in constructor order and passes the values to newInstance, which
 * calls the MainViewModel constructor. create() is the static way to build the factory from
 * providers.
 */
package selrovik.girl.pazzle;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import selrovik.girl.pazzle.database.ImageDatabase;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The providers are stored unresolved, so no dependency is created until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Collision> collisionProvider;

  private final Provider<CutPuzzles> cutPuzzlesProvider;

  private final Provider<ImageDatabase> dbProvider;

  private final Provider<Library> libraryProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Collision> collisionProvider, Provider<CutPuzzles> cutPuzzlesProvider,
      Provider<ImageDatabase> dbProvider, Provider<Library> libraryProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.collisionProvider = collisionProvider;
    this.cutPuzzlesProvider = cutPuzzlesProvider;
    this.dbProvider = dbProvider;
    this.libraryProvider = libraryProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves each provider again and returns a new MainViewModel, and the argument
    // order here must match newInstance and the MainViewModel constructor.
    return newInstance(savedStateHandleProvider.get(), collisionProvider.get(), cutPuzzlesProvider.get(), dbProvider.get(), libraryProvider.get(), soundManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Collision> collisionProvider, Provider<CutPuzzles> cutPuzzlesProvider,
      Provider<ImageDatabase> dbProvider, Provider<Library> libraryProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, collisionProvider, cutPuzzlesProvider, dbProvider, libraryProvider, soundManagerProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a MainViewModel without going through
   * providers.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle, Collision collision,
      CutPuzzles cutPuzzles, ImageDatabase db, Library library, SoundManager soundManager) {
    return new MainViewModel(savedStateHandle, collision, cutPuzzles, db, library, soundManager);
  }
}
