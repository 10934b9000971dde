/*
 * Runs one of many unrelated background jobs from a single Runnable, chosen in run() by the kind
 * field. The three object fields primary, secondary and target carry that job's inputs, and each
 * case casts them back to the types it expects, so a runnable built with the wrong objects for its
 * kind fails with ClassCastException when run. The Context/ResultCallback constructor fixes kind
 * 0, and the ReportSender constructor fixes kind 26, which no case names, so that job takes the
 * default retry-delay path. Some jobs chain: kind 0 starts a TokenThread and keeps it in target,
 * and kind 4 posts a new kind-3 runnable to a Handler. Kind 21 hands its result to another thread
 * through a shared AtomicReference that it notifies when done.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import callback.ResultCallback;

import checks.Checks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.g0_2;
import com.google.android.gms.common.api.internal.h0_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z;
import com.google.android.gms.tasks.TaskCompletionSource;

import consumer.ResultConsumer;

import failure.FailureException;

import future.WorkFuture;

import ipc.ReferrerProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lazy.LazyHolder;

import listener.ListenerRef;

import measurement.AppServiceHost;
import measurement.ClientContext;
import measurement.ConditionalProperty;
import measurement.ConfigStore;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.Event;
import measurement.EventDatabase;
import measurement.EventParamsBundle;
import measurement.EventProcessor;
import measurement.EventStore;
import measurement.IdStore;
import measurement.JobRunner;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ParamHelper;
import measurement.ReferrerClientState;
import measurement.ServiceHelpers;
import measurement.ServiceProxy;
import measurement.SessionManager;
import measurement.UserProperty;

import org.json.JSONException;
import org.json.JSONObject;

import pending.PendingResult;

import reports.Report;

import request.NetworkRequest;

import sending.ReportSender;

import shared.ActionHandler;
import shared.EvaluatedEvent;
import shared.EventNames;
import app.util.RemoteCallTask;
import shared.TaskScheduler;

import spec.WorkInfoRow;

import status.Callback;
import status.NetworkType;

import tracking.WorkTracker;

import views.ViewTarget;

import work.WorkLog;
import work.WorkResult;

import worker.DispatchState;
import worker.ExecutionListener;
import worker.TrackerHolder;
import worker.WorkSpecRecord;

import app.analytics.TaggedWrapper;

/**
 * Kinds 0 to 25 each have a case in run(), and any other value runs waitForRetryDelay. The role of
 * primary, secondary and target changes with the kind, so it has to be read from the case that
 * handles it.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Set once by each constructor. In kind 21 it is an AtomicReference that serves as the result
     * slot, the lock and the notify target for the thread awaiting the id.
     */
    public final Object primary;
    public final Object secondary;
    // Selects which task run() performs.
    public int kind;
    /**
     * Target is the only non-final object field because run() for kind 0 replaces it with the
     * TokenThread it starts.
     */
    public Object target;

    /**
     * Builds a kind-0 job. Secondary is the Context used to read token data, and primary is the
     * callback told the outcome. Target stays null until run() stores the started TokenThread
     * there.
     */
    public TaskRunnable(Context context, ResultCallback resultCallback) {
        this.kind = 0;
        this.primary = resultCallback;
        this.secondary = context;
    }

    /**
     * The caller picks kind here and must pass objects whose types match what that kind's case in
     * run() casts them to.
     */
    public TaskRunnable(Object primary, Object secondary, Object target, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.target = target;
        this.secondary = secondary;
    }

    // The trailing int only distinguishes this argument order from the four-argument constructor.
    public TaskRunnable(Object target, Object primary, Object secondary, int kind, int variant) {
        // Kind 4 uses this form to build the kind-3 runnable it posts, passing itself as target.
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads the app instance id from the remote service and stores the outcome in the
     * AtomicReference held in primary, with secondary as the ClientContext and target as the
     * AppServiceHost. The whole body runs while holding the reference's monitor, which notify() in
     * the finally block requires. That notify wakes a thread waiting on the same reference once a
     * result or failure is in. Consent denial sets the reference to null, while a missing proxy or
     * a RemoteException only logs and leaves the reference as it was.
     */
    private final void fetchAppInstanceId() {
        AtomicReference atomicReference = (AtomicReference) this.primary;
        synchronized (atomicReference) {
            try {
                ConsentState consentState = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
                MeasurementService.requireInit(consentState);
                // When analytics storage consent is denied, the id is cleared from both the
                // IdStore and the consent state's app instance store before the reference is
                // nulled, so no earlier id stays stored.
                if (!consentState.getConsentSettings().allows(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
                    MeasurementService.requireActive(logger);
                    logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                    IdStore idStore = ((MeasurementService) ((AppServiceHost) this.target).service).idStore;
                    MeasurementService.requireCreated(idStore);
                    idStore.appInstanceId.set(null);
                    ConsentState consentState2 = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
                    MeasurementService.requireInit(consentState2);
                    consentState2.appInstanceStore.setAppInstanceId(null);
                    ((AtomicReference) this.primary).set(null);
                } else {
                    ServiceProxy serviceProxy = ((AppServiceHost) this.target).proxy;
                    // Without a bound proxy there is no service to ask, so only an error is
                    // logged.
                    if (serviceProxy == null) {
                        MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
                        MeasurementService.requireActive(logger);
                        logger.errors.log("Failed to get app instance id");
                    } else {
                        Checks.checkNotNull((ClientContext) this.secondary);
                        ((AtomicReference) this.primary).set(serviceProxy.getAppInstanceId((ClientContext) this.secondary));
                        String appInstanceId = (String) ((AtomicReference) this.primary).get();
                        // Only a non-null id is written, and it goes to both the IdStore and the
                        // app instance store so the two stay in step.
                        if (appInstanceId != null) {
                            IdStore idStore = ((MeasurementService) ((AppServiceHost) this.target).service).idStore;
                            MeasurementService.requireCreated(idStore);
                            idStore.appInstanceId.set(appInstanceId);
                            ConsentState consentState2 = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
                            MeasurementService.requireInit(consentState2);
                            consentState2.appInstanceStore.setAppInstanceId(appInstanceId);
                        }
                        ((AppServiceHost) this.target).refreshAppInstanceId();
                    }
                }
            } catch (RemoteException e) {
                MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
                MeasurementService.requireActive(logger);
                logger.errors.logWith(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) this.primary).notify();
            }
        }
    }

    /**
     * Same steps as fetchAppInstanceId, but the result goes to paramHelper.deliver from the
     * finally block instead of through a shared reference. appInstanceId stays null on consent
     * denial, a missing proxy or a RemoteException, so in those cases the callback in secondary
     * receives null.
     */
    private final void fetchAppInstanceIdForCallback() {
        String appInstanceId = null;
        try {
            ConsentState consentSettings = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
            MeasurementService.requireInit(consentSettings);
            if (!consentSettings.getConsentSettings().allows(ConsentType.ANALYTICS_STORAGE)) {
                MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
                MeasurementService.requireActive(logger);
                logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                IdStore idStore = ((MeasurementService) ((AppServiceHost) this.target).service).idStore;
                MeasurementService.requireCreated(idStore);
                idStore.appInstanceId.set(null);
                ConsentState consentState = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
                MeasurementService.requireInit(consentState);
                consentState.appInstanceStore.setAppInstanceId(null);
            } else {
                ServiceProxy serviceProxy = ((AppServiceHost) this.target).proxy;
                if (serviceProxy == null) {
                    MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
                    MeasurementService.requireActive(logger);
                    logger.errors.log("Failed to get app instance id");
                } else {
                    // Unlike fetchAppInstanceId, primary holds the ClientContext here, and
                    // secondary is the object deliver receives.
                    Checks.checkNotNull((ClientContext) this.primary);
                    appInstanceId = serviceProxy.getAppInstanceId((ClientContext) this.primary);
                    if (appInstanceId != null) {
                        IdStore idStore2 = ((MeasurementService) ((AppServiceHost) this.target).service).idStore;
                        MeasurementService.requireCreated(idStore2);
                        idStore2.appInstanceId.set(appInstanceId);
                        ConsentState consentState2 = ((MeasurementService) ((AppServiceHost) this.target).service).consent;
                        MeasurementService.requireInit(consentState2);
                        consentState2.appInstanceStore.setAppInstanceId(appInstanceId);
                    }
                    ((AppServiceHost) this.target).refreshAppInstanceId();
                }
            }
        } catch (RemoteException e) {
            MeasurementLogger logger = ((MeasurementService) ((AppServiceHost) this.target).service).logger;
            MeasurementService.requireActive(logger);
            logger.errors.logWith(e, "Failed to get app instance id");
        } finally {
            ParamHelper paramHelper = ((MeasurementService) ((AppServiceHost) this.target).service).paramHelper;
            MeasurementService.requireInit(paramHelper);
            // Deliver also runs when an unchecked exception escapes the try, passing whatever
            // appInstanceId held at that point before the exception continues outward.
            paramHelper.deliver(appInstanceId, (k0_2) this.secondary);
        }
    }

    /**
     * With a non-null view in secondary, target's getClass() is called, which throws
     * NullPointerException if target is null. With a null view nothing happens.
     */
    private void checkView() {
        if (((View) this.secondary) != null) {
            ((ViewTarget) this.target).getClass();
        }
    }

    /**
     * Kind 26 has no case in run(), so this job always runs waitForRetryDelay. Target is the
     * sender, primary the report, and secondary the completion source passed on to send().
     */
    public TaskRunnable(ReportSender reportSender, Report report, TaskCompletionSource taskCompletionSource) {
        this.kind = 26;
        this.target = reportSender;
        this.primary = report;
        this.secondary = taskCompletionSource;
    }

    /**
     * Sends the report first, then resets the sender's counter to 0, then blocks the calling
     * thread for a computed delay. The delay is 60000 / rate milliseconds, scaled by multiplier
     * raised to the jitter value and capped at 3600000 ms. For example, rate 1, multiplier 2 and
     * jitter 3 give 60000 × 8 = 480000 ms, logged as "480.00 s". Any product over an hour is cut
     * to 3600000.
     */
    private void waitForRetryDelay() {
        ((ReportSender) this.target).send((Report) this.primary, (TaskCompletionSource) this.secondary);
        ((AtomicInteger) ((ReportSender) this.target).state.count).set(0);
        ReportSender reportSender = (ReportSender) this.target;
        // Exponential back-off, capped at one hour.
        double baseDelay = 60000.0d / reportSender.rate;
        double computeJitter = reportSender.computeJitter();
        double pow = Math.pow(reportSender.multiplier, computeJitter);
        double delay = Math.min(3600000.0d, baseDelay * pow);
        Object[] objArr = new Object[1];
        // Locale.US keeps '.' as the decimal separator in the logged seconds, whatever the device
        // locale.
        objArr[0] = Double.valueOf(delay / 1000.0d);
        String message = "Delay for: " + String.format(Locale.US, "%.2f", objArr) + " s for report: " + ((Report) this.primary).name;
        // The line is only written when debug logging is enabled for this tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // The cast to long drops fractional milliseconds. An InterruptedException ends the wait
        // early and is swallowed, and since sleep clears the interrupt status when it throws,
        // callers cannot see that the interrupt happened.
        try {
            Thread.sleep((long) delay);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Dispatches on kind. Every case returns, or for kind 15 throws, so no case falls through into
     * the next.
     */
    @Override
    public final void run() {
        String baseUrl;
        switch (this.kind) {
            // Kind 0 reads token data from the Context in secondary and, when there is any, starts
            // a TokenThread that makes the request in the background. The callback in primary is
            // then handed f_2.a() at once, without waiting for that thread. A null callback is
            // skipped.
            case 0:
                Context context = (Context) this.secondary;
                String.valueOf(System.currentTimeMillis());
                // The static a_5 value picks the host: 0 and 1 each select one base URL, and any
                // other value leaves baseUrl empty, so the request string starts with the path
                // alone.
                switch (com.bumptech.glide.d_2.a_5) {
                    case 0:
                        baseUrl = "https://ssdk-sg.pangle.io";
                        break;
                    case 1:
                        baseUrl = "https://ssdk-va.pangle.io";
                        break;
                    default:
                        baseUrl = "";
                        break;
                }
                try {
                    byte[] tokenData = (byte[]) com.pgl.ssdk.ces.a_2.meta(301, context, null);
                    // With null or empty token data, f_2.a_5 is set to 501 and the method returns
                    // at once. In this case the callback is never called.
                    if (tokenData == null || tokenData.length <= 0) {
                        com.bumptech.glide.f_2.a_5 = 501;
                        return;
                    } else {
                        // The query carries fixed os, platform, ver and mode values plus values
                        // read from the f_2, d_2 and e.a_2 helpers and the Context.
                        StringBuilder sb = new StringBuilder();
                        sb.append(baseUrl).append("/ssdk/sd/token");
                        sb.append("?os=android");
                        sb.append("&app_id=").append(com.bumptech.glide.f_2.b);
                        sb.append("&did=").append(com.pgl.ssdk.ces.d_2.b());
                        sb.append("&app_ver=").append(com.pgl.ssdk.ces.e.a_2.a(context));
                        sb.append("&platform=android");
                        sb.append("&ver=1.0.0");
                        sb.append("&mode=1");
                        TokenThread tokenThread = new TokenThread(context, sb.toString(), tokenData);
                        this.target = tokenThread;
                        // Start comes before getLooper() so the Handler is built on the running
                        // thread's looper. Message 1 is then queued there to begin the work.
                        tokenThread.start();
                        TokenThread tokenThread2 = (TokenThread) this.target;
                        tokenThread2.handler = new Handler(tokenThread2.getLooper(), tokenThread2.handlerCallback);
                        ((TokenThread) this.target).handler.sendEmptyMessage(1);
                    }
                } catch (Throwable th) {
                    // Any failure while reading token data or starting the thread sets the same
                    // 501 value. Unlike the empty-data path, execution continues to the callback
                    // below.
                    com.bumptech.glide.f_2.a_5 = 501;
                }
                if (((ResultCallback) this.primary) != null) {
                    ((ResultCallback) this.primary).onResult(com.bumptech.glide.f_2.a());
                    return;
                }
                return;
            // Kind 1 passes the token bytes in primary and the Context in secondary to meta. An
            // Integer 0 or a String result ends the retries: attempts is reset, the thread in
            // target quits, a String is kept in f_2.c, and a_5 becomes 200. Any other result,
            // including null, increments attempts and queues message 1 again after 10000 ms.
            case 1:
                Object meta = com.pgl.ssdk.ces.a_2.meta(302, (Context) this.secondary, (byte[]) this.primary);
                if ((meta instanceof Integer) && ((Integer) meta).intValue() == 0) {
                    TokenThread tokenThread3 = (TokenThread) this.target;
                    tokenThread3.attempts = 0;
                    tokenThread3.quit();
                } else {
                    if (meta instanceof String) {
                        TokenThread tokenThread4 = (TokenThread) this.target;
                        tokenThread4.attempts = 0;
                        tokenThread4.quit();
                        com.bumptech.glide.f_2.c = (String) meta;
                    } else {
                        TokenThread tokenThread5 = (TokenThread) this.target;
                        tokenThread5.attempts++;
                        tokenThread5.handler.sendEmptyMessageDelayed(1, 10000L);
                        return;
                    }
                }
                com.bumptech.glide.f_2.a_5 = 200;
                return;
            // Kind 2: primary is a TaggedWrapper whose value, if non-null, receives the Typeface
            // held in secondary.
            case 2:
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.primary;
                Typeface typeface = (Typeface) this.secondary;
                com.facebook.internal.i_2 fontLoadCallback = (com.facebook.internal.i_2) taggedWrapper.value;
                if (fontLoadCallback != null) {
                    fontLoadCallback.n(typeface);
                    return;
                }
                return;
            // Kind 3 hands secondary to the consumer in primary. Kind 4 posts such a runnable to
            // deliver its result.
            case 3:
                ((ResultConsumer) this.primary).accept(this.secondary);
                return;
            // Kind 4 runs the Callable in primary on the current thread, then posts a kind-3
            // runnable to the Handler in target so the consumer in secondary gets the result on
            // the handler's thread. Any exception from call() is swallowed, and the consumer
            // receives null instead.
            case 4:
                Object result = null;
                try {
                    result = ((Callable) this.primary).call();
                } catch (Exception e) {
                }
                Handler handler = (Handler) this.target;
                ResultConsumer resultConsumer = (ResultConsumer) this.secondary;
                // The five-argument constructor sets primary to the consumer and secondary to the
                // result, matching what kind 3 reads.
                handler.post(new TaskRunnable(this, resultConsumer, result, 3, 0));
                return;
            // Kind 5 waits on the PendingResult in target and reports to the listener in primary
            // for the id in secondary. If the wait is interrupted or the result failed,
            // needsReschedule keeps its default of true.
            case 5:
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((PendingResult) this.target).get();
                } catch (InterruptedException | ExecutionException e2) {
                }
                ((ExecutionListener) this.primary).onExecuted((String) this.secondary, needsReschedule);
                return;
            // Kind 6 blocks until the PendingResult in primary completes, then starts the record's
            // work and links the returned future to the WorkFuture in secondary. Any throwable,
            // whether from the wait or from startWork(), is set as that WorkFuture's exception
            // instead.
            case 6:
                WorkFuture workFuture = (WorkFuture) this.secondary;
                try {
                    ((PendingResult) this.primary).get();
                    WorkLog.getInstance().debug(WorkSpecRecord.TAG, String.format("Starting work for %s", ((WorkSpecRecord) this.target).spec.id));
                    ((WorkSpecRecord) this.target).future = ((WorkSpecRecord) this.target).runner.startWork();
                    workFuture.setFuture(((WorkSpecRecord) this.target).future);
                    return;
                } catch (Throwable th2) {
                    workFuture.setException(th2);
                    return;
                }
            // Kind 7 waits for the WorkFuture in primary and stores its result on the record in
            // target. A null result is logged as a failure and leaves record.result unchanged.
            // Cancellation and other failures are only logged, using the description in secondary.
            case 7:
                String workDescription = (String) this.secondary;
                // The cleanup() call in the finally block runs after every outcome below,
                // including each return.
                try {
                    WorkResult workResult = (WorkResult) ((WorkFuture) this.primary).get();
                    if (workResult == null) {
                        WorkLog.getInstance().warn(WorkSpecRecord.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkSpecRecord) this.target).spec.id));
                    } else {
                        WorkLog.getInstance().debug(WorkSpecRecord.TAG, String.format("%s returned a %s result.", ((WorkSpecRecord) this.target).spec.id, workResult));
                        ((WorkSpecRecord) this.target).result = workResult;
                    }
                    return;
                } catch (CancellationException e3) {
                    WorkLog.getInstance().error(WorkSpecRecord.TAG, String.format("%s was cancelled", workDescription), e3);
                    return;
                } catch (InterruptedException | ExecutionException e4) {
                    WorkLog.getInstance().warn(WorkSpecRecord.TAG, String.format("%s failed because it threw an exception/error", workDescription), e4);
                    return;
                } finally {
                    ((WorkSpecRecord) this.target).cleanup();
                }
            // Kind 8 loads the row for the id in secondary from the database in primary and
            // ignores a missing row or one without constraints. Otherwise, under the tracker's
            // lock, the row is put in the id map, appended to the list, and the whole list is
            // passed to the notifier. Running twice for one id replaces the map entry but appends
            // the row to the list a second time.
            case 8:
                WorkInfoRow workInfoRow = ((WorkDatabase) this.primary).t().i((String) this.secondary);
                if (workInfoRow != null && workInfoRow.hasConstraints()) {
                    synchronized (((WorkTracker) this.target).lock) {
                        ((WorkTracker) this.target).runningById.put((String) this.secondary, workInfoRow);
                        ((WorkTracker) this.target).runningList.add(workInfoRow);
                        ((WorkTracker) this.target).notifier.notifyChanged(((WorkTracker) this.target).runningList);
                    }
                    return;
                }
                return;
            // Kind 9 registers the ListenerRef in target with the holder's tracker for the id in
            // secondary.
            case 9:
                ((TrackerHolder) this.primary).tracker.track((String) this.secondary, (ListenerRef) this.target);
                return;
            // Kind 10 takes the holder's lock and prints the failure's stack trace only when the
            // holder is not yet done, has a value, and a failure was given. Done is then set true
            // in every case. The complete() call comes after the lock is released.
            case 10:
                LazyHolder lazyHolder = (LazyHolder) this.primary;
                FailureException failureException = (FailureException) this.secondary;
                synchronized (lazyHolder) {
                    try {
                        if (!lazyHolder.done && lazyHolder.value != null && failureException != null) {
                            failureException.printStackTrace();
                        }
                        lazyHolder.done = true;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                lazyHolder.complete();
                return;
            // Kind 11 calls the LifecycleCallback in primary in a fixed order, with each step
            // gated by target's d. A d above 0 calls onCreate with the bundle stored under the key
            // in secondary, or null when e is null; 2 or more adds onStart, 3 adds onResume, 4
            // onStop and 5 onDestroy. For example, d = 3 yields onCreate, onStart, onResume.
            case 11:
                if (((g0_2) this.target).d > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
                    g0_2 lifecycleStateA = (g0_2) this.target;
                    lifecycleCallback.onCreate(lifecycleStateA.e != null ? lifecycleStateA.e.getBundle((String) this.secondary) : null);
                }
                if (((g0_2) this.target).d >= 2) {
                    ((LifecycleCallback) this.primary).onStart();
                }
                if (((g0_2) this.target).d >= 3) {
                    ((LifecycleCallback) this.primary).onResume();
                }
                if (((g0_2) this.target).d >= 4) {
                    ((LifecycleCallback) this.primary).onStop();
                }
                if (((g0_2) this.target).d >= 5) {
                    ((LifecycleCallback) this.primary).onDestroy();
                    return;
                }
                return;
            // Kind 12 takes the same steps as kind 11, read from an h0_2 target instead of a g0_2.
            case 12:
                if (((h0_2) this.target).d > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.primary;
                    h0_2 lifecycleStateB = (h0_2) this.target;
                    lifecycleCallback2.onCreate(lifecycleStateB.e != null ? lifecycleStateB.e.getBundle((String) this.secondary) : null);
                }
                if (((h0_2) this.target).d >= 2) {
                    ((LifecycleCallback) this.primary).onStart();
                }
                if (((h0_2) this.target).d >= 3) {
                    ((LifecycleCallback) this.primary).onResume();
                }
                if (((h0_2) this.target).d >= 4) {
                    ((LifecycleCallback) this.primary).onStop();
                }
                if (((h0_2) this.target).d >= 5) {
                    ((LifecycleCallback) this.primary).onDestroy();
                    return;
                }
                return;
            // Kind 13 runs the named action, with JSON args, against each handler in target in
            // turn. An empty name is logged and ignored. The name is lowercased with the device's
            // default locale.
            case 13:
                String actionName = (String) this.primary;
                String actionArgs = (String) this.secondary;
                ActionHandler[] actionHandlerArr = (ActionHandler[]) this.target;
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String lowerCase = actionName.toLowerCase();
                JSONObject args = null;
                // Empty args become an empty JSON object. Args that fail to parse are logged and
                // leave args null, so no handler runs.
                if (TextUtils.isEmpty(actionArgs)) {
                    args = new JSONObject();
                } else {
                    try {
                        args = new JSONObject(actionArgs);
                    } catch (JSONException e6) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + actionArgs);
                    }
                }
                if (args != null) {
                    Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + args.toString());
                    // Each handler's task runs on that handler's own executor while this thread
                    // blocks on get(). The first handler to return true stops the loop. A false
                    // result, or a failure that is only logged, moves on to the next handler.
                    for (ActionHandler actionHandler : actionHandlerArr) {
                        FutureTask futureTask = new FutureTask(new RemoteCallTask(actionHandler, lowerCase, args));
                        actionHandler.executor().execute(futureTask);
                        try {
                            if (((Boolean) futureTask.get()).booleanValue()) {
                                return;
                            }
                        } catch (ExecutionException e7) {
                            Log.d("UserMessagingPlatform", com.google.android.material.datepicker.f_2.i("Failed to run Action[", lowerCase, "]: "), e7.getCause());
                        } catch (InterruptedException e8) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e8);
                        }
                    }
                    return;
                }
                return;
            // Kind 14 posts a runnable built from the callback in secondary to the dispatch
            // state's handler. It then asks the scheduler to schedule only when the request in
            // target needs a network type other than NOT_REQUIRED.
            case 14:
                DispatchState dispatchState = (DispatchState) this.primary;
                Callback callback = (Callback) this.secondary;
                NetworkRequest networkRequest = (NetworkRequest) this.target;
                ((Handler) dispatchState.handler).post(new androidx.activity.i_2(callback, 23));
                if (((NetworkType) networkRequest.networkType) != NetworkType.NOT_REQUIRED) {
                    ((TaskScheduler) dispatchState.scheduler).schedule();
                    return;
                }
                return;
            // Kind 15 must run on the session manager's worker thread, which is checked before and
            // after the call. It puts the package name into a Bundle, passes it to transact with
            // the value 1, and logs a null reply or any exception. Every path then ends by
            // throwing IllegalStateException, so this case never returns normally.
            case 15:
                com.facebook.internal.b_2 installReferrerTask = (com.facebook.internal.b_2) this.target;
                ReferrerClientState referrerClientState = (ReferrerClientState) installReferrerTask.e;
                String packageName = (String) installReferrerTask.d;
                b0_2 referrerService = (b0_2) this.primary;
                MeasurementService measurementService = referrerClientState.service;
                SessionManager sessionManager = measurementService.sessionManager;
                MeasurementService.requireActive(sessionManager);
                sessionManager.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                try {
                    ReferrerProxy referrerProxy = (z) referrerService;
                    Parcel parcelObtainParcel = referrerProxy.obtainParcel();
                    y_2.c(parcelObtainParcel, bundle);
                    Parcel parcelTransact = referrerProxy.transact(parcelObtainParcel, 1);
                    Bundle reply = (Bundle) y_2.a(parcelTransact, Bundle.CREATOR);
                    parcelTransact.recycle();
                    if (reply == null) {
                        MeasurementService.requireActive(measurementService.logger);
                        measurementService.logger.errors.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e9) {
                    MeasurementService.requireActive(measurementService.logger);
                    measurementService.logger.errors.logWith(e9.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                SessionManager sessionManager2 = measurementService.sessionManager;
                MeasurementService.requireActive(sessionManager2);
                sessionManager2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            // Stores the default event parameters for the app id in paramsAppId. A null or empty
            // bundle is stored as an empty parameter set.
            case 16:
                // Kind 16: primary is the processor, secondary the app id and target the bundle.
                // The database checks require the worker thread and an initialized database before
                // any work starts.
                EventProcessor eventProcessor = (EventProcessor) this.primary;
                String paramsAppId = (String) this.secondary;
                Bundle defaultParams = (Bundle) this.target;
                EventDatabase eventDatabase = eventProcessor.services.database;
                ServiceHelpers.requireInitialized(eventDatabase);
                eventDatabase.verifyWorkerThread();
                eventDatabase.verifyInitialized();
                Object databaseService = eventDatabase.service;
                MeasurementService measurementService2 = (MeasurementService) databaseService;
                Checks.checkNotEmpty(paramsAppId);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventParamsBundle eventParamsBundle;
                if (defaultParams != null && !defaultParams.isEmpty()) {
                    // Working on a copy lets entries be removed through the iterator, avoiding
                    // ConcurrentModificationException and leaving the caller's bundle as it was.
                    Bundle paramsCopy = new Bundle(defaultParams);
                    Iterator<String> iterator = paramsCopy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String paramName = iterator.next();
                        // Entries with a null key are dropped with an error, and entries whose
                        // normalized value is null are dropped with a warning. The rest are
                        // written back in normalized form by putParam.
                        if (paramName == null) {
                            MeasurementService.requireActive(measurementService2.logger);
                            measurementService2.logger.errors.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamHelper paramHelper = measurementService2.paramHelper;
                        MeasurementService.requireInit(paramHelper);
                        Object paramValue = paramHelper.normalizeParamValue(paramsCopy.get(paramName), paramName);
                        if (paramValue == null) {
                            MeasurementService.requireActive(measurementService2.logger);
                            measurementService2.logger.warnings.logWith(measurementService2.nameResolver.formatParamName(paramName), "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamHelper paramHelper2 = measurementService2.paramHelper;
                        MeasurementService.requireInit(paramHelper2);
                        paramHelper2.putParam(paramName, paramValue, paramsCopy);
                    }
                    eventParamsBundle = new EventParamsBundle(paramsCopy);
                } else {
                    eventParamsBundle = new EventParamsBundle(new Bundle());
                }
                EventStore eventStore = eventDatabase.services.eventStore;
                ServiceHelpers.requireInitialized(eventStore);
                g2_2 paramsBuilder = h2_2.p();
                if (paramsBuilder.e) {
                    paramsBuilder.g();
                    paramsBuilder.e = false;
                }
                h2_2.B(0L, (h2_2) paramsBuilder.d);
                // Each remaining parameter becomes one entry whose value is written by
                // eventStore.putValue; for example, {a:1, b:"x"} gives two entries. The non-null
                // check holds after the filtering above.
                for (String key : eventParamsBundle.values.keySet()) {
                    k2_2 paramEntryBuilder = l2_2.p();
                    paramEntryBuilder.i(key);
                    Object value = eventParamsBundle.values.get(key);
                    Checks.checkNotNull(value);
                    eventStore.putValue(paramEntryBuilder, value);
                    paramsBuilder.j(paramEntryBuilder);
                }
                // The built message is serialized to bytes, and its length is logged. The bytes
                // then go into the parameters column of the row keyed by app_id.
                byte[] byteArray = ((h2_2) paramsBuilder.e()).b();
                MeasurementService.requireActive(measurementService2.logger);
                measurementService2.logger.debugs.logWithParams(measurementService2.nameResolver.formatEventName(paramsAppId), Integer.valueOf(byteArray.length), "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", paramsAppId);
                contentValues.put("parameters", byteArray);
                try {
                    // With CONFLICT_REPLACE a row that breaks a unique constraint is replaced
                    // rather than rejected. A return of -1 means the insert
                    // did not happen and is only logged.
                    if (eventDatabase.getWritableDb().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        MeasurementService.requireActive(((MeasurementService) databaseService).logger);
                        ((MeasurementService) databaseService).logger.errors.logWith(MeasurementLogger.toLogName(paramsAppId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e10) {
                    MeasurementService.requireActive(measurementService2.logger);
                    measurementService2.logger.errors.logWithParams(MeasurementLogger.toLogName(paramsAppId), e10, "Error storing default event parameters. appId");
                    return;
                }
            // Kind 17 ensures services are started, then inserts the UserProperty in primary when
            // its value source holds no value and updates it otherwise, for the ClientContext in
            // secondary.
            case 17:
                ((EventProcessor) this.target).services.ensureStarted();
                if (((UserProperty) this.primary).valueSource.getValue() == null) {
                    ((EventProcessor) this.target).services.insertUserProperty((UserProperty) this.primary, (ClientContext) this.secondary);
                    return;
                } else {
                    ((EventProcessor) this.target).services.updateUserProperty((UserProperty) this.primary, (ClientContext) this.secondary);
                    return;
                }
            // Kind 18 first renames a _cmp event to _cmpx when its _cis parameter is either
            // referrer string, keeping params, origin and timestamp; an event with no params is
            // left alone. Then, if EES is enabled and loaded for the app, the event is evaluated
            // before being dispatched through the processor in target.
            case 18:
                EventProcessor eventProcessor2 = (EventProcessor) this.target;
                Event event = (Event) this.primary;
                if ("_cmp".equals(event.name)) {
                    EventParamsBundle eventParamsBundle2 = event.params;
                    if (eventParamsBundle2 != null && eventParamsBundle2.values.size() != 0) {
                        String campaignSource = eventParamsBundle2.values.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            eventProcessor2.services.logger().verbose.logWith(event.toString(), "Event has been filtered ");
                            event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                String eventName = event.name;
                EventProcessor eventProcessor3 = (EventProcessor) this.target;
                ClientContext clientContext = (ClientContext) this.secondary;
                ServiceHelpers serviceHelpers = eventProcessor3.services;
                ConfigStore configStore = serviceHelpers.configStore;
                EventStore eventStore2 = serviceHelpers.eventStore;
                ServiceHelpers.requireInitialized(configStore);
                // When EES is not enabled for the app id, or no evaluator is loaded, the event is
                // dispatched unchanged. An empty app id never looks one up.
                if (!configStore.isEesEnabled(clientContext.appId)) {
                    eventProcessor3.dispatchEvent(event, clientContext);
                    return;
                }
                String appId = clientContext.appId;
                serviceHelpers.logger().debugs.logWith(appId, "EES config found for");
                ConfigStore configStore2 = serviceHelpers.configStore;
                ServiceHelpers.requireInitialized(configStore2);
                f0_2 eventEvaluator = null;
                if (!TextUtils.isEmpty(appId)) {
                    eventEvaluator = (f0_2) configStore2.eesConfigs.get(appId);
                }
                if (eventEvaluator == null) {
                    serviceHelpers.logger().debugs.logWith(appId, "EES not loaded for");
                    eventProcessor3.dispatchEvent(event, clientContext);
                    return;
                }
                EvaluatedEvent evaluation = null;
                boolean applied = false;
                // The evaluator gets the event's params, its timestamp, and a name mapped through
                // EventNames.resolve, falling back to the raw name when that returns null. An
                // evaluation error is logged and leaves applied false.
                try {
                    evaluation = eventEvaluator.c;
                    ServiceHelpers.requireInitialized(eventStore2);
                    HashMap maybeBuildParams = eventStore2.buildParams(event.params.copyBundle(), true);
                    String resolvedName = EventNames.resolve(eventName, com.bumptech.glide.c_2.l, com.bumptech.glide.c_2.j);
                    String evaluatedName = resolvedName == null ? eventName : resolvedName;
                    applied = eventEvaluator.b(new com.google.android.gms.internal.measurement.b_2(maybeBuildParams, event.timestamp, evaluatedName));
                } catch (com.google.android.gms.internal.measurement.v0_2 e11) {
                    serviceHelpers.logger().errors.logWithParams(clientContext.origin, eventName, "EES error. appId, eventName");
                }
                // When evaluation was not applied, the original event goes out unchanged.
                if (!applied) {
                    serviceHelpers.logger().debugs.logWith(eventName, "EES was not applied to event");
                    eventProcessor3.dispatchEvent(event, clientContext);
                    return;
                }
                // If evaluation changed the event, the edited version replaces the original;
                // otherwise the original is sent. Every event the evaluator created is then
                // dispatched after the main one, so one main event plus two created events gives
                // three dispatches.
                EvaluatedEvent evaluatedEvent = eventEvaluator.c;
                if (!((com.google.android.gms.internal.measurement.b_2) evaluatedEvent.current).equals((com.google.android.gms.internal.measurement.b_2) evaluatedEvent.original)) {
                    serviceHelpers.logger().debugs.logWith(eventName, "EES edited event");
                    ServiceHelpers.requireInitialized(eventStore2);
                    eventProcessor3.dispatchEvent(eventStore2.toEvent((com.google.android.gms.internal.measurement.b_2) evaluation.current), clientContext);
                } else {
                    eventProcessor3.dispatchEvent(event, clientContext);
                }
                if (!((List) eventEvaluator.c.events).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.b_2 eventData : (List<com.google.android.gms.internal.measurement.b_2>) evaluation.events) {
                        serviceHelpers.logger().debugs.logWith(eventData.a_5, "EES logging created event");
                        ServiceHelpers.requireInitialized(eventStore2);
                        eventProcessor3.dispatchEvent(eventStore2.toEvent(eventData), clientContext);
                    }
                }
                return;
            // Kind 19 ensures services are started, then sends the Event in primary under the name
            // in secondary.
            case 19:
                ((EventProcessor) this.target).services.ensureStarted();
                ((EventProcessor) this.target).services.sendEventWithName((Event) this.primary, (String) this.secondary);
                return;
            // Kind 20 ensures services are started, then inserts the ConditionalProperty in
            // primary when getValue() is null and updates it otherwise.
            case 20:
                ((EventProcessor) this.target).services.ensureStarted();
                if (((ConditionalProperty) this.primary).getValue() == null) {
                    ((EventProcessor) this.target).services.insertConditional((ConditionalProperty) this.primary, (ClientContext) this.secondary);
                    return;
                } else {
                    ((EventProcessor) this.target).services.updateConditional((ConditionalProperty) this.primary, (ClientContext) this.secondary);
                    return;
                }
            // Kind 21: primary is the shared AtomicReference, secondary the ClientContext, and
            // target the AppServiceHost.
            case 21:
                fetchAppInstanceId();
                return;
            // Kind 22: primary is the ClientContext, and secondary is the object that receives the
            // id.
            case 22:
                fetchAppInstanceIdForCallback();
                return;
            // Kind 23 sends the Bundle in secondary as default event parameters for the
            // ClientContext in primary. A missing proxy or a RemoteException is only logged.
            case 23:
                try {
                    ServiceProxy serviceProxy3 = ((AppServiceHost) this.target).proxy;
                    if (serviceProxy3 == null) {
                        MeasurementService.requireActive(((MeasurementService) ((AppServiceHost) this.target).service).logger);
                        ((MeasurementService) ((AppServiceHost) this.target).service).logger.errors.log("Failed to send default event parameters to service");
                    } else {
                        Checks.checkNotNull((ClientContext) this.primary);
                        serviceProxy3.sendDefaultParams((Bundle) this.secondary, (ClientContext) this.primary);
                    }
                    return;
                } catch (RemoteException e13) {
                    MeasurementService.requireActive(((MeasurementService) ((AppServiceHost) this.target).service).logger);
                    ((MeasurementService) ((AppServiceHost) this.target).service).logger.errors.logWith(e13, "Failed to send default event parameters to service");
                    return;
                }
            // Kind 24 logs through the MeasurementLogger in secondary, then reports the
            // JobParameters in target as finished through the helper's job runner.
            case 24:
                androidx.emoji2.text.p_2 jobServiceHelper = (androidx.emoji2.text.p_2) this.primary;
                MeasurementLogger measurementLogger = (MeasurementLogger) this.secondary;
                measurementLogger.debugs.log("AppMeasurementJobService processed last upload request.");
                ((JobRunner) jobServiceHelper.c).jobFinished((JobParameters) this.target);
                return;
            // Kind 25: the view is in secondary and the ViewTarget in target.
            case 25:
                checkView();
                return;
            // Covers every kind without a case, including 26 from the ReportSender constructor.
            default:
                waitForRetryDelay();
                return;
        }
    }
}
