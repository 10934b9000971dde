/*
 * Serves as both dependency definitions and coroutine-context fold steps from one Function2 class,
 * with each static instance fixed to one index. The definitions form a chain: the database comes
 * from a registered Context, the DAO from the database, EmojiStore from the DAO, and the view
 * models pull EmojiRepository, EmojiStore or Application from the same scope, so each needed type
 * must be registered before a lookup succeeds. The fold instances take an accumulator and one
 * context element, building a text listing, merging contexts through combine, or handing back the
 * accumulator or null.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Application;
import android.content.Context;

import com.ixlefen.merge.makeover.diy.mixer.funny.data.EmojiKitchenDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import dao.EmojiKitchenDao;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import data.EmojiRepository;
import data.EmojiRepositoryImpl;
import data.EmojiStore;

import org.koin.core.scope.Scope;

import app.emoji.viewmodel.Game1LevelViewModel;
import app.emoji.viewmodel.Game2LevelViewModel;
import app.emoji.viewmodel.KitchenViewModel;
import app.emoji.viewmodel.MixerViewModel;
import app.emoji.viewmodel.RefreshViewModel;
import app.emoji.viewmodel.SignalViewModel;

/**
 * One class for many callbacks. Only index decides the behaviour, through the switch in invoke.
 * Branches 0–10 build objects from (Scope, ParametersHolder).
 * Branches 11–18 fold over context elements.
 */
public final class AppModule extends Lambda implements Function2 {
    /**
     * index is fixed at construction and selects the branch in both invoke and combine; the arity
     * 2 matches invoke's two arguments.
     */
    public AppModule(int i) {
        super(2);
        this.index = i;
    }

    public final int index;
    /**
     * Each field below holds the one instance for its index, assigned in the static block in
     * declaration order from 0 to 18.
     */
    public static final AppModule repositoryImplDefinition;
    public static final AppModule repositoryDefinition;
    public static final AppModule databaseDefinition;
    public static final AppModule daoDefinition;
    public static final AppModule emojiStoreDefinition;
    public static final AppModule signalViewModelDefinition;
    public static final AppModule mixerViewModelDefinition;
    public static final AppModule refreshViewModelDefinition;
    public static final AppModule game1LevelViewModelDefinition;
    public static final AppModule game2LevelViewModelDefinition;
    public static final AppModule kitchenViewModelDefinition;
    public static final AppModule joinToStringFold;
    public static final AppModule plusFold;
    public static final AppModule compareValuesFunction;
    public static final AppModule plusElementFold;
    public static final AppModule keepFlagFold;
    public static final AppModule keepAccumulatorFold;
    public static final AppModule nullFold;
    public static final AppModule keepStateFold;

    static {
        repositoryImplDefinition = new AppModule(0);
        repositoryDefinition = new AppModule(1);
        databaseDefinition = new AppModule(2);
        daoDefinition = new AppModule(3);
        emojiStoreDefinition = new AppModule(4);
        signalViewModelDefinition = new AppModule(5);
        mixerViewModelDefinition = new AppModule(6);
        refreshViewModelDefinition = new AppModule(7);
        game1LevelViewModelDefinition = new AppModule(8);
        game2LevelViewModelDefinition = new AppModule(9);
        kitchenViewModelDefinition = new AppModule(10);
        // From index 11 on, instances take an accumulator and a context element, or two comparable
        // values, instead of a scope.
        joinToStringFold = new AppModule(11);
        plusFold = new AppModule(12);
        compareValuesFunction = new AppModule(13);
        plusElementFold = new AppModule(14);
        keepFlagFold = new AppModule(15);
        keepAccumulatorFold = new AppModule(16);
        nullFold = new AppModule(17);
        keepStateFold = new AppModule(18);
    }

