/*
 * Runs the music settings screen. When the view is ready it restores the saved track selection,
 * logs a show event, loads a native ad, wires the back and apply buttons, and sets both switches
 * from stored preferences. Track data comes from the view model's LiveData. Each emission passes
 * through TrackListMapper, which rebuilds every item with a selected flag and submits the list to
 * the adapter. SoundPreferences holds the selection that both onViewReady and the mapper read.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import adapters.SoundTrackAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import base.BaseFragment
import base.SoundFxCheckListener
import base.SoundTrackCheckListener
import callbacks.BackClickListener
import com.ixlefen.merge.makeover.diy.mixer.funny.model.SoundTrackSelector
import databinding.FragmentMusicSettingBinding
import extensions.bindClick
import extensions.loadNativeAd
import extensions.logEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.SoundPreferences
import util.SoundFxPreferences
import viewmodel.SoundTrackViewModel

class MusicSettingFragment : BaseFragment<FragmentMusicSettingBinding>() {
    private val musicVM: SoundTrackViewModel by viewModel()
    private var audioDefault =
        "https://assets.example/Emoji-Merge-Data/main/DataSound/BeFunny.mp3"
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMusicSettingBinding {
        return FragmentMusicSettingBinding.inflate(inflater, container, false)
    }

    /**
     * Lazy creation means the adapter, and the callback holding this fragment, exist only from
     * first use in onViewReady.
     */
    private val trackAdapter by lazy { SoundTrackAdapter(SoundTrackAdapterCallback(this)) }
    override fun onViewReady() {
        SoundPreferences.loadSelected(SoundPreferences.selectedUrl)
        logEvent("music_show", null)
        loadNativeAd(binding.nativeAdView, "native_music")
        activity?.let {
            bindClick(binding.buttonBack, it)
            bindClick(binding.buttonApply, it)
        }

        binding.soundTrackList.apply {
            adapter = trackAdapter
            itemAnimator = DefaultItemAnimator()
        }
        binding.switchSoundTrack.isChecked = SoundPreferences.trackEnabled
        // Visibility is set once here from the stored flag.
        binding.constraintLayoutSoundTrack.visibility =
            if (SoundPreferences.trackEnabled) View.VISIBLE else View.GONE
        binding.switchSoundFx.isChecked = SoundFxPreferences.enabled
        // Listeners are attached after isChecked is set, so setting the initial state does not
        // fire them.
        binding.switchSoundFx.setOnCheckedChangeListener(SoundFxCheckListener(this, 0))
        binding.switchSoundTrack.setOnCheckedChangeListener(SoundTrackCheckListener(this, 0))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        musicVM.tracks.observe(viewLifecycleOwner, TrackListMapper(this))
        binding.buttonBack.setOnClickListener(BackClickListener(this, 3))
        binding.buttonApply.setOnClickListener(ApplyOrStartClickListener(this, 2))
    }

    private class TrackListMapper(private val fragment: MusicSettingFragment) :
        (List<SoundTrackSelector>) -> Unit {
        override fun invoke(tracks: List<SoundTrackSelector>) {
            // The + binds tighter than ==, so the prefix is joined with track.path before the
            // comparison. For example, the path "A.mp3" is selected only when selectedUrl equals
            // the prefix followed by "A.mp3". Each emission builds new items, so changed flags
            // reach the adapter.
            fragment.trackAdapter.submitList(tracks.map { track ->
                // a track is selected when its full URL matches the saved one
                SoundTrackSelector(
                    track.name,
                    track.path,
                    "https://assets.example/Emoji-Merge-Data/main/DataSound/" + track.path == SoundPreferences.selectedUrl
                )
            })
        }
    }

    companion object {
        const val placeholderIndex = 0
    }
}
