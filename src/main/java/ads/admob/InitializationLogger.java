/*
 * Listens for AdMob initialization to finish and writes one debug log line for each mediation
 * adapter, with the adapter's name, status description and latency. The lines go out under the tag
 * "TAG::" whether or not LogConfig enables logging.
 */
package ads.admob;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

public final class InitializationLogger implements OnInitializationCompleteListener {
    public final Runnable onComplete = null;

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
        // Produces one line per adapter, in the key order of the returned map.
        for (String adapterName : adapterStatusMap.keySet()) {
            AdapterStatus status = adapterStatusMap.get(adapterName);
            // Each key comes from the map itself, so a status is expected here, and checkNotNull
            // throws if the map holds null for that key.
            Intrinsics.checkNotNull(status);
            Object[] args = {
                    adapterName,
                    status.getDescription(),
                    status.getLatency()
            };
            String format =
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Log.d("TAG::", format);
        }
        Runnable runnable = onComplete;
        if (runnable != null) {
            runnable.run();
        }
    }
}
