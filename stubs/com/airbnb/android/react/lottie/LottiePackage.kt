// Stand-in for lottie-react-native (see README).
package com.airbnb.android.react.lottie

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class LottiePackage : com.facebook.react.ReactPackage
