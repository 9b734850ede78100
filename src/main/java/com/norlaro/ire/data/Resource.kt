/*
 * Wraps an outcome in one of four states; each subclass sets only its own field and leaves the
 * other two null.
 */
package com.norlaro.ire.data

sealed class Resource<T> (
    val data: T? = null,
    val errorCode: Int? = null,
    val message: String? = null
) {
    class Success<T>(data: T): Resource<T>(data)
    class Loading<T>(data: T? = null): Resource<T>(data)
    class DataError<T> (errorCode: Int): Resource<T>(errorCode = errorCode)
    class Exception<T> (message: String?): Resource<T>(message = message)

    /**
     * DataError and Exception both print an Error prefix, and Loading never shows its data.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is DataError -> "Error[exception=$errorCode]"
            is Loading -> "Loading"
            is Exception -> "Error[exception=$message]"
        }
    }
}
