/*
 * Builds a static lookup table sized by Ordinals.values(6). It maps positions 2, 3, 4, 5 and 1 to
 * the values 1 through 5, in that order; every other position keeps the default 0.
 */
package analytics.core;

import enums.Ordinals;

public abstract class EnumSwitchMap {
    public static final int[] switchMap;

    static {
        switchMap = new int[Ordinals.values(6).length];
        try {
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[3] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            switchMap[4] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            switchMap[1] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
