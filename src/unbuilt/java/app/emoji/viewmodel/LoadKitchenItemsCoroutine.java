package app.emoji.viewmodel;

import androidx.lifecycle.f0_2;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.List;

import ads.util.TypeFactory;
import coroutines.Continuation;
import data.EmojiRepositoryImpl;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import iterables.CollectionUtils;
import json.AdapterFactory;
import json.Moshi;
import json.MoshiBuilder;
import lang.Unit;
import lists.EmptyList;
import suspend.SuspendLambda;
import types.ParameterizedTypeImpl;

/**
 * Reads the saved kitchen items from preferences and publishes them to the view model's result. A
 * fresh Moshi is built on every run.
 */
public final class LoadKitchenItemsCoroutine extends SuspendLambda implements Function2 {
    public final KitchenViewModel viewModel;

    public LoadKitchenItemsCoroutine(KitchenViewModel kitchenViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = kitchenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadKitchenItemsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadKitchenItemsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.S(obj);
        KitchenViewModel kitchenViewModel = this.viewModel;
        f0_2 result = kitchenViewModel.result;
        ((EmojiRepositoryImpl) kitchenViewModel.repository).getClass();
        // The saved list is stored as a JSON string in preferences
        String json = new k3_2(5).n("key_list_emoji_idea");
        // A missing entry is replaced so fromJson always receives a String, never null.
        if (json == null) {
            json = "";
        }
        // The adapter is asked for a List of EmojiKitchenItem, so the elements come back as that
        // class.
        ParameterizedTypeImpl type = TypeFactory.parameterizedType(List.class, EmojiKitchenItem.class);
        MoshiBuilder builder = new MoshiBuilder();
        builder.add(new AdapterFactory(6));
        List list = (List) new Moshi(builder).adapter(type).fromJson(json);
        // fromJson returns null for a JSON null literal. An empty list is published instead, so
        // observers never receive null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        result.k(CollectionUtils.toList(list));
        return Unit.INSTANCE;
    }
}
