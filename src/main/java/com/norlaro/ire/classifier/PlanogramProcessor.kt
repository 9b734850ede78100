/*
 * Runs a list of shelf photos through a planogram's recognition models and collects the results.
 * classify first resolves the model and label files for the planogram through PlanogramsRepository
 * and syncController. It then builds an image classifier and a YoloV5 detector and wraps both,
 * with the planogram and the detection threshold, in one CombinedClassifier. Each photo is decoded
 * and recognized, and its boxes are mapped into planogram coordinates. The results are tagged with
 * the photo's position in the list and summarized as a CapturedImage. The call returns every
 * recognition, every captured image and an average time per photo.
 */
package com.norlaro.ire.classifier

import android.content.Context
import com.norlaro.ire.domain.entities.CapturedImage
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.RecognitionResults
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.extensions.decodeBitmap
import com.norlaro.ire.extensions.mapTo
import com.norlaro.ire.extensions.toRectF
import com.norlaro.ire.helpers.transform
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.screens.viewmodel.ProgressListener
import com.norlaro.ire.ui.sync.PlanogramsRepository
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel

class PlanogramProcessor(
    private val syncController: SyncController,
    private val context: Context
) {


    // Functional Recognize from list of paths to images
    fun classify(photoAbsolutePaths: List<String>, planogram: Planogram, progressListener: ProgressListener): RecognitionResults {
        // The clock starts before any model is loaded, so loading time is counted in the per-photo
        // average.
        val startTime = System.currentTimeMillis()
        progressListener.updateStage("")
        progressListener.updateStage("Loading Classification ")
        // The classifier gets one thread per available core.
        val threads = Runtime.getRuntime().availableProcessors()
        val classifierModel = ClassifierBase.Model.QUANTIZED
        val device = ClassifierBase.Device.CPU
        val modelPath = PlanogramsRepository.getFileForUrl(syncController, planogram.model.modelUrl).absolutePath
        val labelsPath = PlanogramsRepository.getFileForUrl(syncController, planogram.model.labelsUrl).absolutePath
        val readText = File(labelsPath).readText()
        println(readText)
        println("all products${planogram.products.map{it.productId}}")
        println(planogram.shelfs.flatMap{it.products}.map{it.productId}.distinct())
        val classifier =
            ClassifierBase.create(context, classifierModel, device, threads, modelPath, labelsPath)

        progressListener.updateStage("Loading Object Detection")
        // The detector's model and labels come from the planogram's extra model and extra labels
        // URLs, not from the classifier's.
        val pathYolo = PlanogramsRepository.getFileForUrl(syncController, planogram.model.extraModelUrl).absolutePath
        val yoloModel = File(pathYolo)
        // Maps the whole detector model file read-only into memory instead of copying it onto the
        // heap; the mapping outlives the stream, which is closed.
        val yoloModelBuffer = FileInputStream(yoloModel).use { it.channel.map(
            FileChannel.MapMode.READ_ONLY, 0,
            yoloModel.length()
        ) }
        val detectorLabelsPath = PlanogramsRepository.getFileForUrl(syncController, planogram.model.extraLabelsUrl).absolutePath
        val detector = YoloV5Classifier.create(
            yoloModelBuffer, File(detectorLabelsPath).readLines()!!,
            false, 640,
        )
        // The threshold is read once from the StandaLoneModule singleton and applies to every
        // photo in this call.
        val confidenceThreshold = StandaLoneModule.instance.detectionThreshold
        val combinedClassifier =
            CombinedClassifier(
                planogram,
                confidenceThreshold,
                progressListener,
                detector,
                classifier,
                context
            )

        val capturedImages = mutableListOf<CapturedImage>()
        val allResults = mutableListOf<Recognition>()

        photoAbsolutePaths.forEachIndexed { index, path ->
            val bitmap = decodeBitmap(path)
            val sourceCoords = bitmap.toRectF()
            val destinationCoords = planogram.dimensions.toRectF()

            // The matrix carries boxes from the bitmap's full rectangle into the planogram's
            // dimensions, so results from photos of different sizes share one coordinate space.
            val matrix = sourceCoords.mapTo(destinationCoords)
            // photoIndex records the position in photoAbsolutePaths, so results can be traced back
            // to their photo after merging.
            val results = combinedClassifier.recognizeImage(bitmap).transform(matrix).map { result -> result.copy(photoIndex = index) }

            // Captured image content
            val classesInPhoto = results.map{ it.id}
            // A result whose id matches no product, or whose product has no matching category,
            // adds no category; categories are then deduplicated by id.
            val categoriesInPhoto = results.mapNotNull { result -> planogram.products.find { product -> product.productId == result.id }.let { product -> planogram.categories.find { it.id == product?.categoryId } } }.distinctBy { it.id }

            capturedImages.add(
                CapturedImage(
                    path,
                    categoriesInPhoto,
                    classesInPhoto.distinct(),
                    width = bitmap.width,
                    height = bitmap.height,
                )
            )

            // allResults keeps every recognition from every photo, including repeated ids;
            // photoIndex tells them apart.
            allResults.addAll(results)
        }

        val endTime = System.currentTimeMillis()
        // The average uses integer division: 3 photos in 9500 ms give 3166. An empty path list
        // makes the size 0, so this Long division throws ArithmeticException.
        var timeSpent = (endTime - startTime)/capturedImages.size

        return RecognitionResults(capturedImages, timeSpent, allResults)
    }
}
