package app.ads;

/**
 * A null error means success. The success function takes no arguments, so nothing from the outcome
 * reaches it.
 */
public final class ConsentOutcomeHandler implements u9.a_2 {

    public final zd.b_2 onErrorListener;
    public final zd.a_2 onSuccessListener;

    public ConsentOutcomeHandler(zd.a_2 onSuccessListener, zd.b_2 onErrorListener) {
        this.onErrorListener = onErrorListener;
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    public final void a(u9.f_2 error) {
        k8.a0_2.j(this.onErrorListener, "$onErrorListener");
        k8.a0_2.j(this.onSuccessListener, "$onSuccessListener");
        if (error != null) {
            this.onErrorListener.invoke(error);
        } else {
            this.onSuccessListener.invoke();
        }
    }
}
