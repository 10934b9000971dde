package generation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The generating screen's arguments: the indexes of the two characters to mix, as text. */
data class GeneratingFragmentArgs(val firstParam: String, val secondParam: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            GeneratingFragmentArgs(bundle.getString("firstParam")!!, bundle.getString("secondParam")!!)
    }
}
