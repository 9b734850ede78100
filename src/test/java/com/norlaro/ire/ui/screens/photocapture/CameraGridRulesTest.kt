/*
 * Unit tests of the photo grid in IRECameraViewModel. photoMatrix holds rows of photo indexes with
 * -1 for an empty cell, and cursor is a (column, row) pair. A step past an edge adds an empty row
 * or column on that side without moving the photos relative to each other. A cursor outside the
 * grid reads as -1.
 */
package com.norlaro.ire.ui.screens.photocapture

import com.norlaro.ire.ui.screens.viewmodel.IRECameraViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraGridRulesTest {

    /** One row of two cells: photo 0 on the left, photo 1 on the right. */
    private fun twoPhotos() = IRECameraViewModel().apply {
        photoMatrix = mutableListOf(mutableListOf(0, 1))
        // Column 1 of row 0, the cell that holds photo 1.
        cursor = Pair(1, 0)
    }

    @Test
    fun aStepPastEachEdgeGrowsTheGridThereAndKeepsThePhotosInPlace() {
        // For LEFT from (0, 0), a new first column gives [[-1, 0, 1]]. The cursor stays (0, 0)
        // because the new cell takes index 0 while photo 0 shifts to column 1.
        val grown = mapOf(
            Direction.LEFT to (listOf(listOf(-1, 0, 1)) to Pair(0, 0)),
            Direction.TOP to (listOf(listOf(-1, -1), listOf(0, 1)) to Pair(0, 0)),
            Direction.RIGHT to (listOf(listOf(0, 1, -1)) to Pair(2, 0)),
            Direction.BOTTOM to (listOf(listOf(0, 1), listOf(-1, -1)) to Pair(0, 1)),
        )
        grown.forEach { (direction, expected) ->
            val viewModel = twoPhotos()
            // From the cell on that edge
            viewModel.cursor = if (direction == Direction.RIGHT) Pair(1, 0) else Pair(0, 0)
            viewModel.gotoDirection(direction)
            assertEquals("$direction", expected.first, viewModel.photoMatrix)
            assertEquals("$direction", expected.second, viewModel.cursor)
            // The new cell is empty, so the current photo is -1.
            assertEquals("$direction", -1, viewModel.current.value)
            // The photo it came from is the neighbour the way back.
            assertEquals("$direction", if (direction == Direction.RIGHT) 1 else 0, viewModel.peekCursor(direction.getOpposite()))
        }

        // Inside the grid: no growth, the cell's photo is current.
        val viewModel = twoPhotos()
        // From column 1, a step left lands on photo 0 inside the grid.
        viewModel.gotoDirection(Direction.LEFT)
        assertEquals(listOf(listOf(0, 1)), viewModel.photoMatrix)
        assertEquals(0, viewModel.current.value)
    }

    @Test
    fun aCursorOutsideTheGridReadsAsAnEmptyCell() {
        val viewModel = twoPhotos()
        // Each position lies past one edge; (2, 1) lies past two.
        listOf(Pair(-1, 0), Pair(0, -1), Pair(2, 0), Pair(0, 1), Pair(2, 1)).forEach {
            assertEquals("$it", -1, viewModel.getPhotoIndexAtCursor(it))
        }
        assertEquals(1, viewModel.getPhotoIndexAtCursor(Pair(1, 0)))
    }
}
