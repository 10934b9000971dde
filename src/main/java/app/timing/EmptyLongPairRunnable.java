/*
 * Runnable that ignores both constructor arguments and does nothing when run.
 */
package app.timing;

public final class EmptyLongPairRunnable implements Runnable {

    public EmptyLongPairRunnable(long timer, long duration) {

    }

    @Override
    public final void run() {
    }

}
