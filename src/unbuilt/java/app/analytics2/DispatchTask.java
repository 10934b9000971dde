/*
 * A Runnable that packs one int selector with a target and an argument, so many unrelated deferred
 * actions share one class. run switches on the selector and casts both objects to the types that
 * branch expects, so a task built with mismatched objects fails with ClassCastException only when
 * it runs. The branches send one custom app event, register feature callbacks, finish a scheduled
 * job, fill a provider once, add to a lazy provider set, load a javascript: URL, forward an
 * intent, complete a task source, run an action before an IndexedTask, report a native ad load
 * failure, and attach a view to an activity container.
 */
package app.analytics2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.view.ViewGroup;

import components.LazyProviderSet;
import components.SwappableProvider;

import com.facebook.appevents.l_2;
import com.facebook.internal.q_2;
import com.facebook.internal.r_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.w_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.n_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import inject.ProviderHandler;
import inject.ValueProvider;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import lists.ListFactory;

import safety.CrashShield;

import tasks.IndexedTask;

import analytics.core.ActivityLifecycleListener;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object argument;
    public final Object target;

    /**
     * Fixes the type at 11. No case has that label, so run takes the default branch, which reads
     * argument as the controller and target as the script, matching this assignment.
     */
    public DispatchTask(com.ironsource.mediationsdk.testSuite.e.b_2 controller, String script) {
        this.type = 0xb;
        this.argument = controller;
        this.target = script;
    }

    /**
     * The parameter order is target, type, argument, which differs from the field order. Callers
     * must pass the target first.
     */
    public DispatchTask(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Runs the deferred action selected by type on the stored target and argument.
    @Override
    public final void run() {
        ProviderHandler handler;
        switch (this.type) {
            // Sends the single event as a one-item CUSTOM_APP_EVENTS list. An error inside sending
            // flags only RemoteEventService, an error around it flags PurchaseEventHelper, and in
            // either case only this event is lost.
            case 0:
                String applicationId = (String) this.target;
                com.facebook.appevents.e_2 event = (com.facebook.appevents.e_2) this.argument;
                if (!CrashShield.isCrashing(PurchaseEventHelper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        RemoteEventService service = RemoteEventService.INSTANCE;
                        List events = ListFactory.listOf(event);
                        if (!CrashShield.isCrashing(RemoteEventService.class)) {
                            try {
                                RemoteEventService.INSTANCE.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, events);
                            } catch (Throwable error) {
                                CrashShield.handle(RemoteEventService.class, error);
                            }
                        }
                    } catch (Throwable error) {
                        CrashShield.handle(PurchaseEventHelper.class, error);
                    }
                }
                break;
            // Builds five r_2 pairs, one per feature constant, each with an e_2 made from its own
            // int code, and passes each to t_2.c in this fixed order.
            case 1:
                l_2 appEventsLogger = (l_2) this.target;
                w_2 appSettings = w_2.a;
                appEventsLogger.getClass();
                s_2 gateKeepers = s_2.a;
                q_2 aamFeature = q_2.AAM;
                com.applovin.exoplayer2.a.e_2 aamCallback = new com.applovin.exoplayer2.a.e_2(0x16);
                t_2.c(new r_2(aamCallback, aamFeature));
                q_2 filteringFeature = q_2.RestrictiveDataFiltering;
                com.applovin.exoplayer2.a.e_2 filteringCallback = new com.applovin.exoplayer2.a.e_2(0x17);
                t_2.c(new r_2(filteringCallback, filteringFeature));
                q_2 privacyFeature = q_2.PrivacyProtection;
                com.applovin.exoplayer2.a.e_2 privacyCallback = new com.applovin.exoplayer2.a.e_2(0x18);
                t_2.c(new r_2(privacyCallback, privacyFeature));
                q_2 deactivationFeature = q_2.EventDeactivation;
                com.applovin.exoplayer2.a.e_2 deactivationCallback = new com.applovin.exoplayer2.a.e_2(0x19);
                t_2.c(new r_2(deactivationCallback, deactivationFeature));
                q_2 iapFeature = q_2.IapLogging;
                com.applovin.exoplayer2.a.e_2 iapCallback = new com.applovin.exoplayer2.a.e_2(0x1a);
                t_2.c(new r_2(iapCallback, iapFeature));
                break;
            case 2:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int serviceState = JobInfoSchedulerService.c;
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            case 3:
                SwappableProvider optionalProvider = (SwappableProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // A provider can be set only once. A second call finds a non-empty delegate and
                // throws.
                if (optionalProvider.delegate != SwappableProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The pending handler is taken and cleared in the same locked step that installs
                // the delegate. It is then called after the lock is released.
                synchronized (optionalProvider) {
                    ProviderHandler pendingHandler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                    handler = pendingHandler;
                }
                handler.handle(provider);
                break;
            case 4:
                LazyProviderSet lazySet = (LazyProviderSet) this.target;
                ValueProvider addedProvider = (ValueProvider) this.argument;
                // Before the set's values exist, the provider is queued. Afterwards its value is
                // fetched immediately and added, all under the set's lock.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(addedProvider);
                    } else {
                        lazySet.values.add(addedProvider.get());
                    }
                }
                break;
            // Reached by type 11 from the two-argument constructor, and by 5 or any other unlisted
            // type.
            default:
                com.ironsource.mediationsdk.testSuite.e.b_2 controller = (com.ironsource.mediationsdk.testSuite.e.b_2) this.argument;
                String script = (String) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(script, "$script");
                // The script is prefixed with the scheme, so "f()" is loaded as "javascript:f()".
                controller.c.loadUrl("javascript:".concat(script));
                break;
            case 6:
                ActivityLifecycleListener lifecycleListener = (ActivityLifecycleListener) this.target;
                Intent intent = (Intent) this.argument;
                lifecycleListener.getClass();
                ActivityLifecycleListener.handleAnalyticsIntent(intent);
                break;
            case 7:
                n_2 messagingTask = (n_2) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
                messagingTask.getClass();
                // The result, or any Exception thrown while computing it, goes to the completion
                // source, so the waiting task completes either way.
                try {
                    completionSource.setResult(messagingTask.a());
                } catch (Exception exception) {
                    completionSource.setException(exception);
                }
                break;
            case 8:
                Runnable action = (Runnable) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(action, "$it");
                Intrinsics.checkNotNullParameter(latch, "$latch");
                // The action runs before the IndexedTask built on the latch. If the action throws,
                // the IndexedTask does not run.
                action.run();
                new IndexedTask(latch, 8).run();
                break;
            case 9:
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.target;
                IronSourceError loadError = (IronSourceError) this.argument;
                Intrinsics.checkNotNullParameter(nativeAd, "this$0");
                LevelPlayNativeAdListener listener = nativeAd.c;
                // With no listener set, the load error is dropped.
                if (listener != null) {
                    listener.onAdLoadFailed(nativeAd, loadError);
                }
                break;
            case 10:
                com.ironsource.mediationsdk.testSuite.a_2 testSuiteView = (com.ironsource.mediationsdk.testSuite.a_2) this.target;
                TestSuiteActivity activity = (TestSuiteActivity) this.argument;
                Intrinsics.checkNotNullParameter(testSuiteView, "this$0");
                // The view in d is placed into container c when c exists, and c is then added to
                // the activity's container.
                ViewGroup container = testSuiteView.c;
                if (container != null) {
                    container.addView(testSuiteView.d);
                }
                activity.getContainer().addView(testSuiteView.c);
                break;
        }
    }
}
