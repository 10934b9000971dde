package app.emoji.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;

import coroutines.Dispatchers;
import data.GameRepository;
import app.connectivity.StackTraceHandler;

/**
 * Game 2 level progress, kept in the same prefs file as game 1 under its own key.
 */
public final class Game2LevelViewModel extends ViewModel {
    public final Application app;
    public final GameRepository repository;
    public final MutableLiveData challenge2Questions;
    public final ArrayList levelList;

    public Game2LevelViewModel(Application app, GameRepository repository) {
        super();
        this.app = app;
        this.repository = repository;
        this.challenge2Questions = new MutableLiveData();
        // Starts empty and is never filled in this class.
        this.levelList = new ArrayList();
    }

    public final int getSavedLevel() {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", 0);
        // Returns 1 when no level has been saved.
        return sharedPreferences.getInt("KEY_LEVEL_GAME_2", 1);
    }

    public final void loadChallenge2Questions() {
        Collection questions = (Collection) this.challenge2Questions.getValue();
        // Reloads only when the list is null or empty, so an empty result allows a retry.
        if (questions == null || questions.isEmpty()) {

            com.facebook.applinks.b_2.D(com.bumptech.glide.e_2.v(this), com.bumptech.glide.f_2.N(Dispatchers.IO, new StackTraceHandler(7)), new LoadChallenge2Questions(this, null), 2);

        }
    }

    public final void saveLevel(int level) {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", 0);
        sharedPreferences.edit().putInt("KEY_LEVEL_GAME_2", level).apply();
    }

}
