/*
 * Declares the planogram data contract: lookup by planogram ID or MC1 ID, loading every planogram
 * or reading them from a file, downloading and deleting model files, and saving, uploading and
 * deleting results and their images. Callers depend only on this interface, so each signature
 * binds every implementation.
 */
package com.norlaro.ire.data.repository

import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.module.StandaLoneModule
import java.io.File

interface IREPlanogramRepositorySource {

    /**
     * The nullable return type means callers must handle a planogram that is not found.
     */
    fun getPlanogram(planogramID: String): Planogram?
    fun getPlanogramByMC1ID(mc1PlanogramID: String): Planogram?

    suspend fun getAll(): Planograms

    fun getPlanograms(planogramList: Set<String>)

    fun getPlanogramsFromFile(): Planograms

    /**
     * Results are keyed by File, the same type that deletePlanogramResult takes.
     */
    fun getPlanogramResults(): Map<File, PlanogramResults>
    suspend fun saveModelFileFromServer(fileUrl: String, outputFile: File)
    fun getModelFile(fileUrl: String, outputFile: File)
    fun getLastTimeSynced(): Long
    fun getModelURLsToDownload(planogramList: List<Planogram>): List<String>

    fun deleteModelFile(fileName: String)

    /**
     * Local file for the given file URL
     **/
    fun getFileForUrl(fileName: String): File
    fun savePlanogramsJSONFile(planograms:Planograms)
    fun saveResults(planogramResults:PlanogramResults)

    @Throws(InterruptedException::class)
    fun uploadResults(planogramResults:PlanogramResults): Boolean

    /**
     * This overload adds an optional SyncLogListener, and both overloads may throw
     * InterruptedException and report success as a Boolean.
     */
    @Throws(InterruptedException::class)
    fun uploadResults(planogramResults:PlanogramResults, syncLogListener: StandaLoneModule.SyncLogListener?):Boolean

    /**
     * delete the stored planogram results file
     **/
    fun deletePlanogramResult(planogramResultFile:File)

    /**
     * delete the image files of the planogram results
     **/
    fun deletePlanogramResultImages(planogramResults:PlanogramResults)

    /**
     * delete only the PriceOCR images
     **/
    fun deletePriceOCRReportImages(planogramResults:PlanogramResults)
}
