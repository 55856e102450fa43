// Stand-in for @react-native-community/slider (see README).
package com.reactnativecommunity.slider

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class ReactSliderPackage : com.facebook.react.ReactPackage
