/*
 * On process start, stores itself as instance, derives each service's base URL from the one
 * backend_url string, and registers the shared singletons with Koin. Adjust attribution starts
 * last. That order is required, because AresLanding and AdjustFactory resolve their dependencies
 * through Koin's get, which works only after startKoin.
 */
package com.teldetro.relaxingsounds

import android.app.Application
import com.adjust.sdk.AdjustConfig
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.network.AdjustFactory
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.hermes.connections.HermesServerManager
import com.teldetro.logger.LoggerAres
import com.teldetro.ploutus.helper.PloutusServerManager
import com.teldetro.relaxingsounds.helper.ClientPreferences
import com.teldetro.relaxingsounds.helper.ImageModule
import com.teldetro.relaxingsounds.helper.PeacefullConstants
import com.teldetro.relaxingsounds.service.HermesHelper
import kairos.core.Kairos
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Sets up what every screen uses: the stored preferences, the Koin singletons of the framework and
 * the app, the backend addresses and the attribution.
 */
class RelaxingSounds : Application() {

    var clientPreferences: ClientPreferences? = null

    override fun onCreate() {
        super.onCreate()
        // Set first so that code reached later in the setup can already use instance; reading the
        // lateinit before onCreate throws.
        instance = this
        clientPreferences = ClientPreferences()

        val backendUrl = getString(R.string.backend_url)
        // The concatenation assumes backend_url ends in "/": a base "…/" gives "…/cdn/",
        // "…/hermes/api/", "…/ploutus/" and "…/ares/".
        Kairos.cdnBaseUrl = backendUrl + "cdn/"
        HermesServerManager.baseUrl = backendUrl + "hermes/api/"
        PloutusServerManager.getInstance().baseUrl = backendUrl + "ploutus/"

        startKoin {
            androidContext(this@RelaxingSounds)
            modules(module {
                // Each single is created once, lazily, the first time it is resolved, and then
                // shared by every get.
                single { CacheManager(androidContext()) }
                single { NetworkFactory(androidContext(), backendUrl + "ares/", PeacefullConstants.ADJUST_ID, AdjustConfig.ENVIRONMENT_SANDBOX) }
                single { com.teldetro.ares.network.Utils(androidContext()) }
                single { LoggerAres() }
                single { AresLanding(androidContext(), get()) }
                single { HermesHelper() }
                single { ImageModule(androidContext()) }
            })
        }

        // Attribution is awaited for up to ADJUST_WAIT_MS after the init answer.
        registerActivityLifecycleCallbacks(AdjustFactory.AdjustLifeCycleCallbacks())
        // get() here is Koin's Application extension, resolving the first parameter from the
        // module above.
        AdjustFactory(get(), this, ADJUST_WAIT_MS, adjustToken = PeacefullConstants.ADJUST_ID,
                      environment = AdjustConfig.ENVIRONMENT_SANDBOX).warmUp()
    }

    companion object {
        /**
         * Milliseconds: the attribution is awaited for up to 2 seconds.
         */
        private const val ADJUST_WAIT_MS = 2000

        lateinit var instance: RelaxingSounds
            private set
    }
}
