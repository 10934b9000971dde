/*
 * Coroutine body that fetches the first game's questions as a JSON array string through k3_2 under
 * "key_list_question_challenge_1". It parses the string with Moshi into a list of Game1Question
 * and posts the list to the view model's challenge1Questions. Game1LevelViewModel launches it on
 * the IO dispatcher; launch calls create to bind a fresh instance to its continuation, then
 * invokeSuspend runs to the end without suspending.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;

public final class LoadChallenge1Questions extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Game1LevelViewModel viewModel;

    public LoadChallenge1Questions(Game1LevelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadChallenge1Questions(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadChallenge1Questions) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutableLiveData questions = viewModel.challenge1Questions;

        String gameValue = new k3_2(5).n("key_list_question_challenge_1");
        // A missing value becomes an empty JSON array, which parses to an empty list.
        String questionsJson = gameValue == null ? "[]" : gameValue;

        ParameterizedType gameType = Types.newParameterizedType(List.class, Game1Question.class);
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new KotlinJsonAdapterFactory());

        List gameList;
        try {
            gameList = (List) builder.build().adapter(gameType).fromJson(questionsJson);
        } catch (IOException e) {
            // Malformed JSON that surfaces as an IOException is rethrown unchecked, because
            // invokeSuspend cannot declare it; the coroutine then ends without posting anything.
            throw new UncheckedIOException(e);
        }

        // postValue is used rather than setValue because this runs off the main thread; a JSON
        // "null" parses to a null list, which is posted as an empty list instead.
        questions.postValue(gameList == null ? CollectionsKt.emptyList() : gameList);

        return Unit.INSTANCE;
    }

}
