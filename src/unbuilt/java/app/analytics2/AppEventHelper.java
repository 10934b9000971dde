/*
 * Builds the parameters of a custom app events request, checking each event's checksum and whether
 * implicit events are allowed, and records in shared preferences that the referrer was updated.
 * The same class also holds unrelated callbacks behind its interfaces: reflective parameter-name
 * lookup, read-only to mutable collection mapping through the built-ins, key parameter parsing and
 * serialization for two AEAD key types, a scaled pair parsed from JSON, and a flag getter. It has
 * no instance fields, so the static instances behave alike. buildEventBundle reaches
 * buildCustomEventsJson through referrerHandler. Both are wrapped in CrashShield and return null
 * once their owner is flagged or after a throw.
 */
package app.analytics2;

import deserialization.FlexibleTypeFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.internal.u_2;
import com.facebook.internal.w_2;
import com.facebook.v_2;
import com.google.android.gms.internal.ads.gn0;
import com.google.android.gms.internal.ads.ha1;
import com.google.android.gms.internal.ads.i81;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.j81;
import com.google.android.gms.internal.ads.k71;
import com.google.android.gms.internal.ads.k81;
import com.google.android.gms.internal.ads.l71;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.n61;
import com.google.android.gms.internal.ads.nb1;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.ob1;
import com.google.android.gms.internal.ads.s81;
import com.google.android.gms.internal.ads.sd1;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;

import typemodel.KotlinType;
import typemodel.SimpleType;

import protos.TypeProto;

import parsers.JsonValueParser;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.Checks;
import app.util.KeyParameters;

import types.BuiltInTypes;

import flags.FlagSupplier;
import flags.FlagRegistry;

import org.json.JSONArray;

import collectionutil.CollectionCopies;

import cache.SizedCache;

import safety.CrashShield;

import analytics.core.FragmentPermissionScope;
import analytics.core.HashUtils;

import app.analytics.events.DeprecatedEventManager;

import app.dialog.keys.ClassSymbol;

