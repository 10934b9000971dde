/*
 * Application entry point that publishes itself and a new AdServices through static fields. It
 * then starts Koin with the repository, database and view-model modules.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.app.Application
import androidx.work.Configuration
import app.ads.AdServices
import app.di.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application(), Configuration.Provider {

    /** WorkManager (the daily reminder) starts on demand with this configuration. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Assigned before startKoin, so instance is already set while the modules are being
        // registered.
        instance = this
        AdServices.instance = AdServices(this)
        // Koin can be started only once per process. androidContext lets the modules resolve this
        // application as their Context.
        startKoin {
            androidContext(this@MainApplication)
            modules(KoinModules.repositoryModule, KoinModules.databaseModule, KoinModules.viewModelModule)
        }
    }

    companion object {
        @JvmField
        var instance: MainApplication? = null
    }
}
