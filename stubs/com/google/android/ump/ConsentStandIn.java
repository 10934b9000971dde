/* Test control for the Google UMP stand-in (no Google counterpart): consent status, privacy options and the answer a form gives. */
package com.google.android.ump;

import java.util.HashMap;
import java.util.Map;

public final class ConsentStandIn {
    public static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    public static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptions =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    public static Map<String, String> answer = new HashMap<>();
    public static int formsShown;

    private ConsentStandIn() {
    }

    public static void reset() {
        consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        privacyOptions = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        answer = new HashMap<>();
        formsShown = 0;
    }
}
