/*
 * Decides which onboarding screen opens first, based on the enable config from ConfigProvider: the
 * language picker, the onboarding pages, or neither. If neither, it reports completion straight
 * away. The navigation arguments are passed on unchanged as a bundle to whichever screen it opens.
 * The host must implement OnboardingListener before setupViews runs, since onAttach picks it up;
 * otherwise the completion path does nothing.
 */
package com.norridor.ui.fragment

import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import callbacks.OnboardingListener
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.databinding.FragmentObParentBinding
import com.norridor.data.model.CommonEnableConfig
import helpers.ConfigProvider
import startflow.OBStep

class OBParentFragment : BaseFragment<ViewBinding>() {
    companion object {
        @JvmStatic
        fun resolveStartPage(): OBStep {
            val config: CommonEnableConfig = ConfigProvider.getEnableConfig()
            // The language flag is checked first, so when both flags are true the language screen
            // wins. Using "== true" treats a null flag as off.
            return when {
                config.language == true -> {
                    OBStep.LANGUAGE
                }

                config.onboarding == true -> {
                    OBStep.ONBOARDING
                }

                else -> {
                    OBStep.NO_CONFIG
                }
            }
        }
    }

    private val args: OBParentFragmentArgs by navArgs()

    var listener: OnboardingListener? = null

    override fun createBinding(): ViewBinding {
        return FragmentObParentBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Each branch calls resolveStartPage again, which reads the config afresh.
        if (resolveStartPage() == OBStep.LANGUAGE) {
            findNavController().navigate(R.id.languageFragment, args.toBundle())
        } else if (resolveStartPage() == OBStep.ONBOARDING) {
            findNavController().navigate(R.id.onboardingFragment, args.toBundle())
        } else {
            // The listener is null when the host does not implement OnboardingListener, and then
            // this call is skipped.
            listener?.onOnboardingComplete()
        }
    }

    override fun shouldHandleBack(): Boolean {
        return args.onboardingConfig.shouldHandleBack
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }
}
