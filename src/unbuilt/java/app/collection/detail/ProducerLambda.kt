/*
 * A single no-argument function object whose integer kind picks which body runs. Each body casts
 * target to the type it expects, so a kind paired with a target of another type fails with
 * ClassCastException. invoke dispatches over twenty-nine numbered kinds plus a fallback, covering
 * navigation controller setup, SQL statement compilation, database helper creation, ad, preference
 * and analytics objects, reflection wrappers and a content-based map hash. Three helper methods
 * each serve two kinds and repeat the kind check. The only state is the two constructor values;
 * apart from kind 26, which clears a field on its target, each call recomputes its result.
 */
package app.collection.detail

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.veltelix.analytics.notification.VeltelixFirebaseMessagingService
import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.CollectionFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.DetailCollectionFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1WrongAnswerFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2WrongAnswerFragment
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.notification.NotificationStore
import app.connectivity.NetworkStateCallback
import answer.game.EmojiKitchenAdapter
import app.collection.detail.CollectionLambda
import app.collection.detail.DetailCollectionFragmentArgs
import app.enums.MultiTypeWrapper
import app.ads.BannerAdLoader
import remoteconfig.AdsConfig
import analytics.AnalyticsTracker
import messaging.MessageNotifier
import lambdas.BaseLambda
import functions.Producer
import navigation.NavBackStackEntryState
import navigation.NavController
import navigation.NavControllerViewModel
import navigation.NavHostController
import navigation.NavInflater
import fragmentnav.DialogFragmentNavigator
import fragmentnav.FragmentNavigator
import provider.StoreProvider
import containers.ArrayQueue
import containers.Iterables
import statements.SharedStatement
import database.Database
import sqlite.HelperConfig
import sqlite.OpenHelper
import lazy.LazyValue
import answers.WrongAnswerArgs
import reflection.ClassResolver
import reflection.Property0
import reflection.Property0Getter
import reflection.Property1
import reflection.Property1Getter
import reflection.Property2
import reflection.Property2Getter
import reflection.ReflectedClass
import reflection.ReflectedType
import reflection.TypeParameter
import impl.LazyScopeHolder
import impl.ModuleImpl
import keys.ModuleKeys
import packages.PackageView
import scopes.Scope
import builtins.BuiltinsSettings
import builtins.JvmBuiltins
import resolution.Lookup
import nullability.NullabilitySettings
import nullability.ReportLevel
import builders.SetBuilder
import sets.SetBuilders
import java.io.File
import java.util.ArrayList
import java.util.Arrays

