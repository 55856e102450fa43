/*
 * Keeps one JSON string under the "config" key and parses it into type with a fresh Gson on every
 * read; with nothing stored, getConfig gives null.
 */
package co.galvania.android.core.aggregatedconfig

import android.content.SharedPreferences

import com.google.gson.Gson

class AggregatedConfig<T>(private val preferences: SharedPreferences, private val type: Class<T>) {

    fun saveConfig(json: String) {
        // apply updates the in-memory preferences at once, so a getConfig right after already sees
        // the new string.
        preferences.edit().putString("config", json).apply()
    }

    fun getConfig(): T? = preferences.getString("config", null)?.let { Gson().fromJson(it, type) }

}
