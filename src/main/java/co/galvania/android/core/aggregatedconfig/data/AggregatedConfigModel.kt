/*
 * Gson form of the aggregated config: a list of enabled module names and a list of per-module
 * maps, each naming its module under "module_name". getModuleConfig picks the map whose name
 * matches a class's AGModuleConfig. It checks that every field marked AGModuleConfigRequiredField
 * has a key there, and only then converts the map into that class. A list missing from the JSON
 * stays null.
 */
package co.galvania.android.core.aggregatedconfig.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AggregatedConfigModel(
    @SerializedName("enabled_modules") private val enabledModules: List<String>?,
    @SerializedName("modules_configuration") private val modulesConfiguration: List<Map<String, Any>>?
) {

    fun getEnabledModules(): List<String>? = enabledModules

    fun getModulesConfiguration(): List<Map<String, Any>>? = modulesConfiguration

    /** The entry of type's module as T; null without it or without a required field's key. */
    fun <T> getModuleConfig(type: Class<T>): T? {
        // The class must carry AGModuleConfig; without it getAnnotation gives null and this line
        // throws.
        val moduleName = type.getAnnotation(AGModuleConfig::class.java).moduleName
        val entry = modulesConfiguration?.firstOrNull { it["module_name"] == moduleName } ?: return null
        // The key looked for is the field's SerializedName value, else its field name. A key
        // counts as present even when its value is null, so "contact_methods":null passes.
        val complete = type.declaredFields.filter { it.isAnnotationPresent(AGModuleConfigRequiredField::class.java) }
            .all { entry.containsKey(it.getAnnotation(SerializedName::class.java)?.value ?: it.name) }
        // The map goes through a JSON tree, so Gson applies the class's SerializedName mappings
        // just as it would for JSON text.
        return if (complete) Gson().run { fromJson(toJsonTree(entry), type) } else null
    }

}

/**
 * Kotlin annotations keep runtime retention by default, which the reflective lookups in
 * getModuleConfig depend on.
 */
annotation class AGModuleConfig(val moduleName: String)

@Target(AnnotationTarget.FIELD)
annotation class AGModuleConfigRequiredField
