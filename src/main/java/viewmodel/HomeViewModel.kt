package viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ixlefen.merge.makeover.diy.mixer.funny.model.RemoteEmojiKitchenItem
import config.remoteList
import kotlinx.coroutines.Dispatchers
import preferences.PreferencesHelper

/** The home variants' view model: whether premium is bought, as saved, or as a purchase result reports; and the rank screen's list. */
class HomeViewModel(private val application: Application) : ViewModel() {

    val isPremium = MutableLiveData<Boolean>()

    /** The top merged emojis (remote list_top_emoji), the most made first. */
    val rankList: LiveData<List<RemoteEmojiKitchenItem>> = liveData(Dispatchers.IO) {
        emit(remoteList("list_top_emoji", RemoteEmojiKitchenItem::class.java).sortedByDescending { it.count })
    }

    /** Reads the saved premium flag as a home shows. */
    fun prepare() {
        isPremium.value = PreferencesHelper.getPreferences(application).getBoolean("KEY_IS_PREMIUM", false)
    }

    /** Reads the saved flag again once the home has started its loads. */
    fun refresh() = prepare()

    fun updatePremiumStatus(premium: Boolean) {
        isPremium.value = premium
    }
}
