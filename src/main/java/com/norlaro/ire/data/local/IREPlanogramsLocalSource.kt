/*
 * Storage contract for planograms, model files and stored results, bound to IREPlanogramsLocal as
 * a single. getPlanogramResults keys each stored result by the file it was read from, and
 * deletePlanogramResult takes that file back.
 */
package com.norlaro.ire.data.local

import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import java.io.File

interface IREPlanogramsLocalSource {
    fun getPlanogramsFromFile(): Planograms
    fun savePlanogramsJSONFile(planograms: Planograms)
    fun getFileForUrl(fileName: String): File
    fun getPlanogram(planogramID: String): Planogram?
    fun deleteModelFile(fileName: String)
    fun saveResults(planogramResults: PlanogramResults)
    fun getPlanogramResults(): Map<File, PlanogramResults>
    fun deletePlanogramResult(planogramResultFile: File)
    fun deletePlanogramResultImages(planogramResults: PlanogramResults)
    fun deletePriceOCRReportImages(planogramResults: PlanogramResults)
}
