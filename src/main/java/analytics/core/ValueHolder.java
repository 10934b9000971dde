/*
 * Immutable holder for one int value, fixed at construction.
 */
package analytics.core;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        super();
        this.value = value;
    }
}
