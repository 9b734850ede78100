/*
 * Contract for turning error codes and string resource ids into text.
 */
package com.norlaro.ire.data.error.mapper

interface ErrorMapperSource {
    fun getErrorString(errorId: Int): String
    fun getErrorsMap(): Map<Int, String>
}
