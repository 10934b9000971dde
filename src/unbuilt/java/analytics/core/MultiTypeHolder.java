/*
 * One holder class serves many unrelated roles. The int kind selects the role, and the two Object
 * fields payload and state hold that role's data; each method casts them to the types it needs, so
 * a method works only on a holder built by the matching constructor. For example, kind 22 wraps a
 * cross-process file lock used by closeLock, and kind 15 collects name=value strings for toString.
 * Kind 10 keeps ordered keys with per-key lists for getOrCreateList and findAssignable, kind 18
 * holds two priority-sorted collector maps for runCollectors, and kind 3 mirrors lifecycle events
 * into a settable result.
 */
package analytics.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import bitmaps.BitmapStore;
import checks.Guard;
import collections.CollectionUtils;
import collections.IterableUtils;
import common.EventContext;
import common.ParamChecks;
import common.SessionCreator;
import common.SessionHandle;
import common.SessionOpener;
import common.SessionOpeners;
import common.SessionSupplier;
import concurrent.SettableResult;
import crash.CrashController;
import decode.DecodeListener;
import decode.MarkableStream;
import descriptors.DescriptorMapper;
import di.DiContainer;
import functions.ClickCallback;
import handlers.ResponseDialogItem;
import helpers.Utils;
import holders.ControllerRef;
import keys.ResourceKey;
import loader.CacheKey;
import loader.CacheStrategy;
import loader.FetchCallback;
import loader.SourceFetchJob;
import mediation.ErrorFactory;
import model.FetchRequest;
import nodes.Node;
import operation.FailureState;
import operation.SuccessState;
import operation.WorkOperation;
import prefs.PreferenceStore;
import reflect.InstanceFactory;
import registry.DecoderEntry;
import room.InsertAdapter;
import scope.EvalScope;
import settings.AppSettings;
import shared.Database;
import shared.SqlQuery;
import signature.MethodEnhancement;
import signature.MethodSignatureBuilder;
import signature.TypeQualifiers;
import streams.ExceptionCatchingStream;
import tuples.ValuePair;

public final class MultiTypeHolder implements WorkOperation, com.bumptech.glide.load.data.d_2, DecodeListener, SDKInitStatusListener, SessionSupplier, com.google.android.gms.internal.measurement.v_2, SuccessContinuation, InstanceFactory {
    public static MultiTypeHolder instance;
    /**
     * Selects the role; toString switches on it, giving custom text for 11 and 15 and the default
     * text for every other kind.
     */
    public final int kind;
    /**
     * Role-specific data whose type depends on kind; each constructor shows what it stores here.
     */
    public Object payload;
    /**
     * Second role-specific slot, filled by each constructor as its kind requires.
     */
    public Object state;

    /**
     * Kind 25: state is the registry whose map declareMethod writes into, and payload is the owner
     * name that prefixes every key declareMethod builds.
     */
    public MultiTypeHolder(androidx.lifecycle.e0_2 registry, String className) {
        this.kind = 25;
        ParamChecks.checkParameter(className, "className");
        this.state = registry;
        this.payload = className;
    }

    /**
     * Kind 5: creates the process-wide PreferenceStore on first use, keeps it as payload and
     * starts an empty HashMap as state.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 5;
        ParamChecks.checkParameter(context, "context");
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context);
        }
        PreferenceStore store = PreferenceStore.instance;
        ParamChecks.checkNotNull(store);
        this.payload = store;
        this.state = new HashMap();
    }

    /**
     * Kind 1: state is the card that isCornerOverlapPrevented and setPadding act on.
     */
    public MultiTypeHolder(CardView cardView) {
        this.kind = 1;
        this.state = cardView;
    }

    /**
     * Kind 26: keeps the parent object and the thread that built this holder.
     */
    public MultiTypeHolder(Object parent) {
        this.kind = 26;
        this.payload = parent;
        this.state = Thread.currentThread();
    }

    /**
     * Kind 27: keeps the container as payload with an empty concurrent map as state.
     */
    public MultiTypeHolder(DiContainer koin) {
        this.kind = 27;
        ParamChecks.checkParameter(koin, "_koin");
        this.payload = koin;
        this.state = new ConcurrentHashMap();
    }

