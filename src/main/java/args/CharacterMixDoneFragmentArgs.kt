package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The character mix result's argument: hideCreateMore, set where the screen is opened to look back at a result. */
data class CharacterMixDoneFragmentArgs(val hideCreateMore: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CharacterMixDoneFragmentArgs(bundle.getBoolean("hideCreateMore", false))
    }
}
