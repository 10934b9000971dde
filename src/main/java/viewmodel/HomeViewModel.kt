package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import preferences.PreferencesHelper

/** The home variants' view model: whether premium is bought, as saved, or as a purchase result reports. */
class HomeViewModel(private val application: Application) : ViewModel() {

    val isPremium = MutableLiveData<Boolean>()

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
