package com.ixlefen.merge.makeover.diy.mixer.funny

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoaderHelper
import config.RemoteConfig
import i9.FullNativeAdsBinding
import l8.ButtonClickListener
import v9.Countdown

class FullNativeAdsActivity : AppCompatActivity() {
    private var binding: FullNativeAdsBinding? = null
    private var countdown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = FullNativeAdsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding!!.buttonTurnOff.setOnClickListener(ButtonClickListener(this, 1))

        binding!!.fullNativeAdsLayout.visibility = View.VISIBLE
        AdLoaderHelper.getInstance(this).showNative(this, binding!!.fullNativeAdsLayout, "full_native")
        // The close button starts hidden until the countdown reaches the delay.
        binding!!.buttonTurnOff.visibility = View.GONE
        // A missing ads_full_second gives 0, which makes a zero-length countdown; 5 becomes 5000
        // ms.
        val fullSecond = RemoteConfig(2).getLong("ads_full_second") ?: 0L
        countdown = object : Countdown(fullSecond * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 4999 ms left shows 4.
                binding?.textViewCount?.text = (millisUntilFinished / 1000).toString()
                // Reveal the close button once the countdown reaches the configured delay, even
                // when no tick lands in that very second
                if (millisUntilFinished / 1000 <= (RemoteConfig(2).getLong("ads_full_delay") ?: 0L)) {
                    binding?.buttonTurnOff?.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
                // The count has reached 0, which is within any delay.
                binding?.buttonTurnOff?.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        // The countdown stops with the activity, and the views are let go.
        countdown?.cancel()
        binding = null
        super.onDestroy()
    }
}
