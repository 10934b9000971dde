package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ixlefen.merge.makeover.diy.mixer.funny.model.SoundTrackSelector
import config.remoteList
import kotlinx.coroutines.Dispatchers

/** The sound tracks to choose from: remote config's list_sound_track (name, file name under the track address). */
class SoundTrackViewModel : ViewModel() {
    val tracks: LiveData<List<SoundTrackSelector>> =
        liveData(Dispatchers.IO) { emit(remoteList("list_sound_track", SoundTrackSelector::class.java)) }
}
