package com.ixlefen.merge.makeover.diy.mixer.funny

import android.app.Application

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmField
        var instance: MainApplication? = null
    }
}
