/*
 * Runs one of four network-monitoring jobs, chosen by the action code fixed at construction, all
 * reading and writing fields of a shared NetworkStateMonitor. Action 0 registers a connectivity
 * callback, action 1 turns the running thread into a looper that listens for signal strengths, and
 * action 2 refreshes the stored state and always notifies observers. Any other code notifies only
 * when connectivity or network type changed or when reportingEnabled forces a report.
 */
package analytics.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import core.ContextHolder;
import net.ConnectivityCallback;

public final class NetworkStateTask extends BackgroundTask {
    public final int action;
    public final NetworkStateMonitor owner;

    public NetworkStateTask(NetworkStateMonitor owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) ContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest request = new NetworkRequest.Builder().build();
                // The callback is created only once and kept on the monitor, so later runs
                // register the same instance.
                if (owner.networkCallback == null) {
                    owner.networkCallback = new ConnectivityCallback(owner, 2);
                }
                connectivityManager.registerNetworkCallback(request, owner.networkCallback);
                return;

            case 1:
                // A PhoneStateListener created here binds to this thread's looper, so prepare must
                // come first; loop then blocks this task until the looper quits.
                Looper.prepare();
                TelephonyManager telephonyManager = (TelephonyManager) ContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
                if (owner.signalCallback == null) {
                    owner.signalCallback = new SignalStrengthListener(owner);
                }
                telephonyManager.listen(owner.signalCallback, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                Looper.loop();
                return;

            case 2:
                // Overwrites the stored state and notifies whether or not anything changed; the
                // signalLevel field receives the network type.
                owner.networkAvailable = owner.isNetworkConnected();
                owner.signalLevel = NetworkStateMonitor.getNetworkType();
                owner.notifyObservers(new SessionEvent(owner.signalLevel, owner.networkAvailable, owner.lastTypeLabel, owner.lastNameLabel, owner.lastSignalLabel, owner.lastCarrierLabel, owner.lastRegion, owner.lastOperator, owner.lastNetworkType));
                return;

            default:
                boolean connected = owner.isNetworkConnected();
                int networkType = NetworkStateMonitor.getNetworkType();
                // If stored connectivity was false and is now true, this notifies; if both values
                // match and the flag is false, nothing happens.
                if ((owner.networkAvailable != connected) || (owner.signalLevel != networkType) || owner.reportingEnabled) {
                    owner.networkAvailable = connected;
                    owner.signalLevel = networkType;
                    // Clearing the flag makes a forced report happen only once.
                    owner.reportingEnabled = false;
                    owner.notifyObservers(new SessionEvent(networkType, owner.networkAvailable, owner.lastTypeLabel, owner.lastNameLabel, owner.lastSignalLabel, owner.lastCarrierLabel, owner.lastRegion, owner.lastOperator, owner.lastNetworkType));
                    return;
                }
                return;
        }
    }

}
