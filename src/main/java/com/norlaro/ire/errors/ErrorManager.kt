/*
 * Builds an Error for a code from the mapper's message map; a code missing from the map throws
 * NoSuchElementException.
 */
package com.norlaro.ire.errors

import com.norlaro.ire.data.error.Error
import com.norlaro.ire.data.error.mapper.ErrorMapper
import org.koin.core.component.KoinComponent

class ErrorManager(private val errorMapper: ErrorMapper): ErrorUse, KoinComponent {
    override fun getError(errorCode: Int): Error = Error(errorCode, errorMapper.getErrorsMap().getValue(errorCode))
}
