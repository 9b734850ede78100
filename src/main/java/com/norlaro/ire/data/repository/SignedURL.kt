/*
 * Holds a pair of URLs, one for writing and one for reading.
 */
package com.norlaro.ire.data.repository

data class SignedURL (
    val writeUrl:String,
    val readUrl:String
)
