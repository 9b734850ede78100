/*
 * Produces the authorization result for the splash screen: after a 1 s pause it reads the
 * repository's authorized() and publishes it through read-only LiveData.
 */
package com.norlaro.ire.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IRESplashViewModel(
    private val authFirebaseAuth: IREAuthAppRepository
) : BaseViewModel() {

    private var _authorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean>
        get() = _authorized

    fun checkIfUserIsAuthorized() {
        // viewModelScope cancels this if the view model is cleared during the delay, so no value
        // is posted then.
        viewModelScope.launch {
            delay(1000)
            _authorized.value = authFirebaseAuth.authorized()
        }
    }

}
