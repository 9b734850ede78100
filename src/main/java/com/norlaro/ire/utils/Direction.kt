/*
 * Names the four sides of a rectangle, each paired with the side across from it.
 */
package com.norlaro.ire.utils

enum class Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    val opposite: Direction
        get() = when (this) {
            LEFT -> RIGHT
            TOP -> BOTTOM
            RIGHT -> LEFT
            BOTTOM -> TOP
        }
}
