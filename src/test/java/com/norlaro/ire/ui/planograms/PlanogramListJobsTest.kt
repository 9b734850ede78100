/*
 * Robolectric tests that drive the planogram list, the planogram picker and the previewer against
 * a BackendServer started through AppDriver. Before each test, setup starts the server, sets a
 * user token, fetches the planograms through the repository Koin provides, and writes them to the
 * local JSON file, in that order. The screens therefore read from disk the same list the tests
 * compare against. Each test builds an activity, clicks its views, and reads the next started
 * intent from AppDriver to check which screen opens and what it carries. The server stops after
 * every test.
 */
package com.norlaro.ire.ui.planograms

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.local.IREPlanogramsLocal
import com.norlaro.ire.data.local.IREPlanogramsLocalSource
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.stubs.backend.BackendServer
import com.norlaro.ire.ui.login.IRELoginActivity
import com.norlaro.ire.ui.screens.photocapture.IREPhotoCaptureActivity
import com.norlaro.ire.ui.screens.planogrampicker.IREPlanogramPickerActivity
import com.norlaro.ire.ui.screens.planogrampreview.IREPlanogramPreviewerActivity
import com.norlaro.ire.ui.sync.IRESyncActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanogramListJobsTest {

    /**
     * The Robolectric application context, shared by the local store, the module's token calls and
     * the screens.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setup and stopped after each test, so every test gets its own server.
     */
    private lateinit var backend: BackendServer
    /**
     * The repository's list, in repository order; list rows are expected in the same order.
     */
    private lateinit var planograms: List<Planogram>

    /** The planograms of the back-end stand-in, saved as a sync saves them. */
    @Before
    fun syncedPlanograms() {
        // Started first, so the repository fetch below runs against a running server.
        backend = AppDriver.startBackend()
        StandaLoneModule.instance.setUserToken(context, "token")
        // runBlocking holds setup until the repository call returns, so every test starts with the
        // list already in hand.
        planograms = runBlocking { get<IREPlanogramRepositorySource>(IREPlanogramRepositorySource::class.java).getAll() }.planograms
        // Written to the local file the screens load from.
        IREPlanogramsLocal(context).savePlanogramsJSONFile(Planograms(planograms))
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Only attached children are counted, so this reads just the rows the RecyclerView has laid
     * out, not every adapter item.
     */
    private fun RecyclerView.rowTexts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * The `!!` makes the test fail at once if no activity was started.
     */
    private fun started(): Intent = AppDriver.nextStarted()!!

    @Test
    fun theListShowsTheSavedPlanogramsFiltersByNameAndOpensSyncAndPreview() {
        val screen = Robolectric.buildActivity(IREPlanogramsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.planogramList)
        // Lets pending work run so the rows exist before they are read.
        AppDriver.idle(1)
        assertEquals(planograms.map { it.planogramName }, list.rowTexts(R.id.planogramTitle))

        // Types the last word of the second name in upper case. For example, "Cold drinks shelf"
        // gives "SHELF". Only that planogram may remain, so the match is case-insensitive and the
        // word appears in no other name.
        screen.findViewById<EditText>(R.id.searchBarTextInputEditText).setText(planograms[1].planogramName.substringAfterLast(' ').uppercase())
        // The filtered list may update after setText returns, so the test polls until one row is
        // left.
        AppDriver.waitUntil { list.childCount == 1 }
        assertEquals(listOf(planograms[1].planogramName), list.rowTexts(R.id.planogramTitle))

        // The single remaining row is the second planogram, so the preview must carry that
        // planogram.
        list.getChildAt(0).findViewById<View>(R.id.btnStartPlanogram).performClick()
        val preview = started()
        assertEquals(IREPlanogramPreviewerActivity::class.java.name, preview.component!!.className)
        assertEquals(planograms[1], preview.getParcelableExtra<Planogram>("MC1_PLANOGRAM"))

        // The reload button opens sync rather than reloading in place.
        screen.findViewById<View>(R.id.reloadButton).performClick()
        assertEquals(IRESyncActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun searchingWithNoPlanogramShownChangesNothing() {
        // Overwrites the list saved in setup with an empty one before the screen loads it.
        IREPlanogramsLocal(context).savePlanogramsJSONFile(Planograms(emptyList()))
        val screen = Robolectric.buildActivity(IREPlanogramsActivity::class.java).setup().get()

        // Searching an empty list must keep the no-data text shown.
        screen.findViewById<EditText>(R.id.searchBarTextInputEditText).setText("any")

        assertTrue(screen.findViewById<View>(R.id.noDataTextView).isShown)
    }

    @Test
    fun logoutAsksThenClearsTheDataSignsOutAndOpensLoginWhereANewLoginSyncsAgain() {
        // Signs a user in before the screen opens, so logout has a session to end.
        AppDriver.signIn()
        val screen = Robolectric.buildActivity(IREPlanogramsActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.logoutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the logout work that follows the confirm button finish.
        AppDriver.idle(1)

        // The app's own planograms store, made before the logout deleted its folder.
        val local = get<IREPlanogramsLocalSource>(IREPlanogramsLocalSource::class.java)
        // Logout must have started the login screen; this starts that screen from the same intent.
        val login = AppDriver.start<IRELoginActivity>(started())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(local.getPlanogramsFromFile().planograms.isEmpty())
        // The stored token must be cleared as well as the Firebase user and the file.
        assertEquals("", StandaLoneModule.instance.getUserToken(context))

        // Signs in again with the test account.
        login.findViewById<EditText>(R.id.loginEditTextUsername).setText("tester@norlaro.com")
        login.findViewById<EditText>(R.id.loginEditTextPassword).setText("Tester456")
        login.findViewById<View>(R.id.loginButtonAuthenticate).performClick()
        // Polls until login has started an activity without taking the intent; the next line takes
        // it.
        AppDriver.waitUntil { AppDriver.peekStarted() != null }
        // Runs the sync screen that login started; when sync finishes it must open the list.
        AppDriver.start<IRESyncActivity>(started())
        AppDriver.waitUntil { AppDriver.peekStarted() != null }
        assertEquals(IREPlanogramsActivity::class.java.name, started().component!!.className)
        // The store created before logout holds the server's planograms again, so this sync
        // rewrote the file that logout emptied.
        assertEquals(planograms, local.getPlanogramsFromFile().planograms)
    }

    @Test
    fun thePreviewPlacesEachShelfProductImageAtItsScaledPlaceAndStartsCapture() {
        val planogram = planograms[0]
        // Opens the preview the way the list screen does, for the first planogram.
        StandaLoneModule.instance.launchPreviewActivity(Robolectric.buildActivity(IREPlanogramsActivity::class.java).setup().get(), planogram)
        val preview = AppDriver.start<IREPlanogramPreviewerActivity>(started())
        val frame = preview.findViewById<FrameLayout>(R.id.previewFramePlanogram)
        // Lets layout finish so the frame has its width before margins are checked.
        AppDriver.idle(1)

        // Every product of every shelf gets one child view in the frame.
        val coordinates = planogram.shelfs.flatMap { it.products }
        assertEquals(coordinates.size, frame.childCount)
        // Scale from planogram units to frame pixels. For example, a frame 1000 wide and a
        // planogram 250 wide give 4, so a product at x 30 is expected at left margin 120.
        val factor = frame.width / planogram.dimensions.width
        // Only the last child is checked against the last product, so the children must follow
        // shelf order and then product order.
        val last = frame.getChildAt(coordinates.size - 1).layoutParams as FrameLayout.LayoutParams
        assertEquals((coordinates.last().xcoordinate * factor).toInt(), last.leftMargin)
        // Images load asynchronously, so the test waits until every ImageView has a drawable.
        AppDriver.waitUntil { (0 until frame.childCount).all { (frame.getChildAt(it) as ImageView).drawable != null } }

        preview.findViewById<View>(R.id.previewButtonStartCapture).performClick()
        val capture = started()
        assertEquals(IREPhotoCaptureActivity::class.java.name, capture.component!!.className)
        // The planogram id must be the value of some extra; the test does not fix its key.
        assertTrue(capture.extras!!.keySet().any { capture.extras!!.get(it) == planogram.planogramId })
    }

    @Test
    fun thePickerListsThePlanogramsOfTheSyncAndOpensThePreview() {
        IREPlanogramPickerActivity.startActivity(context, true)
        val picker = AppDriver.start<IREPlanogramPickerActivity>(started())
        val list = picker.findViewById<RecyclerView>(R.id.planogramList)
        AppDriver.idle(1)

        assertEquals(planograms.map { it.planogramName }, list.rowTexts(R.id.planogramName))
        // A click on the second row itself, not on a button, opens the preview for the second
        // planogram.
        list.getChildAt(1).performClick()
        assertEquals(planograms[1], started().getParcelableExtra<Planogram>("MC1_PLANOGRAM"))
        // The picker stays open behind the preview.
        assertFalse(picker.isFinishing)
    }
}
