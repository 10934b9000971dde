/*
 * Reads a comma-separated threshold string through k3_2 under "reward_levels", falling back to
 * "5,10,13", and parses at most three integer level thresholds from it. Those thresholds then rank
 * a level as easy, normal or hard, and give the threshold band around a level. The player's level
 * for this game is kept in the "SHARE_PREF" preferences under "KEY_LEVEL_GAME_1". Questions load
 * lazily: loadChallenge1Questions starts LoadChallenge1Questions on the IO dispatcher, which fills
 * challenge1Questions.
 */
package app.emoji.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.GameLevelDifficulty;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import data.EmojiRepository;
import app.connectivity.StackTraceHandler;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class Game1LevelViewModel extends ViewModel {
    public final Application app;
    public final EmojiRepository repository;
    public String leftText;
    public String rightText;
    public final List levelThresholds;
    public final MutableLiveData<List<Game1Question>> challenge1Questions;

    public Game1LevelViewModel(Application app, EmojiRepository repository) {

        this.app = app;
        this.repository = repository;

        String levelsString = new k3_2(5).n("reward_levels");

        boolean isEmpty = true;

        Iterable entryList;

        if (levelsString != null &&
                levelsString.length() != 0) {
            isEmpty = false;
        }

        // Fall back to the built-in thresholds when no remote value is set
        if (isEmpty || (levelsString = new k3_2(5).n("reward_levels")) == null) {

            // Reached when the first read is null or empty, or when the second read in the
            // condition above returns null.
            levelsString = "5,10,13";
        }
        // Splitting with limit 0 keeps every piece and take keeps only the first three, so
        // "4,8,12,20" yields 4, 8 and 12, and "7" yields a one-element list.
        entryList = (Iterable) CollectionsKt.take(
                StringsKt.split(levelsString, new String[]{","},
                        false, 0), 3);

        ArrayList thresholds = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryList, 10));

        for (String entry : (Iterable<String>) entryList) {
            // Pieces are trimmed before parsing, so "5, 10" works, but an empty or non-numeric
            // piece, such as the middle of "5,,10", makes parseInt throw NumberFormatException out
            // of the constructor.
            thresholds.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) entry).toString())));
        }

        this.levelThresholds = CollectionsKt.toList(thresholds);
        this.challenge1Questions = new MutableLiveData();
    }

    public final int getSavedLevel() {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("KEY_LEVEL_GAME_1", 1);
    }

    public final GameLevelDifficulty getDifficulty(int level) {
        // Needs at least two thresholds, since both get(0) and get(1) are read; a negative level
        // fails this test and the normal test, so it comes out HARD.
        boolean isEasy = level >= 0 && level <= ((Number) this.levelThresholds.get(0)).intValue();

        if (isEasy) {
            return GameLevelDifficulty.EASY;
        } else {
            // Between the first and second thresholds is normal, everything else hard
            boolean isNormal = level <= ((Number) this.levelThresholds.get(1)).intValue() && ((Number) this.levelThresholds.get(0)).intValue() + 1 <= level;
            // With 5,10,13, level 3 is EASY, 7 is NORMAL, and 11 or any level above is HARD; the
            // third threshold plays no part here.
            return isNormal ? GameLevelDifficulty.NORMAL : GameLevelDifficulty.HARD;
        }
    }

    public final void loadChallenge1Questions() {
        Collection questions = (Collection) this.challenge1Questions.getValue();
        // A load that has not yet posted leaves the value null, so calls made before it finishes
        // each launch another load.
        if (questions == null || questions.isEmpty()) {

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new StackTraceHandler(6)), CoroutineStart.DEFAULT, new LoadChallenge1Questions(this, null));

        }
    }

    // First threshold at or above the given level, or null if there is none
    public final Integer findNextThreshold(int currentLevel) {
        Iterator it = ((Iterable) this.levelThresholds).iterator();

        Object item;
        // Stops at the first threshold not below currentLevel: with 5,10,13, level 7 gives 10,
        // level 10 gives 10, and level 14 runs off the end and gives null.
        do {
            if (!it.hasNext()) {
                item = (Number) null;
                break;
            }
            item = it.next();
        } while (((Number) item).intValue() < currentLevel);
        return (Integer) item;
    }

    public final int getPreviousThreshold(int currentLevel) {
        // With 5,10,13, level 7 finds 10 at index 1 and returns 5; level 3 finds 5 at index 0 and
        // returns 0; level 14 finds nothing, uses the last value 13 at index 2 and returns 10.
        Integer nextRange = this.findNextThreshold(currentLevel);
        int nextThreshold;
        if (nextRange != null)
            nextThreshold = nextRange;
        else
            nextThreshold = ((Number) CollectionsKt.last(this.levelThresholds)).intValue();

        List thresholds = this.levelThresholds;
        // indexOf takes the first equal entry, so with duplicate thresholds the earliest copy
        // decides the result; an empty list makes last throw before this point.
        int index = thresholds.indexOf(nextThreshold);
        return index == 0 ? 0 : ((Number) this.levelThresholds.get(index - 1)).intValue();

    }

    public final void saveLevel(int level) {
        Context context = this.app;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("KEY_LEVEL_GAME_1", level).apply();
    }
}
