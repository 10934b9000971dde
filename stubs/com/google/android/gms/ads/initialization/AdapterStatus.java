/* Stand-in for Google Mobile Ads' AdapterStatus (not served): one mediation adapter's start-up report. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
