package app.game2;

import app.util.Checks;

import async.Resumable;

import asynclambda.SuspendBlock;

import asyncstate.SuspendMarker;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;

import common.UnitValue;

import coroutines.TaskScope;

import functions.TwoArgFunction;

/**
 * Answer check for one question, run as a coroutine block. It returns Boolean.TRUE only when the
 * selected answers equal the correct answers, in the same order.
 */
public final class Game2AnswerCheckCoroutine extends SuspendBlock implements TwoArgFunction {
    public final Game2Fragment fragment;
    public final Game2Question question;

    public Game2AnswerCheckCoroutine(Game2Fragment game2Fragment, Game2Question question, Resumable continuation) {
        super(continuation);
        this.fragment = game2Fragment;
        this.question = question;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Each launch gets a fresh instance bound to the same fragment and question.
        return new Game2AnswerCheckCoroutine(this.fragment, this.question, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((Game2AnswerCheckCoroutine) create((TaskScope) obj, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * This block never suspends. It returns its Boolean result directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.S(obj);
        Game2Fragment fragment = this.fragment;
        int size = fragment.getViewModel().selectedAnswers.size();
        Game2Question question = this.question;
        // The length check comes first, so the loop never indexes past the end of the correct
        // list. Selected a,b against correct a,b,c gives false here.
        if (size != question.getListCorrectAnswer().size()) {
            return Boolean.FALSE;
        }
        // Every selected answer must match the correct answer at the same position.
        int count = fragment.getViewModel().selectedAnswers.size();
        for (int i = 0; i < count; i++) {
            if (!Checks.areEqual(fragment.getViewModel().selectedAnswers.get(i), question.getListCorrectAnswer().get(i))) {
                return Boolean.FALSE;
            }
        }
        // Two empty lists also reach this line and count as correct.
        return Boolean.TRUE;
    }
}
