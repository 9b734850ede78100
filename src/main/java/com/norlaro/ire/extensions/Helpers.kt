/*
 * Image helpers for decoding photos with EXIF rotation, fitting them onto square bitmaps and
 * mapping recognition boxes between rectangles, plus byte-size formatting and Glide loading into
 * views. A Matrix from mapTo, or its inverse, can be passed to transform to move Recognition
 * locations from one rectangle's space to another's.
 */
package com.norlaro.ire.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RadioButton
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norlaro.ire.classifier.Recognition
import com.norlaro.ire.domain.entities.Dimensions
import kotlin.math.roundToInt
import kotlin.math.sign

fun decodeBitmap(path: String): Bitmap {
    var bitmap = BitmapFactory.decodeFile(path)
    var rotate = 0
    val exif = ExifInterface(path)
    // Only a 90-degree orientation is acted on; any other value, including the -1 returned when
    // the tag is absent, leaves the bitmap as decoded.
    when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            -1
    )) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
    }

    if (rotate == 90) {
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        // Returns a new rotated bitmap, so a 4000x3000 photo becomes 3000x4000.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    return bitmap
}

fun RectF.area() = width() * height()
fun RectF.percentageInRect(other: RectF): Float {
    val intersection = RectF(this)
    // intersect shrinks the copy to the overlap and returns false when there is none, reported as
    // -1. Otherwise the result is the share of this rect lying inside other, so 50 of 100 gives
    // 0.5.
    return if (intersection.intersect(other)) {
        intersection.area() / area()
    } else -1f
}

fun Bitmap.toRectF() = RectF(0f, 0f, width.toFloat(), height.toFloat())

fun Dimensions.toRectF() = RectF(0f, 0f, width.toFloat(), height.toFloat())

fun RectF.mapTo(other: RectF, stf: Matrix.ScaleToFit = Matrix.ScaleToFit.FILL) = Matrix().apply { setRectToRect(this@mapTo, other, stf) }

fun List<Recognition>.transform(transform: Matrix) =
        map {
            // The rect is copied before mapRect mutates it, so the original Recognition keeps its
            // location.
            val mappedLocation = RectF(it.location)
            transform.mapRect(mappedLocation)

            it.copy(location = mappedLocation)
        }

fun Matrix.invert(): Matrix {
    val invertedMatrix = Matrix(this)
    // If the matrix cannot be inverted, invert returns false and the copy is returned unchanged.
    invertedMatrix.invert(invertedMatrix)
    return invertedMatrix
}

fun adjustPhoto(bitmap: Bitmap, squareSideSize: Int, scaleToFit: Matrix.ScaleToFit): Bitmap {
    // With CENTER, a 200x100 photo on a 100 side is drawn at 100x50, leaving transparent bands
    // above and below.
    val adjustedInputBitmap = Bitmap.createBitmap(squareSideSize, squareSideSize, Bitmap.Config.ARGB_8888)
    val sourceRectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    val adjustedInputDstRectF = RectF(0f, 0f, squareSideSize.toFloat(), squareSideSize.toFloat())

    val transform = Matrix().apply {
        setRectToRect(sourceRectF, adjustedInputDstRectF, scaleToFit)
    }

    val canvas = Canvas(adjustedInputBitmap)
    canvas.drawBitmap(bitmap, transform, Paint(Paint.FILTER_BITMAP_FLAG))

    return adjustedInputBitmap
}

fun humanReadableByteCountBin(bytes: Long): String {
    // Long.MIN_VALUE has no positive counterpart, so it is clamped to MAX_VALUE.
    val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(bytes)
    if (absB < 1024) {
        return "$bytes B"
    }
    var value = absB
    val binPrefixes = "KMGTPE"
    var unit = 0
    var i = 40
    // Each pass drops ten bits and advances the prefix. The final division by 1024.0 adds one more
    // unit, so unit 0 prints as KiB.
    while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
        value = value shr 10
        unit++
        i -= 10
    }
    // The sign is restored only after shifting, so negative sizes print with a minus.
    value *= bytes.sign.toLong()
    return String.format("%.1f %ciB", value / 1024.0, binPrefixes[unit])
}

fun ImageView.setBitmapFromUrl(url: String){
    // skipMemoryCache forces a fresh load each call, and onLoadCleared is empty, so the view is
    // not reset when the request is cleared.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .skipMemoryCache(true)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@setBitmapFromUrl.setImageBitmap(resource)
            }
        })
}

fun RadioButton.setDrawableFromUrl(url: String, width: Int, height: Int){
    Glide.with(context)
        .asDrawable()
        .load(url)
        .skipMemoryCache(true)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val originalWidth = resource.intrinsicWidth
                val originalHeight = resource.intrinsicHeight

                // Scales by the longer side: a 200x100 drawable with width 50 gets ratio 0.25 and
                // becomes 50x25.
                val ratio = when {
                    originalWidth >= originalHeight -> width / originalWidth.toDouble()
                    else -> height / originalHeight.toDouble()
                }

                val adjHeight = originalHeight.times(ratio)
                val adjWidth = originalWidth.times(ratio)

                // Requires the loaded drawable to be a BitmapDrawable; otherwise the cast throws
                // ClassCastException.
                val bmp = Bitmap.createScaledBitmap(
                    (resource as BitmapDrawable).bitmap,
                    adjWidth.roundToInt(),
                    adjHeight.roundToInt(),
                    false
                )

                // A transparent canvas at the full target size keeps the icon exactly width by
                // height whatever the image's aspect.
                val paddedBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(paddedBitmap)
                canvas.drawARGB(0, 0, 0, 0)

                // Center the scaled image inside the target bounds
                val leftOffset = (width - bmp.width).toFloat() / 2
                // Continuing the example with height 50, the 50x25 bitmap gets offsets 0 and 12.5.
                val topOffset = (height - bmp.height).toFloat() / 2

                canvas.drawBitmap(bmp, leftOffset, topOffset, null)

                val radioButtonDrawable = BitmapDrawable(this@setDrawableFromUrl.resources, paddedBitmap)
                this@setDrawableFromUrl.setCompoundDrawablesWithIntrinsicBounds(radioButtonDrawable, null, null, null)
            }
        })
}
