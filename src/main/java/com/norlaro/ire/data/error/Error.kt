/*
 * Error made of a code and a text; the exception constructor uses DEFAULT_ERROR with the message,
 * or empty text.
 */
package com.norlaro.ire.data.error

class Error(val code: Int, val description: String) {
    constructor(exception: Exception): this(DEFAULT_ERROR, exception.message ?: "")
}
