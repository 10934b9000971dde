/*
 * Keeps the second game's saved level in the "SHARE_PREF" preferences under "KEY_LEVEL_GAME_2",
 * and getSavedLevel reads it with a default of 1. Questions load lazily: loadChallenge2Questions
 * starts LoadChallenge2Questions on the IO dispatcher, and that coroutine fills
 * challenge2Questions.
 */
package app.emoji.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

import kotlinx.coroutines.Dispatchers;
import data.EmojiRepository;
import app.connectivity.StackTraceHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class Game2LevelViewModel extends ViewModel {
    public final Application app;
    public final EmojiRepository repository;
    public final MutableLiveData<List<Game2Question>> challenge2Questions;
    public final ArrayList<String> selectedAnswers;

    public Game2LevelViewModel(Application app, EmojiRepository repository) {
        super();
        this.app = app;
        this.repository = repository;
        this.challenge2Questions = new MutableLiveData();
        this.selectedAnswers = new ArrayList();
    }

    public final int getSavedLevel() {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("KEY_LEVEL_GAME_2", 1);
    }

    public final void loadChallenge2Questions() {
        Collection questions = (Collection) this.challenge2Questions.getValue();
        // Only an absent or empty list triggers a load; a load still running has not set a value
        // yet, so repeated early calls each launch another.
        if (questions == null || questions.isEmpty()) {

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new StackTraceHandler(7)), CoroutineStart.DEFAULT, new LoadChallenge2Questions(this, null));

        }
    }

    public final void saveLevel(int level) {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getSavedLevel sees the new level immediately.
        sharedPreferences.edit().putInt("KEY_LEVEL_GAME_2", level).apply();
    }

}
