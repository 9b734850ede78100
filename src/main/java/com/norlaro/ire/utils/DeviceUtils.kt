/*
 * Builds comma-separated text that identifies the device and app: a model string from Build
 * fields, then a description adding the SDK level and the app's version name and code.
 */
package com.norlaro.ire.utils

import android.content.Context
import android.os.Build

object DeviceUtils {

    val model: String
        get() {
            val sb = StringBuilder()
            // Each null field becomes UNKNOWN, and every part ends with a comma, so the result
            // looks like "Maker,Brand,Model,".
            sb.append((Build.MANUFACTURER ?: "UNKNOWN")).append(",")
            sb.append((Build.BRAND ?: "UNKNOWN")).append(",")
            sb.append((Build.MODEL ?: "UNKNOWN")).append(",")
            return sb.toString()
        }

    fun getDeviceDescription(context: Context?): String {
        val sb: java.lang.StringBuilder = StringBuilder()
        sb.append("Android, ")
        sb.append(Build.VERSION.SDK_INT)
        sb.append(",")
        sb.append(model)
        try {
            val packageManager = context?.packageManager
            val packageInfo = packageManager?.getPackageInfo(context!!.packageName, 0)
            // A null context gives "null(null)" here.
            sb.append(packageInfo?.versionName).append('(').append(packageInfo?.versionCode)
                .append(')')
        } catch (e: Exception) {
            // failed to append version and package
        }
        return sb.toString()
    }
}
