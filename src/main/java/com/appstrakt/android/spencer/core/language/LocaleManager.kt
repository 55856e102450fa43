/*
 * Reports the JVM default locale, and forces a new one both as the default and into the context's
 * resource configuration.
 */
package com.appstrakt.android.spencer.core.language

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

class LocaleManager {

    fun fetchPreferredLocale(): Locale = Locale.getDefault()

    fun forceLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        // The configuration is copied before it is changed, so the resources' current object isn't
        // edited before updateConfiguration applies the copy.
        resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(locale) }, resources.displayMetrics)
    }

}
