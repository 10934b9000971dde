package extensions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.permissionx.guolindev.PermissionX
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import generation.ResultAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File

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

/** Whether images may be written to the gallery: always from Android 10, else with the storage permission. */
fun Fragment.hasPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

/** Asks for the storage permission; onGranted runs once it is given. */
fun Fragment.requestPermission(onGranted: () -> Unit) {
    PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, _, _ ->
        if (allGranted) onGranted() else showPermissionDenied(this)
    }
}

fun showPermissionDenied(fragment: Fragment) {
    fragment.context?.let { Toast.makeText(it, R.string.grant_manually_in_settings_notification, Toast.LENGTH_SHORT).show() }
}

object ShareHelper {
    /** Shares bitmap as a PNG through the system's share sheet. */
    fun share(activity: Activity, bitmap: Bitmap) {
        val file = File(activity.cacheDir, "shared/image.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_text)))
    }
}

/** Lets observer follow the screen's view lifecycle (the screens' analytics). */
fun Fragment.observeAnalytics(observer: LifecycleObserver) = viewLifecycleOwner.lifecycle.addObserver(observer)
