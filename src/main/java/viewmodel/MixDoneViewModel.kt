package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The character mix result, shared in the activity: the results that the mix screen leaves (resultsFlow), the
 * shown result's path (pathState) and the path picked in the list (selectedPath). saveBitmap keeps an image
 * in the gallery.
 */
class MixDoneViewModel : ViewModel() {
    val resultsFlow = MutableStateFlow<List<CharacterResult>?>(null)
    val pathState = MutableStateFlow("")
    val selectedPath = MutableStateFlow<String?>(null)

    fun saveBitmap(bitmap: Bitmap, onSaved: () -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            var saved = false
            withContext(Dispatchers.IO) {
                ImageLoader.save("character_mix_${System.currentTimeMillis()}.png", bitmap, { saved = true }, null)
            }
            if (saved) onSaved() else onFailed()
        }
    }
}
