/*
 * Saves a bitmap under the text currently held in MixerViewModel.matchResult, trimmed of
 * surrounding whitespace. The name is read when the coroutine runs, not when it is launched, so a
 * later change to matchResult is what gets used. When matchResult holds null, nothing is saved and
 * neither callback is passed on.
 */
package app.emoji.viewmodel;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import image.ImageLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class SaveNamedImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Runnable onFailure;
    public final Runnable onSuccess;
    /**
     * Read only for matchResult when the coroutine runs.
     */
    public final MixerViewModel viewModel;

    public SaveNamedImageCoroutine(MixerViewModel mixerViewModel, Bitmap bitmap, Runnable onSuccess, Runnable onFailure, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mixerViewModel;
        this.bitmap = bitmap;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveNamedImageCoroutine(this.viewModel, this.bitmap, this.onSuccess, this.onFailure, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNamedImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // getValue returns whatever was last set, even on a worker thread, so this sees the value
        // current at run time.
        String name = (String) this.viewModel.matchResult.getValue();
        if (name != null) {
            // trim removes leading and trailing whitespace, so "  smile  " saves as "smile"; a
            // name of only spaces becomes "".
            ImageLoader.save(StringsKt.trim((CharSequence) name).toString(), this.bitmap, this.onSuccess, this.onFailure);
        }
        return Unit.INSTANCE;
    }
}
