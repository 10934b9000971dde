/* Stand-in for Google Mobile Ads' AdMobAdapter (not served): empty; only its class literal is used as an extras key. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
