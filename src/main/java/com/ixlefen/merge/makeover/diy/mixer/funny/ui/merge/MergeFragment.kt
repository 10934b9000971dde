/*
 * Lets the user pick two emojis, one per side, from category lists and merge them. setupViews
 * attaches the two RecyclerViews to lazily built adapters. It sends clicks and back presses to
 * helper objects chosen by an integer, and observes the activity-scoped MixerViewModel's LiveData
 * so that changes to packs, readiness, matches and picks flow back into the views. updateSide
 * records the side being picked, blinks that side's background and asks the view model for matches
 * against the emoji already on the other side. onDestroy resets the shared view model.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.R

import answer.game.CategoryEmojiAdapter
import answer.game.EmojiAdapter

import app.dialogs.ViewBindingFragment

import analytics.core.AdRemoteConfig

import databinding.MergeFragmentBinding

import extensions.backCallback
import extensions.loadBanner
import extensions.logEvent

import app.emoji.ui.BackgroundSide
import app.emoji.ui.MergeFragmentAction
import app.emoji.ui.MergeFragmentBackRunnable
import app.emoji.ui.MergeFragmentClickListener
import app.emoji.ui.MergeFragmentLazyFactory
import app.emoji.ui.NativeRecommendDialog

import app.emoji.viewmodel.MixerViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MergeFragment : ViewBindingFragment<MergeFragmentBinding>() {

    private var isVisible = true

    /**
     * Both adapters come from MergeFragmentLazyFactory, told apart only by the integer, and are
     * built on first access, which setupViews triggers when it attaches them.
     */
    val emojiAdapter: EmojiAdapter by lazy(MergeFragmentLazyFactory(this, 1) as () -> EmojiAdapter)
    val categoryAdapter: CategoryEmojiAdapter by lazy(MergeFragmentLazyFactory(this, 0) as () -> CategoryEmojiAdapter)

    /** Category backgrounds, plain and selected, used in turn by the packs. */
    val categoryImages = listOf(R.drawable.bg_category)
    val selectedCategoryImages = listOf(R.drawable.bg_category_selected)
    var currentCategory = "1"
    /**
     * Written only by updateSide here; setupViews sets it back to LEFT on every new view.
     */
    var currentSide = BackgroundSide.LEFT
    var isFirstSelection = true
    /**
     * Scoped to the activity, so the merge result screen shares the two picked emojis and the
     * pairs. onDestroy resets the picks.
     */
    val viewModel: MixerViewModel by activityViewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = MergeFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("merge_show")
        // Runs before any observer is attached, so it passes whatever rightEmoji holds at that
        // moment, which may be null on a first visit.
        updateSide(BackgroundSide.LEFT)
        isVisible = true

        // Loading before observing loses nothing, because LiveData hands its latest value to an
        // observer when it is attached.
        viewModel.loadEmojiPacks()
        binding.recyclerViewListEmoji.apply {
            adapter = emojiAdapter
            itemAnimator = DefaultItemAnimator()
        }
        binding.recyclerViewCategory.apply {
            adapter = categoryAdapter
            itemAnimator = DefaultItemAnimator()
        }

        binding.apply {
            // Each listener gets this fragment plus an index from 0 to 3 that selects its action.
            icon1.setOnClickListener(MergeFragmentClickListener(this@MergeFragment, 0))
            icon2.setOnClickListener(MergeFragmentClickListener(this@MergeFragment, 1))
            buttonMerge.setOnClickListener(MergeFragmentClickListener(this@MergeFragment, 2))
            buttonGallery.setOnClickListener(MergeFragmentClickListener(this@MergeFragment, 3))
        }
        backCallback(MergeFragmentBackRunnable(this, 1))
        // The observers are bound to viewLifecycleOwner, so they stop with the view and do not
        // pile up when setupViews runs again for a new view.
        viewModel.emojiPacks.observe(viewLifecycleOwner, Observer(MergeFragmentAction(this, 6)))
        viewModel.isReady.observe(viewLifecycleOwner, Observer(MergeFragmentAction(this, MergeFragmentAction.updateMergeButton)))
        viewModel.matchedEmojis.observe(viewLifecycleOwner, Observer(MergeFragmentAction(this, MergeFragmentAction.updateCategoryEmojiList)))
        viewModel.leftEmoji.observe(viewLifecycleOwner, Observer(MergeFragmentAction(this, MergeFragmentAction.loadFirstIcon)))
        viewModel.rightEmoji.observe(viewLifecycleOwner, Observer(MergeFragmentAction(this, MergeFragmentAction.loadSecondIcon)))
        activity?.let {
            val sharedPreferences =
                it.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            // The first visit hides the banner area and stores false, so every later visit loads
            // the banner instead.
            val isFirstTime = sharedPreferences.getBoolean("FIRST_TIME_MERGE", true)
            if (!isFirstTime) {
                loadBanner(binding.banner)
            } else {
                sharedPreferences.edit()
                    .putBoolean("FIRST_TIME_MERGE", false)
                    .apply()
                binding.layoutBanner.visibility = View.GONE
            }
            // The dialog appears only when both conditions hold at once. It is shown on
            // childFragmentManager, which ties it to this fragment.
            if (MainActivity.mergeResultCount == 5 && AdRemoteConfig.mode() == 3) {
                NativeRecommendDialog().show(
                    this.childFragmentManager,
                    null
                )
            }
        }

        // Plays the sound once and releases the player when it completes. The instance is kept in
        // mediaPlayer.
        this@MergeFragment.activity?.let { f ->
            MediaPlayer.create(f, R.raw.sound_background_challenge_1).also {
                it.setOnCompletionListener { player ->
                    player.release()
                }
                it.start()
                mediaPlayer = it
            }
        }

    }

    fun updateSide(side: BackgroundSide) {

        currentSide = side

        // Matches always come from the other side's pick. Choosing LEFT blinks icon1, stops icon2
        // and searches with the right emoji.
        if (side == BackgroundSide.LEFT) {
            blinkView(binding.backgroundIcon1)
            binding.backgroundIcon2.clearAnimation()
            viewModel.findMatches(viewModel.rightEmoji.value)
        } else {
            blinkView(binding.backgroundIcon2)
            binding.backgroundIcon1.clearAnimation()
            viewModel.findMatches(viewModel.leftEmoji.value)
        }

    }

    /** Stops the side blink; the picked emojis stay for the merge. */
    fun clearSelection() {
        binding.backgroundIcon1.clearAnimation()
        binding.backgroundIcon2.clearAnimation()
    }

    /**
     * Resetting here rather than in onDestroyView keeps the picks while only the view is rebuilt,
     * for example on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.reset()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun blinkView(view: ImageView) {
            val blinkAnimation = AlphaAnimation(0.0f, 1.0f)
            with(blinkAnimation) {
                this.duration = 350L
                startOffset = 20L
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            view.startAnimation(blinkAnimation)
        }
    }
}
