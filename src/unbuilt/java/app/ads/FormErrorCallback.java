package app.ads;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards a form error to the listener at most once. Both type branches behave identically.
 */
public final class FormErrorCallback implements u9.b_2 {
    public final int type;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;

    public FormErrorCallback(AtomicBoolean isConsentErrorCalled, ConsentListener consentListener, int type) {
        this.type = type;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = consentListener;
    }

    @Override
    public final void n(u9.f_2 consentError) {
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        int type = this.type;
        if (type == 0) {
            k8.a0_2.j(isConsentErrorCalled, "$isConsentErrorCalled");
            k8.a0_2.j(resultConsentForm, "$resultConsentForm");
            // getAndSet(false) clears the flag. Later errors from any callback sharing this flag
            // are then dropped.
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(consentError);
            }
        } else {
            k8.a0_2.j(isConsentErrorCalled, "$isConsentErrorCalled");
            k8.a0_2.j(resultConsentForm, "$resultConsentForm");
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(consentError);
            }
        }
    }
}
