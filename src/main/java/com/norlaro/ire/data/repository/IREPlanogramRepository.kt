/*
 * Bridges a remote planogram web API and a local file source: planogram lists and model files come
 * from the server, while stored results are read, saved and deleted locally. Uploading a result
 * runs in a fixed order. Each existing photo is compressed and sent through a signed URL, and then
 * each edited result is cropped out of its photo and uploaded. In one overload price tag images
 * follow. The results are then posted with the local paths replaced by read URLs. Every request
 * reads the user token fresh from StandaLoneModule.
 */
package com.norlaro.ire.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import com.norlaro.ire.data.dto.planograms.AddResultsRequest
import com.norlaro.ire.data.dto.planograms.PayloadPriceTagSignedURLRequest
import com.norlaro.ire.data.dto.planograms.PlanogramsRequest
import com.norlaro.ire.data.dto.planograms.SignedURLRequest
import com.norlaro.ire.data.dto.planograms.SignedURLResponse
import com.norlaro.ire.data.local.IREPlanogramsLocalSource
import com.norlaro.ire.data.local.ReviewImagesParameter
import com.norlaro.ire.data.remote.apis.IREPlanogramsApi
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.extensions.decodeBitmap
import com.norlaro.ire.extensions.mapTo
import com.norlaro.ire.extensions.toRectF
import com.norlaro.ire.module.StandaLoneModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject
import timber.log.Timber

