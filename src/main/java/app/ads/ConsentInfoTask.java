/*
 * Handles a successful consent info update by branching on the UMP consent status. For unknown or
 * not required status, the listener's action decides whether the splash screen loads its data. For
 * required status, the consent form is loaded and shown. For obtained status, the stored TCF
 * strings decide between full, none or partial consent. All reports go to one ConsentListener, and
 * both AtomicBoolean flags are shared with the form callbacks so success and error are each
 * reported once.
 */
package app.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SplashFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;

public final class ConsentInfoTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final ConsentCallback resultConsentForm;
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final boolean skipForm;
    public final boolean forceShow;
    public final AtomicBoolean isConsentSuccessCalled;
    public final AtomicBoolean isConsentErrorCalled;

    public ConsentInfoTask(ConsentInformation consentInformation, ConsentListener consentListener, ConsentHelper consentHelper,
                               FragmentActivity requireActivity, boolean skipForm, AtomicBoolean isConsentSuccessCalled,
                               AtomicBoolean isConsentErrorCalled) {
        this.consentInformation = consentInformation;
        this.resultConsentForm = consentListener;
        this.consentHelper = consentHelper;
        this.activity = requireActivity;
        this.skipForm = skipForm;
        this.forceShow = false;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.isConsentErrorCalled = isConsentErrorCalled;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // skipForm is carried forward as canShow and reaches onAllConsentResult unchanged.
        boolean canShow = this.skipForm;
        ConsentInformation consentInformation = this.consentInformation;
        Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");
        ConsentCallback resultConsentForm = this.resultConsentForm;
        Intrinsics.checkNotNullParameter(resultConsentForm, "$resultConsentForm");
        ConsentHelper consentHelper = this.consentHelper;
        Intrinsics.checkNotNullParameter(consentHelper, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AtomicBoolean isConsentSuccessCalled = this.isConsentSuccessCalled;
        Intrinsics.checkNotNullParameter(isConsentSuccessCalled, "$isConsentSuccessCalled");
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        Intrinsics.checkNotNullParameter(isConsentErrorCalled, "$isConsentErrorCalled");
        // Until an update has been requested, the status reads as 0 (unknown).
        int status = consentInformation.getConsentStatus();
        // UNKNOWN and NOT_REQUIRED share this branch. A status outside the four values handled
        // here does nothing.
        if (status == ConsentInformation.ConsentStatus.UNKNOWN || status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            ConsentListener listener = (ConsentListener) resultConsentForm;
            // Action 0 does nothing. Any other value casts owner to SplashFragment, which throws
            // ClassCastException for another type, then loads initial data with the listener's
            // activity.
            switch (listener.action) {
                case 0:
                    break;
                default: {
                    SplashFragment fragment = (SplashFragment) listener.owner;
                    FragmentActivity hostActivity = listener.activity;
                    Intrinsics.checkNotNullExpressionValue(hostActivity, "$it");
                    fragment.loadInitialData(hostActivity);
                    break;
                }
            }
        } else if (status == ConsentInformation.ConsentStatus.REQUIRED) {
            // The shown flag and onCmpMessageShown come before the form request, so they happen
            // even if loading the form fails.
            ConsentHelper.markConsentMessageShown(activity);
            ((ConsentListener) resultConsentForm).onCmpMessageShown();
            // Both actions get type 0 and share this task's flags. The first to fire clears its
            // flag, so any later duplicate callback is ignored.
            ConsentHelper.requestConsentForm(activity, new ConsentSuccessAction(isConsentSuccessCalled, consentHelper,
                    activity, resultConsentForm, canShow, 0), new ConsentErrorAction(isConsentErrorCalled, resultConsentForm, 0));
        } else if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            // Obtained status alone is not enough; the TCF strings must still pass
            // hasRequiredConsent, and otherwise the outcome follows the same rules as
            // handleConsentStatus.
            if (ConsentHelper.hasRequiredConsent(activity)) {
                ((ConsentListener) resultConsentForm).onAllConsentResult(canShow);
            } else if (this.forceShow) {
                ConsentHelper.markConsentMessageShown(activity);
                ((ConsentListener) resultConsentForm).onCmpMessageShown();
                ConsentHelper.requestConsentForm(activity, new ConsentSuccessAction(isConsentSuccessCalled, consentHelper,
                        activity, resultConsentForm, canShow, 1), new ConsentErrorAction(isConsentErrorCalled, resultConsentForm, 1));
            } else if ((ConsentHelper.countPurposeConsents(activity) == 0)
                    && (ConsentHelper.countVendorConsents(activity) == 0)) {
                ((ConsentListener) resultConsentForm).onAllConsentFailed();
            } else {
                // The counts are read again from preferences. For example, purpose string "1010"
                // with an empty vendor string gives onSomeOptionsConsent(2, 0).
                int purposeResult = ConsentHelper.countPurposeConsents(activity);
                int vendorResult = ConsentHelper.countVendorConsents(activity);
                ((ConsentListener) resultConsentForm).onSomeOptionsConsent(purposeResult, vendorResult);
            }
        }
    }
}
