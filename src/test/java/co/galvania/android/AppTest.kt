package co.galvania.android

import androidx.appcompat.app.AppCompatActivity

import co.galvania.android.reactnativebridge.RNHostKeeper
import co.galvania.android.reactnativebridge.bridged.RNAppInfo

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
abstract class AppTest : KoinComponent {

    val host get() = RNHostKeeper.reactNativeHost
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
