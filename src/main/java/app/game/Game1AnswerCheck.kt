/*
 * Waits one second, then tells the fragment whether the two inputs form the current question's
 * left and right emoji pair.
 */
package app.game

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment
import kotlinx.coroutines.delay

suspend fun game1AnswerCheck(input1: String, fragment: Game1Fragment, input2: String) {
    delay(1000)
    when {
        input1 == fragment.currentQuestion?.emojiQuestion?.left && input2 == fragment.currentQuestion?.emojiQuestion?.right ->  {
            fragment.showResult(true, false)
        }
        // Swapped order also counts, so the match ignores which input came first.
        input2 == fragment.currentQuestion?.emojiQuestion?.left && input1 == fragment.currentQuestion?.emojiQuestion?.right ->  {
            fragment.showResult(true, false)
        }
        else -> fragment.showResult(false, false)
    }
}
