package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import extensions.navigate
import extensions.navigateBack
import util.SoundPreferences
import v9.BackgroundMusic

/**
 * The click listener of two buttons on the other versions' screens; kind picks the button. Kind 2: the music settings'
 * apply, which saves the chosen track, plays it and goes back. Kind 4: welcome back's start, which goes home.
 */
class ApplyOrStartClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                if (SoundPreferences.chosenUrl.isNotEmpty()) SoundPreferences.selectedUrl = SoundPreferences.chosenUrl
                BackgroundMusic.controller.restart()
                fragment.navigateBack()
            }
            4 -> fragment.navigate(R.id.homeFragment)
        }
    }
}
