/*
 * Carries the results of a consent request back to the screen that started it. The screen is
 * picked by action: 0 means owner is a SettingsFragment, and any other value means it is a
 * SplashFragment. Every callback casts owner to that class without checking. On the settings path,
 * an error, a total failure, a partial choice or a refusal opens the consent form again through
 * SettingsFragment.showConsentForm. On the splash path each result callback ends in
 * loadInitialData, so startup goes on whatever the user chose, while onCmpMessageShown only logs.
 * Events go through AppExtensions.logEvent, with owner as the logging fragment.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import adcore.ConsentCallback;

import com.google.android.ump.FormError;

import extensions.AppExtensions;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SettingsFragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SplashFragment;

public final class ConsentListener implements ConsentCallback {

    /**
     * The screen that receives the result; its class must match action, or the casts below throw
     * ClassCastException.
     */
    public final ViewBindingFragment owner;
    /**
     * Passed on to showConsentForm or loadInitialData; a null value throws at the check inside
     * each callback, not at construction.
     */
    public final FragmentActivity activity;
    /**
     * 0 selects the settings path; any other value selects the splash path.
     */
    public final int action;

    public ConsentListener(ViewBindingFragment owner, FragmentActivity activity, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onConsentError(FormError error) {
        switch (action) {
            case 0: {
                // Throws if a null error is passed; the error is not read any further.
                Intrinsics.checkNotNullParameter(error, "error");
                SettingsFragment settingsFragment = ((SettingsFragment) owner);

                FragmentActivity fragmentActivity = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, "$it");
                // A form error sends the user back into the form instead of leaving the settings
                // screen unchanged.
                SettingsFragment.showConsentForm(settingsFragment, fragmentActivity);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                SplashFragment splashFragment = ((SplashFragment) owner);

                FragmentActivity fragmentActivity2 = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity2, "$it");
                int defaultValue2 = SplashFragment.DEFAULT_VALUE;
                // Startup continues even though the form failed.
                splashFragment.loadInitialData(fragmentActivity2);
                break;
            }
        }
    }

    @Override
    public final void onAllConsentFailed() {
        switch (action) {
            case 0: {
                AppExtensions.logEvent((SettingsFragment) owner, "consent_all_failed", null);

                FragmentActivity fragmentActivity2 = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity2, "$it");
                SettingsFragment.showConsentForm((SettingsFragment) owner, fragmentActivity2);
                break;
            }
            default: {
                AppExtensions.logEvent((SplashFragment) owner, "consent_all_failed", null);

                FragmentActivity fragmentActivity = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, "$it");
                int defaultValue4 = SplashFragment.DEFAULT_VALUE;
                ((SplashFragment) owner).loadInitialData(fragmentActivity);
                break;
            }
        }
    }

    @Override
    public final void onSomeOptionsConsent(int purposeCount, int vendorCount) {
        switch (action) {
            case 0: {
                // The counts are sent as strings under the keys as spelled here; with 3 purposes
                // and 10 vendors the parameters are purpose_amout="3" and vendors_amout="10".
                AppExtensions.logEvent((SettingsFragment) owner, "consent_some_options", MapsKt.mapOf(new Pair("purpose_amout", String.valueOf(purposeCount)), new Pair("vendors_amout", String.valueOf(vendorCount))));

                FragmentActivity fragmentActivity = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, "$it");
                // A partial choice reopens the form on the settings screen.
                SettingsFragment.showConsentForm((SettingsFragment) owner, fragmentActivity);
                break;
            }
            default: {
                AppExtensions.logEvent((SplashFragment) owner, "consent_some_options", MapsKt.mapOf(new Pair("purpose_amout", String.valueOf(purposeCount)), new Pair("vendors_amout", String.valueOf(vendorCount))));

                FragmentActivity fragmentActivity2 = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity2, "$it");
                int defaultValue2 = SplashFragment.DEFAULT_VALUE;
                ((SplashFragment) owner).loadInitialData(fragmentActivity2);
                break;
            }
        }
    }

    @Override
    public final void onAllConsentResult(boolean allowed) {
        switch (action) {
            case 0: {
                ViewBindingFragment fragment = owner;

                // Logged for both outcomes; only a false allowed reopens the form.
                AppExtensions.logEvent((SettingsFragment) fragment, "consent_all_success", null);
                if (!allowed) {
                    FragmentActivity fragmentActivity2 = activity;
                    Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity2, "$it");
                    SettingsFragment.showConsentForm((SettingsFragment) fragment, fragmentActivity2);
                    break;
                }
                break;
            }
            default: {
                // On the splash path the event is logged only when allowed is false, and loading
                // continues in both cases.
                if (!allowed) {
                    AppExtensions.logEvent((SplashFragment) owner, "consent_all_success", null);
                }

                FragmentActivity fragmentActivity = activity;
                Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, "$it");
                int defaultValue3 = SplashFragment.DEFAULT_VALUE;
                ((SplashFragment) owner).loadInitialData(fragmentActivity);
                break;
            }
        }
    }

    @Override
    public final void onCmpMessageShown() {
        switch (action) {
            case 0:
                // Only logs; no navigation or form follows on either path.
                AppExtensions.logEvent((SettingsFragment) owner, "cmp_message_show", null);
                break;
            default:
                AppExtensions.logEvent((SplashFragment) owner, "cmp_message_show", null);
                break;
        }
    }
}
