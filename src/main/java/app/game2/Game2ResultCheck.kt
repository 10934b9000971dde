/*
 * After a one-second pause, runs Game2AnswerCheckCoroutine as an async block in the receiver scope
 * and awaits its Boolean. It then shows that result on the fragment with timeUp false.
 */
package app.game2

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CoroutineScope.game2ResultCheck(
    fragment: Game2Fragment,
    question: Game2Question,
) {
    delay(1000)
    val result = async(
        block = Game2AnswerCheckCoroutine(
            fragment,
            question,
            null
        ) as suspend CoroutineScope.() -> Boolean
    ).await()

    fragment.showResult(
        isResultCorrect = result,
        timeUp = false,
    )
}
