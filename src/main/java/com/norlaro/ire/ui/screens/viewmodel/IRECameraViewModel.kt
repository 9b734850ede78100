/*
 * Holds the state of a photo-capture session: captured file paths, their decoded bitmaps and
 * location strings in parallel lists, plus a growable grid that places each photo relative to its
 * neighbours. A (column, row) cursor moves through the grid by direction, and the grid gains a row
 * or column when the cursor steps just past an edge. current publishes the photo index under the
 * cursor, or -1 for an empty cell. isCropping toggles a crop mode that ends in setCropped, which
 * rewrites the current photo.
 */
package com.norlaro.ire.ui.screens.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlaro.ire.extensions.decodeBitmap
import com.norlaro.ire.ui.screens.photocapture.Direction
import java.io.FileOutputStream

class IRECameraViewModel: ViewModel() {

    var cameInto: Direction? = null
    val photoList = mutableListOf<String>()
    val bitmaps = mutableListOf<Bitmap>()

    /**
     * Rows are indexed by cursor.second and columns by cursor.first; each cell holds an index into
     * photoList, or -1 when empty.
     */
    var photoMatrix = mutableListOf(mutableListOf(-1))
    var cursor = Pair(0, 0)

    var current = MutableLiveData(-1)

    var isCropping: MutableLiveData<Boolean> = MutableLiveData(false)

    val latLongCaptureList: MutableList<String> = mutableListOf()
    val latLongCaptureSourceList: MutableList<String> = mutableListOf()

    /**
     * Adds one entry to each parallel list so their indices stay aligned, then stores that index
     * in the cell under the cursor.
     */
    fun setPhoto(path: String, lat: Double?, longitude: Double?, locationSource: String) {
        photoList.add(path)

        val latLong = if (lat == null || longitude == null) {
            ""
        } else {
            "$lat, $longitude"
        }

        latLongCaptureList.add(latLong)

        latLongCaptureSourceList.add(locationSource)

        val bitmap = decodeBitmap(path)
        bitmaps.add(bitmap)

        photoMatrix[cursor.second][cursor.first] = photoList.lastIndex
        current.postValue(photoList.lastIndex)
    }

    fun relativeCursor(cursor: Pair<Int, Int>, direction: Direction): Pair<Int, Int> {
        return when (direction) {
            Direction.LEFT -> {
                cursor.copy(first = cursor.first - 1)
            }

            Direction.TOP -> {
                cursor.copy(second = cursor.second - 1)
            }

            Direction.RIGHT -> {
                cursor.copy(first = cursor.first + 1)
            }

            Direction.BOTTOM -> {
                cursor.copy(second = cursor.second + 1)
            }
        }
    }

    fun peekCursor(direction: Direction): Int = getPhotoIndexAtCursor(relativeCursor(cursor, direction))

    fun getPhotoIndexAtCursor(cursor: Pair<Int, Int>): Int = try {
        photoMatrix[cursor.second][cursor.first]
    } catch (e: IndexOutOfBoundsException) {
        -1
    }

    fun gotoDirection(direction: Direction) {
        val nextCursor = relativeCursor(cursor, direction)
        moveCursor(nextCursor, direction)
    }

    fun moveCursor(newCursor: Pair<Int, Int>, cameInto: Direction?) {
        var nextCursorMod = newCursor
        this.cameInto = cameInto
        // Only the first matching branch runs. Example: on a 1x1 grid at (0,0), going LEFT gives
        // (-1,0); each row gets -1 prepended, the old photo shifts to column 1, and the cursor is
        // clamped to (0,0).
        when {
            newCursor.first == -1 -> {
                photoMatrix.forEach { it.add(0, -1) }
                nextCursorMod = nextCursorMod.copy(first = 0)
            }

            newCursor.second == -1 -> {
                photoMatrix.add(0, MutableList(photoMatrix[0].size) { -1 })
                nextCursorMod = nextCursorMod.copy(second = 0)
            }

            newCursor.first == photoMatrix[0].size -> {
                photoMatrix.forEach { it.add(-1) }
            }

            newCursor.second == photoMatrix.size -> {
                photoMatrix.add(MutableList(photoMatrix[0].size) { -1 })
            }
        }

        cursor = nextCursorMod
        // Set synchronously, so this must run on the main thread, unlike setPhoto, which posts.
        current.value = photoMatrix[nextCursorMod.second][cursor.first]
    }

    fun startCrop() {
        isCropping.value = true
    }

    fun cancelCrop() {
        isCropping.value = false
    }

    fun setCropped(bitmap: Bitmap) {
        val newCroppedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // Overwrites the photo's file with a PNG of the cropped image; current must point at an
        // existing photo, not -1.
        FileOutputStream(photoList[current.value!!]).use { newCroppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmaps[current.value!!] = newCroppedBitmap
        isCropping.postValue(false)
        current.postValue(current.value)
    }
}
