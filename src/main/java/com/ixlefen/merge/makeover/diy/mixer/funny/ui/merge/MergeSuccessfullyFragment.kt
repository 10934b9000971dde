package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide

import extensions.backCallback
import extensions.exitToHome
import extensions.loadImage
import extensions.loadNativeAd
import extensions.logEvent
import extensions.requestRating

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import com.google.android.gms.internal.measurement.k3_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import media.MediaPlayerUtils

import databinding.FragmentMergeSuccessfullyBinding

import app.dialogs.RateAppDialogFragment
import app.dialogs.ViewBindingFragment

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import analytics.core.SoundHolder

import app.emoji.viewmodel.MixerViewModel
import app.emoji.ui.MergeSuccessClickListener
import app.emoji.ui.MergeSuccessRunnable
import app.gamehelper.DrawableLoadCallback

/**
 * Displays the merge result after the user selects two emojis for merging.
 * Fetches the resulting emoji URL via a view model and shows it using GIFs when available.
 * Allows the user to save, share, or return to the previous screen.
 */
class MergeSuccessfullyFragment :
    ViewBindingFragment<FragmentMergeSuccessfullyBinding>() {

    /**
     * The activity's view model, the one MergeFragment fills with the two picked emojis and the
     * pairs.
     */
    val viewModel: MixerViewModel by activityViewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMergeSuccessfullyBinding {
        return FragmentMergeSuccessfullyBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {

        logEvent("merge_done_show")
        // Each setup increments the shared counter before logging, so the third showing logs
        // "merge_done_show_3".
        logEvent("merge_done_show_" + (++MainActivity.mergeResultCount))

        binding.gifCrafting.loadImage(drawableId = R.drawable.gif_crafting)

        // matchResult has three states: null while still merging, "" when no combination exists,
        // otherwise the result image URL.
        viewModel.matchResult.apply {
            try {
                val leftEmoji = viewModel.leftEmoji.value ?: return@apply
                val rightEmoji = viewModel.rightEmoji.value ?: return@apply

                // Entries are only looked up under the left emoji's key, then each entry's pair is
                // compared.
                val list =
                    viewModel.json?.get(leftEmoji)
                        ?.asJsonArray // Key là leftEmoji
                // No entry for the left emoji means the pair is unavailable, signalled by "".
                if (list == null) {
                    value = ""
                    return@apply
                }
                for (index in 0 until list.size()) {
                    val jsonObject = list[index].asJsonObject
                    val currentLeftEmoji = jsonObject.get("leftEmoji").asString
                    val currentRightEmoji = jsonObject.get("rightEmoji").asString
                    if (currentLeftEmoji == leftEmoji && currentRightEmoji == rightEmoji) {
                        val date = jsonObject.get("date").asString
                        val currentKitchenItem =
                            EmojiKitchenItem(left = leftEmoji, right = rightEmoji, date = date)

                        // The insert runs on IO in the view model's scope, so it does not block
                        // the UI or wait on this view. The URL is published without waiting for
                        // it.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.insertEmojiKitchenItem(currentKitchenItem)
                        }

                        value = currentKitchenItem.url
                        return@apply
                    }
                    // A reversed match is stored swapped, so the item follows the entry's own
                    // left/right order and yields that entry's URL.
                    if (currentRightEmoji == leftEmoji && currentLeftEmoji == rightEmoji) {
                        val date = jsonObject.get("date").asString
                        val currentKitchenItem =
                            EmojiKitchenItem(left = rightEmoji, right = leftEmoji, date = date)

                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.insertEmojiKitchenItem(currentKitchenItem)
                        }

                        value = currentKitchenItem.url
                        return@apply
                    }
                }
                // Scanning every entry without a match also means unavailable.
                value = ""
            } catch (e: Exception) {
                // Any parse failure, such as a missing "date" field or a non-object entry, falls
                // back to "", so the buttons report unavailable.
                value = ""
                e.printStackTrace()
            }
        }

        // The congratulation GIF plays for null and non-empty results; an empty result shows
        // nothing.
        viewModel.matchResult.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                tryLoadingGif(animationView = binding.gifCongratulation, drawableId = R.drawable.gif_congratulation)

            } else if (result.isNotEmpty()) {
                tryLoadingGif(
                    animationView = binding.gifCongratulation,
                    drawableId = R.drawable.gif_congratulation
                )
            }
        }

        // Save and Share take the result image as shown; Create more and Back go through the
        // rating flow.
        binding.buttonSave.setOnClickListener(MergeSuccessClickListener(this, 0))
        binding.buttonShare.setOnClickListener(MergeSuccessClickListener(this, 1))
        binding.buttonCreateMore.setOnClickListener(MergeSuccessClickListener(this, 2))
        binding.buttonBack.setOnClickListener(MergeSuccessClickListener(this, 3))

        // System back stops the sound, then goes through the rating flow too.
        backCallback(MergeSuccessRunnable(this, 0))

        loadNativeAd(binding.nativeAdView)
    }

    /**
     * Exits directly when the rate prompt was already shown in this process or the app was already
     * rated. Otherwise it clears isRatePromptPending, so later calls exit directly, then shows a
     * rating prompt. Every path resets the view model before exiting.
     */
    fun handleRateOrExit() {
        if (!MainActivity.isRatePromptPending) {
            viewModel.reset()
            exitToHome()
            return
        }

        // Throws if MainApplication.instance has not been set.
        val preferences =
            MainApplication.instance!!.getSharedPreferences(
                "SHARE_PREF",
                Context.MODE_PRIVATE
            )

        val hasRateOnStore = preferences.getBoolean(
            "KEY_HAS_RATE_APP",
            false
        )
        if (hasRateOnStore) {
            viewModel.reset()
            exitToHome()
            return
        }

        MainActivity.isRatePromptPending = false
        logEvent("rate_show")

        val isUsingRateApp = k3_2(5)
            .j(
                "is_using_rate_app_emoji"
            )
        // A null flag counts as false and falls through to the in-app dialog.
        if (isUsingRateApp == true) {
            requestRating(
                callback = {
                    viewModel.reset()
                    exitToHome()
                },
            )
            return
        }

        RateAppDialogFragment().apply {
            onDismissCallback = {
                viewModel.reset()
                this@MergeSuccessfullyFragment.exitToHome()
            }
            // Shown on the child manager, so the dialog is tied to this fragment.
            show(
                this@MergeSuccessfullyFragment.childFragmentManager,
                null
            )
        }
    }

    /**
     * Returns true only for a non-empty result. Otherwise it plays the unavailable sound and shows
     * a toast that tells "still merging" (null) apart from "unavailable" ("").
     */
    fun checkMergeAvailable(context: Context): Boolean {
        return viewModel.matchResult.value.let {
            when {
                it == null -> {
                    MediaPlayer
                        .create(
                            MainApplication.instance!!,
                            R.raw.sound_button_unavailable,
                        ).also {
                            // MediaPlayer.create returns null on failure, which clears the holder
                            // and skips start().
                            SoundHolder.player = it
                        }
                        ?.let { MediaPlayerUtils.configure(12, it) }
                    SoundHolder.player?.start()

                    Toast
                        .makeText(
                            context,
                            getString(R.string.emoji_is_being_merged_notification),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                    false
                }

                viewModel.matchResult.value?.isEmpty() == true -> {
                    MediaPlayer
                        .create(
                            MainApplication.instance!!,
                            R.raw.sound_button_unavailable,
                        ).also {
                            SoundHolder.player = it
                        }
                        ?.let { MediaPlayerUtils.configure(12, it) }
                    SoundHolder.player?.start()

                    Toast
                        .makeText(
                            context,
                            getString(R.string.emoji_is_unavailable_notification),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                    false
                }

                else -> true
            }
        }
    }

    fun saveBitmap(bitmap: Bitmap) {
        // The outcome arrives on the saving thread; the runnables hop to the UI thread to toast.
        viewModel.saveImage(
            bitmap,
            {
                logEvent("save_done")
                MergeSuccessRunnable(this, 1).run()
            },
            {
                logEvent("merge_done_save_fail")
                MergeSuccessRunnable(this, 2).run()
            }
        )
    }

    /**
     * Plays the gif in animationView and, once there is a result address, loads the result image.
     * When that load ends, loaded or not, the reveal runs: the crafting gif goes, Save and Share
     * bounce in, and the success sound plays.
     */
    private fun tryLoadingGif(animationView: ImageView, drawableId: Int) {
        animationView.loadImage(drawableId = drawableId)
        val result = viewModel.matchResult.value
        if (result.isNullOrEmpty()) return
        val reveal = MergeSuccessRunnable(this, 5)
        Glide.with(this).load(result)
            .listener(DrawableLoadCallback(reveal, reveal))
            .into(binding.resultImage)
    }

    companion object {
        const val ZERO = 0
    }
}
