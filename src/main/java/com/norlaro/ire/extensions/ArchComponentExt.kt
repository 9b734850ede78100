/*
 * Shortcuts for observing LiveData from a LifecycleOwner that drop null values, so the action only
 * receives non-null data or events.
 */
package com.norlaro.ire.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.norlaro.ire.utils.SingleEvent

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    liveData.observe(this, { it?.let { t -> action(t) } })
}

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<SingleEvent<T>>, action: (event: SingleEvent<T>) -> Unit) {
    liveData.observe(this, { it?.let { event -> action(event) } })
}

/**
 * JvmName is needed because this function and the observe extension would otherwise compile to the
 * same JVM signature.
 */
@JvmName("observeOn")
fun <T> observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<T>, onChange: (t: T) -> Unit) = lifecycleOwner.observe(liveData, onChange)
