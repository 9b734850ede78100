/*
 * Holds a product's display name and optional image URL for the picker.
 */
package com.norlaro.ire.ui.screens.planogramconfirm

data class ProductPickerItem(val name: String, val image: String?)
