/*
 * Wraps another zero-argument Invokable and adapts its result by kind: casting it to
 * ViewModelStoreOwner, calling it only for its effect and returning the unit value, unwrapping a
 * Wrapper, or turning an Iterable into a list.
 */
package app.collection.detail;

import ads.util.ArityLambda;

import androidx.lifecycle.ViewModelStoreOwner;

import core.UnitValue;

import collections.ListUtils;

import values.Value;
import values.Wrapper;

import functions.Invokable;

/** Zero-argument function that post-processes the result of {@code source}, chosen by {@code kind}. */
public final class DelegatedProvider extends ArityLambda implements Invokable {
    public final int kind;
    public final Invokable source;

    public DelegatedProvider(int kind, Invokable source) {
        // Passes arity 0 to ArityLambda, matching invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (ViewModelStoreOwner) source.invoke();
            case 1:
                // Only this kind tolerates a null source; every other kind calls it
                // unconditionally.
                if (source != null) {
                    source.invoke();
                }
                return UnitValue.INSTANCE;
            case 2:
                Value value = (Value) source.invoke();
                // A Wrapper is unwrapped one level; any other Value is returned unchanged.
                return value instanceof Wrapper ? ((Wrapper) value).unwrap() : value;
            default:
                // Kind 3 and any kind outside 0 to 2 end here; the source must return an Iterable
                // or the cast throws.
                return ListUtils.toList((Iterable) source.invoke());
        }
    }
}
