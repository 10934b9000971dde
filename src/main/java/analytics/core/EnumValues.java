/*
 * Non-instantiable base class that exposes one shared array of five ints.
 */
package analytics.core;

public abstract class EnumValues {
    public static final int[] values = {1, 2, 3, 4, 5};

    protected EnumValues() {
    }
}
