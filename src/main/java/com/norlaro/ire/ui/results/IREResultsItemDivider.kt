/*
 * Draws a divider drawable under laid-out RecyclerView rows, spanning the padded width, after the
 * rows themselves are drawn so it sits on top of them.
 */
package com.norlaro.ire.ui.results

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IREResultsItemDivider(
    private val mDivider: Drawable,
    private val showCompetitor: Boolean = false
) :
    RecyclerView.ItemDecoration() {

    /**
     * The loop runs over visible child indexes, not adapter positions. Example: with 5 children
     * and no competitors it draws under children 1, 2 and 3; with competitors, under 0 to 3; with
     * 2 children and no competitors, nothing is drawn.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val dividerLeft: Int = parent.paddingLeft
        val dividerRight: Int = parent.width - parent.paddingRight

        val childCount: Int = parent.childCount
        //without competitors, no divider is drawn below position 0
        val initialPosition = if (showCompetitor) 0 else 1
        //no divider is drawn below the last item
        val secondToLastPosition = childCount - 2
        for (i in initialPosition..secondToLastPosition) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The top sits just past the child's bottom margin, and the height comes from the
            // drawable's intrinsic height.
            val dividerTop: Int = child.bottom + params.bottomMargin
            val dividerBottom: Int = dividerTop + mDivider.intrinsicHeight
            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider.draw(c)
        }
    }



}
