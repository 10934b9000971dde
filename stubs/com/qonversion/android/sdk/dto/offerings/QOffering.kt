/* Stand-in for the Qonversion billing SDK (not served): the offerings and their products. */
package com.qonversion.android.sdk.dto.offerings

import com.qonversion.android.sdk.dto.products.QProduct

class QOfferings(val availableOfferings: List<QOffering>)

class QOffering(private val products: List<QProduct>) {
    fun productForID(id: String): QProduct? = products.firstOrNull { it.qonversionID == id }
}
