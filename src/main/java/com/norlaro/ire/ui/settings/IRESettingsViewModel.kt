/*
 * Keeps the loaded environment list and the user's latest pick, and saves that pick through the
 * local source. fetch must run before onChange, whose position indexes the loaded list, and
 * saveChanges saves nothing until onChange has run.
 */
package com.norlaro.ire.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norlaro.ire.data.local.IREEnvironmentLocal
import com.norlaro.ire.data.local.IREEnvironmentLocalSource
import com.norlaro.ire.domain.entities.Environment
import com.norlaro.ire.ui.base.BaseViewModel

class IRESettingsViewModel(
    private val ireEnvironmentLocalSource: IREEnvironmentLocalSource
) : BaseViewModel() {

    //region Private LiveData
    val environmentsLiveDataPrivate = MutableLiveData<List<Environment>>()
    val environmentLiveDataPrivate = MutableLiveData<Environment>()
    //endregion

    //region Public LiveData
    val environmentsLiveData : LiveData<List<Environment>>
        get() = environmentsLiveDataPrivate
    //endregion

    fun fetch() {
        environmentsLiveDataPrivate.value = IREEnvironmentLocal.getEnvironments()
    }

    fun getIndexCurrentEnvironment(environments: List<Environment>) : Int {
        // Matching on both name and url, rather than object identity, lets a freshly loaded list
        // locate the stored environment.
        val current = this.ireEnvironmentLocalSource.currentEnvironment()
        return environments.indexOfFirst {
            it.name == current.name && it.url == current.url
        }
    }

    fun onChange(position: Int) {
        // Selections before fetch are ignored, and an out-of-range position throws.
        environmentsLiveDataPrivate.value?.let { environmentList ->
            val environment = environmentList[position]
            environmentLiveDataPrivate.value = environment
        }
    }

    fun saveChanges() : Boolean {
        environmentLiveDataPrivate.value?.let { environment ->
            return this.ireEnvironmentLocalSource.changeCurrentEnvironment(environment)
        }
        // Reached when nothing has been picked yet.
        return false
    }

}
