package app.ads;

import android.content.Context;

import app.remoteconfig.ConfigStore;
import app.util.Preconditions;

import java.util.HashMap;

public final class AdCache {

    public final HashMap adMap;

    public AdCache(Context context) {
        Preconditions.checkParameterNotNull(context, "context");
        // Creates the shared ConfigStore on first use, so later readers of ConfigStore.instance
        // find it set.
        if (ConfigStore.instance == null) {
            ConfigStore.instance = new ConfigStore(context);
        }
        ConfigStore configStore = ConfigStore.instance;
        Preconditions.checkNotNull(configStore);
        this.adMap = new HashMap();
    }
}
