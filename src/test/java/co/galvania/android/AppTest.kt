/*
 * Robolectric tests of the app's startup and its React Native bridge. Each test relies on the Koin
 * singletons and RNHostKeeper being set up already. It reaches RNAppInfo by resuming the host,
 * then reads answers either from its constants or through a Promise that records what it resolves.
 * Koin is stopped after every test, so the next test starts from fresh singletons.
 */
package co.galvania.android

import android.app.Activity
import android.content.pm.ApplicationInfo

import androidx.appcompat.app.AppCompatActivity

import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.data.AggregatedConfigModel
import co.galvania.android.core.module.Module
import co.galvania.android.core.module.ModuleManager
import co.galvania.android.illness.ag.AGModuleIllness
import co.galvania.android.reactnativebridge.RNHostKeeper
import co.galvania.android.reactnativebridge.bridged.RNAppInfo

import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.user.UserProvider
import com.appstrakt.android.spencer.core.user.data.SpencerUser
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Promise

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
abstract class AppTest : KoinComponent {

    /**
     * A getter, so each access reads whatever host RNHostKeeper holds at that moment.
     */
    val host get() = RNHostKeeper.reactNativeHost
    val config get() = get<AggregatedConfig<AggregatedConfigModel>>()
    /**
     * The illness module as the bridge serializes it, with its resource title given as the text
     * "Illness".
     */
    val illness = """{"name":"module_illness","menuItems":[{"identifier":"illness","title":"Illness","iconName":"illness"}]}"""

    /**
     * Lazy per test instance. The first access resumes the host with an AppCompatActivity, which
     * builds the React context and its native modules. single() then fails unless exactly one
     * RNAppInfo is among them.
     */
    val appInfo by lazy {
        host.reactInstanceManager.onHostResume(AppCompatActivity())
        host.reactInstanceManager.currentReactContext!!.nativeModules.filterIsInstance<RNAppInfo>().single()
    }

    /**
     * Stopping Koin lets the next test's application call startKoin again, which throws while a
     * Koin application is still running.
     */
    @After
    fun stopServices() = stopKoin()

    /**
     * The "initialAppInfo" constant as a string, so tests can compare it with JSON text.
     */
    fun constants() = appInfo.getConstants()["initialAppInfo"].toString()

    /**
     * Hands a recording Promise to method and returns the last value resolved before the call
     * returns; a rejection, or a resolve that comes later, leaves null.
     */
    fun resolved(method: (Promise) -> Unit) = object : Promise {
        var value: Any? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?) {}
    }.also(method).value

}

class MainApplicationTest : AppTest() {

    @Test
    fun startsTheHostThatGivesJavaScriptTheInitialAppInfo() {
        println("initialAppInfo: ${constants()}")
        // With no stored config and no flags set, the illness module is the only enabled module
        // and both of the other lists are empty.
        assertEquals("""{"environment":"production","locale":"en-US","enabledModules":[$illness],"companyConfig":[],"featureFlags":[]}""",
            constants())
    }

}

class NativeAppInfoTest : AppTest() {

    @Test
    fun readsTheEnabledFeatureFlagsWhenAsked() {
        val before = constants()
        // commit writes synchronously, so the next constants() already sees the flag; the key is
        // FeatureFlag.ILLNESS_MODULE's key.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", 0).edit().putBoolean("illness_module", true).commit()
        // Only the featureFlags array closes the JSON as "[]}". The companyConfig "[]" is followed
        // by a comma, so just the flags list changes.
        assertEquals(before.replace("[]}", """["illness_module"]}"""), constants())
    }

    @Test
    fun givesTheSignedInUserOrNull() {
        // Before any user is set, the resolved value is the string "null".
        val nobody = resolved(appInfo::getUser)
        get<UserProvider>().setUser(SpencerUser("7", "Ann", "Lee", "ann@lee.be"))
        assertEquals(listOf("null", """{"id":"7","firstName":"Ann","lastName":"Lee","email":"ann@lee.be"}"""),
            listOf(nobody, resolved(appInfo::getUser)))
    }

