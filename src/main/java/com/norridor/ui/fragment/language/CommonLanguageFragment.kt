/*
 * Shows the onboarding language picker. It records that the picker was shown, then lists
 * config.languages with the stored or default language marked as selected. It shows either a
 * native ad or a banner, or neither. When confirmed, it saves the chosen language code and either
 * opens the onboarding screen or reports completion to the host. The host listener is taken in
 * onAttach and cleared in onDetach, so completion reaches only a currently attached host.
 */
package com.norridor.ui.fragment.language

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsBuilder
import app.ads.AdLoaderHelper
import base.BaseFragment
import callbacks.OnboardingListener
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.databinding.FragmentLanguageCommonBinding
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import com.norridor.data.model.OnboardingConfig
import com.norridor.ui.fragment.OBParentFragmentArgs
import extensions.AppExtensions
import helpers.AdsHelper
import helpers.ConfigProvider
import languagelist.LanguageAdapter
import prefs.PreferenceStore

class CommonLanguageFragment : BaseFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var listener: OnboardingListener? = null
    private val args: OBParentFragmentArgs by navArgs()
    private val config: OnboardingConfig by lazy { args.onboardingConfig }
    /**
     * Always 0, and it is passed to the native ad view as its template type.
     */
    private val templateType: Int by lazy {
        DEFAULT_VALUE
    }
    val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter()
    }
    var isFirstLoad = true
    private val preferenceManager: PreferenceStore by lazy {
        PreferenceStore(requireContext())
    }

    override fun createBinding(): ViewBinding {
        return FragmentLanguageCommonBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        AppExtensions.backCallback(this) {
        }
        AppExtensions.logEvent(this, "language_module_show", null)

        val binding = binding as FragmentLanguageCommonBinding
        binding.nativeAd.setAdmobTemplateType(templateType)
        val sp: SharedPreferences = preferenceManager.preferences.value
        // This flag is written as true every time the view is set up, even if the user leaves
        // without confirming.
        sp.edit().putBoolean("pref_show_language", true).apply()
        val adapter: LanguageAdapter = languageAdapter

        val recyclerView = binding.rvLanguage
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()

        // When no code has been stored yet, SPANISH is preselected. For example, with
        // config.languages = [ENGLISH, SPANISH] and no stored code, index 1 is marked.
        val languageDefault = sp.getString(
            "pref_language_code",
            Language.SPANISH.countryCode
        )
        val languageEnum = Language.entries.find { it.countryCode == languageDefault }
        // A stored code matching no entry falls back to ENGLISH's position in config.languages.
        val selectedLocation = config.languages.indexOf(languageEnum ?: Language.ENGLISH)
        // At most one item is marked selected, and none if that language is not offered.
        val languageSelectorList = config.languages.mapIndexed { index, language ->
            LanguageSelector(language, index == selectedLocation)
        }
        languageAdapter.setItems(languageSelectorList)

        val checkButton = binding.btnCheck
        checkButton.setOnClickListener { navigateToOnboarding() }
        binding.toolbarWrapper.tvTitle.text = getString(R.string.text_choose_language)

        val activity = requireActivity()
        val banner = binding.banner
        val nativeAd = binding.nativeAd
        // The layout for the native ad comes from the navigation arguments, not from the config.
        val nativeLayoutId = args.onboardingConfig.nativeLayoutId
        // This is evaluated before the native check but only matters when the native ad is
        // disabled.
        val showBanner = AdsHelper.isEnabled(requireActivity(), "banner_language")
        // The native ad takes priority over the banner
        if (AdsHelper.isEnabled(requireActivity(), "native_language")) {
            AdsHelper.showNativeAd(this, nativeAd, nativeLayoutId)
            banner.visibility = View.GONE
        } else if (showBanner) {
            // The shared AdLoaderHelper is created on first banner use and reused afterwards.
            if (AdLoaderHelper.instance == null) {
                AdLoaderHelper.instance = AdLoaderHelper(activity)
            }
            val adManager = AdLoaderHelper.instance!!
            adManager.showBanner(activity, banner, "banner_language")
            nativeAd.visibility = View.GONE
        } else {
            nativeAd.visibility = View.GONE
            banner.visibility = View.GONE
        }
    }

    override fun shouldHandleBack(): Boolean {
        return config.shouldHandleBack
    }

    fun navigateToOnboarding() {
        // If nothing is selected in the adapter, the previously stored code is kept.
        languageAdapter.selectedLanguage?.let {
            preferenceManager.preferences.value.edit().putString("pref_language_code", it.countryCode).apply()
        }
        // The config is read again here and only the onboarding flag matters, since the language
        // step is already done.
        if (ConfigProvider.getEnableConfig().onboarding == true) {
            findNavController().navigate(R.id.onboardingFragment, args.toBundle())
        } else {
            // With no attached OnboardingListener, the confirm button leaves the user on this
            // screen.
            listener?.onOnboardingComplete()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This prevents a detached fragment from calling back into its former host.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, a screen_view event is logged with this fragment's name as
        // both screen name and class.
        AnalyticsBuilder(requireContext()).build().logger().logEvent(
            bundleOf(
                "screen_name" to "CommonLanguageFragment",
                "screen_class" to "CommonLanguageFragment"
            ),
            "screen_view"
        )
    }
}
