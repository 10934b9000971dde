package app.emoji.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.List;

import collections.EmptyList;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import json.JsonAdapterFactory;
import json.JsonMapper;
import json.JsonMapperBuilder;
import reflection.TypeFactory;
import types.ParameterizedTypeImpl;

/**
 * Reads the stored question-list string for challenge 1, parses it as a list of Game1Question and
 * publishes it to the view model.
 */
public final class LoadChallenge1Questions extends SuspendLambda implements Function2 {
    public final Game1LevelViewModel viewModel;

    public LoadChallenge1Questions(Game1LevelViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to the same view model.
        return new LoadChallenge1Questions(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadChallenge1Questions) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.S(result);
        MutableLiveData questions = viewModel.challenge1Questions;

        String gameValue = new k3_2(5).n("key_list_question_challenge_1");
        String questionsJson = gameValue == null ? "" : gameValue;

        ParameterizedTypeImpl gameType = TypeFactory.newParameterizedType(List.class, Game1Question.class);
        JsonMapperBuilder builder = new JsonMapperBuilder();
        builder.add(new JsonAdapterFactory(6));

        List gameList = (List) new JsonMapper(builder).adapter(gameType).fromJson(questionsJson);

        // postValue is used because this runs on the IO dispatcher. A null parse result becomes an
        // empty list, which lets a later load retry.
        questions.postValue(gameList == null ? EmptyList.INSTANCE : gameList);

        return Unit.INSTANCE;
    }

}
