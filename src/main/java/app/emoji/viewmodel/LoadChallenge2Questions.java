/*
 * Coroutine body for the second game's questions. It reads a JSON array string through k3_2 under
 * "key_list_question_challenge_2" and parses it with Moshi into a list of Game2Question. The list
 * is posted to the view model's challenge2Questions. Game2LevelViewModel launches it on the IO
 * dispatcher; create binds a fresh instance to the continuation, and invokeSuspend finishes in one
 * pass with no suspension point.
 */
package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question;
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

public final class LoadChallenge2Questions extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Game2LevelViewModel viewModel;

    public LoadChallenge2Questions(Game2LevelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadChallenge2Questions(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadChallenge2Questions) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutableLiveData questions = viewModel.challenge2Questions;

        String gameValue = new k3_2(5).n("key_list_question_challenge_2");
        // With no stored value the text "[]" is parsed, giving an empty list.
        String questionsJson = gameValue == null ? "[]" : gameValue;

        ParameterizedType gameType = Types.newParameterizedType(List.class, Game2Question.class);
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new KotlinJsonAdapterFactory());

        List gameList;
        try {
            gameList = (List) builder.build().adapter(gameType).fromJson(questionsJson);
        } catch (IOException e) {
            // An IOException from Moshi cannot leave invokeSuspend as a checked exception, so it
            // is wrapped; the coroutine fails and nothing is posted.
            throw new UncheckedIOException(e);
        }

        // Runs on an IO thread, so the value must be posted rather than set; a null parse result,
        // from a JSON "null", becomes an empty list.
        questions.postValue(gameList == null ? CollectionsKt.emptyList() : gameList);

        return Unit.INSTANCE;
    }

}
