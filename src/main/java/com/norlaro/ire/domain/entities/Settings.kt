/*
 * Holds the currently selected Environment in a mutable field.
 */
package com.norlaro.ire.domain.entities

data class Settings(
        var currentEnvironment: Environment
)
