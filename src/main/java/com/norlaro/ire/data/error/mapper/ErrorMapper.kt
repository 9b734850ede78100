/*
 * Turns error codes into user-facing text through an Android Context. getErrorsMap builds a new
 * map on each call and resolves string resources through getErrorString. Only
 * JSON_FILE_NOT_CREATED gets resource text; the other listed codes map to empty strings.
 */
package com.norlaro.ire.data.error.mapper

import android.content.Context
import com.norlaro.ire.R
import com.norlaro.ire.data.error.CHECK_YOUR_FIELDS
import com.norlaro.ire.data.error.JSON_FILE_NOT_CREATED
import com.norlaro.ire.data.error.NETWORK_ERROR
import com.norlaro.ire.data.error.NO_INTERNET_CONNECTION
import com.norlaro.ire.data.error.PASS_WORD_ERROR
import com.norlaro.ire.data.error.SEARCH_ERROR
import com.norlaro.ire.data.error.USER_NAME_ERROR

class ErrorMapper(val context : Context) : ErrorMapperSource {

    /**
     * errorId is a string resource id, not an error code. An unknown id makes getString throw.
     */
    override fun getErrorString(errorId: Int): String {
        return this.context.getString(errorId)
    }

    override fun getErrorsMap(): Map<Int, String> {
        return mapOf(
            // ire errors
            NO_INTERNET_CONNECTION to "",
            NETWORK_ERROR to "",
            PASS_WORD_ERROR to "",
            USER_NAME_ERROR to "",
            CHECK_YOUR_FIELDS to "",
            SEARCH_ERROR to "",
            JSON_FILE_NOT_CREATED to getErrorString(R.string.planogram_json_file_not_created),
        ).withDefault { "" }
    }
}
