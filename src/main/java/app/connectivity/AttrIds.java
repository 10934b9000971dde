/*
 * Exposes a fixed two-element int array through one public static field.
 */
package app.connectivity;

public abstract class AttrIds {
    public static final int[] ids = {2130969913, 2130969914};
}
