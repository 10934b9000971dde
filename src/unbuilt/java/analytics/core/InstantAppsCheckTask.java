/*
 * Background task that records on the session manager whether the app runs as an instant app, then
 * tells the manager the check is done. The instant-app query is made only when the library class
 * can be loaded.
 */
package analytics.core;

import android.content.Context;

import com.google.android.instantapps.InstantApps;

import appcontext.AppContext;

public final class InstantAppsCheckTask extends BackgroundTask {
    public InstantAppsCheckTask(SessionManager sessionManager) {
        this.appState = sessionManager;
    }

    public final SessionManager appState;

    @Override // analytics.core.BackgroundTask
    public final void execute() {
        SessionManager appState = this.appState;
        Context context = AppContext.get();
        // With no application context, the task returns before recording anything or calling
        // onInstantAppChecked.
        if (context == null) {
            return;
        }
        try {
            // Only query instant-app state when the Instant Apps library is present.
            Class.forName("com.google.android.instantapps.InstantApps");
            SessionManager.setInstantApp(appState, InstantApps.isInstantApp(context));
            String.valueOf(SessionManager.isInstantApp(appState));
        } catch (ClassNotFoundException e) {
        }
        // Reached whether or not the library was found, so the manager is told the check finished
        // even when the flag was never set.
        SessionManager.onInstantAppChecked(appState);
    }
}
