package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Routes both a form error and a task success into the same function. The error or result object
 * is passed on unchanged.
 */
public final class SuccessListenerAdapter implements u9.g_2, OnSuccessListener {
    public final zd.b_2 callback;

    public SuccessListenerAdapter(zd.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(u9.f_2 error) {
        zd.b_2 callback = this.callback;
        k8.a0_2.j(callback, "$onErrorListener");
        callback.invoke(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        zd.b_2 callback = this.callback;
        k8.a0_2.j(callback, "$tmp0");
        callback.invoke(obj);
    }
}
