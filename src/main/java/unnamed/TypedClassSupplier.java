/*
 * Kotlin declaration container that also reports a Java Class through getType.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface TypedClassSupplier extends KDeclarationContainer {

    Class<?> getType();

}
