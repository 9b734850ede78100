/*
 * Data class holding a category's id and name; equality compares both.
 */
package com.norlaro.ire.data.dto.planograms

data class CategoriesResponse(val id: String, val name: String)
