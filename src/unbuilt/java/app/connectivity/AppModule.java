package app.connectivity;

import ads.util.Lambda;
import ads.util.Reflection;

import android.app.Application;
import android.content.Context;

import com.ixlefen.merge.makeover.diy.mixer.funny.data.EmojiKitchenDatabase;

import app.util.Checks;

import comparison.ComparableValue;
import comparison.Comparisons;

import concurrent.Builders;

import coroutines.CombinedContext;
import coroutines.ContextElement;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import dao.EmojiKitchenDao;

import database.DatabaseCompanion;

import functions.Function2;

import keys.ContextKeys;

import parameters.ParametersHolder;

import repository.DataSource;
import repository.DefaultDataSource;
import repository.EmojiRepository;

import room.Database;
import room.DatabaseBuilder;

import scope.Scope;

import support.Casts;

import threading.ThreadState;

import app.emoji.viewmodel.Game1LevelViewModel;
import app.emoji.viewmodel.Game2LevelViewModel;
import app.emoji.viewmodel.KitchenViewModel;
import app.emoji.viewmodel.MixerViewModel;
import app.emoji.viewmodel.RefreshViewModel;
import app.emoji.viewmodel.SignalViewModel;

/**
 * One class for many callbacks. Only index decides the behaviour, through the switch in invoke,
 * whatever the field name says. Branches 0–10 build objects from (Scope, ParametersHolder).
 * Branches 11–18 fold over context elements.
 */
public final class AppModule extends Lambda implements Function2 {
    public AppModule(int i) {
        // Arity 2, matching the two-argument invoke.
        super(2);
        this.index = i;
    }

    public final int index;
    public static final AppModule sessionStoreDefinition;
    public static final AppModule sessionDefinition;
    public static final AppModule databaseDefinition;
    public static final AppModule databaseDaoDefinition;
    public static final AppModule repositoryDefinition;
    public static final AppModule mainViewModelDefinition;
    public static final AppModule editorViewModelDefinition;
    public static final AppModule mixerViewModelDefinition;
    public static final AppModule adViewModelDefinition;
    public static final AppModule appViewModelDefinition;
    public static final AppModule billingViewModelDefinition;
    public static final AppModule shopViewModelDefinition;
    public static final AppModule historyViewModelDefinition;
    public static final AppModule favoritesViewModelDefinition;
    public static final AppModule searchViewModelDefinition;
    public static final AppModule recipeViewModelDefinition;
    public static final AppModule resultViewModelDefinition;
    public static final AppModule profileViewModelDefinition;
    public static final AppModule settingsViewModelDefinition;

    static {
        // Each index from 0 to 18 is used once. Index 18 and anything above it fall to the default
        // branch.
        sessionStoreDefinition = new AppModule(0);
        sessionDefinition = new AppModule(1);
        databaseDefinition = new AppModule(2);
        databaseDaoDefinition = new AppModule(3);
        repositoryDefinition = new AppModule(4);
        mainViewModelDefinition = new AppModule(5);
        editorViewModelDefinition = new AppModule(6);
        mixerViewModelDefinition = new AppModule(7);
        adViewModelDefinition = new AppModule(8);
        appViewModelDefinition = new AppModule(9);
        billingViewModelDefinition = new AppModule(10);
        shopViewModelDefinition = new AppModule(11);
        historyViewModelDefinition = new AppModule(12);
        favoritesViewModelDefinition = new AppModule(13);
        searchViewModelDefinition = new AppModule(14);
        recipeViewModelDefinition = new AppModule(15);
        resultViewModelDefinition = new AppModule(16);
        profileViewModelDefinition = new AppModule(17);
        settingsViewModelDefinition = new AppModule(18);
    }

