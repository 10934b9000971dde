/*
 * Builds one level of the emoji-picking game and handles each pick. Game2ListHandler takes the
 * loaded question list, stores the question for the saved level on the fragment, adds one
 * question-mark slot per correct answer, fills the grid with shuffled choices and starts a
 * countdown. Game2AnswerClickHandler then fills those slots in pick order, keeping picks in the
 * fragment's viewModel.selectedAnswers. Once the picks equal the number of correct answers, it
 * launches game2ResultCheck on the main thread. The list handler must run first, because the click
 * handler needs currentQuestion and the slot views.
 */
package app.game2

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question
import com.ixlefen.merge.makeover.diy.mixer.funny.model.ItemSize
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment
import com.ixlefen.merge.makeover.diy.mixer.funny.utils.WrapContentGridLayoutManager
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import media.MediaPlayerUtils
import extensions.loadSvg
import extensions.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import answer.game.AnswerGame2Selector
import app.game.Game1CountdownTimer
import analytics.core.SoundHolder

/**
 * Invoked with one chosen grid item. Each call logs an event and plays the click sound, then
 * records the pick if it is still allowed.
 */
class Game2AnswerClickHandler(
    private val fragment: Game2Fragment,
) : (AnswerGame2Selector) -> Unit {
    override fun invoke(it: AnswerGame2Selector) {
        fragment.logEvent("game2_level" + fragment.viewModel.getSavedLevel() + "_select_answer", null)
        val player = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_click_emoji)
        SoundHolder.player = player
        if (player != null) {
            MediaPlayerUtils.configure(12, player)
        }
        SoundHolder.player?.start()
        // Without a question nothing is recorded, although the event and sound above have already
        // fired.
        val currentQuestion = fragment.currentQuestion ?: return
        val emojiSelector = it.emojiSelector
        // A pick counts only for an item not yet marked as chosen, and only while free slots
        // remain. Repeat picks and taps after the last slot are ignored.
        if (!emojiSelector.isAvailable && fragment.viewModel.selectedAnswers.size < currentQuestion.listCorrectAnswer.size) {
            fragment.viewModel.selectedAnswers.add(emojiSelector.emoji)
            // The newest pick fills the slot at its position: after the second pick the list size
            // is 2, so the emoji loads into child 1, one of the slots added by Game2ListHandler.
            val answerView = fragment.binding.answerContainer.getChildAt(fragment.viewModel.selectedAnswers.size - 1)
            if (answerView is ImageView) {
                loadSvg(
                    "https://fonts.gstatic.com/s/e/notoemoji/latest/" + emojiSelector.emoji.replace("-", "_") + "/emoji.svg",
                    answerView
                )
            }
            // Mark every answer that has already been picked
            fragment.listAdapter.submitList(fragment.listAdapter.currentList.map { answer ->
                AnswerGame2Selector(
                    answer.emojiSelector.copy(
                        isAvailable = fragment.viewModel.selectedAnswers.contains(answer.emojiSelector.emoji)
                    ),
                    answer.size
                )
            })
            // Filling the last slot ends the round: with three correct answers, the third accepted
            // pick starts the check.
            if (fragment.viewModel.selectedAnswers.size == currentQuestion.listCorrectAnswer.size) {
                fragment.logEvent("game2_level" + fragment.viewModel.getSavedLevel() + "_finish_answer", null)
                // Any earlier check is cancelled and the action button disabled before the new
                // check starts, so only the latest result job stays active.
                fragment.currentQuestion?.let { question ->
                    fragment.resultJob?.cancel()
                    fragment.binding.actionButton.isEnabled = false
                    fragment.resultJob = CoroutineScope(Dispatchers.Main).launch {
                        game2ResultCheck(fragment, question)
                    }
                }
            }
        }
    }
}

/**
 * Sets up the screen for the saved level from the full question list.
 */
class Game2ListHandler(
    private val fragment: Game2Fragment,
) : (List<Any>) -> Unit {
    override fun invoke(questions: List<Any>) {
        // Levels count from 1, so saved level 1 reads index 0. A level outside the list, or an
        // element that is not a Game2Question, throws.
        val currentQuestion = questions[fragment.viewModel.getSavedLevel() - 1] as Game2Question
        fragment.currentQuestion = currentQuestion
        fragment.binding.keyWordText.text = currentQuestion.keyWord
        for (index in currentQuestion.listCorrectAnswer.indices) {
            // There is one slot per correct answer. More than two use the medium layout at 94 dp,
            // otherwise the big layout at 108 dp, so three answers give three 94 dp slots.
            val imageView = if (currentQuestion.listCorrectAnswer.size > 2) {
                View.inflate(
                    fragment.binding.root.context,
                    R.layout.item_answer_game_2_medium,
                    null
                ).apply {
                    // Size and placeholder are set only when the inflated root is an ImageView,
                    // and the click handler likewise loads emoji only into such views.
                    if (this is ImageView) {
                        layoutParams = ViewGroup.LayoutParams(Game2Fragment.dpToPx(94f), Game2Fragment.dpToPx(94f))
                        setImageResource(R.drawable.ic_question_mark_purple)
                    }
                }
            } else {
                View.inflate(
                    fragment.binding.root.context,
                    R.layout.item_answer_game_2_big,
                    null
                ).apply {
                    if (this is ImageView) {
                        layoutParams = ViewGroup.LayoutParams(Game2Fragment.dpToPx(108f), Game2Fragment.dpToPx(108f))
                        setImageResource(R.drawable.ic_question_mark_purple)
                    }
                }
            }
            fragment.binding.answerContainer.addView(imageView)
        }
        fragment.binding.recyclerView.apply {
            // The grid follows the number of choices: up to 4 gives 2 columns of BIG items, 5 or 6
            // gives 3 columns of MEDIUM, and 7 or more gives 4 columns of SMALL.
            val spanCount = when {
                currentQuestion.listAnswer.size in 0..4 -> {
                    2
                }
                currentQuestion.listAnswer.size in 5..6 -> {
                    3
                }
                else -> {
                    4
                }
            }
            val itemSize = when {
                currentQuestion.listAnswer.size in 0..4 -> ItemSize.BIG
                currentQuestion.listAnswer.size in 5..6 -> ItemSize.MEDIUM
                else -> ItemSize.SMALL
            }
            layoutManager = WrapContentGridLayoutManager(
                context,
                spanCount
            )
            itemAnimator = DefaultItemAnimator()
            adapter = fragment.listAdapter
            // Choices are reshuffled each time a level is built. All start with isAvailable false,
            // which the click handler treats as not yet picked.
            fragment.listAdapter.submitList(currentQuestion.listAnswer.shuffled().map { answer -> AnswerGame2Selector(EmojiSelector(answer, false), itemSize) })
        }
        // The timer is stored on the fragment and started last, after the question, slots and grid
        // are in place.
        fragment.timerController = Game1CountdownTimer(fragment, currentQuestion.time, 1).apply {
            start()
        }
    }
}
