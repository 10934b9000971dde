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
import ads.NativeAdLoader;
import ads.AdLoadCallbackDispatcher;
import collections.CollectionUtils;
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
import json.JsonAdapterFactory;
import json.JsonValueReader;
import json.StandardAdapter;
import lambdas.BoundCallback;
import lazyinit.LazyValue;
import lists.Lists;
import remoteconfig.AdConfig;
import remoteconfig.AdConfigRepository;
import remoteconfig.AdDebugSettings;
import remoteconfig.AdPlacement;
import remoteconfig.OpenIdKeyFetchTask;
import support.Casts;
import text.StringUtils;
import text.TextCharsets;
import types.PrimitiveKind;

public abstract class AdsUtils {

    // Cleared once suppressLayout turns out to be missing on an older platform.
    public static boolean suppressLayoutSupported = true;
    public static final int[] sizeTable = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] EMPTY_INTS_A = {};
    public static final int[] EMPTY_INTS_B = {};
    public static final iu0 sharedHolderA = new iu0(11);
    public static final id0 sharedHolderB = new id0(13);
    public static final JsonAdapterFactory sharedHolderC = new JsonAdapterFactory(5);
    public static final StandardAdapter adapterForKind1 = new StandardAdapter(1);
    public static final StandardAdapter adapterForKind2 = new StandardAdapter(2);
    public static final StandardAdapter adapterForKind3 = new StandardAdapter(3);
    public static final StandardAdapter adapterForKind4 = new StandardAdapter(4);
    public static final StandardAdapter adapterForKind5 = new StandardAdapter(5);
    public static final StandardAdapter adapterForKind6 = new StandardAdapter(6);
    public static final StandardAdapter adapterForKind7 = new StandardAdapter(7);
    public static final StandardAdapter adapterForKind8 = new StandardAdapter(8);
    public static final StandardAdapter adapterForKind0 = new StandardAdapter(0);

    public static ArrayConstant wrapList(final java.util.List list, final ModuleInfo dynamicKey, final PrimitiveKind elementType) {
        final Iterable friendlyArray = (Iterable) CollectionUtils.toList((Iterable) list);
        final ArrayList<Constant> listOfTrackedValue = new ArrayList<Constant>();

        for (Object item : friendlyArray) {
            final Constant wrapped = wrapValue(item, null);
            if (wrapped == null) {
                continue;
            }
            listOfTrackedValue.add(wrapped);
        }
        if (dynamicKey != null) {
            return new TypedArrayConstant(listOfTrackedValue, dynamicKey.getBuiltIns().getPrimitiveArrayType(elementType));
        }

        return new ArrayConstant(listOfTrackedValue, new j_2(elementType, 25));
    }

    public static Constant wrapValue(final Object value, final ModuleInfo key) {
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
            return new PrimitiveConstant((float) value);
        } else if (value instanceof Double) {
            return new PrimitiveConstant((double) value);
        } else if (value instanceof Boolean) {
            return new PrimitiveConstant((boolean) value);
        } else if (value instanceof String) {
            return new StringConstant((String) value);
        } else {
            List elements;

            if (value instanceof byte[]) {
                final byte[] array = (byte[]) value;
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
                return wrapList(elements, key, PrimitiveKind.BYTE);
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
                return wrapList(elements, key, PrimitiveKind.SHORT);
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
                return wrapList(elements, key, PrimitiveKind.INT);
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
                return wrapList(elements, key, PrimitiveKind.LONG);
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
                return wrapList(elements, key, PrimitiveKind.CHAR);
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
                return wrapList(elements, key, PrimitiveKind.FLOAT);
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
                return wrapList(elements, key, PrimitiveKind.DOUBLE);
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
                return wrapList(elements, key, PrimitiveKind.BOOLEAN);
            }
            return (Constant) (value == null ? new NullConstant() : null);
        }

    }

    public static boolean hasFullVersion(final Activity context) {
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(context);
        }

        final AdLoaderHelper instance = AdLoaderHelper.instance;
        final AdState adState = instance.getAdState();
        if (adState.loadedAds.containsKey("full")) {
            return true;
        }

        final AdCache cache = (AdCache) instance.adCache.getValue();
        final HashMap entries = cache.entries;
        if (entries.containsKey("full")) {
            Casts.cast(entries.get("full"));
        }
        return false;
    }

    public static void preloadAds(final Activity activity, final AdLoaderHelper helper, final Runnable dismissAdsCallback) {
        ((NativeAdLoader) helper.nativeAdLoader.getValue()).load(activity, "native", new AdLoadCallbackDispatcher(null, 2));
        ((NativeAdLoader) helper.nativeAdLoader.getValue()).load(activity, "native_recommend", new AdLoadCallbackDispatcher(null, 2));
        helper.getAdState().load(activity, "full", new OnceRunnable(dismissAdsCallback));

        final AdServices adService = AdServices.instance;
        final LazyValue lazyRemoteConfig = adService.remoteConfig;
        final AdConfig config = ((AdConfigRepository) lazyRemoteConfig.getValue()).getConfig();

        // First enabled "open_app" placement, if the remote config is active.
        AdPlacement openAdConfig = null;
        if (config != null && ((AdConfigRepository) lazyRemoteConfig.getValue()).isEnabled()) {
            final Map placements = config.placements;
            if (placements != null && placements.containsKey("open_app")) {
                final List list = (List) placements.get("open_app");
                if (list != null) {
                    for (Object item : list) {
                        final AdPlacement placement = (AdPlacement) item;
                        if (placement.enabled) {
                            openAdConfig = placement;
                            break;
                        }
                    }
                }
            }
        }

        if (openAdConfig != null) {
            final dm1 network = AdNetwork.gmsHelper;
            if (Objects.equals(openAdConfig.network, "admob")) {
                ((AdmobOpenAppManager) adService.admobOpenAppManager.getValue()).loadAd("open_app");
            } else if (Objects.equals(openAdConfig.network, "")) {
                final AdxOpenAppManager adxService = (AdxOpenAppManager) adService.adxOpenAppManager.getValue();
                final Application context = adxService.application;

                if (AdConfigRepository.instance == null) {
                    AdConfigRepository.instance = new AdConfigRepository(context);
                }
                final AdConfigRepository repository = AdConfigRepository.instance;

                final AdConfig adxConfig = repository.getConfig();
                String adId = null;
                if (adxConfig != null && repository.isEnabled()) {
                    final Map placements = adxConfig.placements;
                    if (placements != null && placements.containsKey("open_app")) {
                        final List list = (List) placements.get("open_app");
                        if (list != null) {
                            for (Object item : list) {
                                final AdPlacement placement = (AdPlacement) item;
                                if (placement.enabled) {
                                    adId = placement.adUnitId;
                                    final AdDebugSettings debugSettings = com.bumptech.glide.e_2.h;
                                    // Swap in the test ad unit when test ads are switched on.
                                    if (debugSettings.useTestAds) {
                                        adId = "/6499/example/app-open";
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                if (adId != null) {
                    adxService.loadAd(adId, new AdLoadCallbackDispatcher(null, 1));
                }
            }
        }
    }

    public static int readIntInRange(final JsonValueReader jsonReader, final String name, final int min, final int max) {
        final int value = jsonReader.nextInt();
        if (value < min || value > max) {
            throw new androidx.fragment.app.b0_2(String.format("Expected %s but was %s at path %s", name, value, jsonReader.getPath()));
        }
        return value;
    }

    /**
     * Creates the shared {@link AdLoaderHelper} if needed and hands it the callback,
     * wrapped together with the helper.
     */
    public static void initAndRun(final Activity activity, final Runnable dismissAdsCallback) {
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(activity);
        }
        final AdLoaderHelper repo = AdLoaderHelper.instance;
        repo.init(activity, new BoundCallback(repo, 17, dismissAdsCallback));
    }

    /**
     * Shows the "native" ad in {@code adContainer} right away when it is already loaded,
     * otherwise loads it first and shows it from the load callback.
     */
    public static void loadNativeAd(
        final FragmentActivity activityContext,
        final NativeAdView adContainer,
        final String templateType
    ) {
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(activityContext);
        }
        final AdLoaderHelper repo = AdLoaderHelper.instance;
        if (((NativeAdLoader) repo.nativeAdLoader.getValue()).loadedAds.containsKey("native")) {
            repo.showNativeAd(activityContext, templateType, adContainer);
        } else {
            final NativeAdTask showTask = new NativeAdTask(activityContext, repo, templateType, adContainer, 0);
            ((NativeAdLoader) repo.nativeAdLoader.getValue()).load(activityContext, "native", new AdLoadCallbackDispatcher(showTask, 2));
        }
    }

    public static void suppressLayoutSafe(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }

    public static final PublicKey parsePublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final String key = StringUtils.replace(StringUtils.replace(StringUtils.replace(publicKey, "\n", ""), "", ""), "-----END PUBLIC KEY-----", "");
        final byte[] raw = Base64.decode(key, 0);
        final X509EncodedKeySpec keySpecX509 = new X509EncodedKeySpec(raw);
        final KeyFactory kf = KeyFactory.getInstance("RSA");
        final PublicKey publicKeyValue = kf.generatePublic(keySpecX509);
        return publicKeyValue;
    }

    public static final String fetchOpenIdKey(String kid) throws InterruptedException, MalformedURLException {
        final com.facebook.v_2 sdk = com.facebook.v_2.a;
        final String domain = com.facebook.v_2.q + "";
        final URL url = new URL("https", domain, "/.well-known/oauth/openid/keys/");

        final ReentrantLock lock = new ReentrantLock();
        final Condition conditionVar = lock.newCondition();
        final ResultHolder keys = new ResultHolder();

        final var executor = com.facebook.v_2.c();
        final OpenIdKeyFetchTask runnable = new OpenIdKeyFetchTask(url, keys, kid, lock, conditionVar);
        executor.execute(runnable);

        lock.lock();
        var timeout = 5000L;
        try {
            conditionVar.await(timeout, TimeUnit.MILLISECONDS);
        } finally {
            lock.unlock();
        }
        return (String) keys.value;
    }

    public static final boolean verifySignature(PublicKey pubKey, String unsignedData, String signature) {
        try {
            final Signature sig = Signature.getInstance("");
            sig.initVerify(pubKey);
            var rawBytes = unsignedData.getBytes(TextCharsets.DEFAULT_CHARSET);
            sig.update(rawBytes);
            var maybeSigBytes = Base64.decode(signature, 8);
            return sig.verify(maybeSigBytes);
        } catch (Exception e) {
            return false;
        }
    }

}