internal class IREPlanogramRepository(private val api: IREPlanogramsApi,
                                      private val local: IREPlanogramsLocalSource,
                                      private val context: Context): IREPlanogramRepositorySource {

    /**
     * Localized pieces of the sync log progress line; the literal fallback is used when there is
     * no asset listener or the asset lookup returns null.
     */
    private val sendingCroppedResults = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_sending_cropped_results_vision") ?: " Sending images "
    private val ofVision = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_of_vision") ?: " of "

    /**
     * Computed on every access, so a token changed in StandaLoneModule is picked up by the next
     * request; a null token becomes an empty string.
     */
    private val token: String get() = userToken

    override fun getLastTimeSynced(): Long = StandaLoneModule.instance.getLastSynTimestamp(context)

    private val userToken get() = StandaLoneModule.instance.getUserToken(context).orEmpty()

    /**
     * Blocks the calling thread until the download finishes; exceptions thrown by
     * saveModelFileFromServer reach the caller.
     */
    override fun getModelFile(fileUrl: String, outputFile: File) = runBlocking { saveModelFileFromServer(fileUrl, outputFile) }
    /**
     * Re-reads the whole local JSON file on each call and returns the first matching planogram, or
     * null when none matches.
     */
    override fun getPlanogramByMC1ID(mc1PlanogramID: String): Planogram? =
        getPlanogramsFromFile().planograms.find { it.mc1PlanogramId == mc1PlanogramID }


    override suspend fun getAll(): Planograms {
        Timber.tag("IRE").i("Fetch data from web api")
        val request = PlanogramsRequest(endPoint = "/listPlanograms", token = token)
        with (api.getAll(request)) {
            // A successful response with no body is treated as an empty list rather than an error.
            if (this.isSuccessful) return this.body() ?: Planograms(emptyList())
            // Prefers the server's error body text and falls back to a message carrying the HTTP
            // status code.
            val errorMessage = this.errorBody()?.string() ?: "Failed fetch planogram from api status code: ${this.code()}"
            throw Exception(errorMessage)
        }

    }

    override fun getPlanogramsFromFile(): Planograms {
        Timber.tag("IRE").i("Fetch data from json file")
        return local.getPlanogramsFromFile()
    }

    override fun getPlanograms(planogramList: Set<String>) {  }
    override fun savePlanogramsJSONFile(planograms: Planograms) = local.savePlanogramsJSONFile(planograms)

    override fun getFileForUrl(fileName: String): File = local.getFileForUrl(fileName)

    override fun deletePlanogramResult(planogramResultFile: File) = local.deletePlanogramResult(planogramResultFile)

    override fun getPlanogram(planogramID: String): Planogram? = local.getPlanogram(planogramID)

    override fun deletePlanogramResultImages(planogramResults: PlanogramResults) = local.deletePlanogramResultImages(planogramResults)
    override fun deletePriceOCRReportImages(planogramResults: PlanogramResults) = local.deletePriceOCRReportImages(planogramResults)

    /**
     * Gathers the four model and label URLs of every planogram and keeps only URLs with no local
     * file, so already downloaded files are skipped. For example, two planograms sharing one
     * labels URL give 8 entries and 7 distinct ones; if one of those is on disk, 6 are returned,
     * in first-seen order.
     */
    override fun getModelURLsToDownload(planogramList: List<Planogram>): List<String> {
        val modelURLs = arrayListOf<String>()
        planogramList.forEach { planogram ->
            modelURLs.addAll(listOf(planogram.model.extraModelUrl, planogram.model.extraLabelsUrl, planogram.model.labelsUrl, planogram.model.modelUrl))
        }
        return modelURLs.distinct().filter { modelUrl ->
            !local.getFileForUrl(modelUrl).exists()
        }
    }

    override fun deleteModelFile(fileName: String) = local.deleteModelFile(fileName)

    override fun saveResults(planogramResults: PlanogramResults) = local.saveResults(planogramResults)

    /**
     * The crops read planogramResults.bitmaps, which still holds local paths here because the
     * uploaded URLs only replace them in the final copy.
     */
    override fun uploadResults(planogramResults: PlanogramResults, syncLogListener: StandaLoneModule.SyncLogListener?): Boolean = runBlocking {
        val bitmaps: List<String> = sendResultImagesToServer(planogramResults)
        val editedResults: List<EditedResult> = sendCroppedResultsToServer(planogramResults, syncLogListener)
        return@runBlocking sendPlanogramResultsToAPI(planogramResults.copy(bitmaps = bitmaps, editedResults = editedResults))
    }

    /**
     * The returned flag reflects only HTTP success; the response body is ignored.
     */
    private suspend fun sendPlanogramResultsToAPI(planogramResults: PlanogramResults): Boolean {
        val request = AddResultsRequest(endPoint = "/addResults",
                token = token,
                payload = planogramResults)
        return with(api.addResult(request)) {
            this.isSuccessful
        }
    }


    /**
     * Runs once per edited result and logs progress such as "1 of 3". Any null result is removed
     * before the list is returned.
     */
    private suspend fun sendCroppedResultsToServer(planogramResults: PlanogramResults, syncLogListener: StandaLoneModule.SyncLogListener?): List<EditedResult> {
        return planogramResults.editedResults.mapIndexed { index, editedResult ->

            Timber.tag("IRS").i("Sending cropped result %s", editedResult)

            syncLogListener?.message("IRS - ${sendingCroppedResults}: ${index + 1} $ofVision ${planogramResults.editedResults.count()}")

            val photoIndex = editedResult.photoIndex

            // Evaluated for every edited result: when no result photo exists on disk, every edited
            // result is dropped.
            if (filterNotExistingFiles(planogramResults.bitmaps).isEmpty()) {
                null
            } else {
                // The photo is picked by the result's photoIndex into the unfiltered bitmap path
                // list.
                val photoBitmap = decodeBitmap(planogramResults.bitmaps[photoIndex])
                val fromPlanogram = planogramResults.planogram.dimensions.toRectF()
                val toPhoto = photoBitmap.toRectF()
                // Transform from the planogram's dimension rectangle to the photo's pixel
                // rectangle, built by mapTo, so locations stored in planogram space can be cut
                // from the photo.
                val matrix: Matrix = fromPlanogram.mapTo(toPhoto)
                // Copied first because mapRect rewrites its argument in place; without the copy
                // the edited result's own location would be changed.
                val location = RectF(editedResult.location)
                matrix.mapRect(location)
                // Clamped to the photo like the screen path; a location that starts outside the
                // photo gives no crop and the result is dropped.
                val croppedPhotoBitmap = createCroppedBitmapFromPhotoBitmap(photoBitmap, location)
                        ?: return@mapIndexed null
                Timber.tag("IRS").i("PhotoBitmap %d x %d", photoBitmap.width, photoBitmap.height)
                Timber.tag("IRS").i("Planogram dimensions %d x %d", location.width().toInt(), location.height().toInt())
                Timber.tag("IRS").i("PhotoBitmap left: %d x top: %d", location.left.toInt(), location.top.toInt())
                // With ALL_IMAGES every crop is uploaded; otherwise only edit and new results are.
                // Other results are kept here with a null cropped URL.
                val imageUrl = if (StandaLoneModule.instance.reviewImagesParameter == ReviewImagesParameter.ALL_IMAGES) {
                    uploadImage(planogramResults.planogram.planogramId, croppedPhotoBitmap)
                } else if (editedResult.editType == EditType.edit || editedResult.editType == EditType.new) {
                    uploadImage(planogramResults.planogram.planogramId, croppedPhotoBitmap)
                } else {
                    null
                }
                editedResult.copy(croppedUrl = imageUrl)
            }
        }
                .filterNotNull()
    }

    /**
     * Keeps only paths that exist on disk, in their original order.
     */
    private fun filterNotExistingFiles(bitmaps: List<String>) = bitmaps.filter { File(it).exists() }

    /**
     * For each photo still on disk, finds the capture image with the same absolute path; the !!
     * throws when there is no capture or no match. The image's path is overwritten with the
     * uploaded read URL, and the same URLs are returned to replace the bitmap list in the payload.
     */
    private suspend fun sendResultImagesToServer(planogramResults: PlanogramResults): List<String> {
        return filterNotExistingFiles(planogramResults.bitmaps).map(::File).map { file ->
            val image = planogramResults.capture?.images?.find {
                it.imagePath == file.absolutePath
            }!!
            image.imagePath = uploadImage(planogramResults.planogram.planogramId, compressBitmap(decodeBitmap(file.absolutePath)))
            image.imagePath
        }
    }

    /**
     * Round-trips through JPEG at quality 20 so the returned bitmap carries the lossy compression;
     * putImage later re-encodes it at quality 100 without shrinking it further.
     */
    private fun compressBitmap(bitmap: Bitmap): Bitmap {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream)
        val byteArray = stream.toByteArray()
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

    }

    /**
     * A failed signed URL request gives null and the !! throws, which aborts the whole upload. A
     * failed PUT is only logged, so the read URL is returned either way.
     */
    private suspend fun uploadImage(planogramID: String, bitmap: Bitmap): String {
        val response = getSignedUrl(planogramID)
        val urlToUpload = response!!.writeUrl
        putImage(bitmap, urlToUpload)
        return response.readUrl
    }

    /**
     * Differs from getPriceTagSignedUrl only in passing false as the last payload argument.
     * Returns null on HTTP failure or when a successful response has no body.
     */
    private suspend fun getSignedUrl(planogramID: String): SignedURLResponse? {
        val request = SignedURLRequest("/createSignedUrl",
                token,
                payload = PayloadPriceTagSignedURLRequest(planogramID, "jpeg", "image/jpeg", false))

        with(api.signedUrl(request)) {
            if (this.isSuccessful) {
                val signedURL = this.body()
                Timber.tag("IRE").i("getSignedUrl Sucess")
                return signedURL
            }
        }
        return null
    }


    /**
     * A successful response without a body writes nothing and does not throw. On failure the error
     * body is parsed as JSON and its "error" field read. The status code message is used only when
     * there is no error body.
     */
    override suspend fun saveModelFileFromServer(fileUrl: String, outputFile: File) {
        Timber.tag("IRE").i("Fetch model file from web")
        val response = api.getModelFileFromServer(fileUrl)
        if (response.isSuccessful) {
            Timber.tag("IRE").i("Downloading model from $fileUrl to $outputFile")
            if (response.body() != null) {
                // The stream and the output file are both closed by saveToFile.
                response.body()?.byteStream()?.saveToFile(outputFile.toString())
            }
        } else {
            val reason = response.errorBody()?.string()?.let { JSONObject(it) }?.getString("error")
                    ?: "Failed downloading model status code: ${response.code()}"
            throw Exception(reason)
        }

    }

    override fun getPlanogramResults(): Map<File, PlanogramResults> {
        return local.getPlanogramResults()
    }

    /**
     * Also uploads price tag images before posting. Their URLs are written into the price report
     * objects, which the shallow data class copy shares, so they reach the posted payload.
     */
    override fun uploadResults(planogramResults: PlanogramResults): Boolean = runBlocking {

        val bitmaps: List<String> = sendResultImagesToServer(planogramResults)
        val editedResults: List<EditedResult> = sendCroppedResultsToServer(planogramResults)

        sendPriceTagImagesToServer(planogramResults)

        return@runBlocking sendPlanogramResultsToAPI(planogramResults.copy(bitmaps = bitmaps, editedResults = editedResults))
    }


    /**
     * Unlike the logging overload, a result whose crop is not uploaded (null URL) is dropped
     * instead of kept with a null cropped URL.
     */
    private suspend fun sendCroppedResultsToServer(planogramResults: PlanogramResults): List<EditedResult> {
        return planogramResults.editedResults.mapIndexed { index, editedResult ->

            Timber.tag("IRE").i("Sending cropped result %s", editedResult)

            val photoIndex = editedResult.photoIndex

            if (filterNotExistingFiles(planogramResults.bitmaps).isEmpty()) {
                null
            } else {
                val photoBitmap = decodeBitmap(planogramResults.bitmaps[photoIndex])
                val fromPlanogram = planogramResults.planogram.dimensions.toRectF()
                val toPhoto = photoBitmap.toRectF()
                val matrix: Matrix = fromPlanogram.mapTo(toPhoto)
                val location = RectF(editedResult.location)
                matrix.mapRect(location)

                val croppedPhotoBitmap = createCroppedBitmapFromPhotoBitmap(photoBitmap, location)

                // A location that starts outside the photo or is empty gives no crop, and the
                // result is dropped.
                if (croppedPhotoBitmap == null) {
                    null
                } else {
                    val imageUrl = if (StandaLoneModule.instance.reviewImagesParameter == ReviewImagesParameter.ALL_IMAGES) {
                        uploadImage(planogramResults.planogram.planogramId, croppedPhotoBitmap)
                    } else if (editedResult.editType == EditType.edit || editedResult.editType == EditType.new) {
                        uploadImage(planogramResults.planogram.planogramId, croppedPhotoBitmap)
                    } else {
                        null
                    }

                    if (imageUrl != null) {
                        editedResult.copy(croppedUrl = imageUrl)
                    } else {
                        null
                    }
                }

            }
        }
                .filterNotNull()
    }

    /**
     * toInt truncates toward zero, so a left of -0.5 becomes 0 and passes the bounds check.
     */
    private fun createCroppedBitmapFromPhotoBitmap(photoBitmap: Bitmap, rect: RectF): Bitmap? {
        //Crop the photo to the result location, clamped to the photo bounds; null when the location starts outside the photo or is empty
        val left = rect.left.toInt()
        val top = rect.top.toInt()
        val w = rect.width().toInt()
        val h = rect.height().toInt()

        // Only width and height are clamped to the photo edge. For example, on a 1000x800 photo a
        // rect at left 900, top 100, 300x200 gives a 100x200 crop, while a left of -5 gives null.
        return if (left >= 0 && top >= 0 && left < photoBitmap.width && top < photoBitmap.height && w > 0 && h > 0) Bitmap.createBitmap(photoBitmap,
                left,
                top,
                if (photoBitmap.width <= left + w) photoBitmap.width - left else w, // width
                if (photoBitmap.height <= top + h) photoBitmap.height - top else h  // height
        ) else null
    }


    /**
     * When there are no price reports nothing is sent. Otherwise each report's image is decoded
     * from its URI, compressed, uploaded, and its imageUrl overwritten in place.
     */
    private suspend fun sendPriceTagImagesToServer(planogramResults: PlanogramResults) {
        val priceReportsModel = planogramResults.priceReports
        if (priceReportsModel != null) {
            for (priceReport in priceReportsModel.priceReports) {
                priceReport.imageUrl = uploadPriceTagImageServer(planogramResults.planogram.planogramId, compressBitmap(decodeBitmap(priceReport.imageUri)))
            }
        }
    }

    /**
     * Same flow as uploadImage: a missing signed URL throws through the !!, while a failed PUT
     * still returns the read URL.
     */
    private suspend fun uploadPriceTagImageServer(planogramID: String, bitmap: Bitmap): String? {
        val response = getPriceTagSignedUrl(planogramID)
        val urlToUpload = response!!.writeUrl
        putImage(bitmap, urlToUpload)
        return response.readUrl
    }

    /**
     * Returns null on HTTP failure or when a successful response has no body.
     */
    private suspend fun getPriceTagSignedUrl(planogramID: String): SignedURLResponse? {
        val request = SignedURLRequest("/createSignedUrl",
                token,
                payload = PayloadPriceTagSignedURLRequest(planogramID, "jpeg", "image/jpeg"))
        with(api.signedUrl(request)) {
            if (this.isSuccessful) {
                val signedURL = this.body()
                Timber.tag("IRE").i("getPriceTagSignedUrl Sucess")
                return signedURL
            }
        }
        return null
    }

    // Upload Provided Image into Signed URL
    private suspend fun putImage(bitmap: Bitmap, url: String) {
        // encoding the bitmap as JPEG
        val stream = ByteArrayOutputStream()
        // The whole encoded image is held in memory as one byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()

        // writeTo writes the same array each time it is called. contentLength is not overridden,
        // so OkHttp's default of -1 reports the length as unknown.
        val requestFile = object : RequestBody() {
            override fun contentType(): MediaType? {
                return "image/jpeg".toMediaTypeOrNull()
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(byteArray)
            }
        }
        // The outcome is only logged; a failed upload raises no error to the caller.
        with(api.putImage(urlS3 = url, requestBody = requestFile)) {
            if (this.isSuccessful) Timber.tag("IRE").i("Upload Image Sucess") else
                Timber.tag("IRE").i("Failed Upload Image")
        }
    }

    /**
     * The use blocks close the input stream and the file stream even when copying fails; an
     * existing file at that path is overwritten.
     */
    private fun InputStream.saveToFile(file: String) =
            use { input -> File(file).outputStream().use { input.copyTo(it) } }


}
