/*
 * Gives the app its Dagger singleton component and injects MainApp from it when the app is
 * created. The component manager holds a lambda that builds the component, and generatedComponent
 * asks the manager for it.
 */
package selrovik.girl.pazzle;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of MainApp, as Hilt's processor would write it: builds the Dagger component from
 * MainApp_HiltComponents and injects the application through MainApp_GeneratedInjector.
 */
public abstract class Hilt_MainApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The builder sits inside a lambda, so the component is built only when the manager runs it,
   * with this application as the context module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMainApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * The app is injected before super.onCreate, so MainApp's injected members are filled before the
   * rest of onCreate runs.
   */
  @Override
  public void onCreate() {
    ((MainApp_GeneratedInjector) generatedComponent()).injectMainApp((MainApp) this);
    super.onCreate();
  }
}
