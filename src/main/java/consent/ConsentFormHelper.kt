package consent

import androidx.fragment.app.FragmentActivity
import app.ads.AdLoaderHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

object ConsentFormHelper {
    /** Shows the consent form when consent is required, then runs onFinish; otherwise runs onFinish at once. */
    @JvmStatic
    fun showForm(activity: FragmentActivity, helper: AdLoaderHelper, onFinish: Runnable) {
        helper.consentHelper.value
        if (UserMessagingPlatform.getConsentInformation(activity).consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            onFinish.run()
            return
        }
        UserMessagingPlatform.loadConsentForm(
            activity,
            { form -> form.show(activity) { onFinish.run() } },
            { onFinish.run() }
        )
    }
}
