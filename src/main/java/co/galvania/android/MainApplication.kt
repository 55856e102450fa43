/*
 * Runs once at process start. It opens the feature-flag preferences, registers the app's shared
 * services as Koin singletons, then sets up RNHostKeeper. Koin builds each single on first request
 * and reuses it. So every consumer shares one user holder, one module list holding only the
 * illness module, and one config store backed by the private "aggregated_config" preferences.
 */
package co.galvania.android

import android.app.Application

import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.data.AggregatedConfigModel
import co.galvania.android.core.featureflags.SPFeatureFlagProvider
import co.galvania.android.core.module.ModuleManager
import co.galvania.android.illness.IllnessModule
import co.galvania.android.reactnativebridge.RNHostKeeper

import com.appstrakt.android.spencer.core.language.LocaleManager
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.user.UserProvider

import org.koin.core.context.startKoin
import org.koin.dsl.module

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must come first, because isFeatureEnabled reads a lateinit field that throws until this
        // has run.
        SPFeatureFlagProvider.init(this)
        startKoin {
            modules(module {
                single { UserProvider() }
                single { LocaleManager() }
                single { ModuleManager(listOf(IllnessModule())) }
                single { SpencerUriBuilder() }
                single { AggregatedConfig(getSharedPreferences("aggregated_config", MODE_PRIVATE), AggregatedConfigModel::class.java) }
            })
        }
        // Runs after startKoin, so the Koin singletons are already registered when the host keeper
        // is set up.
        RNHostKeeper.init(this)
    }

}
