package app.game2;

/** A system-back action of a game 2 screen; kind 4 swallows back, so the screen is left only by its buttons. */
public final class BackCallbackAction implements Runnable {
    public final int kind;

    public BackCallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
