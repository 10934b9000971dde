/*
 * Bundles unrelated callbacks behind one class that implements many SDK interfaces, with a named
 * static instance per role. One group decides whether two declarations match: areEquivalent
 * dispatches by descriptor kind and recurses into containing declarations through
 * areMembersEquivalent and areCallablesEquivalent, while getOriginalDescriptor unwinds fake
 * overrides. initBilling lazily initialises a billing wrapper under a lock and queries it once
 * BillingProxyHandler has set the setup flag, and logPurchases hands the collected purchase map
 * on. The rest parse colours and AES-GCM-SIV parameters, gate Crashlytics logging and adapt task,
 * ad and measurement callbacks.
 */
package app.sdk.glue;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.b3_2;
import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.c71;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.gh0;
import com.google.android.gms.internal.ads.i81;
import com.google.android.gms.internal.ads.j81;
import com.google.android.gms.internal.ads.j91;
import com.google.android.gms.internal.ads.lu0;
import com.google.android.gms.internal.ads.m81;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.ob1;
import com.google.android.gms.internal.ads.p_2;
import com.google.android.gms.internal.ads.s81;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.sd1;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.uc1;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import j3.ValueParser;

import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import app.util.z;

import l.m0_2;

import o8.b1_2;
import o8.d1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.keys.PackageFragmentDescriptor;
import app.dialog.keys.SourceElement;
import app.dialog.keys.TypeParameterDescriptor;

import qd.CollectionsKt;

import se.PackageFragmentDescriptorImpl;

import analytics.core.w0_2;

public final class SdkHelper implements af.b_2, ca.ComponentFactory, t_2, w60, lu0, Continuation, i81, m81, ValueParser, b1_2 {
    /**
     * The class declares no instance fields, so these instances behave identically; the name only
     * records which interface role a caller uses it for.
     */
    public static final SdkHelper COLOR_PARSER = new SdkHelper();
    public static final SdkHelper EXTRACTORS_FACTORY = new SdkHelper();
    public static final SdkHelper PARAMETERS_PARSER = new SdkHelper();
    public static final SdkHelper ANALYTICS_CONNECTOR_FACTORY = new SdkHelper();
    public static final SdkHelper PRIMITIVE_CONSTRUCTOR = new SdkHelper();
    public static final SdkHelper TASK_SUCCESS = new SdkHelper();
    public static final SdkHelper MEASUREMENT_SUPPLIER = new SdkHelper();
    public static final SdkHelper AD_SIGNALS_LOGGER = new SdkHelper();
    public static final SdkHelper OVERLAY_LISTENER = new SdkHelper();
    public static final SdkHelper CRASHLYTICS_LOGGER = new SdkHelper();
    public static final SdkHelper DESCRIPTOR_EQUIVALENCE = new SdkHelper();
    public static final SdkHelper PURCHASE_LOGGER = new SdkHelper();
    public static final SdkHelper DEFAULT = new SdkHelper();
    public static final SdkHelper INSTANCE = new SdkHelper();

