/*
 * Returns the latest cached fix as latitude and longitude, trying enabled providers from last to
 * first and recording the one that answered in provider. With no cached fix the array stays 0.0,
 * 0.0 and provider keeps its earlier value.
 */
package com.norlaro.ire.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * Permission lint is suppressed, so callers must already hold location permission or the
 * LocationManager throws SecurityException.
 */
@SuppressLint("MissingPermission")
object LocationHelper {

    var provider: String = ""

    fun getLastKnownLocation(context: Context): DoubleArray {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var location: Location? = null
        val providers = locationManager.getProviders(true)
        /* Loop over the providers backwards and stop at the first one with a known location */
        for (i in providers.indices.reversed()) {
            location = locationManager.getLastKnownLocation(providers[i])
            if (location != null) {
                provider = providers[i]
                break
            }
        }
        val latLon = DoubleArray(2)
        if (location != null) {
            latLon[0] = location.latitude
            latLon[1] = location.longitude
        }
        return latLon
    }

}
