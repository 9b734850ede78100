/*
 * Group model for the faces list; it passes the title and products to the library group and adds a
 * flag that hides the header.
 */
package com.norlaro.ire.ui.results.faces

import com.norlaro.ire.data.dto.results.IREProduct
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class FacesExpandableGroup(
    val groupName: String?,
    val products: List<IREProduct>,
    val showGroupName: Boolean = true
) : ExpandableGroup<IREProduct>(
    groupName, products
)