public final class AppEventHelper implements FlexibleTypeFactory, w60, i81, k81, JsonValueParser, FlagSupplier, platform.ClassMapper {
    public  static final  AppEventHelper referrerHandler = new AppEventHelper();
    public  static final AppEventHelper parameterHandler = new AppEventHelper();
    public  static final AppEventHelper bundleBuilder = new AppEventHelper();
    public  static final AppEventHelper customEventsBuilder = new AppEventHelper();
    public  static final AppEventHelper bundleHandler = new AppEventHelper();
    public  static final SizedCache eventCache = new SizedCache(10);
    public  static final AppEventHelper protoSerializer = new AppEventHelper();
    public  static final AppEventHelper tinkSerializer = new AppEventHelper();
    public  static final AppEventHelper keyHandler = new AppEventHelper();
    public  static final AppEventHelper variantHandler = new AppEventHelper();
    public  static final AppEventHelper mapper = new AppEventHelper();
    public static FragmentPermissionScope parametersMethod;
    /**
     * Sets is_referrer_updated to true in the com.facebook.sdk.appEventPreferences file, leaving
     * its other keys as they are.
     */
    public static final void markReferrerUpdated() {
        // MODE_PRIVATE keeps the preferences private to the app. apply() writes asynchronously.
        SharedPreferences.Editor preferencesEditor = v_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit();
        preferencesEditor.putBoolean("is_referrer_updated", true).apply();
    }
    // Looks up getParameters() and Parameter.getName() reflectively, for runtimes that have them.
    public static FragmentPermissionScope getMethodParameters(Member member) throws ClassNotFoundException, NoSuchMethodException {
        // getClass gives the runtime class of the member, so the getParameters lookup succeeds for
        // methods and constructors on runtimes that have parameter reflection, and fails for a
        // field.
        Class<?> clazz = member.getClass();
        Method method;
        try {
            method = clazz.getMethod("getParameters");
        } catch (NoSuchMethodException missing) {
            // With no getParameters, the scope is built with both methods null instead of
            // throwing, so this case does not reach the caller as an exception.
            return new FragmentPermissionScope(null, 0x1b, null);
        }
        // Parameter is loaded through the loader of the member's class; if that lookup fails,
        // ClassNotFoundException propagates, unlike the missing-method case above.
        ClassLoader loader = reflect.ClassLoaderUtil.safeClassLoader(clazz);
        Class<?> parameterClass = loader.loadClass("java.lang.reflect.Parameter");
        Method nameMethod = parameterClass.getMethod("getName");
        return new FragmentPermissionScope(method, 0x1b, nameMethod);
    }
    /**
     * Returns null in three cases: the class is flagged by CrashShield, something throws, or a
     * CUSTOM_APP_EVENTS request ends with no event left. For example, one event with a bad
     * checksum plus one implicit event while settings disallow implicit ones gives an empty array
     * and no bundle. Other event types get only event and app_id.
     */
    public static final Bundle buildEventBundle(EventType eventType, String applicationId, List appEvents) {
        if (CrashShield.isCrashing(AppEventHelper.class)) {
            return null;
        }
        try {
            Bundle res = new Bundle();
            res.putString("event", eventType.eventName);
            res.putString("app_id", applicationId);
            if (EventType.CUSTOM_APP_EVENTS == eventType) {
                // If the builder returns null because it is crash-flagged, length() throws and the
                // catch below turns that into a null bundle.
                JSONArray arr = referrerHandler.buildCustomEventsJson(applicationId, appEvents);
                if (arr.length() == 0) {
                    return null;
                }
                res.putString("custom_events", arr.toString());
            }
            return res;
        } catch (Throwable e1) {
            CrashShield.handle(AppEventHelper.class, e1);
            return null;
        }
    }
    /**
     * Looks up the mutable counterpart by the class's raw qualified name and resolves it in the
     * same built-ins the input came from. A class with no entry, such as one that is already
     * mutable, gets IllegalArgumentException.
     */
    public static ClassSymbol toMutableType(ClassSymbol classSymbol) {
        names.RawQualifiedName rawName = descriptors.DescriptorNames.qualifiedNameOf(classSymbol);
        String prefix = mapping.JavaClassMapping.NAME_PREFIX;
        names.QualifiedName mutableName = (names.QualifiedName) mapping.JavaClassMapping.readOnlyToMutable.get(rawName);
        if (mutableName == null) throw new IllegalArgumentException("Given class " + classSymbol + " is not a read-only collection");
        return builtins.BuiltInLookup.builtInsOf(classSymbol).findClass(mutableName);
    }
    /**
     * Returns null when the Java name has no mapped class identifier. Otherwise it returns the
     * class found for that identifier in the given built-ins.
     */
    public static ClassSymbol findBuiltInType(AppEventHelper helper, names.QualifiedName javaName, BuiltInTypes builtIns) {
        helper.getClass();
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        String prefix = mapping.JavaClassMapping.NAME_PREFIX;
        names.ClassIdentifier classId = mapping.JavaClassMapping.mapToClassIdentifier(javaName);
        return classId != null ? builtIns.findClass(classId.asQualifiedName()): null;
    }

    /**
     * Rejects every call, but the null checks run first, so a null argument fails with the
     * parameter check rather than this message.
     */
    @Override
    public KotlinType create(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        throw new   IllegalArgumentException("This method should not be used.");
    }

