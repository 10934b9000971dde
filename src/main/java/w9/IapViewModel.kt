package w9

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

/**
 * The purchase screen's view model: loads the offerings, then buys or restores through Qonversion.
 * purchaseSuccess tells the screen's one result callback a purchase's result (true) from a restore's (false).
 */
class IapViewModel : ViewModel() {

    val isLoading = MutableLiveData(true)
    val offerings = MutableLiveData<List<QOffering>>()
    val purchaseSuccess = MutableLiveData(false)
    val selectedProductId = MutableLiveData<String>()

    init {
        Qonversion.shared.offerings(object : QonversionOfferingsCallback {
            override fun onSuccess(offerings: QOfferings) {
                this@IapViewModel.offerings.value = offerings.availableOfferings
                isLoading.value = false
            }
        })
    }

    /** Buys productId; callback gets the entitlements once it went through, or the error. */
    fun purchase(callback: QonversionEntitlementsCallback, activity: Activity?, productId: String) {
        activity ?: return
        selectedProductId.value = productId
        Qonversion.shared.purchase(activity, productId, object : QonversionEntitlementsCallback {
            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                purchaseSuccess.value = true
                callback.onSuccess(entitlements)
            }

            override fun onError(error: QonversionError) = callback.onError(error)
        })
    }

    /** Restores earlier purchases; callback gets the entitlements found. */
    fun restore(callback: QonversionEntitlementsCallback) {
        purchaseSuccess.value = false
        Qonversion.shared.restore(callback)
    }
}
