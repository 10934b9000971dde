/*
 * Reports a consent form error to a ConsentListener through a flag shared with the other consent
 * callbacks. Only the first error across everything sharing that flag is reported.
 */
package app.ads;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import kotlin.jvm.internal.Lambda;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A one-argument function that forwards a consent error to the listener at most once. The argument
 * must be a FormError, or the cast throws.
 */
public final class ConsentErrorAction extends Lambda implements Function1 {

    public final int type;
    /**
     * This is a shared flag that must start true. The first getAndSet(false) that sees true
     * reports the error, and the flag stays false afterwards.
     */
    public final AtomicBoolean isConsentErrorCalled;
    /**
     * Declared as ConsentCallback but cast to ConsentListener when used, so any other
     * implementation causes a ClassCastException.
     */
    public final ConsentCallback resultConsentForm;

    public ConsentErrorAction(AtomicBoolean isConsentErrorCalled, ConsentCallback consentListener, int type) {
        super(1);
        this.type = type;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = consentListener;
    }

    public final void dispatchError(FormError error) {
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        int type = this.type;
        // Both type values take the same path.
        if (type == 0) {
            Intrinsics.checkNotNullParameter(error, "it");
            // The atomic read-and-clear means two errors arriving on different threads still
            // produce a single report.
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(error);
            }
        } else {
            Intrinsics.checkNotNullParameter(error, "it");
            if (isConsentErrorCalled.getAndSet(false)) {
                ((ConsentListener) resultConsentForm).onConsentError(error);
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // This is the Function1 entry point run by ConsentOutcomeHandler and
        // SuccessListenerAdapter, and it returns Unit on either path.
        if (this.type != 0) {
            Unit unit = Unit.INSTANCE;
            FormError error = (FormError) obj;
            dispatchError(error);
            return unit;
        }
        Unit unit = Unit.INSTANCE;
        FormError error = (FormError) obj;
        dispatchError(error);
        return unit;
    }
}
