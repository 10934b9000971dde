/*
 * Holds the pair given to generate until runGeneration mixes it from loadCharacters(); the
 * StateFlow stays null between the two calls.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import kotlinx.coroutines.flow.MutableStateFlow
import w9.loadCharacters
import w9.mix

/** The generation step: generate names the two characters, runGeneration makes their results (addCharacterResult). */
class GeneratingViewModel : ViewModel() {
    val addCharacterResult = MutableStateFlow<List<CharacterResult>?>(null)

    private var characters = 0 to 0

    fun generate(first: Int, second: Int) {
        // Clearing first keeps collectors from taking the previous pair's results as this pair's.
        addCharacterResult.value = null
        characters = first to second
    }

    fun runGeneration() {
        addCharacterResult.value = loadCharacters().mix(characters.first, characters.second)
    }
}
