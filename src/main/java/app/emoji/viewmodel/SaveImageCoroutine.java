/*
 * Saves one bitmap under a given name on whatever dispatcher launched it; EmptyViewModel launches
 * it on IO. The work and both callbacks are handed to ImageLoader.save, so which callback runs,
 * and on which thread, is decided there. Each run is a fresh instance from create that carries the
 * same name, bitmap and callbacks.
 */
package app.emoji.viewmodel;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import image.ImageLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Runnable onFailure;
    public final Runnable onSuccess;
    public final String name;

    public SaveImageCoroutine(String name, Bitmap bitmap, Runnable onSuccess, Runnable onFailure, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.bitmap = bitmap;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four values into the new instance, so every launch saves the same name and
        // bitmap.
        return new SaveImageCoroutine(this.name, this.bitmap, this.onSuccess, this.onFailure, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Rethrown failures aside, this never runs a callback itself; it only passes them on.
        ImageLoader.save(this.name, this.bitmap, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
