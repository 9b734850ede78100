/*
 * Names the four kinds of edit an EditedResult carries in editType.
 */
package com.norlaro.ire.domain.entities

enum class EditType {
    original, new, delete, edit
}