// Merged no-argument lambda; kind selects which body runs.
class ProducerLambda(
    val target: Any?,
    val kind: Int
) : BaseLambda(0), Producer {

    /**
     * Reached from kinds 7 and 10: kind 7 opens the "AppAdsConfig" file through the AdsConfig
     * target's context, and every other kind treats target as a NotificationStore and opens
     * "PREF_NOTIFICATION_CONFIG", both in private mode.
     */
    fun sharedPreferences(): SharedPreferences = when (kind) {
        7 -> (target as AdsConfig).context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE)
        else -> (target as NotificationStore).context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", Context.MODE_PRIVATE)
    }

    /**
     * Serves kinds 25 and 27: kind 25 looks up the package view under ModuleKeys.PACKAGE_KEY and
     * returns its scope, while any other kind runs the holder's compute function on the holder's
     * input and casts the result to Scope.
     */
    fun resolveScope(): Scope = when (kind) {
        25 -> ((target as ModuleImpl).lookup(ModuleKeys.PACKAGE_KEY) as PackageView).scope
        else -> {
            val holder = target as LazyScopeHolder
            holder.compute.invoke(holder.input) as Scope
        }
    }

    /**
     * Serves kinds 15 and 16: kind 15 reads the hasAnswer flag from the Game1 fragment's args, and
     * any other kind reads it from a Game2 fragment.
     */
    fun hasAnswer(): Boolean = when (kind) {
        15 -> ((target as Game1WrongAnswerFragment).args.value as WrongAnswerArgs).hasAnswer
        else -> ((target as Game2WrongAnswerFragment).args.value as WrongAnswerArgs).hasAnswer
    }

    /**
     * Returns Any?, so callers must cast the result to the type the chosen kind produces; unknown
     * kinds fall through to the nullability body at the end.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> com.bumptech.glide.f_2.x(target as ViewModelStoreOwner)
            1 -> {
                val controller = target as NavController
                // Builds a new inflater on every call from the controller's context and navigator
                // provider.
                NavInflater(controller.context, controller.navigatorProvider)
            }
            2 -> {
                val hostFragment = target as NavHostFragment
                // Creating the controller needs the fragment's context, so this kind throws if the
                // fragment is not yet attached.
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller: NavController = NavHostController(context)
                // Moves the controller's lifecycle observer off any previous owner before adding
                // it to the fragment, so the observer is never registered on two lifecycles.
                if (hostFragment != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = hostFragment
                    hostFragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = hostFragment.viewModelStore
                val stored = controller.viewModel
                val factory = NavControllerViewModel.FACTORY
                // The view model is replaced only while the back queue is empty; once setGraph has
                // filled it, switching stores would detach the saved entries, so this throws
                // instead.
                if (stored != StoreProvider(viewModelStore, factory).get(NavControllerViewModel::class.java) as NavControllerViewModel) {
                    if (controller.backQueue.isNotEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.viewModel = StoreProvider(viewModelStore, factory).get(NavControllerViewModel::class.java) as NavControllerViewModel
                }
                val navigatorProvider = controller.navigatorProvider
                val dialogNavigator = DialogFragmentNavigator(hostFragment.requireContext(), hostFragment.childFragmentManager)
                navigatorProvider.addNavigator(dialogNavigator)
                // The fragment navigator's container id falls back to
                // R.id.nav_host_fragment_container when the fragment's id is 0 or -1; for example
                // id 0 uses the fallback, and id 42 is kept.
                navigatorProvider.addNavigator(
                    FragmentNavigator(
                        hostFragment.requireContext(), hostFragment.childFragmentManager,
                        if (hostFragment.id != 0 && hostFragment.id != -1) hostFragment.id else R.id.nav_host_fragment_container
                    )
                )
                // Restoring happens only when a snapshot was saved under this key; the bundle's
                // class loader is set first so the parcelables in it can be read.
                val navControllerSnapshot = hostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navControllerSnapshot != null) {
                    navControllerSnapshot.classLoader = context.classLoader
                    controller.navigatorStateToRestore = navControllerSnapshot.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = navControllerSnapshot.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStatesMap = controller.backStackStates
                    // The map is cleared before refilling, so stale entries from an earlier state
                    // do not survive a restore.
                    backStackStatesMap.clear()
                    val backStackDest = navControllerSnapshot.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackArr = navControllerSnapshot.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackDest != null && backStackArr != null) {
                        var i = 0
                        // Pairs each destination id with the string at the same index, so the two
                        // arrays are expected to be of equal length; if either is absent, no pairs
                        // are added.
                        for (entry in backStackDest) {
                            controller.backStackMap.put(Integer.valueOf(entry), backStackArr[i])
                            i++
                        }
                    }
                    val backStackIds = navControllerSnapshot.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackIds != null) {
                        // Each listed key names its own parcelable array under a prefixed key;
                        // keys whose array is missing are skipped and get no queue.
                        for (key in backStackIds) {
                            val data = navControllerSnapshot
                                .getParcelableArray("android-support-nav:controller:backStackStates:$key")
                            if (data != null) {
                                val queue = ArrayQueue(data.size)
                                for (navKey in com.bumptech.glide.f_2.G(data)) {
                                    queue.addLast(navKey as NavBackStackEntryState)
                                }
                                backStackStatesMap[key] = queue
                            }
                        }
                    }
                    controller.deepLinkHandled = navControllerSnapshot.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registers a provider under the same key consumed above, so the next restore of
                // this fragment finds the controller state there.
                hostFragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", androidx.activity.f_2(controller, 3))
                // A value restored under the graphId key is written to the fragment before the
                // check below, so it takes precedence over the fragment's arguments.
                val defaultGraphId = hostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId") as Bundle?
                if (defaultGraphId != null) {
                    hostFragment.e = defaultGraphId.getInt("android-support-nav:fragment:graphId")
                }
                hostFragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", androidx.activity.f_2(hostFragment, 4))
                // With no graph value on the fragment, the graph id and start arguments come from
                // the fragment arguments; if both sources give 0, no graph is set and the
                // controller is returned without one.
                if (hostFragment.e != 0) {
                    controller.setGraph((controller.navInflaterLazy.value as NavInflater).inflate(hostFragment.e), null)
                } else {
                    val args = hostFragment.arguments
                    val graphResId = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                    val startDestinationArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                    if (graphResId != 0) {
                        controller.setGraph((controller.navInflaterLazy.value as NavInflater).inflate(graphResId), startDestinationArgs)
                    }
                }
                controller
            }

            3 -> {
                val statement = target as SharedStatement
                // The query is built first, then the thread and transaction assertions run before
                // the statement is compiled on the writable database; each call compiles a new
                // statement.
                val sql = statement.createQuery()
                val database = statement.database as Database
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.getOpenHelper().getWritableDatabase().compileStatement(sql)
            }

            4 -> {
                val config = target as HelperConfig
                val named = config.name
                // Only a non-null name combined with useNoBackupDirectory gets an absolute path
                // inside the no-backup directory; for example "app.db" becomes that directory's
                // path plus "/app.db", and otherwise the name is passed unchanged, even when it is
                // null.
                val helper = if (named != null && config.useNoBackupDirectory)
                    OpenHelper(config.context, File(config.context.getNoBackupFilesDir(), named).absolutePath, MultiTypeWrapper(null, 8), config.callback, config.allowDataLossOnRecovery)
                else
                    OpenHelper(config.context, named, MultiTypeWrapper(null, 8), config.callback, config.allowDataLossOnRecovery)
                // The write-ahead logging flag is applied after construction, on either branch.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            5 -> BannerAdLoader((target as StoreProvider).context as Context)
            6 -> {
                val host = target as Application
                // Creates the AdsConfig singleton on the first call and returns the stored
                // instance on every later one.
                if (AdsConfig.instance == null) {
                    AdsConfig.instance = AdsConfig(host)
                }
                AdsConfig.instance!!
            }

            // Kinds 7 and 10 share one helper, which picks the preferences file by kind.
            7 -> sharedPreferences()
            8 -> FirebaseAnalytics.getInstance((target as AnalyticsTracker).context)
            9 -> MessageNotifier(target as VeltelixFirebaseMessagingService)
            10 -> sharedPreferences()
            11 -> NetworkStateCallback(target as MainActivity)
            // The adapter receives a CollectionLambda of kind 0 bound to the same fragment.
            12 -> EmojiKitchenAdapter(CollectionLambda(target as CollectionFragment, 0))

            // Reads itemEmoji from the value held by the fragment's sharedViewModel, cast to
            // DetailCollectionFragmentArgs.
            13 -> (((((target as DetailCollectionFragment).sharedViewModel.value as DetailCollectionFragmentArgs))).itemEmoji)
            // Reading value forces the lazy holder, and the store of the resulting owner is
            // returned.
            14 -> (((target as LazyValue).value as ViewModelStoreOwner)).viewModelStore
            15 -> hasAnswer()
            16 -> hasAnswer()
            17 -> com.bumptech.glide.f_2.G((target as Array<Any>))
            18 -> (target as Iterable<*>).iterator()
            19 -> ClassResolver.resolve((target as ReflectedClass).descriptor())
            20 -> Property0Getter((target as Property0))
            21 -> Property1Getter((target as Property1))
            22 -> Property2Getter((target as Property2))
            23 -> {
                val upperBounds = (target as TypeParameter).descriptor.upperBounds
                // The list is presized from the bounds; each upper bound is wrapped as a
                // ReflectedType with a null second argument.
                val list = ArrayList<ReflectedType>(Iterables.collectionSizeOrDefault(upperBounds))
                for (bound in upperBounds) {
                    list.add(ReflectedType(bound, null))
                }
                list
            }
            24 -> {
                // Sum over entries of (value hash xor 127 * key hash), arrays hashed by content
                var h = 0
                val mutableEntries = (target as Map<String, Any>).entries
                val iterator = mutableEntries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val value = entry.value
                    // Infix xor binds more loosely than *, so each term is valueHash xor (127 *
                    // keyHash). Example: "a" mapped to intArrayOf(1) gives 32 xor 12319 = 12351.
                    // Summation makes the result independent of iteration order, and Int overflow
                    // wraps.
                    h = h + (when (value) {
                        is BooleanArray -> Arrays.hashCode((value as BooleanArray))
                        is CharArray -> Arrays.hashCode((value as CharArray))
                        is ByteArray -> Arrays.hashCode((value as ByteArray))
                        is ShortArray -> Arrays.hashCode((value as ShortArray))
                        is IntArray -> Arrays.hashCode((value as IntArray))
                        is FloatArray -> Arrays.hashCode((value as FloatArray))
                        is LongArray -> Arrays.hashCode((value as LongArray))
                        is DoubleArray -> Arrays.hashCode((value as DoubleArray))
                        is Array<*> -> Arrays.hashCode((value as Array<Any>))
                        else -> value.hashCode()
                    } xor key.hashCode() * 127)
                }
                h
            }

            25 -> resolveScope()
            26 -> {
                // The computation runs once and its field is then cleared, so a second invoke of
                // kind 26 on the same target throws this AssertionError.
                val lazy = ((target as JvmBuiltins)).settingsComputation ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val value = lazy.invoke() as BuiltinsSettings
                ((target as JvmBuiltins)).settingsComputation = null
                value
            }

            27 -> resolveScope()
            28 -> {
                // Resolves the lookup's name through its resolver and returns the unwrapped
                // result.
                val resolver = (target as Lookup).resolver
                val name = ((target as Lookup)).name
                resolver.resolve(name).result()
            }

            else -> {
                // Covers kind 29 and any unlisted kind. Example: global "strict", migration "warn"
                // and user level a.B mapped to "ignore" give ["strict", "under-migration:warn",
                // "@a.B:ignore"]; as a set, duplicate strings collapse.
                val settings = target as NullabilitySettings
                val result = SetBuilder<String>()
                result.add(settings.globalLevel.description)
                val migration = settings.migrationLevel
                if (migration != null) {
                    result.add("under-migration:" + migration.description)
                }
                for (nested in settings.userDefinedLevels.entries) {
                    result.add("@" + nested.key + ":" + (nested.value as ReportLevel).description)
                }
                SetBuilders.build(result).toTypedArray<String>() as Array<String>
            }
        }
    }
}
