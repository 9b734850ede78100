/*
 * Runs a planogram sync against the repository on an IO coroutine. First it fetches all
 * planograms, saves them as JSON and downloads any model or label files not yet on disk. Then it
 * uploads stored results and deletes those whose upload returned true. Progress text goes to a
 * SyncLogListener and the outcome to a SyncListener. An exception in either phase skips the steps
 * after it, and the remaining methods pass lookups and result saving straight to the repository.
 */
package com.norlaro.ire.domain.sync

import android.content.Context
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.module.StandaLoneModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class SyncController(private val context: Context, private val repository: IREPlanogramRepositorySource) {

    /**
     * These messages are resolved once, when the controller is built; if no locale listener is set
     * or it returns null, the English literal is used.
     */
    private val startDownloadMessage = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_download_start_message") ?: "Starting planograms download"
    private val finishedDownloadMessage = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_download_finished_message") ?: "Finished planograms download"
    private val startUploadMessage = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_upload_start_message") ?: "Sending planogram results "
    private val downloadPlanogramsMessage = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_donwload_planogram_vision") ?: "Downloading planograms "
    private val sendingPlanogramResults = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_sending_planogram_results_vision") ?: "Sending planograms results "
    private val ofVision = StandaLoneModule.instance.localeAssetListener?.getAsset("irs_of_vision") ?: " of "

    fun sync(syncListener: StandaLoneModule.SyncListener, syncLogListener: StandaLoneModule.SyncLogListener) {

        // A fresh scope is made on each call and not kept, so sync returns at once, nothing here
        // can cancel the work, and two calls can overlap.
        val scope = CoroutineScope(Dispatchers.IO)
        // Set only in catch, so the finally block skips the success steps after a failure has been
        // reported.
        var error = false;
        scope.launch {
            try {
                // Download
                downloadPlanograms(syncLogListener)
                // Upload
                uploadResults(syncLogListener)
            } catch (e: Exception) {
                // Error
                syncListener.error(e.message ?: "Error on planograms sync")
                error = true;
            } finally {
                // The sync timestamp is stored only on success, so a failed run leaves the earlier
                // value unchanged.
                if (!error) {
                    StandaLoneModule.instance.setLastSyncTimestamp(context, System.currentTimeMillis())
                    syncLogListener.message("Planograms sync finished")
                    syncListener.success()
                }
            }
        }
    }

    val lastTimeSynced: Long
        get() = repository.getLastTimeSynced()


    private suspend fun downloadPlanograms(syncLogListener: StandaLoneModule.SyncLogListener) {
        syncLogListener.message(startDownloadMessage)
        val planograms = repository.getAll()
        // The planogram JSON is saved before model files are fetched, so a failing model download
        // still leaves the new list on disk.
        repository.savePlanogramsJSONFile(planograms)
        downloadModelFiles(getModelURLsToDownload(planograms.planograms), syncLogListener)
        syncLogListener.message(finishedDownloadMessage)
    }

    /**
     * Collects four URLs per planogram, drops duplicates and skips any whose local file exists;
     * for example, two planograms that share one labels file give at most seven URLs.
     */
    private fun getModelURLsToDownload(planogramList: List<Planogram>): List<String> {
        val urls = ArrayList<String>()
        for (item in planogramList) {
            urls.addAll(
                listOf(
                    item.model.extraModelUrl,
                    item.model.extraLabelsUrl,
                    item.model.labelsUrl,
                    item.model.modelUrl
                )
            )
        }

        return urls.distinct().filterNot { repository.getFileForUrl(it).exists() }
    }

    /**
     * Downloads the given model files into their local files.
     */
    private fun downloadModelFiles(files: List<String>, syncLogListener: StandaLoneModule.SyncLogListener) {
        // The counter is one-based, so three URLs log 1 of 3 through 3 of 3, with the localized
        // words in between.
        for ((i, url) in files.withIndex()){
            Timber.tag("IRS").i("downloadModelFiles %s", url)
            syncLogListener.message("IRS - $downloadPlanogramsMessage: ${i + 1} $ofVision ${files.size}")
            // This uses the same mapping as the existence check in getModelURLsToDownload, so a
            // completed download is skipped on the next sync.
            val destination = repository.getFileForUrl(url)
            repository.getModelFile(url, destination)
        }
    }

    /**
     * Uploads the stored planogram results and deletes the ones that were sent.
     */
    @Throws(InterruptedException::class)
    private fun uploadResults(syncLogListener: StandaLoneModule.SyncLogListener) {
        syncLogListener.message(startUploadMessage)
        Timber.tag("IRS").i("Upload result")
        val planogramResults =  repository.getPlanogramResults()
        // A result whose upload returns false is not deleted, so it stays stored and is sent again
        // on the next sync.
        for ((i, item) in planogramResults.entries.withIndex()){
            Timber.tag("IRS").i(sendingPlanogramResults, item.value.planogram.planogramId)
            syncLogListener.message("IRS - $sendingPlanogramResults: ${i + 1} $ofVision ${planogramResults.size}")
            if (repository.uploadResults(item.value, syncLogListener)) {
                repository.deletePlanogramResult(item.key)
                repository.deletePlanogramResultImages(item.value)
            }
        }
    }

    fun getPlanograms(): Planograms {
        return repository.getPlanogramsFromFile()
    }

    fun getPlanogramByID(planogramID: String): Planogram? {
        return repository.getPlanogram(planogramID)
    }

    fun getPlanogramByMc1PlanogramId(mc1PlanogramId: String): Planogram? {
        return repository.getPlanogramByMC1ID(mc1PlanogramId)
    }

    fun addResults(planogramResults: PlanogramResults) {
        repository.saveResults(planogramResults)
    }

    fun getFileForUrl(fileName: String): File {
        return repository.getFileForUrl(fileName)
    }
}
