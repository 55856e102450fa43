package co.galvania.android

import androidx.appcompat.app.AppCompatActivity

import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.data.AggregatedConfigModel
import co.galvania.android.illness.ag.AGModuleIllness
import co.galvania.android.reactnativebridge.RNHostKeeper
import co.galvania.android.reactnativebridge.bridged.RNAppInfo

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
abstract class AppTest : KoinComponent {

    val host get() = RNHostKeeper.reactNativeHost
    val config get() = get<AggregatedConfig<AggregatedConfigModel>>()
    val illness = """{"name":"module_illness","menuItems":[{"identifier":"illness","title":"Illness","iconName":"illness"}]}"""

    val appInfo by lazy {
        host.reactInstanceManager.onHostResume(AppCompatActivity())
        host.reactInstanceManager.currentReactContext!!.nativeModules.filterIsInstance<RNAppInfo>().single()
    }

    @After
    fun stopServices() = stopKoin()

    fun constants() = appInfo.getConstants()["initialAppInfo"].toString()

}

class MainApplicationTest : AppTest() {

    @Test
    fun startsTheHostThatGivesJavaScriptTheInitialAppInfo() {
        println("initialAppInfo: ${constants()}")
        assertEquals("""{"environment":"production","locale":"en-US","enabledModules":[$illness],"companyConfig":[],"featureFlags":[]}""",
            constants())
    }

}

class NativeAppInfoTest : AppTest() {

    @Test
    fun readsTheIllnessConfigurationOnlyWithEveryRequiredKey() {
        val read = { entry: String ->
            val required = """"required_actions":[],"contact_methods":null,"additional_details_form":{}"""
            config.saveConfig("""{"modules_configuration":[{"module_name":"module_illness",$required$entry}]}""")
            config.getConfig()!!.getModuleConfig(AGModuleIllness::class.java)
        }
        assertEquals(listOf(AGModuleIllness(listOf(), null, mapOf(), true), null),
            listOf(read(""","manager_flow":true"""), read("")))
    }

}
