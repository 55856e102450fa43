// Stand-in for react-native-svg (see README).
package com.horcrux.svg

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class SvgPackage : com.facebook.react.ReactPackage
