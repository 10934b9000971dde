/*
 * Listens for network gains and losses and turns each into a VisibilityRunnable posted to the
 * activity's UI thread. A gain hides the activity's offline layout and a loss shows it, so the
 * layout follows the current default network.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        MainActivity act = activity;
        // Index 1 reaches the runnable's default branch, which sets the layout GONE.
        act.runOnUiThread(new VisibilityRunnable(act, 1));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        MainActivity act = activity;
        // Index 0 sets the layout VISIBLE; posting keeps the view change on the UI thread.
        act.runOnUiThread(new VisibilityRunnable(act, 0));
    }
}
