/* Stand-in for Google UMP's ConsentInformation implementation (not served): reads ConsentStandIn; also shows the stand-in form. */
package com.google.android.ump;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.Map;

/**
 * Reads consent state straight from ConsentStandIn; the update request ignores activity and
 * parameters and only ever posts success, never failure.
 */
class StandInConsentInformation implements ConsentInformation {
    @Override
    public int getConsentStatus() {
        return ConsentStandIn.consentStatus;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return ConsentStandIn.privacyOptions;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return ConsentStandIn.consentStatus == ConsentStatus.REQUIRED
                || ConsentStandIn.privacyOptions == PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    /** Shows the stand-in form: the user "gives" ConsentStandIn.answer, then the form is dismissed. */
    @SuppressWarnings("deprecation")
    static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentStandIn.formsShown++;
        new Handler(Looper.getMainLooper()).post(() -> {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            for (Map.Entry<String, String> entry : ConsentStandIn.answer.entrySet()) {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
            editor.commit();
            // Consent becomes obtained after every shown form, whatever the answer map holds.
            ConsentStandIn.consentStatus = ConsentStatus.OBTAINED;
            if (listener != null) {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