    /**
     * Kind 15: the owner's simple class name and the strings that appendParam adds to the payload
     * list together form toString's output.
     */
    public MultiTypeHolder(Object owner, int categoryIndex) {
        this.kind = 15;
        Guard.checkNotNull(owner);
        this.state = owner;
        this.payload = new ArrayList();
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Kind 3 pairs a lifecycle holder with a settable result, then passes INITIAL_STATE
        // through onLifecycleEvent before returning.
        if (kind == 3) {
            this.payload = new androidx.lifecycle.f0_2();
            this.state = new SettableResult();
            onLifecycleEvent(WorkOperation.INITIAL_STATE);
            return;
        }
        // Kinds 13 and 24 leave both fields null. Kind 10 gets a key list and a key-to-list map,
        // kind 11 an UploadSender(4), kind 14 a HashMap, and kind 18 two TreeMaps.
        if (kind != 18) {
            if (kind != 24) {
                if (kind != 10) {
                    if (kind == 11) {
                        this.payload = new UploadSender(4);
                        return;
                    }
                    if (kind != 13) {
                        if (kind != 14) {
                            // Any kind not handled above installs a ResponseDialogItem as the
                            // JVM-wide default uncaught exception handler. The previous handler is
                            // kept in payload and a WeakHashMap in state.
                            this.state = new WeakHashMap();
                            Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            this.payload = defaultExceptionHandler;
                            ResponseDialogItem item = new ResponseDialogItem(this);
                            Thread.setDefaultUncaughtExceptionHandler(item);
                            return;
                        }
                        this.state = new HashMap();
                        return;
                    }
                    return;
                }
                this.payload = new ArrayList();
                this.state = new HashMap();
                return;
            }
            return;
        }
        this.payload = new TreeMap();
        this.state = new TreeMap();
    }

    /**
     * Kind 4: payload is the database that queryTags reads, and state is an insert adapter bound
     * to this holder and that database.
     */
    public MultiTypeHolder(Database database) {
        this.kind = 4;
        this.payload = database;
        this.state = new InsertAdapter(this, database, 6);
    }

    /**
     * Unlike the (sink, kind, source) constructor, this one puts its first argument in state and
     * its second in payload.
     */
    public MultiTypeHolder(Object data, Object base, int kind) {
        this.kind = kind;
        this.state = data;
        this.payload = base;
    }

    /**
     * Puts the first argument in payload and the third in state, the reverse of the (data, base,
     * kind) constructor.
     */
    public MultiTypeHolder(Object sink, int kind, Object source) {
        this.kind = kind;
        this.payload = sink;
        this.state = source;
    }

