/*
 * Routes Android activity lifecycle callbacks to one of four consumers, chosen by mode at
 * construction. Mode 0 passes start, resume, pause and stop to a list of observer entries, which
 * sample memory or time foreground, background and per-screen durations. Mode 1 forwards each
 * callback to an f1_2 client as a posted d1_2 or y0_2 object. Mode 2 drives the measurement
 * service's screen service and session tracker, and posts its work to the service's scheduler. Any
 * other mode keeps a weak set of launch intents, so that the analytics data of each messaging
 * intent is handled once through the static handleAnalyticsIntent.
 */
package analytics.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;

import connector.AnalyticsBridge;
import connector.AnalyticsBridgeImpl;
import app.analytics2.DispatchTask;
import measurement.ElapsedTask;
import measurement.LogService;
import measurement.MeasurementService;
import measurement.ScreenInfo;
import measurement.ScreenPauseTask;
import measurement.ScreenService;
import measurement.ScreenTask;
import measurement.ServiceComponent;
import measurement.SessionTimeTask;
import measurement.SessionTracker;
import measurement.UsageMonitor;
import measurement.WorkScheduler;
import messaging.MessagingEvents;
import origins.OriginRules;
import platform.AppContainer;
import referral.ReferralTask;
import support.Requirements;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One listener type serves four separate targets: mode picks which callbacks act and what target
 * is cast to, so target must match the mode it was built with.
 */
public final class ActivityLifecycleListener implements android.app.Application.ActivityLifecycleCallbacks {

