/*
 * Decides whether purchase-related events are handled, with purchaseEvents naming the three event
 * names in that group. isEnabled returns true only when both the v_2 and i0_2 checks are false and
 * the remote event service resolves, and it returns false whenever CrashShield has flagged a class
 * or something throws.
 */
package app.analytics2;

import android.content.Context;

import extensions.AppExtensions;

import com.facebook.internal.i0_2;
import com.facebook.v_2;

import java.util.Set;

import safety.CrashShield;

public final class PurchaseEventHelper {
    public static final PurchaseEventHelper INSTANCE = new PurchaseEventHelper();
    public static final Set purchaseEvents = AppExtensions.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isEnabled() {
        boolean isDisabled = CrashShield.isCrashing(PurchaseEventHelper.class);
        boolean enabled = false;
        if (isDisabled) {
            return false;
        }
        try {
            // Service availability is looked up only when both of these checks are false.
            // Otherwise enabled keeps its false default.
            if (!v_2.f(v_2.a()) && !i0_2.D()) {
                RemoteEventService service = RemoteEventService.INSTANCE;
                boolean booleanValue;
                if (!CrashShield.isCrashing(RemoteEventService.class)) {
                    try {
                        // The service lookup result is cached after the first check.
                        if (RemoteEventService.serviceAvailable == null) {
                            Context context = v_2.a();
                            // The Boolean is stored only when resolveServiceInfo returns without
                            // throwing. After a throw, the next call tries again.
                            RemoteEventService.serviceAvailable = Boolean.valueOf(RemoteEventService.INSTANCE.resolveServiceInfo(context) != null);
                        }
                        Boolean available = RemoteEventService.serviceAvailable;
                        if (available != null)
                            booleanValue = available.booleanValue();
                        else booleanValue = false;
                    } catch (Throwable e) {
                        CrashShield.handle(RemoteEventService.class, e);
                        booleanValue = false;
                    }
                } else {
                    booleanValue = false;
                }
                if (booleanValue) {
                    enabled = true;
                }
            }
            return enabled;
        } catch (Throwable e) {
            CrashShield.handle(PurchaseEventHelper.class, e);
            return false;
        }
    }
}
