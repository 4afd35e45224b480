/*
 * An empty final class that declares no fields, constructors or methods.
 */
package selrovik.girl.pazzle;

public final class MainApp_ComponentTreeDeps {
}
