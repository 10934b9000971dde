/*
 * Base fragment that inflates a subclass binding, calls setupViews once the view exists, and ties
 * an optional MediaPlayer to the lifecycle. The player is paused in onPause, started in onResume,
 * and stopped and released in onDestroy; its exceptions are only printed.
 */
package app.dialogs

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A [Fragment] that reduces boilerplate when using [ViewBinding]s.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    abstract fun setupViews()

    /**
     * Assigned by subclasses; while it is null the lifecycle hooks do nothing with it.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Stops the player only if it is playing, then releases it; the field keeps its reference
     * afterwards.
     */
    fun releasePlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike onCreateView this is open, so an override must call super or setupViews never runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