    /**
     * Equivalence for type parameters: the identical object matches, and two distinct parameters
     * of the same declaration never match. Otherwise the owning declarations must be equivalent
     * and the positions equal. For example, index 0 of two equivalent copies of a function
     * matches, but index 0 against index 1 does not.
     */
    public boolean areCallablesEquivalent(TypeParameterDescriptor first, TypeParameterDescriptor second, boolean allowCopies, zd.Function2 equivalentCallables) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
        if (Intrinsics.areEqual(first, second)) {
            return true;
        }
        if (Intrinsics.areEqual(first.getContainingDeclaration(), second.getContainingDeclaration())) {
            return false;
        }
        if (!areMembersEquivalent(first, second, equivalentCallables, allowCopies)) {
            return false;
        }
        return first.getIndex() == second.getIndex();
    }

    /**
     * Compares the owners of two declarations. When either owner is a callable, the caller's
     * equivalentCallables predicate decides; otherwise it recurses into areEquivalent with
     * expect/actual distinction switched on.
     */
    public boolean areMembersEquivalent(app.dialog.keys.DeclarationDescriptor first, app.dialog.keys.DeclarationDescriptor second, zd.Function2 equivalentCallables, boolean allowCopies) {
        app.dialog.keys.DeclarationDescriptor firstContainer = first.getContainingDeclaration();
        app.dialog.keys.DeclarationDescriptor secondContainer = second.getContainingDeclaration();
        if ((firstContainer instanceof app.dialog.keys.CallableMemberDescriptor) || (secondContainer instanceof app.dialog.keys.CallableMemberDescriptor)) {
            return ((Boolean) equivalentCallables.invoke(firstContainer, secondContainer)).booleanValue();
        }
        return areEquivalent(firstContainer, secondContainer, allowCopies, true);
    }

    /**
     * Follows fake overrides down to the declaration they stand for and returns its source. Each
     * step needs exactly one overridden descriptor, because singleOrNull yields null for none or
     * several, and then the method returns null.
     */
    public static SourceElement getOriginalDescriptor(app.dialog.keys.CallableDescriptor descriptor) {
        while (true) {
            if (!(descriptor instanceof app.dialog.keys.CallableMemberDescriptor) || ((app.dialog.keys.CallableMemberDescriptor) descriptor).getKind() != pe.c_2.FAKE_OVERRIDE) {
                break;
            }
            Collection overridden = ((app.dialog.keys.CallableMemberDescriptor) descriptor).getOverriddenDescriptors();
            Intrinsics.checkNotNullExpressionValue(overridden, "overriddenDescriptors");
            descriptor = (app.dialog.keys.CallableMemberDescriptor) CollectionsKt.singleOrNull((Iterable) overridden);
            if (descriptor == null) {
                return null;
            }
        }
        return descriptor.getSource();
    }

    /**
     * Does nothing when l_2.i returns null for the billing Purchase class name. Purchases are
     * requested only once the setup flag is true, and i_2.d() picks between routing a callback
     * through wrapper.c and calling wrapper.b directly.
     */
    public static final void initBilling(Context context) {
        if (!o6.a_2.b(SdkHelper.class)) {
            try {
                if (l_2.i("com.android.billingclient.api.Purchase") == null) {
                    return;
                }
                g_2 wrapper;
                // Holding the g_2.s lock across the check and the set means only the first caller
                // runs w0_2.l(context); later callers just reuse g_2.a().
                synchronized (g_2.s) {
                    AtomicBoolean initialized;
                    if (!o6.a_2.b(g_2.class)) {
                        try {
                            initialized = g_2.t;
                        } catch (Throwable e) {
                            o6.a_2.a(g_2.class, e);
                            initialized = null;
                        }
                    } else {
                        initialized = null;
                    }
                    if (initialized.get()) {
                        wrapper = g_2.a();
                    } else {
                        w0_2.l(context);
                        AtomicBoolean initializedFlag = null;
                        if (!o6.a_2.b(g_2.class)) {
                            try {
                                initializedFlag = g_2.t;
                            } catch (Throwable e) {
                                o6.a_2.a(g_2.class, e);
                            }
                        }
                        initializedFlag.set(true);
                        wrapper = g_2.a();
                    }
                }
                if (wrapper == null) {
                    return;
                }
                // BillingProxyHandler in mode 0 sets this when onBillingSetupFinished arrives and
                // clears it on disconnect; until then nothing is queried.
                if (w0_2.v().get()) {
                    if (i_2.d()) {
                        com.applovin.impl.sdk.a0_2 callback = new com.applovin.impl.sdk.a0_2(12);
                        if (!o6.a_2.b(wrapper)) {
                            try {
                                wrapper.c(new m0_2(wrapper, 29, callback));
                            } catch (Throwable e) {
                                o6.a_2.a(wrapper, e);
                            }
                        }
                    } else {
                        wrapper.b(new com.applovin.impl.sdk.a0_2(13));
                    }
                }
            } catch (Throwable e) {
                o6.a_2.a(SdkHelper.class, e);
            }
        }
    }

    /**
     * Classes compare type constructors, type parameters go through areCallablesEquivalent with
     * qf.a_2.d, package fragments compare fully qualified names, and other non-callable pairs fall
     * back to equals. Callables must share a name and match in expect status when
     * distinguishExpects is set. They must also not be local, have equivalent owners and be
     * overridable by each other in both directions.
     */
    public boolean areEquivalent(app.dialog.keys.DeclarationDescriptor first, app.dialog.keys.DeclarationDescriptor second, boolean allowCopies, boolean distinguishExpects) {
        if ((first instanceof app.dialog.keys.ClassDescriptor) && (second instanceof app.dialog.keys.ClassDescriptor)) {
            return Intrinsics.areEqual(((app.dialog.keys.ClassDescriptor) first).getTypeConstructor(), ((app.dialog.keys.ClassDescriptor) second).getTypeConstructor());
        }
        if ((first instanceof TypeParameterDescriptor) && (second instanceof TypeParameterDescriptor)) {
            return areCallablesEquivalent((TypeParameterDescriptor) first, (TypeParameterDescriptor) second, allowCopies, qf.a_2.d);
        }
        if (!(first instanceof app.dialog.keys.CallableDescriptor) || !(second instanceof app.dialog.keys.CallableDescriptor)) {
            return ((first instanceof PackageFragmentDescriptor) && (second instanceof PackageFragmentDescriptor)) ? Intrinsics.areEqual(((PackageFragmentDescriptorImpl) ((PackageFragmentDescriptor) first)).fqName, ((PackageFragmentDescriptorImpl) ((PackageFragmentDescriptor) second)).fqName) : Intrinsics.areEqual(first, second);
        }
        app.dialog.keys.CallableDescriptor firstCallable = (app.dialog.keys.CallableDescriptor) first;
        app.dialog.keys.CallableDescriptor secondCallable = (app.dialog.keys.CallableDescriptor) second;
        Intrinsics.checkNotNullParameter(firstCallable, "a");
        Intrinsics.checkNotNullParameter(secondCallable, "b");
        if (Intrinsics.areEqual(firstCallable, secondCallable)) {
            return true;
        }
        if (!Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName())) {
            return false;
        }
        if (distinguishExpects && (firstCallable instanceof app.dialog.keys.MemberDescriptor) && (secondCallable instanceof app.dialog.keys.MemberDescriptor) && ((app.dialog.keys.MemberDescriptor) firstCallable).isExpect() != ((app.dialog.keys.MemberDescriptor) secondCallable).isExpect()) {
            return false;
        }
        // Two different callables in the same owner only pass here when allowCopies is set and
        // both resolve through getOriginalDescriptor to the same source.
        if (Intrinsics.areEqual(firstCallable.getContainingDeclaration(), secondCallable.getContainingDeclaration()) && (!allowCopies || !Intrinsics.areEqual(getOriginalDescriptor(firstCallable), getOriginalDescriptor(secondCallable)))) {
            return false;
        }
        // Distinct local declarations never count as equivalent; only the identity check above can
        // match them.
        if (qf.DescriptorUtils.isLocal(firstCallable) || qf.DescriptorUtils.isLocal(secondCallable)) {
            return false;
        }
        app.dialog.keys.DeclarationDescriptor firstContainer = firstCallable.getContainingDeclaration();
        app.dialog.keys.DeclarationDescriptor secondContainer = secondCallable.getContainingDeclaration();
        // Boolean.FALSE.booleanValue() is false, so a callable owner on either side always ends in
        // false here.
        if ((firstContainer instanceof app.dialog.keys.CallableMemberDescriptor) || (secondContainer instanceof app.dialog.keys.CallableMemberDescriptor)) {
            if (!Boolean.FALSE.booleanValue()) {
                return false;
            }
        } else if (!areEquivalent(firstContainer, secondContainer, allowCopies, true)) {
            return false;
        }
        // The axioms object carries the pair and allowCopies into OverridingUtil, and a result of
        // 1 in only one direction still returns false.
        com.bumptech.glide.manager.s_2 equalityAxioms = new com.bumptech.glide.manager.s_2(firstCallable, secondCallable, allowCopies);
        qf.OverridingUtil overridingUtil = new qf.OverridingUtil(equalityAxioms);
        // Result 1 means the descriptor is overridable in that direction.
        return overridingUtil.isOverridableBy(firstCallable, secondCallable, null, true).getResult() == 1 && overridingUtil.isOverridableBy(secondCallable, firstCallable, null, true).getResult() == 1;
    }

    /**
     * Builds two fresh extractor instances on every call without consulting the uri or map
     * arguments.
     */
    @Override
    public p_2[] a(Uri uri, Map map) {
        int extractorFlags = s_2.a;
        AtomicInteger counter = fx.w;
        return new p_2[]{new b3_2(), new d2_2()};
    }

    /**
     * Accepts only the AesGcmSivKey type URL and throws IllegalArgumentException for any other. An
     * unparseable payload or a nonzero version field raises GeneralSecurityException before the
     * builder receives format.v().
     */
    @Override
    public z b(s81 serialization) throws GeneralSecurityException {
        j81 parser = c71.a;
        ob1 template = serialization.b;
        if (!template.B().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters: "
                    .concat(String.valueOf(template.B())));
        }
        bb1 format;
        try {
            if (false) {
                throw (me1) null;
            }
            format = bb1.z(template.A(), sd1.c);
        } catch (me1 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
        if (format.w() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        gh0 builder = new gh0(0);
        builder.E(format.v());
        builder.e = c71.a(template.z());
        return builder.F();
    }

    /**
     * Reads a colour from either a bare run of numbers or an array of three or four numbers, with
     * alpha defaulting to 1.0. For [0.5, 0.25, 1.0], every value is at most 1.0 and gets scaled,
     * so the int casts truncate 127.5 and 63.75 to give alpha 255, red 127, green 63 and blue 255.
     */
    @Override
    public Object parse(k3.JsonReader reader, float scale) throws k3.a_2 {
        // Token 1 starts an array, token 7 is a number.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha;
        if (reader.peek() == 7) {
            alpha = reader.nextDouble();
        } else {
            alpha = 1.0;
        }
        if (isArray) {
            reader.endArray();
        }
        // Alpha is scaled only inside this branch, so if any colour component is above 1.0, alpha
        // reaches Color.argb unscaled.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0;
            green *= 255.0;
            blue *= 255.0;
            if (alpha <= 1.0) {
                alpha *= 255.0;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * Delegates component creation to the Firebase analytics registrar's lambda with the given
     * container.
     */
    @Override
    public Object create(ca.ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * The key must be a j91, otherwise the cast throws ClassCastException; the result wraps it in
     * a new uc1.
     */
    @Override
    public Object f(ha.e_2 key) throws GeneralSecurityException {
        j91 primitiveKey = (j91) key;
        return new uc1(primitiveKey);
    }

    /**
     * Levels at INFO or above always pass; lower ones such as DEBUG or VERBOSE pass only when
     * Log.isLoggable allows them for the FirebaseCrashlytics tag.
     */
    public boolean isLoggable(int level) {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Passes the purchase map from w0_2.s() and the g_2.x details map to i_2.e, then clears the
     * purchase map so the same entries are not logged twice. If i_2.e throws, the clear is skipped
     * and the entries stay for a later call.
     */
    public void logPurchases() {
        if (o6.a_2.b(this)) {
            return;
        }
        try {
            i_2 loggerManager = i_2.a;
            w0_2 companion = g_2.s;
            ConcurrentHashMap purchaseMap = w0_2.s();
            ConcurrentHashMap detailsMap;
            if (!o6.a_2.b(g_2.class)) {
                try {
                    detailsMap = g_2.x;
                } catch (Throwable e) {
                    o6.a_2.a(g_2.class, e);
                    detailsMap = null;
                }
            } else {
                detailsMap = null;
            }
            i_2.e(purchaseMap, detailsMap);
            w0_2.s().clear();
        } catch (Throwable e) {
            o6.a_2.a(this, e);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * The exception is forwarded to Log.w as the throwable, so a null exc logs the message alone.
     */
    public void logWarning(String message, Exception exc) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exc);
        }
    }

    /**
     * Turns a finished Task into its success flag, so a failed or cancelled task yields false
     * rather than an exception.
     */
    @Override
    public Object then(Task task) {
        return task.isSuccessful();
    }

    /**
     * Returns the Long held by b7_2.a, unboxed and boxed again; the zza() call on z6_2.d runs
     * before the read.
     */
    @Override
    public Object zza_2() {
        List flags = d1_2.a;
        ((b7_2) z6_2.d.zza()).getClass();
        return ((Long) b7_2.a.b()).longValue();
    }

    /**
     * Logs the ad request signals as JSON indented by two spaces and returns the same object
     * unchanged, so it can sit in a processing chain.
     */
    @Override
    public Object zza_6(Object o) throws JSONException {
        JSONObject object = (JSONObject) o;
        zze.zza("Ad request signals:");
        zze.zza(object.toString(2));
        return object;
    }

    /**
     * Casts the argument to zzo and calls zzbu on it; any other type throws ClassCastException.
     */
    @Override
    public void zza(Object o) {
        ((zzo) o).zzbu();
    }
}
