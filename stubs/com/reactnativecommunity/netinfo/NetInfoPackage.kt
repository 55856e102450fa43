// Stand-in for @react-native-community/netinfo (see README).
package com.reactnativecommunity.netinfo

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class NetInfoPackage : com.facebook.react.ReactPackage
