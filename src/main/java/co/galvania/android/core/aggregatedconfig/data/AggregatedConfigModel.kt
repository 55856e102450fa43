package co.galvania.android.core.aggregatedconfig.data

import com.google.gson.annotations.SerializedName

class AggregatedConfigModel(
    @SerializedName("enabled_modules") private val enabledModules: List<String>?,
    @SerializedName("modules_configuration") private val modulesConfiguration: List<Map<String, Any>>?
) {

    fun getEnabledModules(): List<String>? = enabledModules

    fun getModulesConfiguration(): List<Map<String, Any>>? = modulesConfiguration

}

annotation class AGModuleConfig(val moduleName: String)

@Target(AnnotationTarget.FIELD)
annotation class AGModuleConfigRequiredField
