/*
 * Forwards signal-strength changes to the monitor, throttled to at most one forward per hour by
 * comparing wall-clock time against the last forwarded update.
 */
package analytics.core;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {

    /**
     * Starts at 0, so the first change is always forwarded.
     */
    public long lastUpdateTime;
    public final NetworkStateMonitor monitor;

    public SignalStrengthListener(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long msNow = System.currentTimeMillis();
        int state = NetworkStateMonitor.state;
        // report at most once per hour
        if (msNow - lastUpdateTime > 3600000L) {
            // Updated only when forwarding, so changes inside the hour are dropped, not deferred.
            lastUpdateTime = msNow;
            NetworkStateMonitor.onSignal(monitor, signalStrength);
        }
    }
}
