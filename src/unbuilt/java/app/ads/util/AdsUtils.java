// Held out of the build: the library members of app/ads/util/AdsUtils.java (Moshi adapters,
// kotlin-reflect constants, Facebook SDK key checks). Nothing in the app calls them, and they need
// those libraries' internal classes.
package app.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.j_2;

import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;
import com.veltelix.ads.NativeAdView;
import com.google.android.gms.internal.ads.dm1;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.iu0;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.AdCache;
import app.ads.AdLoaderHelper;
import app.ads.AdNetwork;
import app.ads.AdServices;
import app.ads.AdState;
import app.ads.NativeAdCache;
import ads.AdLoadCallbackDispatcher;
import kotlin.collections.CollectionsKt;
import collections.EmptyListHolder;
import constants.ArrayConstant;
import constants.ByteConstant;
import constants.CharConstant;
import constants.Constant;
import constants.IntConstant;
import constants.LongConstant;
import constants.NullConstant;
import constants.PrimitiveConstant;
import constants.ShortConstant;
import constants.StringConstant;
import constants.TypedArrayConstant;
import descriptors.ModuleInfo;
import helpers.NativeAdTask;
import app.gamehelper.OnceRunnable;
import holders.ResultHolder;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.JsonValueReader;
import json.StandardAdapter;
import lambdas.BoundCallback;
import kotlin.Lazy;
import lists.Lists;
import app.remoteconfig.AdsConfig;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.LogConfig;
import app.remoteconfig.AdUnitConfig;
import remoteconfig.OpenIdKeyFetchTask;
import support.Casts;
import text.StringUtils;
import text.TextCharsets;
import types.PrimitiveKind;


/**
 * Holds shared adapter instances and static helpers of four kinds. wrapValue turns boxed
 * primitives, strings and primitive arrays into Constant objects, and arrays go through wrapList,
 * which wraps each element by calling wrapValue again. readIntInRange reads one JSON int and
 * rejects values outside an inclusive range. parsePublicKey builds an RSA key from base64 text,
 * and verifySignature checks a base64 signature against that key, answering false on any error.
 * fetchOpenIdKey hands a fetch task to an executor and blocks the caller on a lock condition for
 * up to 5 s before reading the task's result holder.
 */
public abstract class AdsUtils {

    public static final iu0 sharedHolderA = new iu0(11);
    public static final id0 sharedHolderB = new id0(13);
    public static final JsonAdapterFactory sharedHolderC = new JsonAdapterFactory(5);
    /**
     * Nine StandardAdapter instances, one for each kind number 0 to 8, are built once when the
     * class loads and shared by every caller; kind 0 is declared last, which changes nothing
     * because none of them depends on another.
     */
    public static final StandardAdapter adapterForKind1 = new StandardAdapter(1);
    public static final StandardAdapter adapterForKind2 = new StandardAdapter(2);
    public static final StandardAdapter adapterForKind3 = new StandardAdapter(3);
    public static final StandardAdapter adapterForKind4 = new StandardAdapter(4);
    public static final StandardAdapter adapterForKind5 = new StandardAdapter(5);
    public static final StandardAdapter adapterForKind6 = new StandardAdapter(6);
    public static final StandardAdapter adapterForKind7 = new StandardAdapter(7);
    public static final StandardAdapter adapterForKind8 = new StandardAdapter(8);
    public static final StandardAdapter adapterForKind0 = new StandardAdapter(0);

    /**
     * The module decides how the array's type is given. With a module it comes from the module's
     * built-ins for elementType; without one, a j_2 is built from elementType and 25.
     */
    public static ArrayConstant wrapList(final java.util.List list, final ModuleInfo module, final PrimitiveKind elementType) {
        final Iterable items = (Iterable) CollectionsKt.toList((Iterable) list);
        final ArrayList<Constant> wrappedValues = new ArrayList<Constant>();

        for (Object item : items) {
            // Elements are wrapped with a null module, so an array nested inside the list always
            // takes the untyped ArrayConstant branch, even when this call had a module.
            final Constant wrapped = wrapValue(item, null);
            // wrapValue answers null for types it does not support, and those elements are
            // skipped, so the result can be shorter than the input: [1, "x", new Object()] gives
            // two constants. A null element is kept as a NullConstant.
            if (wrapped == null) {
                continue;
            }
            wrappedValues.add(wrapped);
        }
        if (module != null) {
            return new TypedArrayConstant(wrappedValues, module.getBuiltIns().getPrimitiveArrayType(elementType));
        }

        return new ArrayConstant(wrappedValues, new j_2(elementType, 25));
    }

