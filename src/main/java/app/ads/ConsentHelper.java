/*
 * Reads the IAB TCF strings kept in default SharedPreferences and turns them into ConsentListener
 * calls. In each string, the character at 1-based position n is '1' when item n is granted.
 * hasRequiredConsent checks fixed purpose and vendor positions. handleConsentStatus uses that
 * check plus the grant counts to pick full, none or partial consent. requestConsentForm loads and
 * shows the consent form. All methods are static.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.collections.ArraysKt;

import java.util.Collection;
import java.util.Iterator;

public final class ConsentHelper {
    public static boolean hasRequiredConsent(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Missing keys read as empty strings, and hasConsentAt is false at every position of an
        // empty string, so no stored data means no consent.
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLegitimateInterests == null) {
            vendorLegitimateInterests = "";
        }
        String purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLegitimateInterests == null) {
            purposeLegitimateInterests = "";
        }
        // Vendor position 755 is checked in both the consent string and the legitimate interest
        // string. A string shorter than 755 characters counts as not granted.
        boolean hasVendorConsent = hasConsentAt(755, vendorConsents);
        boolean hasVendorLegitimateInterest = hasConsentAt(755, vendorLegitimateInterests);
        // Each of these purposes needs explicit consent, and the first one missing breaks out with
        // false.
        Integer[] requiredPurposeIds = {1, 3, 4};
        Iterable requiredPurposes = (Iterable) ArraysKt.asList(requiredPurposeIds);
        boolean requiredPurposesConsented = true;
        if (!(requiredPurposes instanceof Collection) || !((Collection) requiredPurposes).isEmpty()) {
            Iterator it = requiredPurposes.iterator();
            while (it.hasNext()) {
                if (!hasConsentAt(((Number) it.next()).intValue(), purposeConsents)) {
                    requiredPurposesConsented = false;
                    break;
                }
            }
        }
        if (requiredPurposesConsented && hasVendorConsent) {
            Integer[] flexiblePurposeIds = {2, 7, 9, 10};
            Iterable flexiblePurposes = (Iterable) ArraysKt.asList(flexiblePurposeIds);
            boolean flexiblePurposesAllowed = true;
            if (!(flexiblePurposes instanceof Collection) || !((Collection) flexiblePurposes).isEmpty()) {
                Iterator it2 = flexiblePurposes.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    int intValue = ((Number) it2.next()).intValue();
                    // Each of these purposes passes with purpose legitimate interest plus vendor
                    // legitimate interest, or with purpose consent plus vendor consent. For
                    // example, purpose 7 with '0' in the consent string but '1' in the legitimate
                    // interest string passes only if the vendor legitimate interest bit is also
                    // '1'.
                    if (!(hasConsentAt(intValue, purposeLegitimateInterests) && hasVendorLegitimateInterest) && !(hasConsentAt(intValue, purposeConsents) && hasVendorConsent)) {
                        flexiblePurposesAllowed = false;
                        break;
                    }
                }
            }
            if (flexiblePurposesAllowed) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * There are three outcomes. Full consent reports canShow, no granted purpose or vendor at all
     * reports failure, and anything in between reports the two counts.
     */
    public static void handleConsentStatus(Activity activity, ConsentCallback resultConsentForm, boolean canShow) {
        if (hasRequiredConsent(activity)) {
            ((ConsentListener) resultConsentForm).onAllConsentResult(canShow);
            return;
        }
        if (countPurposeConsents(activity) == 0 && countVendorConsents(activity) == 0) {
            ((ConsentListener) resultConsentForm).onAllConsentFailed();
        } else {
            int countPurposeConsents = countPurposeConsents(activity);
            int countVendorConsents = countVendorConsents(activity);
            ((ConsentListener) resultConsentForm).onSomeOptionsConsent(countPurposeConsents, countVendorConsents);
        }
    }

    public static int countPurposeConsents(Context context) {
        String consents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "0");
        if (consents != null) {
            // Counts every character that is not '0', so "10110" gives 3. A missing key reads as
            // the default "0" and gives 0.
            return consents.replace("0", "").length();
        }
        return 0;
    }

    public static int countVendorConsents(Context context) {
        String consents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", "0");
        if (consents != null) {
            return consents.replace("0", "").length();
        }
        return 0;
    }

    public static boolean hasConsentAt(int position, String str) {
        // position is 1-based and must be at least 1, since 0 makes charAt(-1) throw. For example,
        // "0101" at position 2 gives true, and at position 5 gives false because the string is too
        // short.
        return str.length() >= position && str.charAt(position - 1) == '1';
    }

    /**
     * Loads the consent form and shows it; its outcome goes to consentSuccessAction or
     * consentErrorAction. A form that cannot be built reaches consentErrorAction through the
     * adapter.
     */
    public static void requestConsentForm(Activity activity, ConsentSuccessAction consentSuccessAction, ConsentErrorAction consentErrorAction) {
        SuccessListenerAdapter successListenerAdapter = new SuccessListenerAdapter(consentErrorAction);
        // consentSuccessAction fills the Function0 slot and consentErrorAction the Function1 slot
        // of ConsentOutcomeHandler, so a dismissal without an error runs the success path.
        UserMessagingPlatform.loadConsentForm(activity,
                form -> form.show(activity, new ConsentOutcomeHandler(consentSuccessAction, consentErrorAction)),
                successListenerAdapter);
    }

    public static void markConsentMessageShown(Activity activity) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
    }
}
