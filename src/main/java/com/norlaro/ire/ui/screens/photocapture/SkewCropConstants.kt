/*
 * JPEG quality (100, the highest) and rotation angles in degrees for cropping.
 */
package com.norlaro.ire.ui.screens.photocapture

internal const val qualityCompress = 100

internal const val noRotation = 0F

internal const val degreesRotation = 90f
