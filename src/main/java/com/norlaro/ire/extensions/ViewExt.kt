/*
 * View extensions for the soft keyboard, visibility changes, animated fades and toasts driven by
 * LiveData events. The keyboard helpers do nothing if the input method service can't be obtained.
 */
package com.norlaro.ire.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.norlaro.ire.utils.SingleEvent

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.fadeVisibility(visibility: Int, duration: Long = 400) {
    val transition: Transition = Fade()
    transition.duration = duration
    transition.addTarget(this)

    // The view must sit in a ViewGroup; the delayed transition records state now and fades the
    // visibility change set on the next line.
    val root = parent as ViewGroup
    TransitionManager.beginDelayedTransition(root, transition)
    this.visibility = visibility
}
fun View.showToast(lifecycleOwner: LifecycleOwner, data: LiveData<SingleEvent<Any>>, timeLength: Int) {
    data.observe(lifecycleOwner, { event ->
        event.getContentIfNotHandled()?.let {
            // Only String and Int payloads show a toast, an Int being a string resource id; other
            // types are ignored, and the observer lives as long as lifecycleOwner.
            when (it) {
                is String -> Toast.makeText(context, it, timeLength).show()
                is Int -> Toast.makeText(context, context.getString(it), timeLength).show()
            }
        }
    })

}
