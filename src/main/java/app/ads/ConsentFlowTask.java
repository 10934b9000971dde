/*
 * Runs after a consent info update succeeds and opens the privacy options form. The listener from
 * the update flow, the two once-only flags and showOnSuccess are handed to a
 * ConsentResultListener. That listener reports the form's outcome to the same ConsentListener that
 * was told the message was shown.
 */
package app.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * When enabled, marks the consent message as shown and tries to present the form. Every outcome
 * goes to a ConsentResultListener. When disabled, onConsentInfoUpdateSuccess() does nothing.
 */
public final class ConsentFlowTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final boolean enabled;
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final ConsentCallback resultConsentForm;
    public final AtomicBoolean isConsentErrorCalled;
    /**
     * Passed to ConsentResultListener as canShow, and from there to onAllConsentResult.
     */
    public final boolean showOnSuccess;
    public final AtomicBoolean isConsentSuccessCalled;

    public ConsentFlowTask(boolean enabled, ConsentHelper consentHelper, FragmentActivity requireActivity,
                           ConsentListener consentListener, AtomicBoolean isConsentErrorCalled,
                           AtomicBoolean isConsentSuccessCalled, boolean showOnSuccess) {
        this.enabled = enabled;
        this.consentHelper = consentHelper;
        this.activity = requireActivity;
        this.resultConsentForm = consentListener;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.showOnSuccess = showOnSuccess;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // These null checks run before enabled is tested, so a null field throws even when the
        // task is disabled.
        boolean canShow = this.showOnSuccess;
        ConsentHelper consentHelper = this.consentHelper;
        Intrinsics.checkNotNullParameter(consentHelper, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentCallback resultConsentForm = this.resultConsentForm;
        Intrinsics.checkNotNullParameter(resultConsentForm, "$resultConsentForm");
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        Intrinsics.checkNotNullParameter(isConsentErrorCalled, "$isConsentErrorCalled");
        AtomicBoolean isConsentSuccessCalled = this.isConsentSuccessCalled;
        Intrinsics.checkNotNullParameter(isConsentSuccessCalled, "$isConsentSuccessCalled");
        if (this.enabled) {
            // The shown flag is written and onCmpMessageShown fires before the form is requested,
            // so both happen even if the form later fails.
            ConsentHelper.markConsentMessageShown(activity);
            ((ConsentListener) resultConsentForm).onCmpMessageShown();
            // The same AtomicBoolean instances are passed on, so error and success reports stay
            // once-only across this task and the form's dismissal.
            ConsentResultListener consentResultListener = new ConsentResultListener(isConsentErrorCalled, resultConsentForm, isConsentSuccessCalled, consentHelper, activity, canShow);
            UserMessagingPlatform.showPrivacyOptionsForm(activity, consentResultListener);
        }
    }
}