    /**
     * Adds element to acc. Index 12 does it by hand below, and every other index, 14 included,
     * uses acc.plus(element).
     */
    public final CoroutineContext combine(CoroutineContext.Element element, CoroutineContext acc) {
        // Stays the element alone when acc held nothing but the element's own key.
        CoroutineContext mergedContext = element;
        switch (index) {
            case 12:
                {
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Removing the element's key first means a duplicate key ends up replaced by
                    // the new element, never present twice.
                    CoroutineContext foldResult = acc.minusKey(element.getKey());
                    EmptyCoroutineContext emptyKey = EmptyCoroutineContext.INSTANCE;
                    if (foldResult != emptyKey) {
                        ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                        // Looks for an interceptor among what is left, since it has to end up
                        // outermost.
                        ContinuationInterceptor existingElement = (ContinuationInterceptor) foldResult.get(interceptorKey);
                        if (existingElement == null) {
                            // With no interceptor the element is wrapped around the rest, e.g. acc
                            // Job plus Name gives (Job, Name).
                            mergedContext = new CombinedContext(foldResult, element);
                        } else {
                            // Keep the interceptor outermost so it is found first
                            CoroutineContext rest = foldResult.minusKey(interceptorKey);
                            // Example: acc (Job, Dispatcher) plus Name gives rest Job and result
                            // ((Job, Name), Dispatcher); acc Dispatcher alone plus Job gives (Job,
                            // Dispatcher).
                            mergedContext = rest == emptyKey
                                    ? new CombinedContext(element, existingElement)
                                    : new CombinedContext(new CombinedContext(rest, element), existingElement);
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
        // Arguments are cast per branch, so calling an instance with the wrong kinds of argument
        // throws a ClassCastException; the names in the null checks only label the error message.
        switch (index) {
            // Builds a new EmojiRepositoryImpl on each call. Whether it is shared depends on how
            // this definition is registered.
            case 0:
                {
                    // Definition branches read p0 as the Scope and p1 as the parameters, which no
                    // branch uses beyond the null check.
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(params, "it");
                    return new EmojiRepositoryImpl();
                }
            case 1:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Resolves the EmojiRepositoryImpl binding, so EmojiRepository and EmojiRepositoryImpl
                    // give the same object. This requires branch 0 to be registered.
                    return (EmojiRepository) scope.get(Reflection.getOrCreateKotlinClass(EmojiRepositoryImpl.class), null, null);
                }
            case 2:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Needs a Context registered in the scope, or the lookup fails before the
                    // database is reached.
                    Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    // EmojiKitchenDatabase keeps the single instance, so every caller shares one database.
                    return EmojiKitchenDatabase.Companion.getInstance(context);
                }
            case 3:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // The DAO comes from whatever database the scope resolves, which is branch 2's
                    // result when that definition is registered.
                    return ((EmojiKitchenDatabase) scope.get(Reflection.getOrCreateKotlinClass(EmojiKitchenDatabase.class), null, null)).emojiKitchenDao();
                }
            case 4:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // EmojiStore wraps the DAO resolved from the scope.
                    return new EmojiStore((EmojiKitchenDao) scope.get(Reflection.getOrCreateKotlinClass(EmojiKitchenDao.class), null, null));
                }
            case 5:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Needs nothing from the scope.
                    return new SignalViewModel();
                }
            case 6:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Takes both the EmojiRepository binding and the EmojiStore, so both
                    // definitions must be registered.
                    return new MixerViewModel((EmojiRepository) scope.get(Reflection.getOrCreateKotlinClass(EmojiRepository.class), null, null),
                            (EmojiStore) scope.get(Reflection.getOrCreateKotlinClass(EmojiStore.class), null, null));
                }
            case 7:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    return new RefreshViewModel((EmojiStore) scope.get(Reflection.getOrCreateKotlinClass(EmojiStore.class), null, null));
                }
            case 8:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Both game view models need an Application in the scope as well as the
                    // repository.
                    return new Game1LevelViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                            (EmojiRepository) scope.get(Reflection.getOrCreateKotlinClass(EmojiRepository.class), null, null));
                }
            case 9:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    return new Game2LevelViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                            (EmojiRepository) scope.get(Reflection.getOrCreateKotlinClass(EmojiRepository.class), null, null));
                }
            case 10:
                {
                    Scope scope = (Scope) p0;
                    ParametersHolder params = (ParametersHolder) p1;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Only the repository is needed here.
                    return new KitchenViewModel((EmojiRepository) scope.get(Reflection.getOrCreateKotlinClass(EmojiRepository.class), null, null));
                }
            case 11:
                {
                    String acc = (String) p0;
                    CoroutineContext.Element element = (CoroutineContext.Element) p1;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Example: folding elements A then B from an empty string gives "A" then "A,
                    // B"; the empty check stops a leading comma.
                    boolean isEmpty = acc.length() == 0;
                    if (isEmpty) {
                        return element.toString();
                    }
                    return acc + ", " + element;
                }
            case 12:
                {
                    CoroutineContext acc = (CoroutineContext) p0;
                    // Index 12 takes combine's hand-written branch that keeps the interceptor
                    // outermost.
                    return combine((CoroutineContext.Element) p1, acc);
                }
            case 13:
                {
                    // compareValues orders null before any non-null value, e.g. (null, 3) gives a
                    // negative result; two non-null values use compareTo, and the int comes back
                    // boxed.
                    return ComparisonsKt.compareValues((Comparable) p0, (Comparable) p1);
                }
            case 14:
                {
                    CoroutineContext acc = (CoroutineContext) p0;
                    // Index 14 falls to combine's default branch and so uses acc.plus(element).
                    return combine((CoroutineContext.Element) p1, acc);
                }
            case 15:
                {
                    // Unboxing throws a NullPointerException if the accumulator is null; the
                    // element never changes the result.
                    boolean flag = ((Boolean) p0).booleanValue();
                    CoroutineContext.Element ignored = (CoroutineContext.Element) p1;
                    return flag;
                }
            case 16:
                {
                    CoroutineContext.Element ignored = (CoroutineContext.Element) p1;
                    // Returns the accumulator unchanged whatever the element.
                    return p0;
                }
            case 17:
                {
                    CoroutineContext.Element ignored = (CoroutineContext.Element) p1;
                    // Always returns null.
                    return null;
                }
            default:
                {
                    // Index 18 and any index not matched above return the accumulator unchanged;
                    // the element is still cast, so a non-element argument throws.
                    Object state = p0;
                    CoroutineContext.Element ignored = (CoroutineContext.Element) p1;
                    return state;
                }
        }
    }
}
