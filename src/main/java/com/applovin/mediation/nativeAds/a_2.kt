package com.applovin.mediation.nativeAds

import android.view.View
import androidx.fragment.app.Fragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import extensions.navigate

/** The click listener of the peripheral screens' buttons; kind picks the button. Kind 4: welcome back's start, which goes home. */
class a_2(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> fragment.navigate(R.id.homeFragment)
        }
    }
}
