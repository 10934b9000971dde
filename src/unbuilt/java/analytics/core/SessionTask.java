/*
 * Task that reports a session's active flag. Kind 0 publishes a ValueHolder of 2 for active and 1
 * for inactive, and any other kind updates the registry's session state.
 */
package analytics.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class SessionTask extends Task2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public SessionTask(int taskKind, Object data, boolean isActive) {
        super();
        kind = taskKind;
        payload = data;
        flag = isActive;
    }

    @Override
    public final void run() {
        switch (kind)
        {
        default:
		{

             if (flag)
            {
                // When the session is active, the start and end times are copied from the
                // SessionInfo payload and listeners are notified on the main thread.
                SessionState sessionState = Registry.getInstance().sessionState;
                SessionInfo sessionInfo = (SessionInfo) payload;
                long startTime = sessionInfo.startTime;
                long endTime = sessionInfo.endTime;
                sessionState.startTime.set(startTime);
                sessionState.endTime.set(endTime);
				ArrayList arraylist = sessionState.listeners;
                if (!arraylist.isEmpty())
                {
                    // Listeners receive a copy of the list, so later changes to the list do not
                    // affect the notification already posted.
                    arraylist = new ArrayList(arraylist);
                    NotifyTask notifyTask = new NotifyTask(sessionState, 8, arraylist);
                    (new Handler(Looper.getMainLooper())).post(notifyTask);
                }
            }
            // The active flag is set for both true and false, after the times have been stored
            // when it is true.
            Registry.getInstance().sessionState.active.set(flag);
            return;
		}

        case 0:
            StateNotifier notifier = Registry.getInstance().stateNotifier;
            notifier.publish(new ValueHolder(flag ? 2 : 1));
        	return;

		}
    }
}
