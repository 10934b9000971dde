package app.ads;

/** Outcome of one ad load: the loaded ad, or the reason nothing loaded. */
public interface AdLoadCallback {
    void onSuccess(Object data);

    void onError(NullPointerException e);
}
