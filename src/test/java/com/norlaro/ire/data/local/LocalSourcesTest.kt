/*
 * Checks three on-disk stores: planograms saved as JSON and found again by id, one model file per
 * download URL, and the chosen environment, which a fresh IREEnvironmentLocal still sees.
 */
package com.norlaro.ire.data.local

import org.robolectric.RuntimeEnvironment
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.testPlanogram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSourcesTest {

    private val local = IREPlanogramsLocal(RuntimeEnvironment.getApplication())

    @Test
    fun planogramsAreSavedAsJsonAndFoundById() {
        // Starts empty, so the planogram read below can only come from the save on the next line.
        assertTrue(local.getPlanogramsFromFile().planograms.isEmpty())
        local.savePlanogramsJSONFile(Planograms(listOf(testPlanogram())))

        assertEquals(testPlanogram(), local.getPlanogram("p1"))
    }

    @Test
    fun eachUrlHasItsOwnModelFile() {
        // One URL gives the same file on each call, so a downloaded model is found again. Another
        // URL gives another file.
        assertEquals(local.getFileForUrl("http://x/a.tflite"), local.getFileForUrl("http://x/a.tflite"))
        assertNotEquals(local.getFileForUrl("http://x/a.tflite"), local.getFileForUrl("http://x/b.tflite"))
    }

    @Test
    fun theChosenEnvironmentIsKeptAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        val (first, second) = IREEnvironmentLocal.getEnvironments()
        // Before any change, the current environment is the first of the list.
        assertEquals(first, IREEnvironmentLocal(context).currentEnvironment())

        // true reports that the change was taken. Reading it back through a new instance shows the
        // choice is stored, not just held in an object.
        assertTrue(IREEnvironmentLocal(context).changeCurrentEnvironment(second))

        assertEquals(second, IREEnvironmentLocal(context).currentEnvironment())
    }
}
