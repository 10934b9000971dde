package app.ads;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import ads.util.m_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A one-argument function that forwards a consent error to the listener at most once. The argument
 * must be a u9.f_2, or the cast throws.
 */
public final class ConsentErrorAction extends m_2 implements zd.b_2 {

    public final int type;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;

    public ConsentErrorAction(AtomicBoolean consentErrorAction, ConsentCallback consentListener, int type) {
        super(1);
        this.type = type;
        this.isConsentErrorCalled = consentErrorAction;
        this.resultConsentForm = consentListener;
    }

    public final void dispatchError(u9.f_2 error) {
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        int type = this.type;
        if (type == 0) {
            k8.a0_2.j(error, "it");
            // Clearing the shared flag makes errors from the other path, and repeat errors,
            // no-ops.
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(error);
            }
        } else {
            k8.a0_2.j(error, "it");
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(error);
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both type branches behave the same. type only distinguishes where the action was
        // created.
        if (this.type != 0) {
            pd.l_2 unit = pd.l_2.a;
            u9.f_2 error = (u9.f_2) obj;
            dispatchError(error);
            return unit;
        }
        pd.l_2 unit = pd.l_2.a;
        u9.f_2 error = (u9.f_2) obj;
        dispatchError(error);
        return unit;
    }
}
