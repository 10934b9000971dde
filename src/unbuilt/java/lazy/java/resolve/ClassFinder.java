package lazy.java.resolve;

import app.dialog.keys.ClassDescriptor;

import reflect.JavaClass;

/**
 * Lookup from a Java class model to its class descriptor.
 */
public interface ClassFinder {

    ClassDescriptor findClass(JavaClass javaClass);

}
