package app.emoji.viewmodel;

import androidx.lifecycle.f0_2;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.List;

import ads.util.TypeFactory;
import coroutines.Continuation;
import data.EmojiRepositoryImpl;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import json.AdapterFactory;
import json.Moshi;
import json.MoshiBuilder;
import lang.Unit;
import lists.EmptyList;
import suspend.SuspendLambda;
import types.ParameterizedTypeImpl;

/**
 * Reads the saved emoji packs from preferences and publishes them into challenge1Questions. A
 * fresh Moshi is built on every run.
 */
public final class LoadEmojiPackCoroutine extends SuspendLambda implements Function2 {
    public final MixerViewModel viewModel;

    public LoadEmojiPackCoroutine(MixerViewModel mixerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mixerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadEmojiPackCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadEmojiPackCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.S(obj);
        MixerViewModel mixerViewModel = this.viewModel;
        f0_2 packs = mixerViewModel.challenge1Questions;
        ((EmojiRepositoryImpl) mixerViewModel.repository).getClass();
        // The saved packs are stored as a JSON string in preferences
        String json = new k3_2(5).n("list_emoji_pack");
        // A missing entry is replaced so fromJson always receives a String, never null.
        if (json == null) {
            json = "";
        }
        // The adapter is asked for a List of EmojiPack.
        ParameterizedTypeImpl type = TypeFactory.parameterizedType(List.class, EmojiPack.class);
        MoshiBuilder builder = new MoshiBuilder();
        builder.add(new AdapterFactory(6));
        List list = (List) new Moshi(builder).adapter(type).fromJson(json);
        // A null parse result publishes an empty list instead, so observers never receive null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        packs.k(list);
        return Unit.INSTANCE;
    }
}
