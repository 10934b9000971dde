/*
 * The success half of a consent form request. As a Kotlin no-argument function, it is run by
 * ConsentOutcomeHandler when the form is dismissed without an error. It then evaluates the stored
 * consent through ConsentHelper.handleConsentStatus, but only if the shared success flag is still
 * set.
 */
package app.ads;

import android.app.Activity;

import adcore.ConsentCallback;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConsentSuccessAction extends Lambda implements Function0 {

    /**
     * Both type values take the same path in dispatchResult and invoke.
     */
    public final int type;
    public final AtomicBoolean isConsentSuccessCalled;
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final ConsentCallback resultConsentForm;
    public final boolean show;

    public ConsentSuccessAction(AtomicBoolean isConsentSuccessCalled, ConsentHelper consentHelper,
                                Activity activity, ConsentCallback consentListener, boolean show, int type) {
        super(0);
        this.type = type;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.resultConsentForm = consentListener;
        this.show = show;
    }

    public final void dispatchResult() {
        boolean canShow;
        ConsentCallback resultConsentForm;
        Activity activity;
        ConsentHelper consentHelper;
        AtomicBoolean isConsentSuccessCalled;

        int type = this.type;
        canShow = this.show;
        resultConsentForm = this.resultConsentForm;
        activity = this.activity;
        consentHelper = this.consentHelper;
        isConsentSuccessCalled = this.isConsentSuccessCalled;
        if (type == 0) {
            // Clearing the shared flag atomically means a second success callback, from this
            // action or any other sharing the flag, returns without reporting.
            if (isConsentSuccessCalled.getAndSet(false)) {
                // getClass() throws NullPointerException when consentHelper is null, so a null
                // helper fails before the static call.
                consentHelper.getClass();
                ConsentHelper.handleConsentStatus(activity, resultConsentForm, canShow);
            } else return;
        } else if (isConsentSuccessCalled.getAndSet(false)) {
            consentHelper.getClass();
            ConsentHelper.handleConsentStatus(activity, resultConsentForm, canShow);
        } else return;
    }

    @Override
    public final Object invoke() {
        // Returns Unit, as the Function0 contract expects.
        if (this.type != 0) {
            Unit unit = Unit.INSTANCE;
            this.dispatchResult();
            return unit;
        }
        Unit unit = Unit.INSTANCE;
        this.dispatchResult();
        return unit;
    }
}
