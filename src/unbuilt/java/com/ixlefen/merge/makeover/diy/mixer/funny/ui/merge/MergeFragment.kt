package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.R

import answer.game.CategoryEmojiAdapter
import answer.game.EmojiAdapter

import app.dialogs.ViewBindingFragment

import analytics.core.AdRemoteConfig

import databinding.MergeFragmentBinding

import extensions.addActivityBackCallback
import extensions.addBackCallback
import extensions.loadBanner
import extensions.loadImage
import extensions.logEvent

import app.emoji.ui.BackgroundSide
import app.emoji.ui.NativeRecommendDialog

import app.emoji.viewmodel.MixerViewModel

class MergeFragment : ViewBindingFragment<MergeFragmentBinding>() {

    private var isVisible = true

    private val emojiAdapter: EmojiAdapter by lazy { EmojiAdapter(requireContext()) }
    private val categoryAdapter by lazy { CategoryEmojiAdapter(requireContext()) }
    private val emojiCache: EmojiCache by lazy { EmojiCache }
    private val iconCache: IconCache by lazy { IconCache }
    private var currentCategory = "1"
    private var currentSide = BackgroundSide.LEFT
    /**
     * Scoped to the parent fragment, so this state is shared with sibling fragments under the same
     * parent and outlives this fragment's view. onDestroy resets it.
     */
    val viewModel: MixerViewModel by viewModels({ requireParentFragment() })

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = MergeFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("merge_show")
        // Starts with the left side selected, which also runs a first search against the right
        // emoji.
        updateSide(BackgroundSide.LEFT)
        isVisible = true

        viewModel.loadChallenge1Questions()
        binding.recyclerViewListEmoji.apply {
            adapter = emojiAdapter
            itemAnimator = DefaultItemAnimator()
        }
        binding.recyclerViewCategory.apply {
            adapter = categoryAdapter
            itemAnimator = DefaultItemAnimator()
        }

        binding.apply {
            icon1.setOnClickListener { updateSide(BackgroundSide.LEFT) }
            icon2.setOnClickListener { updateSide(BackgroundSide.RIGHT) }
            // The side being edited is the one that changes, so matches are searched for the emoji
            // on the opposite side, the same rule updateSide applies.
            buttonMerge.setOnClickListener { viewModel.findMatches(if (currentSide == BackgroundSide.LEFT) viewModel.rightEmoji.value else viewModel.leftEmoji.value) }

            buttonGallery.setOnClickListener {
                viewModel.application.activeCount.get()
                    .takeIf { count -> count > 4 && AdRemoteConfig.mode() == 3 }.run {
                        NativeRecommendDialog().show(childFragmentManager, null)
                    }
            }
        }
        addActivityBackCallback(this, {
            findNavController().navigateUp()
        })
        addBackCallback(this, {
            findNavController().navigateUp()
        })
        // Until a search runs, the emoji grid shows the first category's pairs. An empty list
        // submits null.
        viewModel.challenge1Questions.observe(viewLifecycleOwner, {
            categoryAdapter.submitList(it)
            emojiAdapter.submitList(it.firstOrNull()?.pairs)
        })
        viewModel.isReady.observe(viewLifecycleOwner, { })
        viewModel.matchedEmojis.observe(viewLifecycleOwner, {
            // Preload before submitting, because both the new category and the adapter read
            // iconCache.matchedEmojis.
            iconCache.preload(it)

            val category = EmojiCategory(
                index = viewModel.currentSearch.first,
                category = "find",
                pairs = iconCache.matchedEmojis,
                finder = true
            )
            // The callback runs once the list is applied. Processing starts only when it reports
            // true and no process is already active.
            emojiAdapter.submitList(iconCache.matchedEmojis) {
                if (it && !viewModel.active) {
                    viewModel.process()
                    categoryAdapter.updateTitle("find")
                }
            }
            viewModel.categories[viewModel.currentSearch.first] = category
            // The adapter is updated only for a real slot, never for index -1.
            if (viewModel.currentSearch.first != -1) {
                categoryAdapter.updateItem(viewModel.categories[viewModel.currentSearch.first])
            }

        })

        // In game mode, a new left emoji while the left side is selected reruns the search against
        // the right emoji.
        viewModel.leftEmoji.observe(viewLifecycleOwner, {
            binding.icon1.loadImage(it)
            if (viewModel.isGame) {
                if (currentSide == BackgroundSide.LEFT) {
                    viewModel.findMatches(viewModel.rightEmoji.value)
                }
            }

        })
        viewModel.rightEmoji.observe(viewLifecycleOwner, {
            binding.icon2.loadImage(it)
            if (viewModel.isGame) {
                if (currentSide == BackgroundSide.RIGHT) {
                    viewModel.findMatches(viewModel.leftEmoji.value)
                }
            }
        })
        activity?.let {
            val sharedPreferences =
                it.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            // The banner is skipped on the first visit and the flag is stored, so the banner loads
            // on every later visit.
            val isFirstTime = sharedPreferences.getBoolean("FIRST_TIME_MERGE", true)
            if (!isFirstTime) {
                loadBanner(binding.banner)
            } else {
                sharedPreferences.edit()
                    .putBoolean("FIRST_TIME_MERGE", false)
                    .apply()
                binding.layoutBanner.visibility = View.GONE
            }
            // The recommend dialog appears only when the active count is exactly 5 and the remote
            // ad mode is 3.
            if (MainActivity.activeCount == 5 && AdRemoteConfig.mode() == 3) {
                NativeRecommendDialog().show(
                    this.childFragmentManager,
                    null
                )
            }
        }

        this@MergeFragment.activity?.let { f ->
            MediaPlayer.create(f, R.raw.sound_background_challenge_1).also {
                // The player releases itself once playback finishes.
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

        // Only the selected side's background blinks. The other side's animation is cleared.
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

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so its search state is cleared here.
        viewModel.reset()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun blinkView(view: ImageView) {
            // Fades from invisible to opaque over 350 ms, then reverses, so one full blink takes
            // about 700 ms. It repeats until clearAnimation is called.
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
