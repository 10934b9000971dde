/*
 * Stand-in for the Qonversion billing SDK (not served). The offerings are the server's content, plain data in
 * stubs/server/qonversion_offerings.json (offering id -> its products' ids and prices). It answers unpaid: the
 * user has no entitlement, a purchase fails and a restore finds nothing, unless a test's own call sets
 * QonversionStandIn. Answers arrive later on the main thread.
 */
package com.qonversion.android.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductOfferDetails
import com.qonversion.android.sdk.dto.products.QProductPrice
import com.qonversion.android.sdk.dto.products.QProductPricingPhase
import com.qonversion.android.sdk.dto.products.QProductStoreDetails
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.json.JSONObject

class Qonversion private constructor() {

    private val offerings: List<QOffering> by lazy {
        val json = JSONObject(javaClass.getResourceAsStream("/server/qonversion_offerings.json")!!.reader().use { it.readText() })
        json.keys().asSequence().map { id ->
            val products = json.getJSONArray(id)
            QOffering((0 until products.length()).map { index ->
                val product = products.getJSONObject(index)
                val price = QProductPrice(product.getLong("priceAmountMicros"), product.getString("priceCurrencyCode"))
                QProduct(product.getString("id"), QProductStoreDetails(QProductOfferDetails(QProductPricingPhase(price))))
            })
        }.toList()
    }

    fun offerings(callback: QonversionOfferingsCallback) = answer { callback.onSuccess(QOfferings(offerings)) }

    /** Buys productId: the user gets what QonversionStandIn.grants holds for it; with nothing there, the purchase fails. */
    fun purchase(context: Activity, productId: String, callback: QonversionEntitlementsCallback) = answer {
        val granted = QonversionStandIn.grants[productId]
        if (granted == null) {
            callback.onError(QonversionError("The purchase of $productId failed"))
        } else {
            QonversionStandIn.entitlements[granted.id] = granted
            callback.onSuccess(HashMap(QonversionStandIn.entitlements))
        }
    }

    /** Finds the user's entitlements again: none, unless a purchase granted one or a test put one there. */
    fun restore(callback: QonversionEntitlementsCallback) = answer { callback.onSuccess(HashMap(QonversionStandIn.entitlements)) }

    private fun answer(action: Runnable) {
        Handler(Looper.getMainLooper()).post(action)
    }

    companion object {
        @JvmStatic
        val shared = Qonversion()
    }
}

/** Test control for the stand-in (no Qonversion counterpart): what a purchase grants, and the user's entitlements. */
object QonversionStandIn {
    /** The entitlement that buying a product grants, by product id; none by default, so every purchase fails. */
    val grants = HashMap<String, QEntitlement>()

    /** The user's entitlements by id, as a restore finds them; none by default. */
    val entitlements = HashMap<String, QEntitlement>()

    fun reset() {
        grants.clear()
        entitlements.clear()
    }
}
