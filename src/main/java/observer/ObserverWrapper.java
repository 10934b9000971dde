package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands each value to a function (kind 8: a MediatorLiveData source). */
public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
