/* Stand-in for the Qonversion billing SDK (not served): a subscription product and the price of its base plan. */
package com.qonversion.android.sdk.dto.products

import java.util.Currency
import java.util.Locale

class QProduct(val qonversionID: String, val storeDetails: QProductStoreDetails?)

class QProductStoreDetails(val defaultSubscriptionOfferDetails: QProductOfferDetails?)

class QProductOfferDetails(val basePlan: QProductPricingPhase?)

class QProductPricingPhase(val price: QProductPrice)

class QProductPrice(val priceAmountMicros: Long, val priceCurrencyCode: String) {
    /** The currency's symbol in the user's language, e.g. $ for USD. */
    val currencySymbol: String
        get() = Currency.getInstance(priceCurrencyCode).getSymbol(Locale.getDefault())
}
