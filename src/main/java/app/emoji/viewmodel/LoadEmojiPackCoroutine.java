/*
 * Runs once per launch: invoke makes a fresh instance through create and runs invokeSuspend with
 * Unit as the resume value. The stored text is decoded by Moshi into a list of EmojiPack, and the
 * list is posted rather than set, so this can run on a worker thread. A missing entry and a stored
 * JSON null both end as an empty list. Malformed text surfaces as an unchecked exception instead
 * of a post.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import com.squareup.moshi.Types;
import kotlin.coroutines.Continuation;
import data.EmojiRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.lang.reflect.ParameterizedType;

/**
 * Reads the saved emoji packs from preferences and publishes them into emojiPacks. A
 * fresh Moshi is built on every run.
 */
public final class LoadEmojiPackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose emojiPacks receives the result.
     */
    public final MixerViewModel viewModel;

    public LoadEmojiPackCoroutine(MixerViewModel mixerViewModel, Continuation continuation) {
        super(2, continuation);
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
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        MixerViewModel mixerViewModel = this.viewModel;
        MutableLiveData packs = mixerViewModel.emojiPacks;
        ((EmojiRepositoryImpl) mixerViewModel.repository).getClass();
        // The saved packs are stored as a JSON string in preferences
        String json = new k3_2(5).n("list_emoji_pack");
        // A missing entry is read as an empty list, so fromJson always receives JSON, never null.
        if (json == null) {
            json = "[]";
        }
        // The element type is passed at run time because generic types are erased; this one stands
        // for List<EmojiPack>.
        ParameterizedType type = Types.newParameterizedType(List.class, EmojiPack.class);
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory uses Kotlin reflection, so Kotlin classes decode with their
        // constructor parameters and defaults.
        builder.add(new KotlinJsonAdapterFactory());
        List list;
        try {
            // Malformed text throws an IOException, wrapped here as UncheckedIOException, so
            // nothing is posted; a shape mismatch throws Moshi's runtime JsonDataException.
            list = (List) builder.build().adapter(type).fromJson(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // fromJson returns null for the JSON literal null; that case becomes an empty list.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // postValue hands the value to the main thread; if several posts land before it runs,
        // observers get only the last.
        packs.postValue(list);
        return Unit.INSTANCE;
    }
}
