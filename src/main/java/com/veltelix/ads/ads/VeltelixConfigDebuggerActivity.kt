/*
 * Inflates the config debugger layout and routes changes of its show-view-bound radio group to a
 * DebuggerCheckedListener built with this activity.
 */
package com.veltelix.ads.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import n6.ConfigLazyInitializer
import n6.DebuggerCheckedListener
import w6.VeltelixConfigDebuggerBinding

class VeltelixConfigDebuggerActivity : AppCompatActivity() {
    private var binding: VeltelixConfigDebuggerBinding? = null
    private val lazyConfig by lazy(ConfigLazyInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VeltelixConfigDebuggerBinding.inflate(layoutInflater).also {
            // The binding is kept in a field as well as used at once, so it stays reachable after
            // onCreate.
            binding = it
            setContentView(it.root)
            it.radioGroupShowViewBound.setOnCheckedChangeListener(DebuggerCheckedListener(this@VeltelixConfigDebuggerActivity))
        }

    }
}
