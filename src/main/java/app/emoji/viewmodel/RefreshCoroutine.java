/*
 * Reloads every item from the EmojiStore and posts the list to RefreshViewModel.result. The view
 * model launches it on IO, so getAll runs off the main thread. Each run starts from a fresh
 * instance made by create, and rethrows first if the coroutine was resumed with a failure.
 */
package app.emoji.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshViewModel viewModel;

    public RefreshCoroutine(RefreshViewModel refreshViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = refreshViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // postValue is used because this runs on a worker thread; observers receive the list on
        // the main thread.
        this.viewModel.result.postValue(this.viewModel.repository.getAll());
        return Unit.INSTANCE;
    }
}
