/*
 * Network task whose execute installs a TaskCallback listener, then connects only when a URL is
 * set and the runtime config enables networking. A finally block ends the trace and calls finish,
 * whether or not a connection was attempted.
 */
package analytics.core;

import android.util.Log;

import java.net.URLConnection;

import enums.Ordinals;
import handlers.Trace;
import jobs.TaskCallback;

public final class NetworkRequestTask extends NetworkTask {
    public com.google.firebase.messaging.u_2 transport;
    public byte[] responseBody;
    public UploadSender uploadSender;
    public FrameHolder frameHolder;
    public Object connection;

    @Override // analytics.core.NetworkTask
    public final void execute() {
        this.listener = new TaskCallback(this, 18);
        Trace trace = this.trace;
        try {
            if (this.url != null && AnalyticsRuntime.getInstance().config.networkEnabled) {
                int state = this.state;
                // State 0, or a state that matches ordinal 1, advances to 2 before connecting; any
                // other state connects unchanged.
                if (state == 0 || Ordinals.matches(1, state)) {
                    this.state = 2;
                }
                this.connect();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            URLConnection urlConnection = this.urlConnection;
            if (urlConnection != null) {
                urlConnection.getReadTimeout();
                this.urlConnection.getConnectTimeout();
            }
        } finally {
            trace.end();
            this.finish();
        }
    }
}
