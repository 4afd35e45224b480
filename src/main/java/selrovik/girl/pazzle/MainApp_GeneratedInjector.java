/*
 * Declares member injection for MainApp, which the root component SingletonC implements.
 */
package selrovik.girl.pazzle;

public interface MainApp_GeneratedInjector {
  void injectMainApp(MainApp mainApp);
}
