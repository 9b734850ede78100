/*
 * Robolectric tests that fill an IREPlanogramProcessorViewModel by hand, call sendResults and
 * check the PlanogramResults it returns. send writes one real JPEG per width and height pair and
 * sets the capture, the photo and location lists, the edited results and one object detection;
 * shares turns the returned products into a map from product ID to share of space.
 */
package com.norlaro.ire.ui.screens.viewmodel

import com.norlaro.ire.AppDriver
import android.graphics.RectF
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Capture
import com.norlaro.ire.domain.entities.CapturedImage
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.PlanogramType
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.recognition
import com.norlaro.ire.testPlanogram
import com.norlaro.ire.ui.screens.planogramconfirm.Recognise
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Share of space and results by product of the sent results: planogram 100 x 70, products 10 x 20. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareOfSpaceTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every result has the same 10 x 20 box at (0, 5) to (10, 25), so the expected areas depend
     * only on how many results a product has and on which photo each one sits.
     */
    private fun result(id: String, photo: Int = 0, type: EditType = EditType.original, noise: Boolean = false) =
        EditedResult(id, id, 0.9f, RectF(0f, 5f, 10f, 25f), photoIndex = photo, isNoise = noise, editType = type)

    /** Sends the results with photos of the given sizes. */
    private fun send(planogram: Planogram, results: List<EditedResult>, vararg photoSizes: Int): PlanogramResults {
        Recognise.nameTheDevice()
        // Sizes come in width and height pairs: 200, 140, 100, 70 gives shelf-0.jpg at 200 x 140
        // and shelf-1.jpg at 100 x 70; an odd count leaves a one-element chunk, whose
        // destructuring throws.
        val photos = photoSizes.toList().chunked(2).mapIndexed { i, (w, h) ->
            AppDriver.jpeg("shelf-$i.jpg", w, h)
        }
        val viewModel = IREPlanogramProcessorViewModel(get(SyncController::class.java), get(IREPlanogramRepositorySource::class.java), context)
        viewModel.planogram = planogram
        viewModel.photoList = photos.map { it.path }
        viewModel.capture = Capture("c", photos.map { CapturedImage(it.path, emptyList(), emptyList(), width = 0, height = 0) }, 0)
        viewModel.latLongCaptureList = photos.map { "" }
        viewModel.latLongCaptureSourceList = photos.map { "" }
        viewModel.editedResults = results.toMutableList()
        viewModel.originalResults = emptyList()
        // This lone detection matches no edited result; it is what the tests expect under the
        // empty product ID, one face of five in the faces test.
        viewModel.objectDetectionResults = listOf(recognition("7", 50f, 5f))
        return viewModel.sendResults(context)
    }

    /** Each product's share (the unmatched detections under ""). */
    private fun shares(planogram: Planogram, results: List<EditedResult>, vararg photoSizes: Int) =
        send(planogram, results, *photoSizes).products.associate { it.productID to it.shareOfSpace }

    @Test
    fun resultsByProductLeaveOutADeletedResult() {
        val deletedOnShelfTwo = result("a", type = EditType.delete).copy(location = RectF(0f, 45f, 10f, 65f))
        assertEquals(listOf("a", null, null), send(testPlanogram(), listOf(result("a"), deletedOnShelfTwo), 100, 70).recognitions.map { it?.id })
    }

    @Test
    fun facesShareCountsEachKeptFaceAgainstAllFacesIncludingUnmatchedDetections() {
        // Five faces count: three kept "a", one "b" and the unmatched detection, while the deleted
        // and the noise "a" are left out, so a = 3 / 5 = 60 % and b and "" are 1 / 5 = 20 % each.
        val faces = shares(testPlanogram().copy(shareOfShelfType = "Faces"),
            listOf(result("a"), result("a"), result("a"), result("b"), result("a", type = EditType.delete), result("a", noise = true)), 100, 70)

        assertEquals(mapOf("a" to 60.0, "b" to 20.0, "" to 20.0), faces)
    }

    @Test
    fun linearSharesAreBoxAreasInEachPhotosPixelsForFreeAndFacesTimesFootprintOtherwise() {
        val free = shares(testPlanogram(PlanogramType.free), listOf(result("a", 0), result("a", 1), result("b", 1)), 200, 140, 100, 70)
        // a: 20 x 40 px on the first photo and 10 x 20 on the second, of 28000 + 7000 px
        assertEquals(1000 / 35000.0 * 100, free.getValue("a"), 1e-9)
        // b lies only on the 100 x 70 photo: 10 x 20 = 200 px of the 35000.
        assertEquals(200 / 35000.0 * 100, free.getValue("b"), 1e-9)

        val fixed = shares(testPlanogram(), listOf(result("a"), result("a"), result("a"), result("b")), 100, 70)
        // On the default 100 x 70 planogram, three "a" boxes cover 3 x 200 = 600 of 7000 and b
        // covers 200, while the unmatched detection adds no area.
        assertEquals(mapOf("a" to 600 / 7000.0 * 100, "b" to 200 / 7000.0 * 100, "" to 0.0), fixed)
    }
}
