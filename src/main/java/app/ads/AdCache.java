package app.ads;

import android.content.Context;

import app.remoteconfig.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AdCache {

    public final HashMap adMap;

    public AdCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Creates the shared RemoteConfigManager on first use, so later readers of its instance find
        // it set.
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = new RemoteConfigManager(context);
        }
        RemoteConfigManager configStore = RemoteConfigManager.instance;
        Intrinsics.checkNotNull(configStore);
        this.adMap = new HashMap();
    }
}
