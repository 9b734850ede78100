/*
 * Manages one photo-capture session laid out as a grid. photoList, bitmaps, latLongCaptureList and
 * latLongCaptureSourceList are parallel lists indexed by photo index. photoMatrix[y][x] maps each
 * grid cell to a photo index, with -1 for an empty cell, and cursor holds the (x, y) cell being
 * worked on. Moving one step past an edge grows the grid by a row or column. current publishes the
 * photo index under the cursor, and isCropping drives the crop flow that ends in setCropped.
 */
package com.norlaro.ire.ui.planograms

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlaro.ire.extensions.decodeBitmap
import com.norlaro.ire.utils.Direction
import java.io.FileNotFoundException
import java.io.FileOutputStream

class IRECameraViewModel : ViewModel() {
    var cameInto: Direction? = null
    val photoList = mutableListOf<String>()
    val bitmaps: MutableList<Bitmap> = mutableListOf()
    /**
     * The grid starts as one empty cell, and every row is kept the same length as row 0.
     */
    var photoMatrix: MutableList<MutableList<Int>> = mutableListOf(mutableListOf(-1))
    var cursor = Pair(0, 0)
    var current: MutableLiveData<Int> = MutableLiveData(-1)
    var isCropping: MutableLiveData<Boolean> = MutableLiveData(false)
    val latLongCaptureList = mutableListOf<String>()
    val latLongCaptureSourceList = mutableListOf<String>()

    fun setPhoto(
        path: String,
        lat: Double?,
        longitude: Double?,
        locationSource: String
    ) {
        photoList.add(path)
        // Stores an empty string when either coordinate is missing, so this list stays aligned
        // with photoList.
        latLongCaptureList.add(if (lat != null && longitude != null) "$lat, $longitude" else "")
        latLongCaptureSourceList.add(locationSource)
        val bitmap = decodeBitmap(path)
        bitmaps.add(bitmap)
        val x = cursor.first
        val y = cursor.second
        // Replaces whatever index the cell held, so an earlier photo there stays in the lists but
        // is no longer reachable from the grid.
        photoMatrix[y][x] = photoList.lastIndex
        // postValue allows calls from a background thread.
        current.postValue(photoList.lastIndex)
    }

    private fun Pair<Int, Int>.offset(x: Int, y: Int) = let { (xv, yv) -> Pair(xv + x, yv + y) }

    /**
     * y grows downward: TOP from (1, 0) gives (1, -1).
     */
    fun relativeCursor(cursor: Pair<Int, Int>, direction: Direction): Pair<Int, Int> {
        return when (direction) {
            Direction.LEFT -> cursor.offset(-1, 0)
            Direction.TOP -> cursor.offset(0, -1)
            Direction.RIGHT -> cursor.offset(1, 0)
            Direction.BOTTOM -> cursor.offset(0, 1)
        }

    }

    fun peekCursor(direction: Direction) = getPhotoIndexAtCursor(relativeCursor(cursor, direction))

    /**
     * Any coordinate outside the grid, including a negative one, reads as -1, the same as an empty
     * cell.
     */
    fun getPhotoIndexAtCursor(cursor: Pair<Int, Int>): Int {
        try {
            val x = cursor.first
            val y = cursor.second
            return photoMatrix[y][x]
        } catch (_: IndexOutOfBoundsException) {
            return -1
        }
    }

    fun gotoDirection(direction: Direction) {
        moveCursor(relativeCursor(cursor, direction), direction)
    }

    /**
     * Handles a step of only one cell past an edge. For example, in a 1x1 grid, LEFT gives (-1,
     * 0): a column is prepended and the cursor becomes (0, 0), shifting the old photo to x = 1.
     * RIGHT gives (1, 0), which equals the width, so a column is appended and the cursor stays at
     * (1, 0).
     */
    fun moveCursor(newCursor: Pair<Int, Int>, cameInto: Direction?) {
        this.cameInto = cameInto
        var cur = newCursor
        if (newCursor.first == -1) {
            photoMatrix.forEach {
                it.add(0, -1)
            }
            cur = newCursor.copy(first = 0)
        } else if (newCursor.second == -1) {
            // The new row takes its width from row 0, which keeps the grid rectangular.
            photoMatrix.add(0, MutableList(photoMatrix[0].size) { -1 })
            cur = newCursor.copy(second = 0)
        } else if (newCursor.first == photoMatrix[0].size) {
            photoMatrix.forEach {
                it.add(-1)
            }
        } else if (newCursor.second == photoMatrix.size) {
            photoMatrix.add(MutableList(photoMatrix[0].size) { -1 })
        }

        this.cursor = cur
        // Setting value directly means this must run on the main thread.
        current.value = photoMatrix[cur.second][this.cursor.first]
    }

    fun startCrop() {
        isCropping.value = true
    }

    fun cancelCrop() {
        isCropping.value = false
    }

    @Throws(FileNotFoundException::class)
    fun setCropped(bitmap: Bitmap) {
        val croppedImage = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // Overwrites the current photo's file in place as a PNG. PNG is lossless, so the quality
        // argument has no effect.
        FileOutputStream(photoList[current.value!!]).use { stream ->
            croppedImage.compress(
                Bitmap.CompressFormat.PNG,
                100,
                stream
            )
        }
        bitmaps[current.value!!] = croppedImage
        isCropping.postValue(false)
        // Re-posts the same index so observers redraw with the cropped bitmap.
        current.postValue(current.value)
    }
}
