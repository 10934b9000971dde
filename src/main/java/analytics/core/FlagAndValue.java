/*
 * Immutable pair of a name and an enabled flag; the constructor takes the flag first, then the
 * name.
 */
package analytics.core;

public final class FlagAndValue {

    public final String name;
    public final boolean enabled;

    public FlagAndValue(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
