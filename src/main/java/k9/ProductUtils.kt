package k9

import com.qonversion.android.sdk.dto.products.QProduct
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ProductUtils {
    /** The price of the product's base plan with its currency symbol, e.g. $29.99; empty when there is none. */
    fun formatPrice(product: QProduct?): String {
        val price = product?.storeDetails?.defaultSubscriptionOfferDetails?.basePlan?.price ?: return ""
        return price.currencySymbol + DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(price.priceAmountMicros / 1_000_000.0)
    }
}
