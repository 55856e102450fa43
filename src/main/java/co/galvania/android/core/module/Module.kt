/*
 * Base for app modules, each naming itself and building menu items from a URI builder;
 * ModuleManager hands back its list unchanged as the enabled modules.
 */
package co.galvania.android.core.module

import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder

abstract class Module(val moduleName: String, val isFoundationModule: Boolean = false) {

    abstract fun getMenuItems(spencerUriBuilder: SpencerUriBuilder): List<MenuItem>

}

/**
 * title is an Int, a string resource id rather than text.
 */
data class MenuItem(val identifier: String, val title: Int, val iconName: String)

class ModuleManager(private val modules: List<Module>) {

    fun getEnabledModules(): List<Module> = modules

}
