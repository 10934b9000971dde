/* Stand-in for the Qonversion billing SDK (not served): why a call failed. */
package com.qonversion.android.sdk.dto

class QonversionError(val description: String)
