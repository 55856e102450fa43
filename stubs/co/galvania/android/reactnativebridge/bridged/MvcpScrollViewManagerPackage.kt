// Stand-in for @stream-io/flat-list-mvcp (see README).
package co.galvania.android.reactnativebridge.bridged

/**
 * Empty here; the library's package supplies its own view managers or modules.
 */
class MvcpScrollViewManagerPackage : com.facebook.react.ReactPackage
