/*
 * Stores one EmojiKitchenItem in the mixer's store unless an entry with the same left and right
 * emoji already exists. It runs once per launch as a fresh instance from create, and rethrows
 * first if the coroutine was resumed with a failure. The lookup and the insert are two separate
 * store calls made in order.
 */
package app.emoji.viewmodel;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveKitchenItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MixerViewModel viewModel;
    /**
     * Its getLeft and getRight values form the key that the lookup checks.
     */
    public final EmojiKitchenItem item;

    public SaveKitchenItemCoroutine(MixerViewModel mixerViewModel, EmojiKitchenItem emojiKitchenItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mixerViewModel;
        this.item = emojiKitchenItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveKitchenItemCoroutine(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveKitchenItemCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MixerViewModel mixerViewModel = this.viewModel;
        // Store the item only if this left/right pair is not saved yet
        if (mixerViewModel.store.find(this.item.getLeft(), this.item.getRight()) == null) {
            // For example, when a saved entry already has left "a" and right "b", a new item with
            // the same pair is not inserted and the call returns quietly.
            mixerViewModel.store.insert(this.item);
        }
        return Unit.INSTANCE;
    }
}
