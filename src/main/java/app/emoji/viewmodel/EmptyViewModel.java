package app.emoji.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The collection detail's view model: it keeps no state.
 */
public final class EmptyViewModel extends ViewModel {

    /** Saves the bitmap to the gallery under name on IO; the callbacks run there too. */
    public final void saveImage(String name, Bitmap bitmap, Runnable onSuccess, Runnable onFailure) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageCoroutine(name, bitmap, onSuccess, onFailure, null));
    }
}
