/*
 * Immutable pair that ties a boolean flag to a FlagAndValue payload, with both fields fixed once
 * at construction.
 */
package analytics.core;

public final class FlaggedValue {
    public final boolean flag;
    public final FlagAndValue data;

    public FlaggedValue(boolean flag, FlagAndValue data) {
        super();
        this.flag = flag;
        this.data = data;
    }
}
