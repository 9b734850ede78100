/*
 * Helpers for images, rectangle geometry and formatting. Photos are decoded with EXIF rotation or
 * drawn into a square bitmap. Bitmap or Dimensions sizes become RectF, mapTo builds a matrix
 * between two rects, transform moves Recognition locations through it, and invert maps back the
 * other way. Glide loads URL images into an ImageView or a RadioButton's left drawable.
 */
package com.norlaro.ire.helpers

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
import com.norlaro.ire.module.StandaLoneModule

import kotlin.math.roundToInt

fun decodeBitmap(path: String): Bitmap {
    // If the file can't be decoded, decodeFile returns null and this non-null assignment throws.
    val bitmap: Bitmap = BitmapFactory.decodeFile(path)
    val exif = ExifInterface(path)
    var rotate = 0
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
    // Only a 90-degree EXIF rotation is applied; every other orientation, including a missing tag,
    // returns the bitmap as decoded.
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
    }
    var finalBitmap = bitmap
    if (rotate == 90) {
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    return finalBitmap
}

fun RectF.area(): Float = width() * height()
/**
 * Intersects a copy, leaving the receiver intact; -1 means no overlap, else the covered share,
 * e.g. 0,0,10,10 against 5,0,20,10 gives 50/100 = 0.5.
 */
fun RectF.percentageInRect(other: RectF): Float = RectF(this).run {
    if (!intersect(other)) -1F else area() / this@percentageInRect.area()
}
fun Bitmap.toRectF(): RectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
fun Dimensions.toRectF(): RectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
fun RectF.mapTo(other: RectF, stf: Matrix.ScaleToFit = Matrix.ScaleToFit.FILL): Matrix =
    Matrix().apply { setRectToRect(this@mapTo, other, stf) }

fun List<Recognition>.transform(transform: Matrix): List<Recognition> =
    map { recognition ->
        val transformedRect = RectF(recognition.location).apply(transform::mapRect)
        // Locations are mapped on a copied rect because mapRect overwrites its argument, so the
        // input Recognitions keep theirs.
        recognition.copy(location = transformedRect)
    }

fun Matrix.invert(): Matrix {
    // Inverts the copy in place; a matrix that can't be inverted leaves the copy equal to the
    // original.
    return Matrix(this).run {
        invert(this)
        this
    }
}

fun adjustPhoto(bitmap: Bitmap, squareSideSize: Int, scaleToFit: Matrix.ScaleToFit): Bitmap {
    val adjustedPhoto = Bitmap.createBitmap(squareSideSize, squareSideSize, Bitmap.Config.ARGB_8888)

    val photoToCanvasTransform = Matrix()
    // With CENTER, a 400x200 photo in a 300 square becomes 300x150 with transparent 75-pixel bands
    // above and below; FILL stretches it.
    photoToCanvasTransform.setRectToRect(
        RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
        RectF(0.0f, 0.0f, squareSideSize.toFloat(), squareSideSize.toFloat()), scaleToFit
    )

    val canvas = Canvas(adjustedPhoto)

    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(bitmap, photoToCanvasTransform, paint)

    return adjustedPhoto
}

fun humanReadableByteCountBin(bytes: Long): String? {
    // Clamped because abs of Long.MIN_VALUE overflows.
    val absB =
        if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(bytes)

        if (absB < 1024) {
            return "$bytes B"
        }

        var value = absB
        var unit = 0

        var i = 40
        // Each pass drops 10 bits and moves one unit up; for 1536 the loop never runs, so unit 0
        // picks K and 1536 / 1024.0 prints 1.5 KiB, with the default locale's decimal separator.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10

            unit++
            i -= 10
        }
    value *= java.lang.Long.signum(bytes).toLong()
    return String.format("%.1f %ciB", value / 1024.0, "KMGTPE"[unit])
}

fun ImageView.setBitmapFromUrl(url: String) {
        // Memory cache is skipped and the request follows the context's lifecycle.
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .into(object: CustomTarget<Bitmap?>(){
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                    ) {
                        setImageBitmap(resource)
                    }

                    // Clearing leaves the view showing its last bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
}

fun RadioButton.setDrawableFromUrl(url: String, width: Int, height: Int) {
    Glide
        .with(context)
        .asDrawable()
        .load(url)
        .skipMemoryCache(true)
        .into(object: CustomTarget<Drawable?>(){
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {

                val intrinsicWidth = resource.intrinsicWidth
                val intrinsicHeight = resource.intrinsicHeight
                // Fits the longer side: a 200x100 image in 50x50 becomes 50x25, centered at y
                // 12.5; a box with a different aspect can clip the other side.
                var scale = if(intrinsicWidth >= intrinsicHeight) {
                    width / intrinsicWidth.toDouble()
                } else {
                    height / intrinsicHeight.toDouble()
                }
                val desiredHeight = intrinsicHeight * scale
                val desiredWidth = intrinsicWidth * scale


                // Assumes Glide delivered a BitmapDrawable; any other drawable type throws
                // ClassCastException.
                val scaledBitmap = Bitmap.createScaledBitmap((resource as BitmapDrawable).bitmap, desiredWidth.roundToInt(), desiredHeight.roundToInt(), false)

                val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmapResult)
                canvas.drawARGB(0, 0, 0, 0)
                canvas.drawBitmap(scaledBitmap, (width - scaledBitmap.width) / 2f, (height - scaledBitmap.height) / 2f, null)

                val drawableResult = BitmapDrawable(resources, bitmapResult)
                setCompoundDrawablesWithIntrinsicBounds(drawableResult, null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
}

fun getLocaleAsset(name: String, default: String): String {
    // Falls back to default when no listener is set or it returns null.
    return StandaLoneModule.instance.localeAssetListener?.getAsset(name) ?: default
}
