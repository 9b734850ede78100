/*
 * Contract for turning an integer error code into an Error.
 */
package com.norlaro.ire.errors

import com.norlaro.ire.data.error.Error

interface ErrorUse {
    fun getError(errorCode: Int): Error
}
