/*
 * Receives the result of the privacy options form and reports it to a ConsentListener. An error is
 * forwarded as onConsentError, while a clean dismissal re-reads the stored consent strings through
 * ConsentHelper.handleConsentStatus. Each path reports at most once, guarded by AtomicBoolean
 * flags shared with the task that created this listener.
 */
package app.ads;

import android.app.Activity;

import adcore.ConsentCallback;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.ConsentListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentResultListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;
    public final AtomicBoolean isConsentSuccessCalled;
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final boolean canShow;

    public ConsentResultListener(AtomicBoolean isConsentErrorCalled, ConsentCallback consentListener,
                                 AtomicBoolean isConsentSuccessCalled, ConsentHelper consentHelper,
                                 Activity activity, boolean canShow) {
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = consentListener;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.canShow = canShow;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        Intrinsics.checkNotNullParameter(isConsentErrorCalled, "$isConsentErrorCalled");
        ConsentCallback resultConsentForm = this.resultConsentForm;
        Intrinsics.checkNotNullParameter(resultConsentForm, "$resultConsentForm");
        AtomicBoolean isConsentSuccessCalled = this.isConsentSuccessCalled;
        Intrinsics.checkNotNullParameter(isConsentSuccessCalled, "$isConsentSuccessCalled");
        // consentHelper is only checked for null, because the static helper methods do not need
        // the instance.
        Intrinsics.checkNotNullParameter(this.consentHelper, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");

        if (error != null) {
            // getAndSet(false) lets only the first error through. The flags must start true, or
            // nothing is reported.
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(error);
            }
        } else if (isConsentSuccessCalled.getAndSet(false)) {
            // canShow came from ConsentFlowTask.showOnSuccess and reaches onAllConsentResult when
            // all required consent is present.
            ConsentHelper.handleConsentStatus(activity, resultConsentForm, this.canShow);
        }
    }
}
