/*
 * Declares a plain enumeration of three constants, with no fields or methods.
 */
package com.norlaro.ire.domain.entities.enums

enum class SpaceOccupiedShelfMethod {
    LINEAR_FREE,
    LINEAR_FIXED,
    FACE;
}
