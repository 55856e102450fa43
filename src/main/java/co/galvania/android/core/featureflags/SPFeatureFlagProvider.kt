/*
 * Answers feature-flag lookups from the private "feature_flags" preferences; init must run before
 * the first lookup, and a flag never written reads as false.
 */
package co.galvania.android.core.featureflags

import android.content.Context
import android.content.SharedPreferences

import co.galvania.android.core.featureflags.config.FeatureFlag

object SPFeatureFlagProvider {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
    }

    fun isFeatureEnabled(flag: FeatureFlag) = preferences.getBoolean(flag.key, false)

}
