// Stand-in for react-native-reanimated (see README).
package com.swmansion.reanimated

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class ReanimatedPackage : com.facebook.react.ReactPackage
