/*
 * Bridge-facing module and menu shapes, in which a menu title is text rather than a resource id.
 */
package co.galvania.android.reactnativebridge.bridged

data class RNModuleItem(val name: String, val menuItems: List<RNMenuItem>)

data class RNMenuItem(val identifier: String, val title: String, val iconName: String)
