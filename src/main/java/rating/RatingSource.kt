package rating

import kotlin.jvm.functions.Function1

/** A rating bar: its rating and who hears it change. */
interface RatingSource {
    var rating: Float
    var onRateListener: ((Float) -> Unit)?
}
