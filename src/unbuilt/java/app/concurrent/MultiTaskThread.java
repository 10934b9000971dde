/*
 * Thread whose run behaviour is chosen by the constructor used: the Runnable form sets the thread
 * priority to 9 and runs the Runnable, the ConnectionHolder form disconnects the held connection
 * if there is one, and the String form hands the string to a new tu instance.
 */
package app.concurrent;

import com.google.android.gms.internal.ads.tu;

import priority.PriorityThreadFactory;

import shared.ConnectionHolder;

public final class MultiTaskThread extends Thread {
    public final int kind;
    public final Object payload;

    public MultiTaskThread(String s) {
        this.kind = 2;
        this.payload = s;
    }

    public MultiTaskThread(ConnectionHolder holder) {
        this.kind = 1;
        this.payload = holder;
    }

    public MultiTaskThread(PriorityThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.kind = 0;
        this.payload = factory;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The priority is set inside run, so it applies to this new thread, not to the one
                // that called start.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            }
            case 1: {
                try {
                    if (((ConnectionHolder) payload).connection != null) {
                        ((ConnectionHolder) payload).connection.disconnect();
                    }
                } catch (Throwable th) {
                    // failures while disconnecting are ignored
                }
                break;
            }
            default: {
                String str = (String) payload;
                new tu(null).zza(str);
                break;
            }
        }
    }
}
