// Stand-in for react-native-linear-gradient (see README).
package com.BV.LinearGradient

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class LinearGradientPackage : com.facebook.react.ReactPackage
