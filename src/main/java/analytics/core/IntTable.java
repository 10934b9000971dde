/*
 * Holds one static id array shared by every subclass; it is filled once, when the class loads,
 * with 1, 2 and 3.
 */
package analytics.core;

public abstract class IntTable {
    public static final int[] ids;

    static {
        ids = new int[]{1, 2, 3};
    }

    protected IntTable() {
    }
}
