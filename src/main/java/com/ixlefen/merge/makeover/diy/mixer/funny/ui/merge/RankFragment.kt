/*
 * Shows a ranked emoji list in a RecyclerView fed by the HomeViewModel's rankList and plays a
 * background sound while the screen is set up. initView wires the adapter, the list observer,
 * toolbar back navigation and screen analytics, then creates and starts a MediaPlayer and keeps it
 * in mediaPlayer.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.material.appbar.MaterialToolbar
import adapter.NavigationClickListener
import adapter.RankAdapter
import databinding.FragmentRankBinding
import base.BaseFragment
import base.ScreenViewObserver
import listener.BackNavigationHandler
import app.dialogs.SoundCompletionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.logEvent
import extensions.observeAnalytics
import viewmodel.HomeViewModel

class RankFragment: BaseFragment<ViewBinding>() {
    companion object{
        const val DEFAULT_INDEX  = 0
    }

    /**
     * Built on first use and then kept, so every later rankList update goes to this same adapter
     * instance.
     */
    private val adapter:RankAdapter by lazy { RankAdapter(RankItemClickListener(this)) }

    private val viewModel by viewModel<HomeViewModel>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentRankBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        logEvent("top_emoji_show", null)
        // The cast holds because createBinding always returns a FragmentRankBinding.
        val b = binding as FragmentRankBinding

        val rv = b.recyclerViewListEmoji
        rv.adapter = adapter
        rv.itemAnimator = DefaultItemAnimator()
        // Tied to viewLifecycleOwner, so list updates stop reaching the adapter once the view is
        // destroyed.
        viewModel.rankList.observe(viewLifecycleOwner){adapter.submitList(it)}
        val backHandler = BackNavigationHandler(this, 5)
        // If the view or toolbar is absent, no navigation listener is set.
        view?.findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener(NavigationClickListener(7, backHandler, this))

        observeAnalytics(ScreenViewObserver(this, 9))

        // Khởi tạo và phát MediaPlayer
        activity?.let {
            // Runs only while the fragment has an activity; otherwise no sound plays and
            // mediaPlayer is not assigned.
            val player = MediaPlayer.create(it, R.raw.sound_background_challenge_1)
            player.setOnCompletionListener(SoundCompletionListener(5))
            player.start() // phát nhạc
            mediaPlayer = player
        }
    }

}
