/*
 * Declares the illness module's configuration, which Gson reads from JSON using the serialized
 * names; every field is tagged as required.
 */
package co.galvania.android.illness.ag

import co.galvania.android.core.aggregatedconfig.data.AGModuleConfig
import co.galvania.android.core.aggregatedconfig.data.AGModuleConfigRequiredField

import com.google.gson.annotations.SerializedName

/**
 * The moduleName value binds this class to the "module_illness" entry of the aggregated
 * configuration.
 */
@AGModuleConfig(moduleName = "module_illness")
data class AGModuleIllness(
    @SerializedName("required_actions")@AGModuleConfigRequiredField val requiredActions: List<String>?,
    @SerializedName("contact_methods")@AGModuleConfigRequiredField val contactMethods: List<String>?,
    @SerializedName("additional_details_form")@AGModuleConfigRequiredField val additionalDetailsForm: Map<String,Map<String,Any>>,
    @SerializedName("manager_flow")@AGModuleConfigRequiredField val managerFlow:Boolean
)
