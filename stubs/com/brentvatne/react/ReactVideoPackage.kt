// Stand-in for react-native-video (see README).
package com.brentvatne.react

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class ReactVideoPackage : com.facebook.react.ReactPackage
