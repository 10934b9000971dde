package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Builds the analytics logger; here the builder, the client it builds and its logger are one object. */
class AnalyticsBuilder(private val context: Context) {
    fun build() = this

    fun logger() = this

    fun logEvent(params: Bundle, name: String) = FirebaseAnalytics.getInstance(context).logEvent(name, params)
}
