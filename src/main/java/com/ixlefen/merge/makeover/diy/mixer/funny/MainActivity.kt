package com.ixlefen.merge.makeover.diy.mixer.funny

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.connectivity.MainClickListener
import app.connectivity.NetworkStateCallback
import app.connectivity.updateConnectivity
import databinding.ActivityMainBinding
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    @JvmField
    var binding: ActivityMainBinding? = null

    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    val networkCallback: Lazy<NetworkStateCallback> = lazy { NetworkStateCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.offlineLayout.setOnClickListener(MainClickListener())
        connectivityManager = getSystemService(ConnectivityManager::class.java)
        lifecycleScope.launch { updateConnectivity(this@MainActivity) }
    }

    override fun onDestroy() {
        // The callback is registered once per activity, after the probe; it goes with the activity.
        if (networkCallback.isInitialized()) {
            connectivityManager?.unregisterNetworkCallback(networkCallback.value)
        }
        super.onDestroy()
    }

    companion object {
        /** Merge results made in this process. */
        @JvmField
        var mergeResultCount: Int = 0

        /** True until the rate prompt has been shown in this process. */
        @JvmField
        var isRatePromptPending: Boolean = true
    }
}
