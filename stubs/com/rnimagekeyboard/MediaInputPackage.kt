// Stand-in for react-native-image-keyboard (see README).
package com.rnimagekeyboard

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class MediaInputPackage : com.facebook.react.ReactPackage
