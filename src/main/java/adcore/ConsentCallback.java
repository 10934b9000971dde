/*
 * Callbacks through which a consent flow reports each outcome of its form, errors and counts
 * included.
 */
package adcore;

import com.google.android.ump.FormError;

/** Outcomes of the consent flow. */
public interface ConsentCallback {
    void onConsentError(FormError error);

    void onAllConsentFailed();

    void onSomeOptionsConsent(int purposes, int vendors);

    void onAllConsentResult(boolean allowed);

    void onCmpMessageShown();
}
