/*
 * Loads planograms from the repository into one LiveData of Resource states and narrows them by
 * name on search, while a second LiveData carries toast messages. Both planogramsLiveData and
 * showToast are read-only views over the mutable fields set here.
 */
package com.norlaro.ire.ui.planograms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norlaro.ire.data.Resource
import com.norlaro.ire.data.error.Error
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.ui.base.BaseViewModel
import com.norlaro.ire.utils.SingleEvent
import java.util.ArrayList
import kotlinx.coroutines.launch

class IREPlanogramsViewModel(
    private val planogramRepository: IREPlanogramRepositorySource
) : BaseViewModel() {

    /**
     * Set by both fetchPlanograms and onSearchClick, so observers see whichever of the two ran
     * last.
     */
    val planogramsLiveDataPrivate = MutableLiveData<Resource<Planograms>>()
    val planogramsLiveData: LiveData<Resource<Planograms>> get() = planogramsLiveDataPrivate

    private val _showToast = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = _showToast

    /**
     * Runs in viewModelScope and posts Loading first; a repository exception becomes
     * Resource.Exception with its message instead of escaping.
     */
    fun fetchPlanograms() {
        viewModelScope.launch {
            planogramsLiveDataPrivate.value = Resource.Loading()
            val result = try {
                val planograms = planogramRepository.getPlanogramsFromFile()
                Resource.Success(planograms)
            } catch (e: Exception) {
                Resource.Exception(e.message)
            }
            planogramsLiveDataPrivate.value = result
        }
    }

    /**
     * Looks the code up through errorManager and posts the description of the Error it returns.
     */
    fun showToastMessage(errorCode: Int) {
        val httpError: Error = errorManager.getError(errorCode)
        _showToast.value = SingleEvent(httpError.description)
    }

    fun showToasMessage(message: String) {
        _showToast.value = SingleEvent(message)
    }

    /**
     * Re-reads the repository on each call and keeps names containing the query,
     * case-insensitively, so "dai" keeps "Dairy Aisle"; if the repository returns no planograms,
     * nothing is posted.
     */
    fun onSearchClick(planogramName: String) {
        try {
            val planograms = planogramRepository.getPlanogramsFromFile()
            if (planograms.planograms.isNotEmpty()) {

                val filteredPlanograms = planograms.planograms.filterTo(ArrayList()) { it.planogramName.lowercase().contains(planogramName.lowercase()) }
                planogramsLiveDataPrivate.value = Resource.Success(Planograms(filteredPlanograms))
            }
        } catch (e: Exception) {
            planogramsLiveDataPrivate.value = Resource.Exception(e.message)
        }
    }
}
