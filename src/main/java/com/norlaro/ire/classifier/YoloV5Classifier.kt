package com.norlaro.ire.classifier

import android.graphics.Bitmap
import android.graphics.RectF
import java.nio.ByteBuffer
import org.tensorflow.lite.Interpreter

/**
 * YOLOv5 object detector. Each output row is x, y, w, h (box centre and size, 0..1 of the
 * input), objectness, then one score per label.
 */
class YoloV5Classifier private constructor(
    private val interpreter: Interpreter,
    private val labels: List<String>,
    private val isQuantized: Boolean,
    private val inputSize: Int
) {
    /** Three anchors for each cell of the grids at strides 8, 16 and 32: 25200 rows at 640. */
    private val outputRows = 3 * intArrayOf(8, 16, 32).sumOf { (inputSize / it) * (inputSize / it) }

    /** Boxes in the bitmap's pixels, after non-maximum suppression. */
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val output = Array(1) { Array(outputRows) { FloatArray(5 + labels.size) } }
        interpreter.run(bitmap.toInputBuffer(inputSize, isQuantized), output)
        return decode(output[0], bitmap.width, bitmap.height)
    }

    /**
     * A row's confidence is its objectness times its best label's score; rows below
     * MINIMUM_CONFIDENCE are dropped.
     */
    fun decode(rows: Array<FloatArray>, width: Int, height: Int): List<Recognition> {
        val candidates = rows.mapNotNull { row ->
            val classIndex = labels.indices.maxByOrNull { row[5 + it] } ?: return@mapNotNull null
            val confidence = row[4] * row[5 + classIndex]
            if (confidence < MINIMUM_CONFIDENCE) return@mapNotNull null
            val (x, y, w, h) = row
            val location = RectF((x - w / 2) * width, (y - h / 2) * height, (x + w / 2) * width, (y + h / 2) * height)
            Recognition("$classIndex", labels[classIndex], confidence, location, detectedClass = classIndex)
        }
        return nonMaximumSuppression(candidates)
    }

    companion object {
        const val MINIMUM_CONFIDENCE = 0.25f
        const val IOU_THRESHOLD = 0.45f
        const val MAX_DETECTIONS = 300

        fun create(model: ByteBuffer, labels: List<String>, isQuantized: Boolean, inputSize: Int) =
            YoloV5Classifier(Interpreter(model), labels, isQuantized, inputSize)

        /**
         * Best first, a box is kept unless it overlaps a kept box of the same label by more than
         * IOU_THRESHOLD (intersection over union).
         */
        fun nonMaximumSuppression(candidates: List<Recognition>): List<Recognition> {
            val kept = mutableListOf<Recognition>()
            for (candidate in candidates.sortedByDescending { it.confidence }) {
                if (kept.size == MAX_DETECTIONS) break
                if (kept.none { it.detectedClass == candidate.detectedClass && intersectionOverUnion(it.location, candidate.location) > IOU_THRESHOLD }) {
                    kept.add(candidate)
                }
            }
            return kept
        }

        fun intersectionOverUnion(a: RectF, b: RectF): Float {
            val intersection = RectF()
            if (!intersection.setIntersect(a, b)) return 0f
            val overlap = intersection.width() * intersection.height()
            return overlap / (a.width() * a.height() + b.width() * b.height() - overlap)
        }
    }
}
