package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.g4_2;

import adcore.ConsentCallback;
import app.dialogs.ConsentListener;

import app.util.d_2;
import app.util.j_2;
import app.util.l_2;
import app.util.m_2;
import app.util.q0_2;
import app.util.t0_2;
import app.util.y_2;

import analytics.core.g2_2;

import java.util.Collection;
import java.util.Iterator;

public final class ConsentHelper {
    /**
     * Checks the IAB TCF strings in preferences. Character n-1 is '1' when purpose or vendor n is
     * allowed, and missing or null strings count as empty. Purposes 1, 3 and 4 need explicit
     * consent along with vendor 755 consent. Each of purposes 2, 7, 9 and 10 needs purpose and
     * vendor consent, or purpose and vendor legitimate interest. For example, purpose consents
     * "1011" cover 1, 3 and 4 but not 2.
     */
    public static boolean hasRequiredConsent(Activity activity) {
        SharedPreferences preferences = com.bumptech.glide.c_2.l(activity);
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
        // Vendor 755 is looked up in both the consent and the legitimate interest strings.
        boolean hasVendorConsent = hasConsentAt(755, vendorConsents);
        boolean hasVendorLegitimateInterest = hasConsentAt(755, vendorLegitimateInterests);
        Integer[] requiredPurposeIds = {1, 3, 4};
        Iterable requiredPurposes = (Iterable) ha.e_2.Y(requiredPurposeIds);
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
        // Without the three required purposes and vendor consent, the flexible purposes are never
        // checked.
        if (requiredPurposesConsented && hasVendorConsent) {
            Integer[] flexiblePurposeIds = {2, 7, 9, 10};
            Iterable flexiblePurposes = (Iterable) ha.e_2.Y(flexiblePurposeIds);
            boolean flexiblePurposesAllowed = true;
            if (!(flexiblePurposes instanceof Collection) || !((Collection) flexiblePurposes).isEmpty()) {
                Iterator it2 = flexiblePurposes.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    int intValue = ((Number) it2.next()).intValue();
                    // A purpose passes on either basis. It fails only when both the legitimate
                    // interest pair and the consent pair are incomplete.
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
     * Reports exactly one of three outcomes: full consent, nothing consented, or partial consent
     * with counts.
     */
    public static void handleConsentStatus(Activity activity, ConsentCallback resultConsentForm, boolean canShow) {
        if (hasRequiredConsent(activity)) {
            ((ConsentListener) resultConsentForm).onAllConsentResult(canShow);
            return;
        }
        // Failure is reported only when both counts are zero. Either count being non-zero reports
        // partial consent.
        if (countPurposeConsents(activity) == 0 && countVendorConsents(activity) == 0) {
            ((ConsentListener) resultConsentForm).onAllConsentFailed();
        } else {
            int countPurposeConsents = countPurposeConsents(activity);
            int countVendorConsents = countVendorConsents(activity);
            ((ConsentListener) resultConsentForm).onSomeOptionsConsent(countPurposeConsents, countVendorConsents);
        }
    }

    public static int countPurposeConsents(Context context) {
        // A missing key reads as "0". A null value returns 0.
        String consents = com.bumptech.glide.c_2.l(context).getString("IABTCF_PurposeConsents", "0");
        if (consents != null) {
            return ng.k_2.X0(consents, "0", "").length();
        }
        return 0;
    }

    public static int countVendorConsents(Context context) {
        String consents = com.bumptech.glide.c_2.l(context).getString("IABTCF_VendorConsents", "0");
        if (consents != null) {
            return ng.k_2.X0(consents, "0", "").length();
        }
        return 0;
    }

    /**
     * position is 1-based and must be at least 1. For "0101", position 2 is true, position 1 is
     * false, and position 5 is false because the string is shorter.
     */
    public static boolean hasConsentAt(int position, String str) {
        return str.length() >= position && str.charAt(position - 1) == '1';
    }

    /**
     * Loads the consent form. With no form factory, an error built from the "No available form can
     * be built." message reaches consentErrorAction through the adapter. Otherwise the built form
     * loads with both listeners.
     */
    public static void requestConsentForm(Activity activity, ConsentSuccessAction consentSuccessAction, ConsentErrorAction consentErrorAction) {
        com.applovin.exoplayer2.a.t_2 loadSuccessListener = new com.applovin.exoplayer2.a.t_2(activity, consentErrorAction, consentSuccessAction, 3);
        SuccessListenerAdapter successListenerAdapter = new SuccessListenerAdapter(consentErrorAction);
        l_2 formManager = (l_2) d_2.a(activity).e.zzb();
        formManager.getClass();
        y_2.a();
        m_2 formFactory = (m_2) formManager.c.get();
        if (formFactory == null) {
            successListenerAdapter.a(new t0_2(3, "No available form can be built.").b());
        } else {
            g2_2 formBuilder = (g2_2) formManager.a.zzb();
            formBuilder.e = formFactory;
            d_2 consentEntry = (d_2) formBuilder.d;
            j_2 form = (j_2) ((q0_2) new g4_2(consentEntry, formFactory).g).zzb();
            form.b(loadSuccessListener, successListenerAdapter);
        }
    }

    public static void markConsentMessageShown(Activity activity) {
        // apply() writes the flag asynchronously.
        com.bumptech.glide.c_2.l(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
    }
}