    @Override
    public KeyParameters b(s81 serialized) throws GeneralSecurityException {
        j81 serialization = n61.a;
        ob1 keyData;
        ha1 keyFormat;
        keyData = serialized.b;

        if (!keyData.B().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to " + "AesCtrHmacAeadProtoSerialization.parseParameters: " + keyData.B());
        }
        try {
            // The key format is decoded from the serialized bytes. A decode failure is wrapped so
            // callers only see GeneralSecurityException.
            keyFormat = ha1.x(keyData.A(), sd1.c);
        } catch (me1 e2) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e2);
        }
        // Any version other than 0 stops parsing here, before the builder receives any value.
        if (keyFormat.z().w() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        // Four values come from the two nested parts of the format and two more are derived
        // through n61, one from the format and one from the serialized key, before o() builds the
        // result.
        gn0 builder = new gn0(0);
        builder.f(keyFormat.y().v());
        builder.h(keyFormat.z().v());
        builder.i(keyFormat.y().A().v());
        builder.k(keyFormat.z().B().v());
        builder.g = n61.b(keyFormat.z().B().A());
        builder.h = n61.a(keyData.z());
        return builder.o();
    }

    // Reads two percentages, optionally wrapped in an array, and scales them by the given factor.
    @Override
    public Object parse(json.JsonTokenReader reader, float scale) throws json.JsonReadException {
        // A peeked token code of 1 is treated as an array start, so both the bare form "50, 80"
        // and the wrapped form "[50, 80]" are read.
        boolean isArray = reader.peekToken() == 1;
        if (isArray) {
            reader.beginArray();
        }
        // Each value is read as a percentage. With [50, 80] and scale 2, first is 0.5 and second
        // is 0.8, giving a pair of 1.0 and 1.6.
        float first = (float) reader.nextDouble() / 100.0F;
        float second = (float) reader.nextDouble() / 100.0F;
        // Values after the first two are skipped so the reader sits at the array's end before
        // endArray. In the bare form this also skips the rest of the enclosing container.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new values.ScalePair(first * scale, second * scale);
    }

    /**
     * Removes deprecated events, then keeps each event whose stored checksum matches its JSON, or
     * that has none, and that is either explicit or allowed as implicit by settings. Kept events
     * are appended as their JSON objects in list order.
     */
    public final JSONArray buildCustomEventsJson(String applicationId, List appEvents) {
        boolean isCrashing = CrashShield.isCrashing( this);
        if (isCrashing) return null;
        try {
            JSONArray jsonArray = new JSONArray();
            ArrayList events = CollectionCopies.toArrayList(appEvents);
            DeprecatedEventManager.filterDeprecated(events);
            // The settings lookup has its own crash guard. If it throws or returns null,
            // includeImplicit stays false, so implicit events are dropped while explicit ones
            // still go out.
            boolean skipSettings = CrashShield.isCrashing(this);
            boolean includeImplicit = false;
            if (!skipSettings) {
                try {
                    u_2 settings = w_2.f(applicationId, false);
                    if (settings != null) {
                        includeImplicit = settings.a;
                    }
                } catch (Throwable e1) {
                    CrashShield.handle(this, e1);
                }
            }
            Iterator iterator = events.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                com.facebook.appevents.e_2 event = (com.facebook.appevents.e_2) iterator.next();
                String checksum = event.g;
                boolean valid = true;
                // An event without a stored checksum is accepted as is.
                if (checksum != null) {
                    String eventStr = event.c.toString();
                    Intrinsics.checkNotNullExpressionValue(eventStr, "jsonObject.toString()");
                    // The checksum is recomputed from the event's current JSON text, so any change
                    // to the object after the checksum was stored makes the two differ and drops
                    // the event.
                    String chk = HashUtils.checksumOf(eventStr);
                    valid = Intrinsics.areEqual(chk, checksum);
                }
                if (valid) {
                    // Implicit events are only sent when the app settings allow them.
                    if (!event.d || (event.d && includeImplicit))
                        jsonArray.put(event.c);
                } else {
                    // A rejected event is only passed on with this prefix and is not added to the
                    // array.
                    Checks.withPrefix(event, "Event with invalid checksum: ");
                    v_2 facebookSdk = v_2.a;
                }
            }
            return jsonArray;
        } catch (Throwable e1) {
            CrashShield.handle( this, e1);
            return null;
        }
    }

    @Override
    public s81 t0(KeyParameters keyParameters) throws GeneralSecurityException {
        l71 parameters = (l71) keyParameters;
        j81 serialization = m71.a;
        nb1 builder = ob1.v();
        builder.j("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        builder.k(ic1.x().c());
        int variantCode = 0;
        k71 variant = parameters.i;

        // Each of the three known variants gets its own int code in the template. Any other
        // variant raises GeneralSecurityException with the variant's name.
        if (k71.b.equals(variant)) {
            variantCode = 2;
        } else if (k71.c.equals(variant)) {
            variantCode = 5;
        } else if (k71.d.equals(variant)) {
            variantCode = 4;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.a));

        }
        builder.i(variantCode);
        return s81.a((ob1) builder.f());
    }

    @Override
    public Object get() {
        List flags = FlagRegistry.FLAGS;
        ((b7_2) z6_2.d.zza()).getClass();
        return ((Long) b7_2.k.b()).longValue();
    }
    @Override
    public void zza(Object o) {
        ((o40) o).zzc();
    }
}
