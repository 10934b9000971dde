/*
 * Declares a single lookup that resolves a JavaClass to its ClassDescriptor.
 */
package lazy.java.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

public interface ClassFinder {

    ClassDescriptor findClass(JavaClass javaClass);

}
