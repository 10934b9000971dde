package viewmodel

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The character mix result, shared in the activity: the results that the mix screen leaves (resultsFlow), the
 * shown result's path (pathState) and the path picked in the list (selectedPath). saveBitmap keeps an image
 * in the gallery.
 */
class MixDoneViewModel(private val application: Application) : ViewModel() {
    val resultsFlow = MutableStateFlow<List<CharacterResult>?>(null)
    val pathState = MutableStateFlow("")
    val selectedPath = MutableStateFlow<String?>(null)

    fun saveBitmap(bitmap: Bitmap, onSaved: () -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { runCatching { saveToGallery(bitmap) }.isSuccess }
            if (saved) onSaved() else onFailed()
        }
    }

    private fun saveToGallery(bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "character_mix_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = application.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        resolver.openOutputStream(uri)!!.use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
    }
}
