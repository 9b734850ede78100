/*
 * Header row of an expandable group. It shows the group's title and tints its background, and
 * after the library's own expand or collapse logic runs it swaps the arrow icon to match.
 */
package com.norlaro.ire.ui.results.faces

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norlaro.ire.R
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class ExpandableGroupViewHolder(itemView: View) : GroupViewHolder(itemView) {

    private val txtCategoryName: TextView = itemView.findViewById(R.id.category_name)
    private val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)

    init {
        itemView.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, R.color.color_button_planogram)
            )
    }

    fun setCategoryName(group: ExpandableGroup<*>?) {
        this@ExpandableGroupViewHolder.txtCategoryName.text = group?.title
    }

    fun hideGroupTitle() {
        // A zero height takes the row off the screen but keeps it in the adapter, so the flat
        // positions of the child rows stay the same.
        itemView.layoutParams.height = 0
    }

    override fun expand() {
        super.expand()
        imgArrow.setImageResource(R.drawable.icon_arrow_up)
    }

    override fun collapse() {
        super.collapse()
        imgArrow.setImageResource(R.drawable.icon_arrow_down)
    }
}
