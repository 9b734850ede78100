package com.norlaro.ire.utils

import android.content.res.ColorStateList
import android.view.View

import com.google.android.material.snackbar.Snackbar

object DialogUtil {

    fun showSnackBar(message: String?, color: Int, view: View?, duration: Int) {
        // Both view and message must be non-null, or this throws NullPointerException.
        val snackbar = Snackbar.make(view!!, message!!, duration)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(color)
        snackbar.show()
    }
}
