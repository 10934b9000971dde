/*
 * Reports a failed consent info update to a ConsentListener as onConsentError, at most once per
 * shared error flag. When the same AtomicBoolean is given to the form callbacks, an update failure
 * and a later form error cannot both be reported.
 */
package app.ads;

import adcore.ConsentCallback;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.ConsentListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FormErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int type;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;

    public FormErrorCallback(AtomicBoolean isConsentErrorCalled, ConsentListener consentListener, int type) {
        this.type = type;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = consentListener;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        int type = this.type;
        // The type value does not change the outcome; both branches check for null and clear the
        // same flag.
        if (type == 0) {
            Intrinsics.checkNotNullParameter(isConsentErrorCalled, "$isConsentErrorCalled");
            Intrinsics.checkNotNullParameter(resultConsentForm, "$resultConsentForm");
            // The error is passed on as received, null included, since only the flag and the
            // listener are null-checked.
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(consentError);
            }
        } else {
            Intrinsics.checkNotNullParameter(isConsentErrorCalled, "$isConsentErrorCalled");
            Intrinsics.checkNotNullParameter(resultConsentForm, "$resultConsentForm");
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(consentError);
            }
        }
    }
}
