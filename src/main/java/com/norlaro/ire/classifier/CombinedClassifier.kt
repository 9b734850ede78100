package com.norlaro.ire.classifier

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.ui.screens.viewmodel.ProgressListener

/**
 * The detector finds the products' boxes, the classifier labels each box's crop. A label maps
 * to the planogram product whose expectedLabel it is; the model's noise labels give noise.
 */
class CombinedClassifier(
    private val planogram: Planogram,
    private val confidenceThreshold: Float,
    private val progressListener: ProgressListener,
    private val detector: YoloV5Classifier,
    private val classifier: ClassifierBase,
    private val context: Context
) {
    private val productsByLabel = planogram.products.associateBy { it.expectedLabel }

    /**
     * One result a box, in the bitmap's pixels (also kept as locationOnOriginal). A box whose
     * best label is a product becomes that product, with every label's
     * confidence in confidenceList (title = product id, "" for noise), whatever its confidence:
     * the confirm screen shows one below the threshold as low-confidence; any other box stays a
     * detection under its detector or noise label.
     */
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        progressListener.updateStage("Detecting products")
        val boxes = detector.recognizeImage(bitmap)
        progressListener.updateStage("Classifying products")
        return boxes.mapIndexed { index, box ->
            progressListener.updateProgress((index + 1).toFloat() / boxes.size)
            val location = RectF(box.location).apply { intersect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()) }
            val labelled = if (location.width() < 1 || location.height() < 1) emptyList() else classifier.recognizeImage(
                Bitmap.createBitmap(bitmap, location.left.toInt(), location.top.toInt(), location.width().toInt(), location.height().toInt()))
            val confidenceList = labelled.mapNotNull { label ->
                val productId = if (label.title in planogram.model.noiseLabels) "" else productsByLabel[label.title]?.productId
                productId?.let { label.copy(id = it, title = it, location = location) }
            }
            val best = labelled.firstOrNull()
            val product = best?.let { productsByLabel[it.title] }
            when {
                product != null ->
                    Recognition(product.productId, product.name, best.confidence, location, box.detectedClass,
                        locationOnOriginal = RectF(location), confidenceList = confidenceList)
                best != null && best.title in planogram.model.noiseLabels ->
                    Recognition(best.title, best.title, best.confidence, location, box.detectedClass,
                        locationOnOriginal = RectF(location), confidenceList = confidenceList)
                else -> box.copy(location = location, locationOnOriginal = RectF(location), confidenceList = confidenceList)
            }
        }
    }
}
