// Stand-in for react-native-fast-image (see README).
package com.dylanvann.fastimage

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class FastImageViewPackage : com.facebook.react.ReactPackage
