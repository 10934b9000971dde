/*
 * Holds a single-entry static array of integer resource ids.
 */
package ads;

public abstract class AdResourceIds {
    public static final int[] resourceIds = new int[]{2130968622};
}
