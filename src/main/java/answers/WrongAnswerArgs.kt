package answers

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the wrong-answer screens: whether the answer ran out of time. */
data class WrongAnswerArgs(val isTimeOut: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WrongAnswerArgs = WrongAnswerArgs(bundle.getBoolean("isTimeOut", false))
    }
}
