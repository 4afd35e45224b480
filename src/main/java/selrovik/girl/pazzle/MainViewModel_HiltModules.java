/*
 * Registers MainViewModel with Hilt's view-model lookup: BindsModule puts it into the ViewModel
 * map, and KeyModule adds the same string key to the key set.
 */
package selrovik.girl.pazzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string that KeyModule.provide returns, and both are the fully
     * qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("selrovik.girl.pazzle.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "selrovik.girl.pazzle.MainViewModel";
    }
  }
}
