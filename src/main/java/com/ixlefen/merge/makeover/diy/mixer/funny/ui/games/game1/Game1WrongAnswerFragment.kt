/*
 * Shows the game 1 wrong-answer screen: setupViews logs a level event and reads questions and
 * emoji names from a view model shared with the activity. It fills the images and a title, shows
 * ads and plays a failure sound. A navigation argument decides whether the title reports a timeout
 * or the level. onDestroy stops and releases the player.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import databinding.Game1WrongAnswerBinding
import extensions.AppExtensions
import extensions.loadImage
import media.MediaPlayerUtils
import answers.WrongAnswerArgs
import app.dialogs.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.emoji.viewmodel.Game1LevelViewModel

class Game1WrongAnswerFragment : ViewBindingFragment<Game1WrongAnswerBinding>() {

    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * get.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<Game1LevelViewModel>(ownerProducer = { requireActivity() })
    }

    private val args: WrongAnswerArgs by navArgs()

    private val timedOut: Boolean by lazy {
        args.isTimeOut
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Game1WrongAnswerBinding {
        return Game1WrongAnswerBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        AppExtensions.logEvent(this, "game1_level${viewModel.getSavedLevel()}_wrong_answer_show", null)
        // The saved level is used 1-based, so level 3 reads questions[2]. With no question list,
        // neither the image nor the try-again listener is set.
        viewModel.challenge1Questions.value?.let { questions->
            binding.emojiResult.loadImage(questions[viewModel.getSavedLevel() -1].emojiQuestion.url)
            binding.buttonTryAgain.setOnClickListener(ActionClickListener(this, 4))
        }
        // A hyphenated name such as a-b is requested as a_b in the emoji URL. A null name leaves
        // that image unset.
        viewModel.leftText?.let { leftText->
            AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/${leftText.replace("-", "_")}/emoji.svg", binding.emojiLeft)
        }
        viewModel.rightText?.let { rightText->
            binding.emojiRight.loadImage("https://fonts.gstatic.com/s/e/notoemoji/latest/${rightText.replace("-", "_")}/emoji.svg")
        }
        if (timedOut) {
            binding.title.text = getString(R.string.time_out_text)
        } else {
            binding.title.text = getString(R.string.level_x_text, viewModel.getSavedLevel())
        }

        AppExtensions.showInterstitial(this, object : Runnable {
            override fun run() {
            }

        })
        AppExtensions.loadNativeAd(this, binding.nativeAdView)

        // MediaPlayer.create returns null when the sound cannot be prepared, which is why the
        // following calls are safe calls.
        mediaPlayer=MediaPlayer.create(MainApplication.instance!!,R.raw.sound_merge_failed)

        mediaPlayer?.let { MediaPlayerUtils.configure(5, it) }
        mediaPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a player that is still playing is stopped before release. An exception from either
        // call is printed rather than thrown.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying!!) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
