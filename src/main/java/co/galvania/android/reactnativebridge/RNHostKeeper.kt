/*
 * Keeps one shared React Native host and the list of native packages that the host hands to React
 * Native. init must run first, because reactNativeHost is lateinit and every other method reads
 * it. Packages can be added to or swapped in the shared list. The host's getPackages returns that
 * same list, so any change must happen before the host reads it.
 */
package co.galvania.android.reactnativebridge

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo

import androidx.appcompat.app.AppCompatActivity

import co.galvania.android.reactnativebridge.bridged.MvcpScrollViewManagerPackage

import com.BV.LinearGradient.LinearGradientPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.brentvatne.react.ReactVideoPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.horcrux.svg.SvgPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.slider.ReactSliderPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.rnimagekeyboard.MediaInputPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage

object RNHostKeeper {

    lateinit var reactNativeHost: ReactNativeHost

    val rnPackages = mutableListOf<ReactPackage>( SpencerMainRNPackage(), SvgPackage(), LottiePackage(), ReactSliderPackage(), AsyncStoragePackage(),
                                                  MediaInputPackage(), RNCWebViewPackage(), NetInfoPackage(), FastImageViewPackage(), LinearGradientPackage(),
                                                  RNGestureHandlerPackage(), MvcpScrollViewManagerPackage(), ReanimatedPackage(), ReactVideoPackage())

    fun init(application: Application) {
        reactNativeHost = object : ReactNativeHost(application) {
            override fun getUseDeveloperSupport(): Boolean {
                // The debuggable bit of the application flags turns developer support on, so it is
                // on only for debuggable builds.
                return (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }

            override fun getPackages(): List<ReactPackage> {
                return rnPackages
            }
        }
    }

    fun getCurrentAppCompatActivity(): AppCompatActivity? {
        // Returns null when no React context exists yet, when no activity is current, or when the
        // current activity is not an AppCompatActivity.
        return reactNativeHost.reactInstanceManager.currentReactContext?.currentActivity as? AppCompatActivity
    }

    fun getCurrentActivity(): Activity? {
        return reactNativeHost.reactInstanceManager.currentReactContext?.currentActivity
    }

    fun appendReactNativePackage(rnPackage: ReactPackage) {
        // The check uses equals, so an instance equal to one already listed is not added a second
        // time.
        if (!rnPackages.contains(rnPackage)){
            rnPackages.add(rnPackage)
        }
    }

    /**
     * Matches an existing package by the simple class name of T and removes it, then appends the
     * new one at the end. For example, [A, Svg, B] updated with a new Svg becomes [A, B, Svg].
     */
    inline fun <reified T : ReactPackage> updateReactNativePackage(rnPackage: T) {
        // Replace an already registered package of the same class with the given one
        val existingPackage = rnPackages.firstOrNull { it.javaClass.simpleName == T::class.java.simpleName }
        if (existingPackage != null){
            rnPackages.remove(existingPackage)
        }
        appendReactNativePackage(rnPackage)
    }

}