    // Takes the cross-process lock file; returns null if it cannot be acquired.
    public static MultiTypeHolder openFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file lives in the app's files directory; channel.lock() blocks until no
            // other process holds the lock.
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            lock = channel.lock();
            // Kind 22 holder: payload is the channel and state is the lock, the layout closeLock
            // expects.
            return new MultiTypeHolder(channel, 22, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                    return null;
                } catch (IOException e3) {
                    return null;
                }
            }
            return null;
        }
    }

    @Override // decode.DecodeListener
    public final void resetBuffer() {
        // Holds the stream's monitor while setting markLimit to the current buffer length.
        MarkableStream stream = (MarkableStream) this.payload;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void c(Exception exception) {
        // State is the fetch job and payload is the request this holder was created for.
        SourceFetchJob job = (SourceFetchJob) this.state;
        FetchRequest request = (FetchRequest) this.payload;
        FetchRequest currentRequest = job.loadData;
        // Acts only when the job's current loadData is this exact request, by reference; a null
        // loadData means no request is in progress, so the failure is ignored.
        if (currentRequest != null && currentRequest == request) {
            FetchCallback callback = job.callback;
            CacheKey fetchOptions = job.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
            callback.onFetchFailed(fetchOptions, exception, fetcher, fetcher.d());
        }
    }

    @Override
    public final EvalScope d(com.google.android.gms.internal.measurement.n_2 value) {
        // Creates a child of the payload scope and defines the state name there as value. It also
        // marks that name true in the child's constants map and returns the child.
        EvalScope scope = ((EvalScope) this.payload).newChild();
        String name = (String) this.state;
        scope.define(name, value);
        ((Map) scope.constants).put(name, Boolean.TRUE);
        return scope;
    }

    public final void appendParam(Object value, String name) {
        List list = (List) this.payload;
        String text = String.valueOf(value);
        // Preallocates room for the name, the equals sign and the text; for example, name id with
        // value 7 adds id=7. A null value is written as null by String.valueOf.
        list.add(new StringBuilder(name.length() + 1 + text.length()).append(name).append("=").append(text).toString());
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void f(Object result) {
        SourceFetchJob job = (SourceFetchJob) this.state;
        FetchRequest request = (FetchRequest) this.payload;
        FetchRequest currentRequest = job.loadData;
        // Uses the same stale-request guard as c: the result is used only if the job still holds
        // this exact request.
        if (currentRequest != null && currentRequest == request) {
            CacheStrategy diskCacheStrategy = job.helper.cacheStrategy;
            // A null result, or one from a source the disk strategy won't cache, goes straight to
            // onFetchReady. A cacheable result is instead stored in dataToCache, and the callback
            // is asked to reschedule.
            if (result == null || !diskCacheStrategy.isDataCacheable(request.fetcher.d())) {
                FetchCallback callback = job.callback;
                ResourceKey key = request.sourceKey;
                com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
                callback.onFetchReady(key, result, fetcher, fetcher.d(), job.originalKey);
                return;
            }
            job.dataToCache = result;
            job.callback.reschedule();
        }
    }

    public final void appendNode(Node node) {
        // Builds a singly linked list: payload is the head, set only by the first call, and state
        // is the tail. Appending A then B gives head A, A.next = B and tail B.
        if (((Node) this.payload) == null) {
            this.payload = node;
        }
        Node last = (Node) this.state;
        if (last != null) {
            last.next = node;
        }
        this.state = node;
    }

    @Override // decode.DecodeListener
    public final void decodeInto(Bitmap bitmap, BitmapStore coder) {
        try {
            // If the wrapping stream recorded an IOException, the bitmap, when present, is put
            // back into the store before the exception is rethrown.
            IOException ioException = ((ExceptionCatchingStream) this.state).exception;
            if (ioException != null) {
                if (bitmap != null) {
                    coder.put(bitmap);
                }
                throw ioException;
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets the checked IOException escape even though decodeInto declares
            // no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    public final void declareMethod(String ownerType, ClickCallback init) {
        // The registry map held in state receives one entry per call.
        Map functions = ((androidx.lifecycle.e0_2) this.state).a;
        MethodSignatureBuilder builder = new MethodSignatureBuilder(this, ownerType);
        // init fills the builder's name, parameters and return type; each parameter and the return
        // type is a pair of a type string and its qualifiers.
        init.invoke(builder);
        String owner = (String) this.payload;
        ArrayList params = builder.parameters;
        ArrayList paramTypes = new ArrayList(CollectionUtils.sizeOrDefault(params));
        Iterator it = params.iterator();
        while (it.hasNext()) {
            paramTypes.add((String) ((ValuePair) it.next()).first);
        }
        String returnType = (String) builder.returnType.first;
        String name = builder.name;
        ParamChecks.checkParameter(name, "name");
        ParamChecks.checkParameter(returnType, "ret");
        String jvmDescriptor = new StringBuilder().append(name).append('(').append(IterableUtils.join(paramTypes, "", null, null, DescriptorMapper.INSTANCE, 30)).append(')').append(returnType.length() > 1 ? "L" + returnType + ";" : returnType).toString();
        ParamChecks.checkParameter(owner, "internalName");
        ParamChecks.checkParameter(jvmDescriptor, "jvmDescriptor");
        // Key is owner.descriptor; under the Map contract, a second declaration with the same key
        // replaces the first enhancement.
        String methodKey = owner + "." + jvmDescriptor;
        TypeQualifiers returnQualifiers = (TypeQualifiers) builder.returnType.second;
        ArrayList paramQualifiers = new ArrayList(CollectionUtils.sizeOrDefault(params));
        Iterator it2 = params.iterator();
        while (it2.hasNext()) {
            paramQualifiers.add((TypeQualifiers) ((ValuePair) it2.next()).second);
        }
        functions.put(methodKey, new MethodEnhancement(returnQualifiers, paramQualifiers));
    }

    /**
     * Kind 10: records key once in the ordered payload list, then returns that key's list from the
     * state map, creating and storing an empty one on first use. It shares the holder's lock with
     * findAssignable, so the order list and the map change together.
     */
    public final synchronized List getOrCreateList(String key) {
        List list;
        if (!((List) this.payload).contains(key)) {
            ((List) this.payload).add(key);
        }
        list = (List) ((Map) this.state).get(key);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.state).put(key, list);
        }
        return list;
    }

    public final boolean isCornerOverlapPrevented() {
        return ((CardView) this.state).getPreventCornerOverlap();
    }

    /**
     * Checks keys in registration order and returns distinct resource classes that accept dataClass
     * as data and are subtypes of resourceSuperclass, in first-match order.
     */
    public final synchronized ArrayList findAssignable(Class<?> dataClass, Class<?> resourceSuperclass) {
        ArrayList combinedSubTypes;
        combinedSubTypes = new ArrayList();
        Iterator it = ((List) this.payload).iterator();
        while (it.hasNext()) {
            List<DecoderEntry> types = (List) ((Map) this.state).get((String) it.next());
            if (types != null) {
                for (DecoderEntry type : types) {
                    // Matches when the entry's data class is dataClass or a supertype of it, and
                    // its resource class is resourceSuperclass or a subtype. The contains check
                    // keeps each resource class only once, in first-seen order.
                    if (type.dataClass.isAssignableFrom(dataClass) && resourceSuperclass.isAssignableFrom(type.resourceClass) && !combinedSubTypes.contains(type.resourceClass)) {
                        combinedSubTypes.add(type.resourceClass);
                    }
                }
            }
        }
        return combinedSubTypes;
    }

    public final ArrayList queryTags(String workSpecId) {
        // One-argument query; a null id binds SQL NULL, which work_spec_id = ? never matches, so
        // the result is then empty.
        SqlQuery statement = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        ((Database) this.payload).assertNotSuspended();
        Cursor cursor = Utils.query((Database) this.payload, statement);
        try {
            // Sized to the row count and filled with one tag string per row, read from column 0.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final void closeLock() {
        // Releases the lock before closing its channel. An IOException is logged and ignored; one
        // thrown by release skips the close.
        try {
            ((FileLock) this.state).release();
            ((FileChannel) this.payload).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        // Continuation on the settings task: null settings are logged, and the method returns a
        // completed null task without sending anything.
        AppSettings appSettings = (AppSettings) result;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // Otherwise prepares the crash controller reached through state, sends cached reports on
        // the payload executor and completes reportsSent. The returned task is already complete
        // when it is returned.
        CrashController.prepare((CrashController) ((com.google.android.gms.internal.measurement.k3_2) ((ControllerRef) this.state).target).e);
        ((CrashController) ((com.google.android.gms.internal.measurement.k3_2) ((ControllerRef) this.state).target).e).reportSender.sendReports(null, (Executor) this.payload);
        ((CrashController) ((com.google.android.gms.internal.measurement.k3_2) ((ControllerRef) this.state).target).e).reportsSent.trySetResult(null);
        return Tasks.forResult(null);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        ((CardView) this.state).f.set(left, top, right, bottom);
        // Applies each requested value added to the card's e inset; for example, left 4 with
        // e.left 2 passes 6.
        CardView cardView = (CardView) this.state;
        CardView.a(cardView, left + cardView.e.left, top + cardView.e.top, right + cardView.e.right, bottom + cardView.e.bottom);
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitFail(String reason) {
        // Wraps the reason in an error with code 105, passes its message to the initialization
        // callback and logs the whole error under the adapter's tag.
        AdError admobError = ErrorFactory.createError(105, reason);
        ((InitializationCompleteCallback) this.payload).onInitializationFailed(admobError.getMessage());
        Log.w(MintegralMediationAdapter.TAG, admobError.toString());
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitSuccess() {
        try {
            // Calls method b of a new Aa by reflection with a fixed string argument. Any Throwable
            // is printed and ignored, so the success callback below still runs.
            Aa aw = new Aa();
            Class<Aa> aaClass = Aa.class;
            String methodName = "b";
            Class<String> classString = String.class;
            Method method = aaClass.getDeclaredMethod(methodName, classString);
            method.setAccessible(true);
            method.invoke(aw, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ((InitializationCompleteCallback) this.payload).onInitializationSucceeded();
    }

    public final void onLifecycleEvent(com.facebook.internal.i0_2 event) {
        ((androidx.lifecycle.f0_2) this.payload).k(event);
        if (event instanceof SuccessState) {
            ((SettableResult) this.state).set((SuccessState) event);
        } else if (event instanceof FailureState) {
            FailureState failure = (FailureState) event;
            ((SettableResult) this.state).setException(failure.throwable);
        }
    }

    public final void runCollectors(EvalScope service, EventContext event) {
        com.google.android.gms.internal.measurement.i5_2 eventWrapper = new com.google.android.gms.internal.measurement.i5_2(event);
        // Kind 18: payload collectors run in ascending priority order, since TreeMap iterates its
        // keys sorted, and every collector receives the same wrapped event.
        Iterator it = ((TreeMap) this.payload).keySet().iterator();
        while (it.hasNext()) {
            Integer priority = (Integer) it.next();
            // Clones the event's current value before each collector runs, so a rollback undoes
            // only that collector's changes.
            com.google.android.gms.internal.measurement.b_2 lastCopy = ((com.google.android.gms.internal.measurement.b_2) event.current).clone();
            com.google.android.gms.internal.measurement.m_2 collector = (com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.payload).get(priority);
            List listSingletonList = Collections.singletonList(eventWrapper);
            com.google.android.gms.internal.measurement.n_2 result = collector.a(service, listSingletonList);
            // Stays -1 unless the result is a g_2, in which case q5_2.h maps the result's zzh()
            // value.
            int outcome = -1;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                outcome = com.google.android.gms.internal.measurement.q5_2.h(result.zzh());
            }
            // Restores the event snapshot unless the collector reported another outcome.
            if (outcome == 2 || outcome == -1) {
                event.current = lastCopy;
            }
        }
        // State-map collectors run next, also in priority order; their results never restore a
        // snapshot, so any change they make to the event remains.
        Iterator it2 = ((TreeMap) this.state).keySet().iterator();
        while (it2.hasNext()) {
            Integer priority2 = (Integer) it2.next();
            com.google.android.gms.internal.measurement.m_2 collector2 = (com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.state).get(priority2);
            List listSingletonList2 = Collections.singletonList(eventWrapper);
            com.google.android.gms.internal.measurement.n_2 result2 = collector2.a(service, listSingletonList2);
            if (result2 instanceof com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.q5_2.h(result2.zzh());
            }
        }
    }

    @Override // reflect.InstanceFactory
    public final Object construct() {
        // Never returns: it always throws the gson exception with the payload text as its message.
        String message = (String) this.payload;
        throw new com.google.gson.q_2(message);
    }

    @Override // common.SessionSupplier
    public final Object createSession() {
        // Pairs the payload creator with the default opener in a new handle on each call;
        // checkPresent is applied to the opener first.
        SessionCreator createSession = (SessionCreator) this.payload;
        SessionOpener openSession = SessionOpeners.DEFAULT;
        Utils.checkPresent(openSession);
        return new SessionHandle(createSession, openSession);
    }

    @Override
    public final String toString() {
        // Kind 11 prints state inside Variant: {...}. Kind 15 prints the owner's simple name and
        // the collected strings, for example Foo{id=7, n=2}. Other kinds fall back to
        // Object.toString.
        switch (this.kind) {
            case 11:
                return new StringBuilder("Variant: {").append(((SortableEntry) this.state).toString()).append("}").toString();
            case 15:
                // The capacity of 100 is only an initial size; the builder grows as needed.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.state.getClass().getSimpleName()).append('{');
                int size = ((List) this.payload).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.payload).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
