// Stand-in for react-native-webview (see README).
package com.reactnativecommunity.webview

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class RNCWebViewPackage : com.facebook.react.ReactPackage