    /**
     * The type checks run in order and the first match wins. Boxed scalars and String are tried
     * before arrays, and each maps to its own Constant subclass.
     */
    public static Constant wrapValue(final Object value, final ModuleInfo module) {
        if (value instanceof Byte) {
            return new ByteConstant((byte) value);
        } else if (value instanceof Short) {
            return new ShortConstant((short) value);
        } else if (value instanceof Integer) {
            return new IntConstant((int) value);
        } else if (value instanceof Long) {
            return new LongConstant((long) value);
        } else if (value instanceof Character) {
            return new CharConstant((char) value);
        } else if (value instanceof Float) {
            // Float, Double and Boolean all become PrimitiveConstant, through its separate
            // constructor overloads.
            return new PrimitiveConstant((float) value);
        } else if (value instanceof Double) {
            return new PrimitiveConstant((double) value);
        } else if (value instanceof Boolean) {
            return new PrimitiveConstant((boolean) value);
        } else if (value instanceof String) {
            return new StringConstant((String) value);
        } else {
            // Each of the eight primitive array types is turned into a list of boxed elements,
            // then passed to wrapList with the matching PrimitiveKind, so a byte[] yields
            // constants of kind BYTE.
            List elements;

            if (value instanceof byte[]) {
                final byte[] array = (byte[]) value;
                // Length 0 uses the shared empty list and length 1 a singleton, so only longer
                // arrays allocate an ArrayList sized to the array. For example, new byte[]{7}
                // becomes a one-element list holding 7, and new byte[]{1, 2} a two-element
                // ArrayList.
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Byte.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.BYTE);
            }
            if (value instanceof short[]) {
                final short[] array = (short[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Short.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.SHORT);
            }
            if (value instanceof int[]) {
                final int[] array = (int[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Integer.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.INT);
            }
            if (value instanceof long[]) {
                final long[] array = (long[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Long.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.LONG);
            }
            if (value instanceof char[]) {
                final char[] array = (char[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Character.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.CHAR);
            }
            if (value instanceof float[]) {
                final float[] array = (float[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Float.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.FLOAT);
            }
            if (value instanceof double[]) {
                final double[] array = (double[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Double.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.DOUBLE);
            }
            if (value instanceof boolean[]) {
                final boolean[] array = (boolean[]) value;
                switch (array.length) {
                    case 0:
                        elements = EmptyListHolder.INSTANCE;
                        break;
                    case 1:
                        elements = Lists.singletonOf(array[0]);
                        break;
                    default:
                        final ArrayList copy = new ArrayList<>(array.length);
                        for (int index = 0; index < array.length; index++) {
                            copy.add(Boolean.valueOf(array[index]));
                        }
                        elements = copy;
                }
                return wrapList(elements, module, PrimitiveKind.BOOLEAN);
            }
            // null becomes a NullConstant. Any other type, such as an Object[] or a List, gets
            // null back, which wrapList treats as "skip this element".
            return (Constant) (value == null ? new NullConstant() : null);
        }

    }


    /**
     * Both bounds are inclusive. With min 0 and max 10, a read of 10 is returned, while 11 throws
     * with "Expected <name> but was 11 at path <reader path>". The int is consumed from the reader
     * before the check, so the reader has moved past it even when the check fails.
     */
    public static int readIntInRange(final JsonValueReader jsonReader, final String name, final int min, final int max) {
        final int value = jsonReader.nextInt();
        if (value < min || value > max) {
            throw new androidx.fragment.app.b0_2(String.format("Expected %s but was %s at path %s", name, value, jsonReader.getPath()));
        }
        return value;
    }


    /**
     * Newlines and the END marker line are removed, the rest is base64-decoded with the DEFAULT
     * alphabet, and the bytes are read as an X.509 SubjectPublicKeyInfo by an RSA KeyFactory.
     * Bytes that do not form a valid RSA key raise InvalidKeySpecException, which is passed to the
     * caller.
     */
    public static final PublicKey parsePublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final String key = StringUtils.replace(StringUtils.replace(StringUtils.replace(publicKey, "\n", ""), "", ""), "-----END PUBLIC KEY-----", "");
        final byte[] raw = Base64.decode(key, Base64.DEFAULT);
        final X509EncodedKeySpec keySpecX509 = new X509EncodedKeySpec(raw);
        final KeyFactory kf = KeyFactory.getInstance("RSA");
        final PublicKey publicKeyValue = kf.generatePublic(keySpecX509);
        return publicKeyValue;
    }

    /**
     * The URL is https on the domain taken from com.facebook.v_2.q, with a fixed key path. The
     * task gets the lock, condition, holder and kid so that it can store its answer in keys and
     * signal the waiting caller.
     */
    public static final String fetchOpenIdKey(String kid) throws InterruptedException, MalformedURLException {
        final com.facebook.v_2 sdk = com.facebook.v_2.a;
        final String domain = com.facebook.v_2.q + "";
        final URL url = new URL("https", domain, "/.well-known/oauth/openid/keys/");

        final ReentrantLock lock = new ReentrantLock();
        final Condition conditionVar = lock.newCondition();
        final ResultHolder keys = new ResultHolder();

        // The task runs on the executor returned by com.facebook.v_2.c(), not on the calling
        // thread, which is why the caller has to wait on the condition below.
        final var executor = com.facebook.v_2.c();
        final OpenIdKeyFetchTask runnable = new OpenIdKeyFetchTask(url, keys, kid, lock, conditionVar);
        executor.execute(runnable);

        // The lock is taken only after execute. While waiting, await releases the lock so the task
        // can take it to signal. The finally block unlocks even when await is interrupted, and the
        // InterruptedException reaches the caller.
        lock.lock();
        var timeout = 5000L;
        try {
            // The boolean that await returns is not checked. After a signal or after 5000 ms, the
            // method returns whatever the holder contains at that point.
            conditionVar.await(timeout, TimeUnit.MILLISECONDS);
        } finally {
            lock.unlock();
        }
        return (String) keys.value;
    }

    /**
     * The data is encoded with TextCharsets.DEFAULT_CHARSET before being fed to the verifier. Any
     * exception (bad base64, an unusable key, a provider error) is caught and turned into false,
     * so a false result does not tell a mismatched signature apart from a failure.
     */
    public static final boolean verifySignature(PublicKey pubKey, String unsignedData, String signature) {
        try {
            final Signature sig = Signature.getInstance("");
            sig.initVerify(pubKey);
            var rawBytes = unsignedData.getBytes(TextCharsets.DEFAULT_CHARSET);
            sig.update(rawBytes);
            // The signature is decoded with the URL-safe base64 alphabet ('-' and '_'), unlike
            // parsePublicKey, which decodes the key with the DEFAULT alphabet.
            var maybeSigBytes = Base64.decode(signature, Base64.URL_SAFE);
            return sig.verify(maybeSigBytes);
        } catch (Exception e) {
            return false;
        }
    }
}
