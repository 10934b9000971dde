package app.emoji.viewmodel;

import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import suspend.SuspendLambda;

/**
 * Coroutine body launched by RefreshViewModel that reads every stored emoji once and hands the
 * list to the view model's result.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final RefreshViewModel viewModel;

    public RefreshCoroutine(RefreshViewModel refreshViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = refreshViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it.
        return ((RefreshCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.S(obj);
        // getAll runs inside this body, so it runs on the dispatcher RefreshViewModel launches
        // with.
        this.viewModel.result.k(this.viewModel.repository.getAll());
        return Unit.INSTANCE;
    }
}
