package com.norlaro.ire.utils

import android.content.res.ColorStateList
import android.view.View

import com.google.android.material.snackbar.Snackbar

object DialogUtil {

    fun showSnackBar(message: String?, color: Int, v: View?, duration: Int) {
        // Both v and message must be non-null, or this throws NullPointerException.
        val snackbar = Snackbar.make(v!!, message!!, duration)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(color)
        snackbar.show()
    }
}
