/*
 * Negative integer error codes shared across the app. JvmName fixes the generated Java class name
 * as ErrorKt.
 */
@file:JvmName("ErrorKt")

package com.norlaro.ire.data.error

// ire-errors
const val DEFAULT_ERROR = -3
const val NETWORK_ERROR = -2
const val NO_INTERNET_CONNECTION = -1
const val PASS_WORD_ERROR = -101
const val USER_NAME_ERROR = -102
const val CHECK_YOUR_FIELDS = -103
const val SEARCH_ERROR = -104
const val JSON_FILE_NOT_CREATED = -1010
