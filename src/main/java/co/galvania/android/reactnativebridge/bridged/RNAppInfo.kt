/*
 * Exposes app state to JavaScript as a React Native module: environment, user, locale, enabled
 * modules with their menu items, company configuration and feature flags. Each value comes from a
 * private helper. The promise methods resolve that value, mostly as a JSON string through
 * resolvePromise, while getConstants packs all the values into one JSON string under
 * initialAppInfo. Services are injected lazily by Koin.
 */
package co.galvania.android.reactnativebridge.bridged

import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.data.AggregatedConfigModel
import co.galvania.android.core.featureflags.SPFeatureFlagProvider
import co.galvania.android.core.featureflags.config.FeatureFlag
import co.galvania.android.core.module.ModuleManager

import com.appstrakt.android.spencer.core.config.SpencerConfig
import com.appstrakt.android.spencer.core.language.LocaleManager
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.user.UserProvider
import com.appstrakt.android.spencer.core.user.data.SpencerUser
import com.appstrakt.android.spencer.core.utils.GsonParser
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import org.koin.core.KoinComponent
import org.koin.core.inject

class RNAppInfo(reactApplicationContext: ReactApplicationContext): ReactContextBaseJavaModule(reactApplicationContext), KoinComponent {

    private val userProvider: UserProvider by inject()
    private val localeManager: LocaleManager by inject()
    private val moduleManager: ModuleManager by inject()
    private val spencerUriBuilder: SpencerUriBuilder by inject()
    private val aggregatedConfig: AggregatedConfig<AggregatedConfigModel> by inject()

    /**
     * Serializes data with Gson and resolves the resulting JSON string. A null result throws an
     * Error, which the catch below turns, like any other failure, into a rejection with code "1"
     * and the error message.
     */
    private fun resolvePromise(promise: Promise, data: Any?) {
        try {
            val gsonStringified = GsonParser.singleton.GsonDataToString(data)
            if (gsonStringified != null) {
                promise.resolve(gsonStringified)
            } else {
                throw Error("failed to convert data to json string")
            }
        } catch (e: Throwable) {
            promise.reject("1", e.message)
        }
    }

    /*
     Start convenience methods
    */

    // Environment
    private fun getEnvironmentData(): String {
        return SpencerConfig.parseEnvironment(reactApplicationContext).asString
    }

    @ReactMethod
    fun getEnvironment(promise: Promise) {
        // Resolves the plain environment string rather than a JSON string, unlike the methods that
        // go through resolvePromise.
        promise.resolve(getEnvironmentData())
    }

    // User
    private fun getUserData(): SpencerUser? {
        // Stays null when no user is logged in.
        var user: SpencerUser? = null
        if (userProvider.isLoggedIn) {
            user = userProvider.getUser()
        }
        return user
    }

    @ReactMethod
    fun getUser(promise: Promise) {
        resolvePromise(promise, getUserData())
    }

    // Locale
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getLocaleData(): String {
        // Also callable synchronously from JavaScript; the result is a BCP 47 tag such as "en-US".
        return localeManager.fetchPreferredLocale().toLanguageTag()
    }

    @ReactMethod
    fun getLocale(promise: Promise) {
        promise.resolve(getLocaleData())
    }

    // Modules
    private fun getEnabledModulesData(): List<RNModuleItem> {
        // Force locale
        val locale = localeManager.fetchPreferredLocale()
        // Called before getString below reads the menu titles from this same context.
        localeManager.forceLocale(reactApplicationContext, locale)

        val config = aggregatedConfig.getConfig()

        // Merging enabled module names and configuration modules, keeping each name once.
        val enabledModules = config?.getEnabledModules() ?: listOf<String>()
        // Manager modules come first, with foundation modules left out. distinct keeps the first
        // occurrence of each name, so ["illness","news"] plus config ["news","chat"] gives
        // ["illness","news","chat"].
        val moduleNames = moduleManager.getEnabledModules().filterNot { it.isFoundationModule }.map { it.moduleName }
        val mergedModules = moduleNames.plus(enabledModules).distinct()

        return mergedModules.map {
            // Searches the unfiltered enabled list again for each name. A name found only in the
            // config matches nothing and gets an empty menu list.
            val module = moduleManager.getEnabledModules().firstOrNull { m -> m.moduleName == it }
            // Titles are resource ids resolved to text here; the identifier and icon name pass
            // through unchanged.
            val menuItems = module?.getMenuItems(spencerUriBuilder)?.map { item -> RNMenuItem(item.identifier, reactApplicationContext.getString(item.title), item.iconName) } ?: listOf()
            RNModuleItem(it, menuItems)
        }
    }

    @ReactMethod
    fun getEnabledModules(promise: Promise) {
        resolvePromise(promise, getEnabledModulesData())
    }

    // Company Configuration
    private fun getCompanyConfigData(): List<Map<String, Any>> {
        val config = aggregatedConfig.getConfig()
        // Returns an empty list when getConfig returns null.
        return config?.getModulesConfiguration() ?: listOf()
    }

    @ReactMethod
    fun getCompanyConfig(promise: Promise) {
        resolvePromise(promise, getCompanyConfigData())
    }

    // Feature Flags
    private fun getFeatureFlagData(): List<String> {
        // Returns the keys of each FeatureFlag value that the provider reports as enabled, in enum
        // order.
        return FeatureFlag.values().filter { SPFeatureFlagProvider.isFeatureEnabled(it) }.map { it.key }
    }

    /*
      End convenience methods
     */

    override fun getName(): String {
        // JavaScript uses this name to reach the module.
        return "NativeAppInfo"
    }

    override fun getConstants(): Map<String, Any> {
        // The user entry may be null here, and the enabled-modules helper calls forceLocale again.
        val data = mapOf(
            "environment" to getEnvironmentData(),
            "user" to getUserData(),
            "locale" to getLocaleData(),
            "enabledModules" to getEnabledModulesData(),
            "companyConfig" to getCompanyConfigData(),
            "featureFlags" to getFeatureFlagData()
        )
        val gsonStringified = GsonParser.singleton.GsonDataToString(data)
        // If serialization yields null, no constants are exported, so JavaScript finds no
        // initialAppInfo.
        return if (gsonStringified != null) {
            mapOf("initialAppInfo" to gsonStringified)
        } else {
            emptyMap()
        }
    }

}
