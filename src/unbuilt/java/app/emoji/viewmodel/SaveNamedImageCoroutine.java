package app.emoji.viewmodel;

import android.graphics.Bitmap;

import coroutines.Continuation;
import functions.Function2;
import image.ImageLoader;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import suspend.SuspendLambda;
import text.StringUtils;

/**
 * Saves the bitmap under the current matchResult text, with surrounding whitespace trimmed.
 */
public final class SaveNamedImageCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final Runnable onFailure;
    public final Runnable onSuccess;
    public final MixerViewModel viewModel;

    public SaveNamedImageCoroutine(MixerViewModel mixerViewModel, Bitmap bitmap, Runnable runnable, Runnable runnable2, Continuation continuation) {
        super(continuation);
        this.viewModel = mixerViewModel;
        this.bitmap = bitmap;
        this.onSuccess = runnable;
        this.onFailure = runnable2;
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
        com.bumptech.glide.f_2.S(obj);
        String str = (String) this.viewModel.matchResult.d();
        // With no matchResult value nothing is saved and neither callback runs, so the caller gets
        // no outcome at all.
        if (str != null) {
            ImageLoader.save(StringUtils.trim(str), this.bitmap, this.onSuccess, this.onFailure);
        }
        return Unit.INSTANCE;
    }
}
