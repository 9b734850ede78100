/*
 * Holds a pair of signed URLs, one for writing and one for reading.
 */
package com.norlaro.ire.data.dto.planograms

data class SignedURLResponse (
    val writeUrl: String,
    val readUrl: String
)
