/*
 * Declares member injection for MainActivity, which ActivityC in MainApp_HiltComponents
 * implements.
 */
package selrovik.girl.pazzle;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
