/*
 * Turns the auth repository's task-based calls into LiveData for the login screen. Sign-in and
 * password recovery both report success or failure through loginResponse. getToken posts the token
 * through tokenResponse but reports any failure as false on loginResponse. Task listeners added
 * without an executor run on the main thread, which setting .value requires.
 */
package com.norlaro.ire.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaro.ire.data.repository.IREAuthAppRepository
import kotlinx.coroutines.launch

class IRELoginViewModel(private val autFirebaseAuth: IREAuthAppRepository) : ViewModel() {

    private val _loginResponse = MutableLiveData<Boolean>()
    val loginResponse: LiveData<Boolean> get() = _loginResponse

    private val _tokenResponse = MutableLiveData<String>()
    val tokenResponse: LiveData<String> get() = _tokenResponse

    fun loginAuth(email: String, password: String) {
        viewModelScope.launch {
            // If the repository returns null, no listener is attached and nothing is posted.
            autFirebaseAuth.signInWithEmailAndPassword(email, password)?.addOnCompleteListener { task ->
                if (task.isComplete) _loginResponse.value = task.isSuccessful
            }
        }
    }

    fun recoveryMyPassword(email: String) {
        viewModelScope.launch {
            // The recovery result uses the same loginResponse stream as sign-in.
            autFirebaseAuth.recoveryMyPassword(email)?.addOnCompleteListener { task ->
                if (task.isComplete) _loginResponse.value = task.isSuccessful
            }
        }
    }

    fun getToken() {
        viewModelScope.launch {
            // A null token becomes "", which is still posted and then stored, and a null task from
            // the repository falls through to the run block, which posts false.
            autFirebaseAuth.getToken()?.addOnSuccessListener{
                _tokenResponse.value = it.token ?: ""
            }?.addOnFailureListener {
                // A failed fetch, like a missing signed-in user below, ends the login as failed.
                _loginResponse.value = false
            } ?: run { _loginResponse.value = false }
        }
    }
}
