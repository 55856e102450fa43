/*
 * Each key names the boolean preference that turns its flag on.
 */
package co.galvania.android.core.featureflags.config

enum class FeatureFlag(val key: String) {
    ILLNESS_MODULE("illness_module")
}
