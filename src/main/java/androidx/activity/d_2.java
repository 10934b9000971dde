package androidx.activity;

import app.gamehelper.OnceRunnable;

/** Merged runnable; kind picks the body. Kind 21: OnceRunnable's timeout, which runs it once. */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
                ((OnceRunnable) target).runOnce();
                return;
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
