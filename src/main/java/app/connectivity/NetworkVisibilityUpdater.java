package app.connectivity;

import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;

import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import databinding.EmojiKitchenItemBinding;
import functions.Function2;
import intrinsics.CoroutineSingletons;

public final class NetworkVisibilityUpdater extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final boolean hidden;

    public NetworkVisibilityUpdater(final MainActivity activity, final boolean hidden, final Continuation continuation) {
        super(continuation);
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
        com.bumptech.glide.f_2.S(input);

        MainActivity act = activity;
        EmojiKitchenItemBinding binding = act.binding;
        // binding is null before the layout is set up. The visibility step is then skipped.
        LinearLayout container = binding != null ? (LinearLayout) binding.offlineLayout : null;
        if (container != null) {
            // hidden=true sets GONE (8). Otherwise the layout is VISIBLE (0).
            int vis = 0;
            if (hidden) {
                vis = 8;
            }
            container.setVisibility(vis);
        }

        // Registering after the visibility change lets the callback's first result override it.
        // ConnectivityManager reports the current default network right after registration.
        ConnectivityManager cm = act.connectivityManager;
        if (cm != null) {
            // The lazy value gives the same callback object each time. It must be unregistered
            // before this runs again, because ConnectivityManager rejects a callback that is
            // already registered.
            NetworkStateCallback callback = (NetworkStateCallback) act.networkCallback.getValue();
            cm.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) callback);
        }

        return Unit.INSTANCE;
    }
}
