/*
 * Turns any value into JSON with Gson and gives null when serialization throws; singleton offers
 * one shared instance.
 */
package com.appstrakt.android.spencer.core.utils

import com.google.gson.Gson

class GsonParser {

    fun GsonDataToString(data: Any?): String? {
        return try { Gson().toJson(data) } catch (e: Exception) { null }
    }

    companion object {
        val singleton = GsonParser()
    }

}
