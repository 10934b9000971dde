/*
 * Runs as a coroutine body that first sets the activity's offline layout from a flag and then
 * registers the activity's network callback as the default network callback. The create and invoke
 * pair build a fresh copy bound to the caller's continuation before running invokeSuspend, so the
 * stored activity and flag carry over to each run. After registration, network changes reach
 * NetworkStateCallback, which toggles the same layout again.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import databinding.ActivityMainBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NetworkVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean hidden;

    public NetworkVisibilityUpdater(final MainActivity activity, final boolean hidden, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.hidden = hidden;
    }

    @Override
    public final Continuation create(Object symbol, final Continuation completion) {
        return new NetworkVisibilityUpdater(activity, hidden, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NetworkVisibilityUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(input);

        MainActivity act = activity;
        ActivityMainBinding binding = act.binding;
        // A null binding or layout skips the visibility step but still lets the registration run.
        LinearLayout container = binding != null ? binding.offlineLayout : null;
        if (container != null) {
            // hidden=true sets GONE. Otherwise the layout is VISIBLE.
            int vis = View.VISIBLE;
            if (hidden) {
                vis = View.GONE;
            }
            container.setVisibility(vis);
        }

        ConnectivityManager cm = act.connectivityManager;
        if (cm != null) {
            // networkCallback.getValue() supplies the NetworkStateCallback; a null
            // ConnectivityManager skips registration entirely.
            NetworkStateCallback callback = act.networkCallback.getValue();
            cm.registerDefaultNetworkCallback(callback);
        }

        return Unit.INSTANCE;
    }
}
