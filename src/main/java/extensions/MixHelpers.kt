package extensions

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import base.BaseFragment
import generation.ResultAction
import image.ImageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The helpers that the character mix and its result screens call (see AppExtensions and ScreenHelpers). */

/** Runs action on each value of flow while the screen's view is started. */
fun <T> Fragment.collectFlow(flow: Flow<T>, action: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
    }
}

/** Leaves value for the previous screen under the action's key (see observeResult) and goes back to it. */
fun FragmentActivity.navigationResult(value: Any?, action: ResultAction) {
    val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
    navController.previousBackStackEntry?.savedStateHandle?.set(action.key, value)
    navController.popBackStack()
}

/** Whether images may be written to the gallery (see AppExtensions.hasStoragePermission). */
fun Fragment.hasPermission(): Boolean = AppExtensions.hasStoragePermission()

/** Asks for the storage permission; onGranted runs once it is given (see AppExtensions.requestStoragePermission). */
fun BaseFragment<*>.requestPermission(onGranted: () -> Unit) = AppExtensions.requestStoragePermission(this, onGranted)

fun showPermissionDenied(fragment: Fragment) {
    fragment.context?.let { Toast.makeText(it, R.string.grant_manually_in_settings_notification, Toast.LENGTH_SHORT).show() }
}

object ShareHelper {
    /** Shares bitmap as a PNG through the system's share sheet. */
    fun share(activity: Activity, bitmap: Bitmap) = ImageLoader.shareBitmap(activity, bitmap)
}

/** Lets observer follow the screen's view lifecycle (the screens' analytics). */
fun Fragment.observeAnalytics(observer: LifecycleObserver) = viewLifecycleOwner.lifecycle.addObserver(observer)
