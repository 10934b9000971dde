/*
 * Exposes every stored kitchen item through result. Construction launches RefreshCoroutine on IO
 * in viewModelScope, so the first value arrives asynchronously, and clearing the view model
 * cancels a load that is still running.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

import java.util.List;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;
import data.EmojiStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class RefreshViewModel extends ViewModel {
    public final EmojiStore repository;
    public final MutableLiveData<List<EmojiKitchenItem>> result;

    public RefreshViewModel(EmojiStore repository) {
        this.repository = repository;
        this.result = new MutableLiveData();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshCoroutine(this, null));
    }
}
