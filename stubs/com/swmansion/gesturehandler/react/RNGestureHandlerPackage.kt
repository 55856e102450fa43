// Stand-in for react-native-gesture-handler (see README).
package com.swmansion.gesturehandler.react

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class RNGestureHandlerPackage : com.facebook.react.ReactPackage
