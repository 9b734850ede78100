package com.norlaro.ire.data.local

import android.content.Context
import com.google.gson.Gson
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import java.io.File
import java.util.UUID

/**
 * Files under the app's files dir: the planograms JSON, one file per model URL in models/, and
 * one JSON file per stored result in results/.
 */
class IREPlanogramsLocal(context: Context) : IREPlanogramsLocalSource {

    private val planogramsFile = File(context.filesDir, "planograms.json")
    private val modelsDir = File(context.filesDir, "models")
    private val resultsDir = File(context.filesDir, "results")

    /**
     * Before the first sync there is no file, and so no planogram.
     */
    override fun getPlanogramsFromFile(): Planograms =
        if (planogramsFile.exists()) Gson().fromJson(planogramsFile.readText(), Planograms::class.java)
        else Planograms(emptyList())

    override fun savePlanogramsJSONFile(planograms: Planograms) = planogramsFile.apply { parentFile?.mkdirs() }.writeText(Gson().toJson(planograms))

    /**
     * The same URL always gives the same file.
     */
    override fun getFileForUrl(fileName: String): File =
        File(modelsDir.apply { mkdirs() }, UUID.nameUUIDFromBytes(fileName.toByteArray()).toString())

    override fun getPlanogram(planogramID: String): Planogram? =
        getPlanogramsFromFile().planograms.find { it.planogramId == planogramID }

    override fun deleteModelFile(fileName: String) {
        getFileForUrl(fileName).delete()
    }

    override fun saveResults(planogramResults: PlanogramResults) =
        File(resultsDir.apply { mkdirs() }, "${UUID.randomUUID()}.json").writeText(Gson().toJson(planogramResults))

    override fun getPlanogramResults(): Map<File, PlanogramResults> =
        (resultsDir.listFiles() ?: emptyArray()).sorted().associateWith {
            Gson().fromJson(it.readText(), PlanogramResults::class.java)
        }

    override fun deletePlanogramResult(planogramResultFile: File) {
        planogramResultFile.delete()
    }

    override fun deletePlanogramResultImages(planogramResults: PlanogramResults) =
        planogramResults.bitmaps.forEach { File(it).delete() }

    override fun deletePriceOCRReportImages(planogramResults: PlanogramResults) {
        planogramResults.priceReports?.priceReports?.forEach { File(it.imageUri).delete() }
    }
}
