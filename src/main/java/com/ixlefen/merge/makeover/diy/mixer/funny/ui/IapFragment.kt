/*
 * Shows a subscription paywall with a yearly and a weekly option, filling its prices from the
 * first offering in the view model. Purchase and restore both go through the view model with this
 * fragment as the entitlements callback, so both results arrive in onSuccess or onError. A
 * progress overlay is shown by the click handlers and by the view model's loading flag, and hidden
 * by the callbacks and by onResume. On a purchase or an active restore, onSuccess sets the premium
 * preference, turns off the ad config flag and leaves through navigateToHome.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import i9.FragmentIapBinding
import java.text.DecimalFormat
import java.util.Locale
import k9.ProductUtils
import l9.BaseFragment
import l9.OkDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.AdLoaderHelper as AdManager
import extensions.applyButtonStyle
import preferences.PreferencesHelper as AppPrefs
import v9.FormatUtils
import w9.IapViewModel
import a7.AnalyticsConfig
import c7.AnalyticsClient
import c7.AnalyticsLogger
import extensions.AppExtensions as Analytics

class IapFragment : BaseFragment<FragmentIapBinding>(), QonversionEntitlementsCallback {

    /**
     * Resolved through Koin's lazy viewModel delegate, so the instance is created on first access.
     */
    val viewModel: IapViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIapBinding =
        FragmentIapBinding.inflate(inflater, container, false)

    override fun setupViews() {
        activity?.let {
            // The first-run flag defaults to true, so a missing key counts as a first run and logs
            // the first-time show event.
            if (it.getSharedPreferences("SHARE_PREF", 0).getBoolean("KEY_FIRST_TIME_RUN", true)) Analytics.logEvent(
                this@IapFragment, "iap_ftu_show", null
            )
            else Analytics.logEvent(this@IapFragment, "iap_ina_icon_show", null)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The overlay stays visible only while isLoading is exactly true; false or null hides
            // it.
            binding.progressBarLayout.isGone = it != true
        }

        Analytics.underline(binding.textViewPolicy)
        Analytics.underline(binding.textViewRestore)
        Analytics.underline(binding.textViewTerms)
        activity?.let {
            binding.buttonPurchase.applyButtonStyle(it)
        }

        // The non-null assertion throws here if the application instance is null, before any
        // listener below is attached.
        MainApplication.instance!!
        // Each call to setupViews replaces the shared analytics client with a new one.
        AnalyticsConfig.client = AnalyticsClient("YOUR_CHANNEL_ID")

        // The two rows act as a radio pair: a tap checks its own button and unchecks the other.
        binding.linearLayoutOptionIap1.setOnClickListener {
            binding.buttonOption1.isChecked = true
            binding.buttonOption2.isChecked = false
        }

        binding.linearLayoutOptionIap2.setOnClickListener {
            binding.buttonOption2.isChecked = true
            binding.buttonOption1.isChecked = false
        }

        // The list is asserted non-null, and only its first offering is read; products are looked
        // up there by ID.
        viewModel.offerings.observe(viewLifecycleOwner) { list ->
            binding.textViewPrice2.text = String.format(getString(R.string.price_text),
                ProductUtils.formatPrice(list!!.first().productForID("em_android_weekly1_trial")))

            binding.textViewPriceForYear.text = String.format(getString(R.string.price_for_a_year_text),
                ProductUtils.formatPrice(list.first().productForID("em_android_yearly1_trial")))

            val price = list.first().productForID("em_android_yearly1_trial")
                ?.storeDetails?.defaultSubscriptionOfferDetails?.basePlan?.price

            // Yearly price spread over 52 weeks
            val pricePerWeek = ((price?.priceAmountMicros ?: 0L) / 1000000).toDouble() / 52
            // At 1000 or more, the amount is grouped with no decimals. For example,
            // 599,000,000,000 micros gives 599000 / 52 ≈ 11519.23, shown as "11,519" with the
            // default locale's grouping separator.
            var priceFormatAfterPay = if (pricePerWeek >= 1000) {
                DecimalFormat("#,###,###").format(pricePerWeek)
            } else {
                String.format(Locale.US, "%.2f", pricePerWeek)
            }

            // VND amounts are shown rounded to thousands
            if (price?.priceCurrencyCode == "VND") priceFormatAfterPay =
                priceFormatAfterPay.substring(
                    DEFAULT_INDEX, priceFormatAfterPay.length - 3
                ) + "000"

            // When no price is found, the currency symbol falls back to "$".
            binding.textViewPrice1.text = String.format(getString(R.string.price_text),
                (price?.currencySymbol
                    ?: "$") + priceFormatAfterPay)

            binding.textViewPriceForWeek.text = String.format(getString(R.string.price_for_a_week_text),
                ProductUtils.formatPrice(list.first().productForID("em_android_weekly1_trial")))

            // This reads the LiveData's current value instead of the observer's list, again taking
            // the first offering's yearly product.
            val yearlyProduct =
                viewModel.offerings.value
                    ?.first()
                    ?.productForID("em_android_yearly1_trial")
            binding.textViewDetail.text =
                String.format(getString(R.string.yearly_detail_text), ProductUtils.formatPrice(yearlyProduct))
        }

        binding.buttonPurchase.setOnClickListener {
            // The overlay is shown at once; onSuccess, onError or onResume hides it again.
            binding.progressBarLayout.isGone = false

            // The yearly product is bought only when option 1 is checked; otherwise the weekly
            // product is bought, including when neither option is checked.
            if (binding.buttonOption1.isChecked) viewModel.purchase(
                this@IapFragment, activity, "em_android_yearly1_trial"
            )
            else viewModel.purchase(
                this@IapFragment, activity, "em_android_weekly1_trial"
            )
        }

        binding.textViewRestore.setOnClickListener {
            viewModel.restore(this@IapFragment)
            binding.progressBarLayout.isGone = false
        }

        // The system back action and the back button both go through navigateToHome.
        Analytics.backCallback(this@IapFragment) {
            navigateToHome()
        }

        binding.textViewTerms.setOnClickListener {
            Analytics.navigate(this@IapFragment, R.id.termsFragment, null)
        }

        binding.textViewPolicy.setOnClickListener {
            Analytics.navigate(this@IapFragment, R.id.policyFragment, null)
        }

        binding.buttonBack.setOnClickListener {
            navigateToHome()
        }

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun disableAdsFlag(activity: FragmentActivity) {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            val adManager = AdManager.instance!!
            adManager.remoteConfig?.getConfig()?.enabled = false
        }
    }

    /**
     * When the previous destination is the splash screen, this navigates forward to home instead
     * of popping back to it. Otherwise it navigates back.
     */
    fun navigateToHome() {
        if (activity == null) return
        if (Analytics.isPreviousDestination(this@IapFragment, R.id.splashFragment)) Analytics.navigate(
            this@IapFragment, R.id.homeFragment, null
        )
        else Analytics.navigateBack(
            this@IapFragment
        )
    }

    /**
     * Builds a dialog with the notification title, the given message and a single acknowledge
     * button.
     */
    fun showMessage(message: String) {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(R.string.notification_text)
        builder.setPositiveButton(R.string.ok_i_understand_text, OkDialogListener())
        builder.setMessage(message)
        val alertDialog: android.app.AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * A success with purchaseSuccess set to true is handled as a completed purchase; any other
     * success is handled as a restore.
     */
    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        if (activity == null) return

        if (viewModel.purchaseSuccess.value == true) {
            // Position defaults to "ftu" both when the key is absent and when the stored value is
            // null.
            val position = AppPrefs.getPreferences(requireActivity()).getString(
                "KEY_POSITION", "ftu"
            ) ?: "ftu"
            val defaultPosition = "ftu"
            val product = viewModel.selectedProductId.value ?: ""

            val version = "2.4.1"
            val country = Locale.getDefault().country
            val sketchShow = FormatUtils.formatDrawnCount(
                AppPrefs.getPreferences(requireActivity()).getInt(
                    "KEY_TOTAL_DRAWN", 0
                )
            )
            val dateCount = FormatUtils.formatDaysSinceInstall(
                AppPrefs.getPreferences(requireActivity()).getLong(
                    "KEY_INSTALL_TIME", 0
                )
            )

            // The "trial" and "variant" values are fixed strings, whichever product was chosen.
            val data = mapOf(
                "from" to position,
                "variant" to "baseline",
                "trial" to "true",
                "product" to product,
                "version" to version,
                "country" to country,
                "sketch_show" to sketchShow,
                "date_count" to dateCount
            )

            Analytics.logEvent(this@IapFragment, "iap_purchase_success", data)

            // Sends the same values as the event, re-read from preferences and formatted into the
            // feedback text.
            AnalyticsLogger().send(String.format(
                getString(R.string.feedback_form_text),
                AppPrefs.getPreferences(requireActivity()).getString(
                    "KEY_POSITION", "ftu"
                ) ?: defaultPosition,
                "baseline",
                viewModel.selectedProductId.value ?: "",
                "2.4.1",
                Locale.getDefault().country,
                FormatUtils.formatDrawnCount(
                    AppPrefs.getPreferences(requireActivity()).getInt(
                        "KEY_TOTAL_DRAWN", 0
                    )
                ),
                FormatUtils.formatDaysSinceInstall(
                    AppPrefs.getPreferences(requireActivity()).getLong(
                        "KEY_INSTALL_TIME", 0
                    )
                )
            ), null, null)

            // Only the weekly ID selects the week events; any other value, including an empty one,
            // logs the year events.
            if (viewModel.selectedProductId.value == "em_android_weekly1_trial") trackEvent(
                "iap_ftu_purchase_success_week", "iap_icon_icon_purchase_success_week"
            )
            else trackEvent(
                "iap_ftu_purchase_success_year", "iap_icon_icon_purchase_success_year"
            )

            // Premium is recorded and ads are flagged off before the message is shown and the
            // fragment navigates away.
            AppPrefs.setPremium(requireActivity(), true)
            disableAdsFlag(requireActivity())

            showMessage(getString(R.string.successfully_purchased_text))

            navigateToHome()

        } else {
            // An empty restore result hides the overlay, shows the error message and leaves
            // premium unchanged.
            if (entitlements.isEmpty()) {
                binding.progressBarLayout.isGone = true
                showMessage(getString(R.string.error_text))
                return
            }

            // Premium is first cleared, so it ends up true only when "em_premium" is present and
            // active. The ad flag is turned off in either case.
            AppPrefs.setPremium(requireActivity(), false)
            disableAdsFlag(requireActivity())

            val premium = entitlements["em_premium"]
            val isRestored = if (premium != null && premium.isActive) {
                AppPrefs.setPremium(requireActivity(), true)
                disableAdsFlag(requireActivity())
                true
            } else {
                false
            }

            if (isRestored) {
                showMessage(getString(R.string.successfully_restored_text))

                AppPrefs.setPremium(requireActivity(), true)
                disableAdsFlag(requireActivity())

                navigateToHome()
            } else {
                showMessage(getString(R.string.there_is_nothing_to_restore_text))
                // Here the overlay is hidden with isInvisible, so it keeps its layout space,
                // whereas the empty case uses isGone.
                binding.progressBarLayout.isInvisible = true
            }
        }
    }

    /**
     * Chooses between the two event names with the same first-run flag, and the same default of
     * true, as setupViews.
     */
    fun trackEvent(firstTimeEvent: String, orgEvent: String) {

        if (activity == null) return

        if (requireActivity().getSharedPreferences("SHARE_PREF", 0).getBoolean("KEY_FIRST_TIME_RUN", true)) {
            Analytics.logEvent(this@IapFragment, firstTimeEvent, null)
        } else {
            Analytics.logEvent(this@IapFragment, orgEvent, null)
        }
    }

    /**
     * An error only hides the overlay; no message is shown.
     */
    override fun onError(error: QonversionError) {
        binding.progressBarLayout.isInvisible = true
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the overlay, even when a purchase or restore started earlier has not
        // yet called back.
        binding.progressBarLayout.isInvisible = true
    }

}
