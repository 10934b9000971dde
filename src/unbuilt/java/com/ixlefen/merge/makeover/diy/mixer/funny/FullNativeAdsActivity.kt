package com.ixlefen.merge.makeover.diy.mixer.funny

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import i9.FullNativeAdsBinding
import j5.RemoteConfig
import l8.ButtonClickListener
import v9.Countdown

class FullNativeAdsActivity : i.d_2() {
    private var binding: FullNativeAdsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = FullNativeAdsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding!!.buttonTurnOff.setOnClickListener(ButtonClickListener(this, 1))

        binding!!.fullNativeAdsLayout.visibility = View.VISIBLE
        // The close button starts hidden and only onTick can reveal it.
        binding!!.buttonTurnOff.visibility = View.GONE
        // A missing ads_full_second gives 0, which makes a zero-length countdown; 5 becomes 5000
        // ms.
        val fullSecond = RemoteConfig(2).getLong("ads_full_second") ?: 0L
        object : Countdown(fullSecond * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 4999 ms left shows 4; the reveal check matches only
                // if a tick lands in that second.
                binding?.textViewCount?.text = (millisUntilFinished / 1000).toString()
                // Reveal the close button once the countdown reaches the configured delay
                if (millisUntilFinished / 1000 == (RemoteConfig(2).getLong("ads_full_delay") ?: 0L)) {
                    binding?.buttonTurnOff?.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    override fun onDestroy() {
        // Cleared on destroy; the countdown callbacks use safe calls, so later ticks touch no
        // views.
        binding = null
        super.onDestroy()
    }
}
