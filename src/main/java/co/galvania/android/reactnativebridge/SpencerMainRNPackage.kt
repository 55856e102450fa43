/*
 * React Native package exposing one native module, RNAppInfo, made afresh over the given context
 * each time modules are created.
 */
package co.galvania.android.reactnativebridge

import co.galvania.android.reactnativebridge.bridged.RNAppInfo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SpencerMainRNPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(RNAppInfo(reactContext))

}
