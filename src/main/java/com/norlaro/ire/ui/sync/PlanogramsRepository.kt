package com.norlaro.ire.ui.sync

import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.domain.sync.SyncController

import java.io.File

/**
 * Holds no state; every call is passed through to the given SyncController.
 */
object PlanogramsRepository {
    /**
     * Returns the planograms held by the syncController.
     */
    fun getPlanograms(syncController: SyncController): Planograms {
        return syncController.getPlanograms()
    }

    /**
     * Returns the planogram with the given planogramID from the syncController.
     */
    fun getPlanogram(syncController: SyncController, planogramID: String): Planogram? {
        return syncController.getPlanogramByID(planogramID)
    }

    /**
     * Looks up by the Mc1 planogram id, a different key from the planogramID used by getPlanogram.
     */
    fun getPlanogramByMc1PlanogramId(syncController: SyncController, mc1PlanogramId: String): Planogram? {
        return syncController.getPlanogramByMc1PlanogramId(mc1PlanogramId)
    }

    /**
     * Adds the planogramResults to the syncController.
     */
    fun addResults(syncController: SyncController, planogramResults: PlanogramResults) {
        syncController.addResults(planogramResults)
    }

    /**
     * Returns the local file for the given fileName from the syncController.
     */
    fun getFileForUrl(syncController: SyncController, fileName: String): File {
        // The SyncController decides where the file lives locally.
        return syncController.getFileForUrl(fileName)
    }
}
