/*
 * Holds one untyped MutableLiveData, signal, with no initial value, for observers to watch.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SignalViewModel extends ViewModel {

    public final MutableLiveData signal;

    public SignalViewModel() {
        signal = new MutableLiveData();
    }
}
