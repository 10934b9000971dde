package w9

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Character
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterMixState
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.mix.CharacterMixFragment
import config.remoteList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The characters that can be mixed: remote config's list_character. */
fun loadCharacters(): List<Character> = remoteList("list_character", Character::class.java)

/** The results of mixing the characters of indexes left and right, as the left one's data lists them. */
fun List<Character>.mix(left: Int, right: Int): List<CharacterResult> =
    firstOrNull { it.index == left }?.data?.firstOrNull { it.mixIndex == right }?.listPath.orEmpty().map { CharacterResult(it) }

/**
 * The character mix screen's state: the characters, loaded as the screen is created, and the pick of each
 * side as (index, image path), DEFAULT_INDEX and "" while empty. A picked character goes to the side that
 * mixState names, and the other side is next.
 */
class CharacterMixViewModel : ViewModel(), DefaultLifecycleObserver {
    val characters = MutableStateFlow<List<Character>>(emptyList())
    val leftMix = MutableStateFlow(EMPTY)
    val rightMix = MutableStateFlow(EMPTY)
    val mixState = MutableStateFlow(CharacterMixState.LEFT)

    override fun onCreate(owner: LifecycleOwner) {
        if (characters.value.isEmpty()) viewModelScope.launch(Dispatchers.IO) { characters.value = loadCharacters() }
    }

    fun setSelectedSide(side: CharacterMixState) {
        mixState.value = side
    }

    fun select(character: Character) {
        val pick = character.index to character.path
        if (mixState.value == CharacterMixState.LEFT) {
            leftMix.value = pick
            mixState.value = CharacterMixState.RIGHT
        } else {
            rightMix.value = pick
            mixState.value = CharacterMixState.LEFT
        }
        markSelected()
    }

    fun clearMix() {
        leftMix.value = EMPTY
        rightMix.value = EMPTY
        mixState.value = CharacterMixState.LEFT
        markSelected()
    }

    private fun markSelected() {
        characters.value = characters.value.map {
            it.copy(isSelected = it.index == leftMix.value.first || it.index == rightMix.value.first)
        }
    }

    private companion object {
        val EMPTY = CharacterMixFragment.DEFAULT_INDEX to ""
    }
}
