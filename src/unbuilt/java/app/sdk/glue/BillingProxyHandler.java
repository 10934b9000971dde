/*
 * Acts as a dynamic-proxy InvocationHandler whose behaviour is picked by the mode field. In mode
 * 0, a setup-finished callback sets the shared flag from w0_2.v() to true. A method name that
 * passes ng.k_2.I0 against the disconnected callback name sets it to false, and
 * SdkHelper.initBilling later reads that flag. Other modes only check arguments. Every call
 * returns null, and any throwable goes to o6.a_2.a instead of reaching the caller.
 */
package app.sdk.glue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import analytics.core.w0_2;

public final class BillingProxyHandler implements InvocationHandler {
    /**
     * Fixed at construction: 0 enables the flag updates, and any other value leaves invoke doing
     * nothing beyond argument checks.
     */
    public final int mode;

    public BillingProxyHandler(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.mode) {
            case 0:
                if (!o6.a_2.b(this)) {
                    try {
                        Intrinsics.checkNotNullParameter(proxy, "proxy");
                        Intrinsics.checkNotNullParameter(method, "m");
                        String name = method.getName();
                        if (Intrinsics.areEqual(name, "onBillingSetupFinished")) {
                            w0_2 companion = g_2.s;
                            w0_2.v().set(true);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(name, "m.name");
                            if (ng.k_2.I0(name, "onBillingServiceDisconnected")) {
                                w0_2 companion = g_2.s;
                                w0_2.v().set(false);
                            }
                        }
                    } catch (Throwable e) {
                        o6.a_2.a(this, e);
                    }
                }
                return null;
            default:
                if (!o6.a_2.b(this)) {
                    try {
                        Intrinsics.checkNotNullParameter(proxy, "proxy");
                        Intrinsics.checkNotNullParameter(method, "m");
                    } catch (Throwable e) {
                        o6.a_2.a(this, e);
                    }
                }
                return null;
        }
    }
}
