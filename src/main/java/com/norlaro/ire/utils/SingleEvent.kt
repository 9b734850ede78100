/*
 * Wraps a value so getContentIfNotHandled yields it once, then null, while peekContent always
 * returns it.
 */
package com.norlaro.ire.utils

open class SingleEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }
    }
    fun peekContent(): T = content
}
