/*
 * Matches recognition results against a planogram's layout. On construction it splits the
 * planogram height into shelf rectangles and tags each recognition with the planogram product name
 * and the shelf it mostly sits on. It groups planogram product positions by shelf the same way,
 * and getResultsByProduct then pairs each position with one matching recognition. Properties
 * initialize in declaration order, so shelves and productInfos must stay above results.
 */
package com.norlaro.ire.domain.entities

import android.graphics.Bitmap
import android.graphics.RectF
import com.norlaro.ire.classifier.Recognition
import com.norlaro.ire.extensions.percentageInRect

class PlanogramResultsCalculator(val planogram: Planogram, resultsWithoutShelves: List<Recognition>) {
    val shelves = getShelvesRectangles()

    val productInfos =
            planogram.products.associateBy { it.productId }

    val percentageInShelfThreshold = 0.5f

    // Shelf numbers are 1-based; 0 means the location fits no shelf
    val results = resultsWithoutShelves.map {
        val productInfo = productInfos[it.id]
        // The first shelf, top down, whose percentageInRect value exceeds 0.5 wins; when none
        // does, indexOf(null) gives -1, so the shelf becomes 0.
        val shelf = shelves.firstOrNull { s -> it.location.percentageInRect(s) > percentageInShelfThreshold }

        it.copy(title = productInfo?.name ?: it.title, shelf = shelves.indexOf(shelf) + 1)
    }

    val resultsByShelf = results.groupBy { it.shelf }

    val allProducts = planogram.shelfs.flatMap { it.products }

    val productsByShelf = allProducts.groupBy {
        val rect = getRect(it)
        val shelf = shelves.firstOrNull { s -> rect.percentageInRect(s) > percentageInShelfThreshold }
        shelves.indexOf(shelf) + 1
    }.toList()

    // One entry per planogram product position, null where no recognized result matches it
    fun getResultsByProduct(): List<Recognition?> {
        val resultsCopy = results.toMutableList()
        val resultsByProduct = mutableListOf<Recognition?>()

        for ((shelf, products) in productsByShelf) {
            for (product in products) {
                val rect = getRect(product)
                // A match needs the same shelf, the same product id and any positive overlap; the
                // match is then removed, so one recognition fills at most one position and earlier
                // positions take priority.
                val foundResult = resultsCopy.firstOrNull {
                    it.shelf == shelf && it.location.percentageInRect(rect) > 0.0f && it.id == product.productId
                }
                if (null != foundResult) {
                    resultsCopy.remove(foundResult)
                }
                resultsByProduct.add(foundResult)
            }
        }
        return resultsByProduct
    }

    /**
     * Throws if the product id is missing from planogram.products.
     */
    fun getRect(product: ProductCoordinate): RectF {
        val dimensions = productInfos[product.productId]!!.dimensions

        return RectF(
                product.xcoordinate,
                product.ycoordinate,
                (product.xcoordinate + dimensions.width).toFloat(),
                (product.ycoordinate + dimensions.height).toFloat()
        )
    }

    /**
     * Example: shelfHeight 30, separator 5 and three shelves give full-width rows at y 0–30, 35–65
     * and 70–100.
     */
    fun getShelvesRectangles(): List<RectF> {
        val dimensions = planogram.dimensions
        val stepSize = dimensions.shelfSeparatorHeight + dimensions.shelfHeight
        return (0 until dimensions.numberOfShelves).map {
            val start = it * stepSize

            RectF(
                    0.0f,
                    start.toFloat(),
                    dimensions.width.toFloat(),
                    (start + dimensions.shelfHeight).toFloat()
            )
        }
    }

    /**
     * Returns a blank bitmap of the planogram's size; toInt truncates fractional dimensions.
     */
    fun show(): Bitmap {
        val dimensions = planogram.dimensions

        return Bitmap.createBitmap(dimensions.width.toInt(), dimensions.height.toInt(), Bitmap.Config.ARGB_8888)
    }
}
