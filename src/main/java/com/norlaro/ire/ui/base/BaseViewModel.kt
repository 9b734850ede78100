package com.norlaro.ire.ui.base

import androidx.lifecycle.ViewModel
import com.norlaro.ire.errors.ErrorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {
    val errorManager: ErrorManager by inject()
}
