/*
 * Request codes for the permission and crop results, plus the camera permission list.
 */
package com.norlaro.ire.ui.screens.photocapture

import android.Manifest

internal const val PERMISSIONS_REQUEST_CODE = 10

internal val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

const val CROP_REQUEST_CODE = 15
