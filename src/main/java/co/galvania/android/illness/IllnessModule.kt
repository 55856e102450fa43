/*
 * The illness module, named "module_illness", contributes one menu item with identifier and icon
 * name "illness" and a title taken from a string resource.
 */
package co.galvania.android.illness

import co.galvania.android.R
import co.galvania.android.core.module.MenuItem
import co.galvania.android.core.module.Module

import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder

class IllnessModule : Module("module_illness") {

    override fun getMenuItems(spencerUriBuilder: SpencerUriBuilder) = listOf(MenuItem("illness", R.string.illness_menu_title, "illness"))

}
