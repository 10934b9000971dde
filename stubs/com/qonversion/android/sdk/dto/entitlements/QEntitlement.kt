/* Stand-in for the Qonversion billing SDK (not served): an entitlement the user holds, active or lapsed. */
package com.qonversion.android.sdk.dto.entitlements

class QEntitlement(val id: String, val isActive: Boolean)
