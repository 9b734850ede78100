/*
 * Declares three enum constants that carry no fields or behavior.
 */
package com.norlaro.ire.domain.entities.enums

enum class SpaceUnit {
    PX,
    CM,
    FACES
}
