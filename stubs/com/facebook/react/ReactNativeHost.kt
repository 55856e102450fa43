// Stand-in for React Native's host (see README).
package com.facebook.react

import android.app.Activity
import android.app.Application

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    /**
     * Defaults to an empty list here; React Native's ReactPackage declares this and
     * createViewManagers without bodies.
     */
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()
}

abstract class ReactNativeHost(private val application: Application) {
    abstract fun getUseDeveloperSupport(): Boolean
    abstract fun getPackages(): List<ReactPackage>
    val reactInstanceManager by lazy { ReactInstanceManager(application, getPackages()) }
}

class ReactInstanceManager(private val application: Application, private val packages: List<ReactPackage>) {
    var currentReactContext: ReactApplicationContext? = null

    /** The first resume makes the context over every package's native modules. */
    fun onHostResume(activity: Activity) {
        val context = currentReactContext ?: ReactApplicationContext(application).also { context ->
            context.nativeModules = packages.flatMap { it.createNativeModules(context) }
            currentReactContext = context
        }
        context.currentActivity = activity
    }
}
