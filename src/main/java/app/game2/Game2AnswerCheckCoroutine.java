/*
 * Checks, as a Kotlin suspend lambda, whether the answers the player picked for a game-2 question
 * match that question's correct answers in count and order. It produces Boolean.TRUE or
 * Boolean.FALSE, reading the selected answers from the fragment's view model at the moment it
 * runs.
 */
package app.game2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class Game2AnswerCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Game2Fragment fragment;
    public final Game2Question question;

    public Game2AnswerCheckCoroutine(Game2Fragment fragment, Game2Question question, Continuation continuation) {
        // Arity 2: the lambda takes a coroutine scope and its continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.question = question;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Game2AnswerCheckCoroutine(this.fragment, this.question, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance bound to the same fragment and question, then runs its
        // body at once with Unit as the start value.
        return ((Game2AnswerCheckCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        Game2Fragment fragment = this.fragment;
        int size = fragment.getViewModel().selectedAnswers.size();
        Game2Question question = this.question;
        // A length mismatch fails fast; for example, two picks against three correct answers
        // return FALSE without comparing any items.
        if (size != question.getListCorrectAnswer().size()) {
            return Boolean.FALSE;
        }
        // Every selected answer must match the correct answer at the same position.
        int count = fragment.getViewModel().selectedAnswers.size();
        for (int i = 0; i < count; i++) {
            // Comparison is null-safe equals, so picks [A, B] against correct [B, A] fail at index
            // 0, while two empty lists skip the loop and reach TRUE.
            if (!Intrinsics.areEqual(fragment.getViewModel().selectedAnswers.get(i), question.getListCorrectAnswer().get(i))) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
