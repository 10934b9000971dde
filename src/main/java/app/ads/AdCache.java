package app.ads;

import android.content.Context;

import app.remoteconfig.RemoteConfigManager;
import app.util.Checks;

import java.util.HashMap;

public final class AdCache {

    public final HashMap adMap;

    public AdCache(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // Creates the shared RemoteConfigManager on first use, so later readers of its instance find
        // it set.
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = new RemoteConfigManager(context);
        }
        RemoteConfigManager configStore = RemoteConfigManager.instance;
        Checks.checkNotNull(configStore);
        this.adMap = new HashMap();
    }
}
