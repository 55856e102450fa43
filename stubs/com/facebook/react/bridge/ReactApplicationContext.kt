// Stand-in for React Native's bridge (see README).
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
    fun getName(): String
}

class ReactApplicationContext(context: Context) : ContextWrapper(context) {
    var currentActivity: Activity? = null
    var nativeModules = listOf<NativeModule>()
}

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule {
    open fun getConstants(): Map<String, Any>? = null
}

annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)

/**
 * Only one reject form here; React Native's Promise declares several overloads.
 */
interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?)
}
