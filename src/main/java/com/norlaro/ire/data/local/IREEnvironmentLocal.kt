package com.norlaro.ire.data.local

import android.content.Context
import com.google.gson.Gson
import com.norlaro.ire.domain.entities.Environment
import com.norlaro.ire.domain.entities.Settings

/**
 * Keeps the chosen environment in SharedPreferences as the JSON of Settings; the first
 * environment of the list is the default.
 */
class IREEnvironmentLocal(context: Context) : IREEnvironmentLocalSource {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun currentEnvironment(): Environment =
        preferences.getString(SETTINGS, null)?.let { Gson().fromJson(it, Settings::class.java).currentEnvironment }
            ?: getEnvironments().first()

    override fun changeCurrentEnvironment(environment: Environment): Boolean =
        preferences.edit().putString(SETTINGS, Gson().toJson(Settings(environment))).commit()

    companion object {
        private const val PREFERENCES = "ire_environment"
        private const val SETTINGS = "settings"

        /**
         * The back ends the app can use. Each url is a Retrofit base URL and ends with a slash.
         */
        fun getEnvironments(): List<Environment> = listOf(
            Environment("Local", "http://localhost:8080/", ""),
            Environment("Local (port 8081)", "http://localhost:8081/", "")
        )
    }
}
