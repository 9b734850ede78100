/*
 * Wraps a list of planograms in one value.
 */
package com.norlaro.ire.domain.entities

data class Planograms(val planograms: List<Planogram>)
