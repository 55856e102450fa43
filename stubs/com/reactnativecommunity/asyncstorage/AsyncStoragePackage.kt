// Stand-in for @react-native-community/async-storage (see README).
package com.reactnativecommunity.asyncstorage

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class AsyncStoragePackage : com.facebook.react.ReactPackage
