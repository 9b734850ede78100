/*
 * Sends a password change to IREAuthAppRepository from a coroutine. It publishes whether the
 * completed request succeeded through changePasswordResponse, which the change-password screen
 * observes.
 */
package com.norlaro.ire.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaro.ire.data.repository.IREAuthAppRepository

import kotlinx.coroutines.launch

class IREChangePasswordViewModel(private val firebaseAuth: IREAuthAppRepository) : ViewModel() {

    private var _changePasswordResponse = MutableLiveData<Boolean>()
     val changePasswordResponse: LiveData<Boolean> get() = _changePasswordResponse

    fun changePassword(password: String) {
        viewModelScope.launch {
            // If the repository returns null, no listener is attached and no value is ever posted
            // to changePasswordResponse.
            firebaseAuth.changePassword(password)?.addOnCompleteListener {
                if (it.isComplete){
                    _changePasswordResponse.value = it.isSuccessful
                }
            }
        }
    }
}
