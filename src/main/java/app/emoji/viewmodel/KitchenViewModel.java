/*
 * Holds the saved kitchen items for a screen. Construction launches LoadKitchenItemsCoroutine,
 * which fills result, so observers see no value until that load posts one.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

import java.util.List;
import androidx.lifecycle.ViewModel;

import app.connectivity.StackTraceHandler;
import kotlinx.coroutines.Dispatchers;
import data.EmojiRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class KitchenViewModel extends ViewModel {
    public final EmojiRepository repository;
    public final MutableLiveData<List<EmojiKitchenItem>> result;

    public KitchenViewModel(EmojiRepository repository) {
        this.repository = repository;
        this.result = new MutableLiveData();
        // The load runs in viewModelScope, so clearing the view model cancels it;
        // StackTraceHandler(2) is added to the IO dispatcher context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new StackTraceHandler(2)), CoroutineStart.DEFAULT, new LoadKitchenItemsCoroutine(this, null));
    }
}