    @Test
    fun givesTheEnvironmentAndThePreferredLocale() {
        assertEquals(listOf("production", "en-US", "en-US"),
            listOf(resolved(appInfo::getEnvironment), resolved(appInfo::getLocale), appInfo.getLocaleData()))
    }

    @Test
    fun listsTheAppsModulesThenNamesOnlyTheConfigEnables() {
        // The config names module_news, which the app lacks, ahead of module_illness.
        config.saveConfig("""{"enabled_modules":["module_news","module_illness"]}""")
        // The app's own modules come first with their menu items, even though the config lists
        // news first. The remaining config name follows with no menu items.
        assertEquals("""[$illness,{"name":"module_news","menuItems":[]}]""", resolved(appInfo::getEnabledModules))
    }

    @Test
    fun leavesFoundationModulesOut() {
        val foundation = object : Module("module_core", true) {
            override fun getMenuItems(spencerUriBuilder: SpencerUriBuilder) = listOf<Nothing>()
        }
        // override = true lets the running Koin replace the ModuleManager singleton with one
        // holding only the foundation module.
        loadKoinModules(module(override = true) { single { ModuleManager(listOf(foundation)) } })
        // The foundation module is left out, so the list is empty.
        assertEquals("[]", resolved(appInfo::getEnabledModules))
    }

    @Test
    fun givesTheCompanyConfigsModuleConfigurations() {
        config.saveConfig("""{"modules_configuration":[{"module_name":"module_news"}]}""")
        // The stored modules_configuration list comes back as it was saved.
        assertEquals("""[{"module_name":"module_news"}]""", resolved(appInfo::getCompanyConfig))
    }

    @Test
    fun readsTheIllnessConfigurationOnlyWithEveryRequiredKey() {
        // Builds an illness entry with three keys, one null and one an empty object, appends the
        // given extra text, and reads it back through getModuleConfig.
        val read = { entry: String ->
            val required = """"required_actions":[],"contact_methods":null,"additional_details_form":{}"""
            config.saveConfig("""{"modules_configuration":[{"module_name":"module_illness",$required$entry}]}""")
            config.getConfig()!!.getModuleConfig(AGModuleIllness::class.java)
        }
        // With manager_flow the entry converts; without it the result is null, so manager_flow
        // counts as a required key as well.
        assertEquals(listOf(AGModuleIllness(listOf(), null, mapOf(), true), null),
            listOf(read(""","manager_flow":true"""), read("")))
    }

}

class RNHostKeeperTest : AppTest() {

    private class ExtraPackage : ReactPackage

    @Test
    fun appendsOnceAndReplacesBySimpleClassName() {
        val first = ExtraPackage()
        val second = ExtraPackage()
        // Appending the same instance twice leaves one copy. Updating with another ExtraPackage
        // then replaces it, because both share a simple class name.
        with(RNHostKeeper) {
            appendReactNativePackage(first)
            appendReactNativePackage(first)
            updateReactNativePackage(second)
        }
        assertEquals(listOf(second), host.getPackages().filterIsInstance<ExtraPackage>())
    }

    @Test
    fun developerSupportIsOnOnlyWhenDebuggable() {
        val before = host.getUseDeveloperSupport()
        // The flag is checked on each call, so the same host turns from false to true.
        RuntimeEnvironment.getApplication().applicationInfo.flags = ApplicationInfo.FLAG_DEBUGGABLE
        assertEquals(listOf(false, true), listOf(before, host.getUseDeveloperSupport()))
    }

    @Test
    fun currentActivityIsTheOneTheHostResumed() {
        val none = RNHostKeeper.getCurrentActivity()
        val activity = Activity()
        host.reactInstanceManager.onHostResume(activity)
        // A plain Activity is not an AppCompatActivity, so the AppCompat getter still gives null.
        assertEquals(listOf(null, activity, null), listOf(none, RNHostKeeper.getCurrentActivity(), RNHostKeeper.getCurrentAppCompatActivity()))
        // Touching appInfo resumes the host with an AppCompatActivity, after which both getters
        // return that activity.
        appInfo
        assertEquals(RNHostKeeper.getCurrentActivity(), RNHostKeeper.getCurrentAppCompatActivity())
    }

}
