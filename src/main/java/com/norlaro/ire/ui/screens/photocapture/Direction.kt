/*
 * Lists four directions and maps each one to its opposite: left to right, top to bottom.
 */
package com.norlaro.ire.ui.screens.photocapture

enum class Direction {
    LEFT, TOP, RIGHT, BOTTOM;

    fun getOpposite(): Direction {
        return when (this) {
            LEFT -> RIGHT
            TOP -> BOTTOM
            RIGHT -> LEFT
            BOTTOM -> TOP
        }
    }
}
