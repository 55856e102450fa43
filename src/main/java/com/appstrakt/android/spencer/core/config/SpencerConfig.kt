/*
 * Maps the environment string resource to the Environment with the same asString; first throws
 * NoSuchElementException when no entry matches.
 */
package com.appstrakt.android.spencer.core.config

import android.content.Context

import co.galvania.android.R

object SpencerConfig {

    enum class Environment(val asString: String) { DEVELOPMENT("development"), STAGING("staging"), PRODUCTION("production") }

    fun parseEnvironment(context: Context): Environment {
        return Environment.values().first { it.asString == context.getString(R.string.environment) }
    }

}
