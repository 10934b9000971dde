/*
 * Loads the saved kitchen items into KitchenViewModel.result and runs once per launch, which
 * KitchenViewModel starts on IO at construction. The stored JSON text is decoded by a Moshi
 * adapter for a list of EmojiKitchenItem. The list is then posted, so observers get it on the main
 * thread. A missing entry and a stored JSON null both post an empty list, while malformed text
 * throws and posts nothing.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import com.squareup.moshi.Types;
import kotlin.coroutines.Continuation;
import data.EmojiRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.lang.reflect.ParameterizedType;

public final class LoadKitchenItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose result LiveData receives the list.
     */
    public final KitchenViewModel viewModel;

    public LoadKitchenItemsCoroutine(KitchenViewModel kitchenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = kitchenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadKitchenItemsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance through create and runs it with Unit as the resume value.
        return ((LoadKitchenItemsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        KitchenViewModel kitchenViewModel = this.viewModel;
        MutableLiveData result = kitchenViewModel.result;
        ((EmojiRepositoryImpl) kitchenViewModel.repository).getClass();
        // The saved list is stored as a JSON string in preferences
        String json = new k3_2(5).n("key_list_emoji_idea");
        // A missing entry is read as an empty list, so fromJson always receives JSON, never null.
        if (json == null) {
            json = "[]";
        }
        // The element type is passed at run time because generic types are erased; this one stands
        // for List<EmojiKitchenItem>.
        ParameterizedType type = Types.newParameterizedType(List.class, EmojiKitchenItem.class);
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection.
        builder.add(new KotlinJsonAdapterFactory());
        List list;
        try {
            // Malformed text throws an IOException, wrapped as UncheckedIOException; a shape
            // mismatch throws Moshi's runtime JsonDataException.
            list = (List) builder.build().adapter(type).fromJson(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // fromJson returns null for the JSON literal null, and that case becomes an empty list.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // toList gives observers a Kotlin read-only list; postValue delivers it on the main
        // thread.
        result.postValue(CollectionsKt.toList(list));
        return Unit.INSTANCE;
    }
}
