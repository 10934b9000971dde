/*
 * Lets one Kotlin one-argument function serve as both a UMP form load failure listener and a Play
 * services OnSuccessListener. Each callback passes its argument unchanged to that function.
 */
package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements UserMessagingPlatform.OnConsentFormLoadFailureListener, OnSuccessListener {
    public final Function1 callback;

    public SuccessListenerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onErrorListener");
        // A load failure sends the FormError to the function, which in ConsentHelper is the
        // ConsentErrorAction.
        callback.invoke(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
