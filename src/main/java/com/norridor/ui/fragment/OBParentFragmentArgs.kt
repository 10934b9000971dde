/*
 * Onboarding screen arguments stored as a Serializable under the key onboardingConfig.
 */
package com.norridor.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** Arguments of the onboarding flow's screens: the host's onboardingConfig. */
data class OBParentFragmentArgs(val onboardingConfig: OnboardingConfig) : NavArgs {
    fun toBundle(): Bundle = bundleOf("onboardingConfig" to onboardingConfig)

    companion object {
        // A missing key gives null, and the cast to the non-null type then throws, so the bundle
        // must use the same key that toBundle writes.
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OBParentFragmentArgs =
            OBParentFragmentArgs(bundle.getSerializable("onboardingConfig") as OnboardingConfig)
    }
}
