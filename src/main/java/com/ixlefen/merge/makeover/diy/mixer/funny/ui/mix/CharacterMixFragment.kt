/*
 * Lets the user fill a left and a right slot with characters, then mixes the two picks and opens
 * the result screen. The view model exposes each slot as an (index, image) pair, plus the
 * character list and the active side. The fragment collects these flows to redraw the slots,
 * refresh the list and pulse the active slot. Tapping a slot only changes the active side; list
 * taps go through CharacterMixItemClickListener. Continue writes the mix results to the
 * activity-wide MixDoneViewModel before navigating, and clearMix resets the picks on continue and
 * on destroy.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.mix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Character
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterMixState
import extensions.AppExtensions
import extensions.collectFlow
import extensions.gone
import extensions.onClick
import extensions.visible
import g9.CharacterMixAdapter
import i9.CharacterMixBinding
import l9.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import v9.BackgroundMusic
import v9.SoundPlayer
import viewmodel.MixDoneViewModel
import w9.CharacterMixViewModel
import w9.mix

class CharacterMixFragment : BaseFragment<CharacterMixBinding>() {

    companion object {
        /**
         * A slot whose index equals this value blocks navigation in the continue handler, even if
         * its image is set.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment and also added as a lifecycle observer in onCreateView.
     */
    val viewModel: CharacterMixViewModel by viewModel()
    /**
     * Activity-scoped, so the result screen reads the same instance that prepareMix fills.
     */
    private val mixDoneViewModel: MixDoneViewModel by activityViewModel()
    /**
     * Created once per fragment instance, so it survives view recreation; it is attached to the
     * list in onShow.
     */
    private val adapter by lazy {
        CharacterMixAdapter(
            CharacterMixItemClickListener(this)
        )
    }

    override fun initData() {}

    override fun initListener() {
        binding.mix1 onClick {
            SoundPlayer.play(R.raw.sound_click_emoji)
            viewModel.setSelectedSide(CharacterMixState.LEFT)
        }

        binding.mix2 onClick {
            SoundPlayer.play(R.raw.sound_click_emoji)
            viewModel.setSelectedSide(CharacterMixState.RIGHT)
        }

        // prepareMix runs before the index check, so the results flow is written even when
        // navigation is then skipped.
        binding.btnContinue onClick {
            AppExtensions.logEvent(this, "character_mix_click_mix", null)
            prepareMix()
            SoundPlayer.play(R.raw.sound_click_emoji)
            val leftSelected = viewModel.leftMix.value
            val rightSelected = viewModel.rightMix.value
            // Example: left (3, img) and right (0, img) keeps the user on this screen, because the
            // right index equals DEFAULT_INDEX.
            if (leftSelected.first != DEFAULT_INDEX && rightSelected.first != DEFAULT_INDEX) {
                // The picks were already copied into locals, so clearing here still passes both
                // pairs in the bundle.
                viewModel.clearMix()
                AppExtensions.showInterstitial(
                    this@CharacterMixFragment
                ) {
                    AppExtensions.navigate(
                        this,
                        R.id.mixResultFragment,
                        bundleOf(
                            "left" to leftSelected,
                            "right" to rightSelected
                        )
                    )
                }
            }
        }

        binding.btnBack onClick {
            SoundPlayer.play(R.raw.sound_click_button)
            AppExtensions.logEvent(this, "character_mix_click_back", null)
            AppExtensions.navigateBack(this)
        }

        binding.btnMusic onClick {
            AppExtensions.logEvent(this, "character_mix_click_music", null)
            AppExtensions.navigate(this, R.id.musicSettingFragment, null)
        }
        // System back leaves the same way as btnBack but plays no sound and logs no event.
        AppExtensions.backCallback(this) {
            AppExtensions.navigateBack(this)
        }
        collectFlow(viewModel.leftMix, ::updateLeft)
        collectFlow(viewModel.rightMix, ::updateRight)
        collectFlow(viewModel.characters, ::updateCharacterList)
        // Only one slot pulses at a time: the other slot's animation is stopped before the
        // repeating scale animation starts on the chosen one.
        collectFlow(viewModel.mixState) { state ->
            when (state) {
                CharacterMixState.LEFT -> {
                    // the view may have no running animation, in which case this fails quietly
                    try {
                        binding.mix2.animation.reset()
                        binding.mix2.animation.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.mix1.startAnimation(
                        AnimationUtils.loadAnimation(
                            binding.mix1.context,
                            R.anim.scale_up_down_repeate
                        )
                    )
                }

                CharacterMixState.RIGHT -> {
                    try {
                        binding.mix1.animation.reset()
                        binding.mix1.animation.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.mix2.startAnimation(
                        AnimationUtils.loadAnimation(
                            binding.mix2.context,
                            R.anim.scale_up_down_repeate
                        )
                    )
                }

                else -> Unit
            }
        }
    }


    /**
     * Hides the question placeholder and shows both slots once any pick has an image.
     */
    private fun showSelectPrompt() {
        binding.mix1.visible()
        binding.mix2.visible()
        binding.questionMix.gone()
        binding.tvSelectCharacter.text =
            getText(R.string.select_one_more_character)
    }

    /**
     * An empty image string leaves this slot's views as they are; otherwise the image is loaded
     * and the continue state is rechecked.
     */
    private fun updateLeft(state: Pair<Int, String>) {
        if (state.second.isNotEmpty()) {
            showSelectPrompt()
            AppExtensions.loadImage(binding.imgMix1, state.second)
            binding.mix1.setBackgroundResource(R.drawable.img_mix_empty)
            updateContinueButton()
        }
    }

    /**
     * Mirrors updateLeft for the right slot.
     */
    private fun updateRight(state: Pair<Int, String>) {
        if (state.second.isNotEmpty()) {
            showSelectPrompt()
            AppExtensions.loadImage(binding.imgMix2, state.second)
            binding.mix2.setBackgroundResource(R.drawable.img_mix_empty)
            updateContinueButton()
        }
    }

    private fun updateCharacterList(characters: List<Character>) {
        adapter.submitList(characters)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CharacterMixBinding =
        CharacterMixBinding.inflate(inflater, container, false)

    /**
     * Resets both picks when the fragment is destroyed.
     */
    override fun onDestroy() {
        viewModel.clearMix()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(
            inflater, container, savedInstanceState
        ).also {
            lifecycle.addObserver(viewModel)
        }
    }

    /**
     * Background music is paused here and resumed through its controller in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (BackgroundMusic.player?.isPlaying == true) {
            BackgroundMusic.player?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs each list item's selected flag with the current picks.
        refreshSelectedState()
        BackgroundMusic.controller.resume()
    }

    override fun onShow() {
        AppExtensions.logEvent(this, "character_mix_show", null)
        with(binding) {
            rcvCharacter.adapter = adapter
            rcvCharacter.itemAnimator = DefaultItemAnimator()
        }
        updateContinueButton()
        // Scrolling is posted so it runs after the list is laid out. indexOfFirst returns -1 when
        // nothing is selected, which coerceAtLeast turns into 0.
        if (adapter.currentList.isNotEmpty()) {
            binding.rcvCharacter.post {
                val selected = adapter.currentList.indexOfFirst { it.isSelected }
                binding.rcvCharacter.scrollToPosition(selected.coerceAtLeast(0))
            }
        }

        AppExtensions.loadNativeAd(this, binding.nativeMixing, "native_character")
        AppExtensions.loadNativeAd(
            this, binding.nativeMixing2, "native_merge_2"
        )
    }

    /**
     * Builds a new list of copies so the adapter can diff it against the old one. Example: left
     * index 2 and right index 5 mark the items with index 2 and 5 as selected and all others as
     * not.
     */
    private fun refreshSelectedState() {
        val left = viewModel.leftMix.value.first
        val right = viewModel.rightMix.value.first
        val updated = adapter.currentList.map { item ->
            val isSelected = item.index == left || item.index == right
            item.copy(isSelected = isSelected)
        }
        adapter.submitList(updated)
    }

    /** Leaves the results of mixing the two picks for the result screen, which shares the activity's MixDoneViewModel. */
    private fun prepareMix() {
        // Combines the character list with the two picked indices through the mix extension.
        mixDoneViewModel.resultsFlow.value =
            viewModel.characters.value.mix(viewModel.leftMix.value.first, viewModel.rightMix.value.first)
    }

    /**
     * Enabled only when both slots have a non-empty image; this does not check the indices against
     * DEFAULT_INDEX.
     */
    private fun updateContinueButton() {
        binding.btnContinue.isEnabled = viewModel.leftMix.value.second.isNotEmpty() &&
                viewModel.rightMix.value.second.isNotEmpty()
    }

}