	/**
	 * Reads the analytics bundle from a notification-open intent and acts only when its
	 * "google.c.a.e" value is "1"; otherwise nothing is logged. When "google.c.a.tc" is also "1"
	 * it records the campaign for conversion tracking, and every accepted intent ends by logging
	 * "_no".
	 */
	public static void handleAnalyticsIntent(Intent intent) {
		Bundle bundle = null;
		// Reading the extras can throw a RuntimeException; it is caught and logged, so bundle
		// stays null and the method then does nothing more.
		try {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				bundle = extras.getBundle("gcm.n.analytics_data");
			}
		} catch (RuntimeException runtimeexception) {
			Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", runtimeexception);
		}
		if (bundle != null && "1".equals(bundle.getString("google.c.a.e"))) {
			if (bundle != null) {
				if ("1".equals(bundle.getString("google.c.a.tc"))) {
					AppContainer app = AppContainer.getDefault();
					app.checkAlive();
					// The bridge is null when no analytics component is registered; the code logs
					// a warning below instead of throwing.
					AnalyticsBridge bridge = (AnalyticsBridge) app.components.get(AnalyticsBridge.class);
					if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
						Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
					}
					if (bridge == null) {
						Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
					} else {
						// campaignId is null when the key is absent, and it is passed unchanged to
						// both the user property and the event.
						String campaignId = bundle.getString("google.c.a.c_id");
						AnalyticsBridgeImpl bridgeImpl = (AnalyticsBridgeImpl) bridge;
						// The "_ln" user property is set only when the "fcm" origin and that
						// property are both allowed; the "_cmp" event below is logged either way.
						if (OriginRules.isAllowedOrigin("fcm") && OriginRules.isAllowedProperty("fcm", "_ln")) {
							f1_2 client = (f1_2) bridgeImpl.sdk.client;
							client.b(new x0_2(client, "fcm", "_ln", campaignId));
						}
						Bundle campaignParams = new Bundle();
						campaignParams.putString("source", "Firebase");
						campaignParams.putString("medium", "notification");
						campaignParams.putString("campaign", campaignId);
						bridgeImpl.logEvent("fcm", campaignParams, "_cmp");
					}
				} else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
					Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
				}
			}

			// Runs for both track-conversion values, and also when the bridge is missing.
			MessagingEvents.log(bundle, "_no");
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		// A local copy of mode; the mode 2 branch later reuses it as a 1/0 flag that marks whether
		// the referrer is one of the listed search sources.
		int field = mode;
		switch (field) {
			case 0:
				break;

			case 1:
				((f1_2) target).b(new y0_2(this, bundle, activity));
				break;

			case 2:
				try {
					LogService logger = ((MeasurementService) ((ServiceComponent) target).service).logger;
					MeasurementService.verifyStarted(logger);
					logger.debugLog.logMessage("onActivityCreated");
					Intent launchIntent = activity.getIntent();
					if (launchIntent == null) {
						// Returning here, or at the URI check below, still runs the finally block.
						return;
					}
					Uri uri = launchIntent.getData();
					// Only hierarchical URIs are examined, because Uri.getQueryParameter throws on
					// opaque ones such as "mailto:" links.
					if (uri == null || !uri.isHierarchical()) {
						return;
					}
					MeasurementService.verifyPresent(((MeasurementService) ((ServiceComponent) target).service).linkHandler);
					String referrerName = launchIntent.getStringExtra("android.intent.extra.REFERRER_NAME");
					// Any of these three referrer names gives source "gs"; any other value,
					// including a missing extra, gives "auto".
					if ("android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(referrerName) || "https://www.google.com".equals(referrerName) || "android-app://com.google.appcrawler".equals(referrerName)) {
						field = 1;
					} else {
						field = 0;
					}
					String source;
					if (1 == field) {
						source = "gs";
					} else {
						source = "auto";
					}
					String referrer = uri.getQueryParameter("referrer");
					boolean freshStart;
					// A null saved-state bundle means the activity is created fresh rather than
					// restored, and ReferralTask receives this as freshStart.
					if (bundle == null) {
						freshStart = true;
					} else {
						freshStart = false;
					}
					WorkScheduler scheduler = ((MeasurementService) ((ServiceComponent) target).service).scheduler;
					MeasurementService.verifyStarted(scheduler);
					scheduler.post(new ReferralTask(this, freshStart, uri, source, referrer));
				} catch (RuntimeException runtimeexception) {
					// A RuntimeException from the referral path is logged here and not passed on
					// to the framework.
					LogService logger = ((MeasurementService) ((ServiceComponent) target).service).logger;
					MeasurementService.verifyStarted(logger);
					logger.errorLog.logFailure(runtimeexception, "Throwable caught in onActivityCreated");
				} finally {
					// The screen service sees every created activity, whatever happened above
					ScreenService screenService = ((MeasurementService) ((ServiceComponent) target).service).screenService;
					MeasurementService.verifyInitialized(screenService);
					screenService.handleCreate(activity, bundle);
				}
				return;

			default:
				Intent intent = activity.getIntent();
				// Set.add returns false for an intent already seen, so re-creating an activity
				// with the same intent does not handle it twice.
				if (intent != null && ((Set) target).add(intent)) {
					// On API 25 and lower the work is posted to the main looper as a DispatchTask
					// with code 6 instead of running inline.
					if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
						(new Handler(Looper.getMainLooper())).post(new DispatchTask(this, 6, intent));
						return;
					} else {
						handleAnalyticsIntent(intent);
						return;
					}
				}
				break;
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		switch (mode) {
			case 1:
				((f1_2) target).b(new d1_2(this, activity, 4));
				return;

			case 2: {
				ScreenService screenService = ((MeasurementService) ((ServiceComponent) target).service).screenService;
				MeasurementService.verifyInitialized(screenService);
				// Clearing resumedActivity under the lock stops the screen service from holding a
				// destroyed activity; destroying any other activity leaves the field unchanged.
				synchronized (screenService.lock)
				{
					if (activity == screenService.resumedActivity)
					{
						screenService.resumedActivity = null;
					}
				}
				// The per-activity screen entry is dropped only while screen tracking is enabled.
				if (((MeasurementService) screenService.service).config.screenTrackingEnabled()) {
					screenService.activityScreens.remove(activity);
				}
				return;
			}

			default:
				return;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		switch (mode) {
			case 0: {
				activity.toString();
				for (ActivityObserver observer : (List<ActivityObserver>) ((FragmentPermissionScope) target).observers) {
					ObserverEntry entry = (ObserverEntry) observer;
					switch (entry.kind) {
						case 0:
							continue;
						default:
							((ForegroundTimer) entry.target).startTime = System.nanoTime();
							continue;
					}
				}
				return;
			}

			case 1:
				((f1_2) target).b(new d1_2(this, activity, 2));
				return;

			case 2: {
				ScreenService screenService = ((MeasurementService) ((ServiceComponent) target).service).screenService;
				MeasurementService.verifyInitialized(screenService);
				// Both flags change under the same lock that the resume and destroy paths use.
				synchronized (screenService.lock) {
					screenService.resumed = false;
					screenService.paused = true;
				}
				// The timestamp is taken now and passed to the posted task, so the work records
				// when the pause happened, not when the task runs.
				long elapsed = SystemClock.elapsedRealtime();
				// Without screen tracking, only an ElapsedTask with code 1 is posted. With it, the
				// current screen becomes previous before current is cleared, and the paused screen
				// goes to ScreenPauseTask.
				if (!((MeasurementService) screenService.service).config.screenTrackingEnabled()) {
					screenService.current = null;
					WorkScheduler scheduler = ((MeasurementService) screenService.service).scheduler;
					MeasurementService.verifyStarted(scheduler);
					scheduler.post(new ElapsedTask(screenService, elapsed, 1));
				} else {
					ScreenInfo screen = screenService.screenFor(activity);
					screenService.previous = screenService.current;
					screenService.current = null;
					WorkScheduler scheduler = ((MeasurementService) screenService.service).scheduler;
					MeasurementService.verifyStarted(scheduler);
					scheduler.post(new ScreenPauseTask(screenService, screen, elapsed));
				}
				SessionTracker tracker = ((MeasurementService) ((ServiceComponent) target).service).sessionTracker;
				MeasurementService.verifyInitialized(tracker);
				long elapsed1 = SystemClock.elapsedRealtime();
				WorkScheduler trackerScheduler = ((MeasurementService) tracker.service).scheduler;
				MeasurementService.verifyStarted(trackerScheduler);
				// Code 1 here pairs with the code 0 that the resume path posts.
				trackerScheduler.post(new SessionTimeTask(tracker, elapsed1, 1));
				return;
			}

			default:
				if (activity.isFinishing()) {
					((Set) target).remove(activity.getIntent());
				}
				return;
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		switch (mode) {
			case 0: {
				activity.toString();
				for (ActivityObserver observer : (List<ActivityObserver>) ((FragmentPermissionScope) target).observers) {
					ObserverEntry entry = (ObserverEntry) observer;
					int kind = entry.kind;
					Object entryTarget = entry.target;
					switch (kind) {
						case 0:
							MemorySampler.sample((MemorySampler) entryTarget, activity, "fl.resume.time", "fl.resume.runtime.memory", "fl.resume.system.memory");
							continue;

						default: {
							ForegroundTimer timer = (ForegroundTimer) entryTarget;
							// The duration is set only after the session has started and a record
							// exists. It is the milliseconds since startTime, which the start or
							// pause path last set: a startTime of 1,000,000,000 ns and a current
							// time of 1,250,000,000 ns give 250.
							if (timer.sessionStarted) {
								ScreenRecord record = timer.agent;
								if (record != null) {
									record.resumeDuration = (long) (((double) (System.nanoTime() - timer.startTime)) / 1000000D);
								}
							}
							continue;
						}
					}
				}
				return;
			}

			case 1:
				((f1_2) target).b(new d1_2(this, activity, 1));
				return;

			case 2: {
				SessionTracker tracker = ((MeasurementService) ((ServiceComponent) target).service).sessionTracker;
				MeasurementService.verifyInitialized(tracker);
				long elapsed = SystemClock.elapsedRealtime();
				WorkScheduler trackerScheduler = ((MeasurementService) tracker.service).scheduler;
				MeasurementService.verifyStarted(trackerScheduler);
				// Session time is posted before any screen work, with this resume's own timestamp.
				trackerScheduler.post(new SessionTimeTask(tracker, elapsed, 0));
				ScreenService screenService = ((MeasurementService) ((ServiceComponent) target).service).screenService;
				MeasurementService.verifyInitialized(screenService);
				synchronized (screenService.lock) {
					screenService.resumed = true;
					// Only a change of resumed activity clears paused, and with screen tracking on
					// it also clears pending and posts ScreenTask code 1; resuming the same
					// activity again skips this step. The nested lock is on the same object, and
					// Java locks are reentrant.
					if (activity != screenService.resumedActivity) {
						synchronized (screenService.lock) {
							screenService.resumedActivity = activity;
							screenService.paused = false;
						}
						if (((MeasurementService) screenService.service).config.screenTrackingEnabled())
						{
							screenService.pending = null;
							WorkScheduler scheduler = ((MeasurementService) screenService.service).scheduler;
							MeasurementService.verifyStarted(scheduler);
							scheduler.post(new ScreenTask(screenService, 1));
						}
					}
				}
				// Without screen tracking the pending screen becomes current; with it, this
				// activity's screen is applied and the usage monitor gets an ElapsedTask with code
				// 0.
				if (!((MeasurementService) screenService.service).config.screenTrackingEnabled()) {
					screenService.current = screenService.pending;
					WorkScheduler scheduler = ((MeasurementService) screenService.service).scheduler;
					MeasurementService.verifyStarted(scheduler);
					scheduler.post(new ScreenTask(screenService, 0));
				} else {
					screenService.update(activity, screenService.screenFor(activity), false);
					UsageMonitor monitor = ((MeasurementService) screenService.service).usageMonitor();
					long elapsed1 = SystemClock.elapsedRealtime();
					WorkScheduler scheduler = ((MeasurementService) monitor.service).scheduler;
					MeasurementService.verifyStarted(scheduler);
					scheduler.post(new ElapsedTask(monitor, elapsed1, 0));
				}
				return;
			}

			default:
				return;
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		switch (mode) {
			case 1: {
				// The y0_2 posted to the client receives this receiver; any bundle that
				// receiver.t(50L) returns is merged into the outgoing state, and a null result
				// adds nothing.
				e0_2 receiver = new e0_2();
				((f1_2) target).b(new y0_2(this, activity, receiver));
				Bundle bundle1 = receiver.t(50L);
				if (bundle1 != null) {
					bundle.putAll(bundle1);
				}
				return;
			}

			case 2: {
				ScreenService screenService = ((MeasurementService) ((ServiceComponent) target).service).screenService;
				MeasurementService.verifyInitialized(screenService);
				// Screen id, name and referrer are saved in one nested bundle only when tracking
				// is on, a state bundle exists and the activity has a known screen.
				if (((MeasurementService) screenService.service).config.screenTrackingEnabled() && bundle != null) {
					ScreenInfo screen = (ScreenInfo) screenService.activityScreens.get(activity);
					if (screen != null) {
						Bundle bundle1 = new Bundle();
						bundle1.putLong("id", screen.id);
						bundle1.putString("name", screen.name);
						bundle1.putString("referrer_name", screen.referrerName);
						bundle.putBundle("com.google.app_measurement.screen_service", bundle1);
					}
				}
				return;
			}

			default:
				return;
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		switch (mode) {
			case 0: {
				activity.toString();
				for (ActivityObserver observer : (List<ActivityObserver>) ((FragmentPermissionScope) target).observers) {
					ObserverEntry entry = (ObserverEntry) observer;
					switch (entry.kind) {
						case 0:
							// For memory-sampler entries, each start registers a new global-layout
							// listener with code 0 on the decor view.
							activity.getWindow().getDecorView().getViewTreeObserver()
									.addOnGlobalLayoutListener(new LayoutListener(entry, activity, 0));
							continue;

						default: {
							activity.toString();
							ForegroundTimer timer = (ForegroundTimer) entry.target;
							ScreenRecord previous = timer.agent;
							String previousName = previous == null ? null : previous.name;
							String simpleName = activity.getClass().getSimpleName();
							// Each start creates a new record that holds the previous record's
							// name, keyed by the activity's toString so that the stop path can
							// find it.
							timer.agent = new ScreenRecord(simpleName, previousName);
							timer.screens.put(activity.toString(), timer.agent);
							// First started activity after the app was in the background
							if (++timer.startedCount == 1 && !timer.changingConfigurations) {
								activity.toString();
								long nanoTime = System.nanoTime();
								// Example: a lastTransition of 2,000,000,000 ns and a current time
								// of 5,500,000,000 ns give 3500 ms in the background. This is
								// logged only once the session has started, but lastTransition and
								// startTime are reset either way.
								long elapsed = (long) ((nanoTime - timer.lastTransition) / 1E06);
								timer.lastTransition = nanoTime;
								timer.startTime = nanoTime;
								if (timer.sessionStarted) {
									ForegroundTimer.logForegroundTime("fl.background.time", activity.getClass().getSimpleName(), elapsed);
								}
							}
							activity.getWindow().getDecorView().getViewTreeObserver()
									.addOnGlobalLayoutListener(new LayoutListener(entry, activity, 1));
							continue;
						}
					}
				}
				return;
			}

			case 1:
				((f1_2) target).b(new d1_2(this, activity, 0));
				return;

			default:
				return;
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		switch (mode) {
			case 0: {
				activity.toString();
				for (ActivityObserver observer : (List<ActivityObserver>) ((FragmentPermissionScope) target).observers) {
					ObserverEntry entry = (ObserverEntry) observer;
					switch (entry.kind) {
						case 0:
							continue;

						default: {
							ForegroundTimer timer = (ForegroundTimer) entry.target;
							// Removing the record by the same toString key used on start pairs
							// each stop with its start; a missing entry gives null, which skips
							// the screen-time event.
							ScreenRecord record = (ScreenRecord) timer.screens.remove(activity.toString());
							// The configuration-change flag is kept on the timer, so the next
							// start after a rotation is not counted as a return from the
							// background.
							boolean changing = timer.changingConfigurations = activity.isChangingConfigurations();
							// Last started activity stopped: the app goes to the background
							if (--timer.startedCount == 0 && !changing) {
								activity.toString();
								long nanoTime = System.nanoTime();
								long elapsed = (long) ((nanoTime - timer.lastTransition) / 1E06);
								timer.lastTransition = nanoTime;
								if (timer.sessionStarted) {
									ForegroundTimer.logForegroundTime("fl.foreground.time", activity.getClass().getSimpleName(), elapsed);
								}
							}
							if (timer.sessionStarted && record != null && record.active) {
								EventLogger logger = EventLogger.getInstance();
								// The duration is in milliseconds from the record's startTime and
								// is stored as a string under "fl.duration". The event is sent
								// only when Requirements.isMet(16) holds, but the record is marked
								// inactive in any case, so it is not logged twice.
								long duration = (long) ((System.nanoTime() - record.startTime) / 1E06);
								HashMap params = record.params;
								params.put("fl.duration", Long.toString(duration));
								if (Requirements.isMet(16)) {
									logger.logEvent("Flurry.ScreenTime", 6, params, true, false);
								}
								record.active = false;
							}
							continue;
						}
					}
				}
				return;
			}

			case 1:
				((f1_2) target).b(new d1_2(this, activity, 3));
				return;

			default:
				return;
		}
	}

	/**
	 * target must be of the type the given mode's branches cast to.
	 */
	public ActivityLifecycleListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	/**
	 * Shortcut for mode 2, the measurement-service listener.
	 */
	public ActivityLifecycleListener(ServiceComponent component) {
		mode = 2;
		target = component;
	}

	public ActivityLifecycleListener() {
		mode = 3;
		// Mode 3 starts with an empty weak-keyed set, so a stored intent does not stay reachable
		// just because it is in the set.
		target = Collections.newSetFromMap(new WeakHashMap());
	}

	// Selects the behaviour: 0 observer list, 1 measurement client, 2 measurement service, otherwise a set of seen intents
	public final int mode;
    /**
     * Each branch casts this to the type its mode expects; a mismatched pair fails with a
     * ClassCastException at the first callback that performs the cast.
     */
    public final Object target;
}
