/*
 * Turns a consent form dismissal into one of two Kotlin functions. A null error calls the
 * no-argument success function, and a non-null error is passed to the one-argument error function.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class ConsentOutcomeHandler implements ConsentForm.OnConsentFormDismissedListener {

    public final Function1 onErrorListener;
    public final Function0 onSuccessListener;

    public ConsentOutcomeHandler(Function0 onSuccessListener, Function1 onErrorListener) {
        this.onErrorListener = onErrorListener;
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Both functions are checked before either is used, so a null in the slot that is not
        // needed still throws.
        Intrinsics.checkNotNullParameter(this.onErrorListener, "$onErrorListener");
        Intrinsics.checkNotNullParameter(this.onSuccessListener, "$onSuccessListener");
        if (error != null) {
            this.onErrorListener.invoke(error);
        } else {
            this.onSuccessListener.invoke();
        }
    }
}
