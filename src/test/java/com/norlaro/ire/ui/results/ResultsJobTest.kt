/*
 * Robolectric tests of the results screen, fed by a real confirm run. Recognise saves the
 * planograms with one classifier label removed, then confirms one photo. The intent the confirm
 * screen starts serves twice: once to read the PlanogramResults it carries, and once to start
 * IREResultsActivity. The test checks the texts of the Presence, Faces and Unavailable faces
 * fragments, checks that a recreated activity shows the same texts, and checks that Finish returns
 * to the list. A second test binds one FacesAdapter child holder twice, the way recycling does.
 */
package com.norlaro.ire.ui.results

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.product
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import com.norlaro.ire.ui.results.faces.FacesAdapter
import com.norlaro.ire.ui.results.faces.FacesExpandableGroup
import com.norlaro.ire.ui.results.faces.FacesFragment
import com.norlaro.ire.ui.results.presence.PresenceFragmentPlanogram
import com.norlaro.ire.ui.results.unavailable.UnavailableFacesFragment
import com.norlaro.ire.ui.screens.planogramconfirm.Recognise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsJobTest {

    @Test
    fun confirmedPlanogramResultsShowPresenceFacesAndUnavailableFacesAndFinishReturnsToTheList() {
        // The orange soda label is left out of the classifier labels, so that product cannot be
        // recognised; it turns up under unavailable faces.
        val planogram = Recognise.sync(unknown = "orange_350").planograms.first { it.planogramId == "pg-shelf-001" }
        // Confirms a single photo.
        Recognise.confirm(planogram.planogramId, Recognise.photos(1)).findViewById<View>(R.id.confirmButton).performClick()
        val intent = AppDriver.nextStarted()!!
        // The results as the confirm screen sent them; the expected counts are worked out from
        // these.
        val sent = intent.getParcelableExtra<PlanogramResults>(IREResultsActivity.RESULTS_IDENTIFIER)!!
        val screen = AppDriver.start<IREResultsActivity>(intent)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are added asynchronously, so the test waits for them and then lets their fragments
        // draw.
        AppDriver.waitUntil { tabs.tabCount > 0 }
        AppDriver.idle(1)
        assertEquals(listOf("Presence", "Faces", "Unavailable faces"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The faces planned are those of both shelves; one of the three categories has no
        // recognised product: the warning icon.
        val found = sent.editedResults.filter { it.editType != EditType.delete }.mapNotNull { r -> planogram.products.find { it.productId == r.id } }
        // Finds the fragment of the given type in that activity's fragment manager and returns its
        // view; it checks the original screen by default and the recreated one when passed.
        fun page(type: Class<out Fragment>, of: IREResultsActivity = screen) = of.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        val presence = page(PresenceFragmentPlanogram::class.java)
        // Expected counts: 2 of 3 categories correct, 1 missing, 8 faces in total, and the product
        // faces equal to the number of non-deleted results that match a planogram product.
        assertEquals(listOf("2/3", "1", "8", "${found.size}"), listOf(presence.text(R.id.correct_categories_number),
            presence.text(R.id.missing_categories_number), presence.text(R.id.total_faces_number), presence.text(R.id.product_faces_number)))
        // createdFromResId tells which drawable resource the icon was made from.
        assertEquals(R.drawable.icon_warning, shadowOf(presence.findViewById<ImageView>(R.id.icon_missing_categories).drawable).createdFromResId)

        // Own products grouped by product, where each group's size is its face count, and sorted
        // by name to match row order.
        val mine = found.filter { !it.isCompetitor }.groupBy { it }.toSortedMap(compareBy { it.name })
        // Expected text: a header, then four texts per own product. For example, A found twice and
        // B once give "A, ean, 2, Faces, B, ean, 1, Faces". Last comes the competitor header, with
        // no rows under it.
        assertEquals(listOf("My products") + mine.flatMap { (p, faces) -> listOf(p.name, p.ean, "${faces.size}", "Faces") } + "Competitor products",
            AppDriver.texts(page(FacesFragment::class.java)))
        val unavailable = page(UnavailableFacesFragment::class.java)
        // Products not recognised, with their faces on every shelf (the cookie is on the second).
        assertEquals(listOf("Orange soda 350 ml can", "7890000000028", "2", "Chocolate cookie 150 g", "7890000000042", "2", "Other cola 350 ml can", "7890000000059", "0"),
            AppDriver.texts(unavailable))

        // Turning the device makes the screen again, each tab from its saved state.
        val pages = listOf(PresenceFragmentPlanogram::class.java, FacesFragment::class.java, UnavailableFacesFragment::class.java)
        // Snapshot of each tab's texts before the recreation.
        val shown = pages.map { AppDriver.texts(page(it)) }
        // A new activity from the same intent is recreated, so its fragments come back from saved
        // state.
        val turned = Robolectric.buildActivity(IREResultsActivity::class.java, intent).setup().recreate().get()
        AppDriver.idle(1)
        assertEquals(shown, pages.map { AppDriver.texts(page(it, turned)) })

        // Finish closes the results screen and opens the planogram list.
        screen.findViewById<View>(R.id.btnFinishPlanogram).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(IREPlanogramsActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
    }

    @Test
    fun aFacesRowThatShowedTheEmptyMessageShowsTheProductBoundToItNext() {
        val context = RuntimeEnvironment.getApplication()
        // The first child has every field null and the second is a real product, so the same
        // holder goes from the empty message to a product.
        val group = FacesExpandableGroup("My products", listOf(IREProduct(null, null, false, null, false), IREProduct(product("a", false, "c1"), null, true, 2, false)))
        val adapter = FacesAdapter(context, listOf(group))
        // One holder is created and bound twice, as a RecyclerView reuses a row.
        val row = adapter.onCreateChildViewHolder(FrameLayout(context), 0)
        adapter.onBindChildViewHolder(row, 1, group, 0)
        adapter.onBindChildViewHolder(row, 1, group, 1)
        val fields = listOf(R.id.product_image, R.id.face_count, R.id.faces_label, R.id.product_ean, R.id.product_name)
        // All five fields must be visible after the second bind, so binding a product must undo
        // whatever the empty row hid.
        assertEquals(List(5) { View.VISIBLE }, fields.map { row.itemView.findViewById<View>(it).visibility })
    }
}
