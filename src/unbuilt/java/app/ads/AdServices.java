package app.ads;

import android.app.Application;

import androidx.lifecycle.t0_2;

import app.common.AppExtensions;
import app.core.LazyValue;

import com.google.android.gms.internal.ads.dm1;

/**
 * Holds the ad-related sources; each one is lazy, so building this object creates none of them
 * until first read.
 */
public final class AdServices {

    public static final dm1 factory = new dm1(13, 0);
    public static AdServices instance;
    public final LazyValue adSource;
    public final LazyValue applicationSource;
    public final LazyValue cacheSource;

    /**
     * The application source keeps the given Application; the other two use shared initialisers.
     */
    public AdServices(Application application) {
        this.applicationSource = AppExtensions.lazy(new t0_2(application, 6));
        this.adSource = AppExtensions.lazy(SharedLazyInits.adSourceInit);
        this.cacheSource = AppExtensions.lazy(SharedLazyInits.cacheSourceInit);
    }
}