    /**
     * Adds element to acc so that element replaces any entry with the same key. Example: acc holds
     * a job and an interceptor, element is a name. The result is CombinedContext(interceptor,
     * CombinedContext(name, job)).
     */
    public final CoroutineContext combine(ContextElement element, CoroutineContext acc) {
        CoroutineContext mergedContext = element;
        // Only index 12 merges by hand. Invoke's branch 14 also calls this, but it reaches
        // acc.plus.
        switch (index) {
            case 12:
                {
                    Checks.checkNotNullParameter(acc, "acc");
                    Checks.checkNotNullParameter(element, "element");
                    CoroutineContext foldResult = acc.minusKey(element.getKey());
                    EmptyCoroutineContext emptyKey = EmptyCoroutineContext.INSTANCE;
                    // If nothing is left once the key is removed, the result is element alone.
                    if (foldResult != emptyKey) {
                        ContextKeys interceptorKey = ContextKeys.interceptorKey;
                        ContinuationInterceptor existingElement = (ContinuationInterceptor) foldResult.get(interceptorKey);
                        // With no interceptor present, element goes in front of what remains.
                        if (existingElement == null) {
                            mergedContext = new CombinedContext(element, foldResult);
                        } else {
                            // Keep the interceptor outermost so it is found first
                            CoroutineContext rest = foldResult.minusKey(interceptorKey);
                            // If the interceptor was the only other entry, pair the two directly
                            // so no empty context gets wrapped.
                            mergedContext = rest == emptyKey
                                    ? new CombinedContext(existingElement, element)
                                    : new CombinedContext(existingElement, new CombinedContext(element, rest));
                        }
                    }
                    return mergedContext;
                }
            default:
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Branches 15–18 still cast p1, so a non-element argument fails with ClassCastException
        // even though the value is unused.
        switch (index) {
            // Builds a new DefaultDataSource on each call. Whether it is shared depends on how
            // this definition is registered.
            case 0:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$single");
                    Checks.checkNotNullParameter(params, "it");
                    return new DefaultDataSource();
                }
            case 1:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$single");
                    Checks.checkNotNullParameter(params, "it");
                    // Resolves the DefaultDataSource binding, so DataSource and DefaultDataSource
                    // give the same object. This requires branch 0 to be registered.
                    return (DataSource) scope.get(null, Reflection.getOrCreateKotlinClass(DefaultDataSource.class), null);
                }
            case 2:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$single");
                    Checks.checkNotNullParameter(params, "it");
                    DatabaseCompanion companion = EmojiKitchenDatabase.companion;
                    // Context must be bound in the scope before the database is first requested.
                    Context context = (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                    EmojiKitchenDatabase instance = EmojiKitchenDatabase.instance;
                    // Double-checked: the second read under the companion's lock stops two threads
                    // from each building a database.
                    if (instance == null) {
                        synchronized (companion) {
                            instance = EmojiKitchenDatabase.instance;
                            if (instance == null) {
                                // Build the instance
                                DatabaseBuilder builder = Builders.databaseBuilder(context, EmojiKitchenDatabase.class, "emoji-database");
                                builder.requireMigration = false;
                                builder.allowDestructiveMigrationOnDowngrade = true;
                                Database database = builder.build();
                                EmojiKitchenDatabase.instance = (EmojiKitchenDatabase) database;
                                instance = (EmojiKitchenDatabase) database;
                            }
                        }
                    }
                    return instance;
                }
            case 3:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$single");
                    Checks.checkNotNullParameter(params, "it");
                    // Depends on the database binding from branch 2.
                    return ((EmojiKitchenDatabase) scope.get(null, Reflection.getOrCreateKotlinClass(EmojiKitchenDatabase.class), null)).emojiKitchenDao();
                }
            case 4:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$single");
                    Checks.checkNotNullParameter(params, "it");
                    // Depends on the DAO binding from branch 3.
                    return new EmojiRepository((EmojiKitchenDao) scope.get(null, Reflection.getOrCreateKotlinClass(EmojiKitchenDao.class), null));
                }
            // Branches 5–10 ignore their parameters. Every dependency comes from the scope.
            case 5:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new SignalViewModel();
                }
            case 6:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new MixerViewModel((DataSource) scope.get(null, Reflection.getOrCreateKotlinClass(DataSource.class), null),
                            (EmojiRepository) scope.get(null, Reflection.getOrCreateKotlinClass(EmojiRepository.class), null));
                }
            case 7:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new RefreshViewModel((EmojiRepository) scope.get(null, Reflection.getOrCreateKotlinClass(EmojiRepository.class), null));
                }
            case 8:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new Game1LevelViewModel((Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null),
                            (DataSource) scope.get(null, Reflection.getOrCreateKotlinClass(DataSource.class), null));
                }
            case 9:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new Game2LevelViewModel((Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null),
                            (DataSource) scope.get(null, Reflection.getOrCreateKotlinClass(DataSource.class), null));
                }
            case 10:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Checks.checkNotNullParameter(scope, "$this$viewModel");
                    Checks.checkNotNullParameter(params, "it");
                    return new KitchenViewModel((DataSource) scope.get(null, Reflection.getOrCreateKotlinClass(DataSource.class), null));
                }
            case 11:
                {
                    String str = (String) p0;
                    ContextElement element = (ContextElement) p1;
                    Checks.checkNotNullParameter(str, "acc");
                    Checks.checkNotNullParameter(element, "element");
                    // Joins element strings with ", ". Example: "" with A gives "A"; "A" with B
                    // gives "A, B".
                    boolean isEmpty = str.length() == 0;
                    if (isEmpty) {
                        return element.toString();
                    }
                    return str + ", " + element;
                }
            case 12:
                {
                    CoroutineContext acc3 = (CoroutineContext) p0;
                    return combine((ContextElement) p1, acc3);
                }
            case 13:
                {
                    Integer comparison = Comparisons.compare((ComparableValue) p0, (ComparableValue) p1);
                    // A null comparison counts as equal (0).
                    return (comparison != null) ? comparison.intValue() : 0;
                }
            case 14:
                {
                    CoroutineContext acc2 = (CoroutineContext) p0;
                    return combine((ContextElement) p1, acc2);
                }
            case 15:
                {
                    // Returns the flag unchanged. A p0 that is not a Boolean throws
                    // ClassCastException.
                    boolean flag = ((Boolean) p0).booleanValue();
                    ContextElement ignored = (ContextElement) p1;
                    return flag;
                }
            case 16:
                {
                    ContextElement ignored2 = (ContextElement) p1;
                    // Returns the accumulator unchanged.
                    return p0;
                }
            case 17:
                {
                    Casts.check(p0);
                    ContextElement ignored3 = (ContextElement) p1;
                    // Always returns null after Casts.check(p0).
                    return null;
                }
            default:
                {
                    // Covers index 18 and any higher index. Returns the state unchanged.
                    ThreadState state = (ThreadState) p0;
                    ContextElement ignored4 = (ContextElement) p1;
                    return state;
                }
        }
    }
}
