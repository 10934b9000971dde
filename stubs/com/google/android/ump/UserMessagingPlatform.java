/* Stand-in for Google UMP's UserMessagingPlatform (not served): hands out the stand-in consent information and form. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each call builds a new StandInConsentInformation over the shared ConsentStandIn state; a form
 * loads only when consent or privacy options are required, and otherwise the load fails with code
 * 3.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getConsentInformation(context).isConsentFormAvailable()) {
                if (onSuccess != null) {
                    onSuccess.onConsentFormLoadSuccess(StandInConsentInformation::showForm);
                }
            } else if (onFailure != null) {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (ConsentStandIn.privacyOptions == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            StandInConsentInformation.showForm(activity, listener);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onConsentFormDismissed(new FormError(2, "Privacy options form is not required."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
