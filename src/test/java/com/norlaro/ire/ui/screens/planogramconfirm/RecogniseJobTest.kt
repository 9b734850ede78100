/*
 * Robolectric tests of the confirm screen, built on the Recognise helpers that save planograms and
 * model files, write JPEGs, and open the screen once recognition has finished. The main test
 * corrects a box, deletes one, adds one by long press, zooms, checks capture again, then confirms.
 * It checks that the results reach the module's results listener, are stored locally and open the
 * results screen. StandaLoneModule.instance is shared by every test, so the listeners and
 * threshold a test sets are reset after each one.
 */
package com.norlaro.ire.ui.screens.planogramconfirm

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.local.IREPlanogramsLocal
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.results.IREResultsActivity
import com.norlaro.ire.ui.screens.photocapture.IREPhotoCaptureActivity
import com.norlaro.ire.ui.screens.planogramconfirm.Recognise.press
import com.norlaro.ire.ui.screens.planogramconfirm.Recognise.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecogniseJobTest {

    @After
    fun dropListeners() {
        // Listeners stay on the shared module instance unless cleared here.
        StandaLoneModule.instance.localeAssetListener = null
        StandaLoneModule.instance.resultsListener = null
        // Puts back the threshold the tests run with by default.
        StandaLoneModule.instance.detectionThreshold = 0.0001f
    }

    @Test
    fun galleryPhotosAreRecognisedCorrectedAndConfirmedIntoTheResultsScreen() {
        val products = Recognise.sync().planograms.first { it.planogramId == "pg-free-002" }.products
        // Maps id to name for own products only; lookups for competitors or noise give null and
        // are dropped.
        val ownNames = products.filter { !it.isCompetitor }.associate { it.productId to it.name }
        StandaLoneModule.instance.localeAssetListener = object : StandaLoneModule.LocaleAssetListener {
            // Wraps every asset name in angle brackets, so the test can see which text key the
            // screen looked up.
            override fun getAsset(name: String?) = "<$name>"
        }
        // Boxes whose confidence is below 0.9 are drawn as low-confidence.
        StandaLoneModule.instance.detectionThreshold = 0.9f
        var told: PlanogramResults? = null
        StandaLoneModule.instance.resultsListener = object : StandaLoneModule.ResultsListener {
            // Captures whatever the screen reports on confirm.
            override fun results(results: PlanogramResults?) { told = results }
        }
        val confirm = Recognise.confirm("pg-free-002", Recognise.photos(2))
        val boxes = confirm.findViewById<ViewGroup>(R.id.resultsView)
        // Each box view is tagged with its EditedResult; children come in drawing order.
        fun shown() = (0 until boxes.childCount).map { boxes.getChildAt(it).tag as EditedResult }

        assertEquals("<Classifying products>", confirm.findViewById<TextView>(R.id.stageMessage).text.toString())
        // The progress bar is full once recognition is done.
        assertEquals(100, confirm.findViewById<ProgressBar>(R.id.progressBar).progress)
        val onFirst = shown()
        // Only boxes of the photo on display are shown.
        assertTrue(onFirst.isNotEmpty() && onFirst.all { it.photoIndex == 0 })
        // Below the threshold a product stays that product, drawn in the low-confidence colour.
        val low = (0 until boxes.childCount).map { boxes.getChildAt(it) }.filter { (it.tag as EditedResult).id in ownNames }
        assertTrue(low.isNotEmpty() && low.all { (it.tag as EditedResult).confidence < 0.9f })
        // Low-confidence boxes get a red DST_OVER filter on their background.
        low.forEach { assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.DST_OVER), it.background.colorFilter) }

        // A tap offers the box's own suggestions, best first, competitors in their section.
        val tapped = boxes.getChildAt(onFirst.indexOfFirst { it.id in ownNames })
        // The box's suggestions, in confidenceList order, reduced to own product names.
        val suggested = (tapped.tag as EditedResult).confidenceList!!.mapNotNull { ownNames[it.id] }
        tapped.performClick()
        var dialog = Recognise.dialog()
        assertEquals(suggested, dialog.rows().map { it.text.toString() })
        dialog.findViewById<View>(R.id.buttonCompetitorProducts)!!.performClick()
        // The product list filters asynchronously, so the test polls after each switch of section.
        AppDriver.waitUntil { dialog.rows().map { it.text } == listOf("Other cola 350 ml can") }
        dialog.findViewById<View>(R.id.buttonMyProducts)!!.performClick()
        AppDriver.waitUntil { dialog.rows().size == 2 }
        dialog.rows()[0].performClick()
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // The corrected box is found as the last child.
        val changed = shown().last()
        assertEquals(listOf(suggested[0], "edit"), listOf(ownNames[changed.id], changed.editType.name))
        // Picking the first suggestion makes the box a product, not noise.
        assertFalse("the best suggestion is a product, not noise", changed.isNoise)

        confirm.findViewById<View>(R.id.nextButton).performClick()
        val onSecond = shown()
        // Next shows only the boxes of the second photo.
        assertTrue(onSecond.isNotEmpty() && onSecond.all { it.photoIndex == 1 })
        boxes.getChildAt(0).performClick()
        // The dialog's neutral button deletes the box.
        Recognise.dialog().press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(onSecond.size - 1, boxes.childCount)

        // A long press on a free spot of the photo adds a box through the picker and its search;
        // the last choice decides whether it is noise.
        val free = (1..9).flatMap { i -> (1..9).map { j -> PointF(boxes.width * i / 10f, boxes.height * j / 10f) } }.first { p ->
            (0 until boxes.childCount).map { boxes.getChildAt(it) }.none { p.x >= it.x && p.x < it.x + it.width && p.y >= it.y && p.y < it.y + it.height }
        }
        // Only ACTION_DOWN is sent and then the looper idles, so the long press opens the dialog
        // before the finger lifts.
        boxes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, free.x, free.y, 0))
        AppDriver.idle(1)
        dialog = Recognise.dialog()
        boxes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, free.x, free.y, 0))
        // The picker offers noise first, then own products.
        assertEquals(listOf("[NOISE]", "Cola 350 ml can", "Orange soda 350 ml can"), dialog.rows().map { it.text.toString() })
        dialog.rows()[0].performClick()
        dialog.findViewById<SearchView>(R.id.searchListProduct)!!.setQuery("orange", false)
        AppDriver.waitUntil { dialog.rows().size == 1 }
        // Search hides the checked noise row; the remaining row starts unchecked.
        assertFalse("the checked noise row is filtered out", (dialog.rows()[0] as RadioButton).isChecked)
        dialog.rows()[0].performClick()
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        val added = shown().last()
        // A new orange box on photo 1 that is not noise, because the last choice made was a
        // product.
        assertEquals(listOf("prod-orange-350", "new", "1", "false"), listOf(added.id, added.editType.name, "${added.photoIndex}", "${added.isNoise}"))
        confirm.findViewById<View>(R.id.prevButton).performClick()
        assertTrue(shown().all { it.photoIndex == 0 })

        confirm.findViewById<SeekBar>(R.id.seekBar).progress = 3
        confirm.findViewById<View>(R.id.leftButton).performClick()
        val zoomed = confirm.findViewById<ViewGroup>(R.id.zoomConfirm).getChildAt(0)
        // Zoom equals the seek bar progress; one step left shifts the view by 100.
        assertEquals(listOf(3f, 100f), listOf(zoomed.scaleX, zoomed.translationX))
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.buttonsContainer).visibility)

        confirm.findViewById<View>(R.id.captureAgain).performClick()
        val again = AppDriver.nextStarted()!!
        // Capture again reopens capture for the same planogram.
        assertEquals(listOf(IREPhotoCaptureActivity::class.java.name, "pg-free-002"), listOf(again.component!!.className, again.getStringExtra("MODEL_ID_KEY")))

        Recognise.assertNoButtonLiesOverAnother(confirm)
        // Taps through the window, so any view covering the button would take the tap instead.
        Recognise.tap(confirm.findViewById(R.id.confirmButton))
        val sent = told!!.editedResults
        assertEquals(listOf(EditType.edit, EditType.delete, EditType.new), sent.filter { it.editType != EditType.original }.map { it.editType })
        // The edits arrive in the order they were made: an edit on photo 0, then a delete and an
        // add on photo 1.
        assertEquals(listOf(0, 1, 1), sent.filter { it.editType != EditType.original }.map { it.photoIndex })
        // Exactly one results entry is stored, equal to what the listener received.
        assertEquals(sent, IREPlanogramsLocal(RuntimeEnvironment.getApplication()).getPlanogramResults().values.single().editedResults)
        val results = AppDriver.start<IREResultsActivity>(AppDriver.nextStarted()!!)
        AppDriver.waitUntil { results.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0 }
        val tabs = results.findViewById<TabLayout>(R.id.tabLayout)
        // With every label known, the results show only Presence and Faces.
        assertEquals(listOf("Presence", "Faces"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    @Config(qualifiers = "w411dp")
    fun noButtonOfTheConfirmRowLiesOverAnotherOnAWiderScreen() {
        Recognise.sync()
        Recognise.assertNoButtonLiesOverAnother(Recognise.confirm("pg-free-002", Recognise.photos(2)))
    }
}
