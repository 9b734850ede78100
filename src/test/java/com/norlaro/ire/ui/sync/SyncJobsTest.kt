/*
 * Robolectric tests of syncing, both through IRESyncActivity and through SyncController.sync as a
 * host app calls it. Before each test the user is signed in and that user's ID token is stored in
 * StandaLoneModule. Tests that need a back end start BackendServer on a temporary storage folder,
 * and it is stopped afterwards. storeResult leaves a planogram result with a real photo in
 * IREPlanogramsLocal, and the tests then check local files, the back end's uploads and results
 * folders, the sync timestamps and the next activity. The last test serves its own HttpServer on
 * port 8081 to script failures.
 */
package com.norlaro.ire.ui.sync

import android.content.Intent
import android.graphics.RectF
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.local.IREEnvironmentLocal
import com.norlaro.ire.data.local.IREPlanogramsLocal
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.stubs.backend.BackendServer
import com.norlaro.ire.testPlanogram
import com.norlaro.ire.testResults
import com.norlaro.ire.ui.login.IRELoginActivity
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val local = IREPlanogramsLocal(context)
    /**
     * A new folder for each test instance; the back end keeps uploads and results under it, and
     * the tests count those files.
     */
    private val storage = Files.createTempDirectory("backend").toFile()
    private var backend: BackendServer? = null

    @Before
    fun signIn() {
        // Signing out first makes signIn start from the same state each time; the stored token is
        // the one the user holds, read without a refresh.
        FirebaseAuth.getInstance().signOut()
        AppDriver.signIn()
        StandaLoneModule.instance.setUserToken(context, FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)
    }

    @After
    fun stopBackend() {
        // Null in the tests that never start the back end.
        backend?.stop()
    }

    private fun startBackend() {
        backend = AppDriver.startBackend(storage = storage)
    }

    /** A stored result whose photo is a real JPEG, as the confirm screen leaves it; its added boxes may run past the edge. */
    private fun storeResult(vararg addedBoxes: RectF): File {
        val photo = AppDriver.jpeg("photo.jpg", 100, 70)
        // With no boxes, the stored result keeps testResults' own edited results; otherwise these
        // become copies of the first one, one copy per box.
        local.saveResults(testResults(photo.absolutePath).let { r -> r.copy(editedResults = if (addedBoxes.isEmpty()) r.editedResults else addedBoxes.map { r.editedResults[0].copy(location = it) }) })
        return photo
    }

    /** Syncs as a host app does; returns the outcome once it is told. */
    private fun hostSync(messages: MutableList<String?> = mutableListOf()): String {
        // Set by whichever listener is called; waitUntil below polls for it.
        var outcome: String? = null
        get<SyncController>(SyncController::class.java).sync(object : StandaLoneModule.SyncListener {
            override fun success() { outcome = "success" }
            override fun error(message: String?) { outcome = "error $message" }
        }, object : StandaLoneModule.SyncLogListener {
            override fun message(message: String?) { synchronized(messages) { messages.add(message) } }
        })
        AppDriver.waitUntil { outcome != null }
        return outcome!!
    }

    private fun syncScreen(): Intent {
        AppDriver.start<IRESyncActivity>(Intent(context, IRESyncActivity::class.java))
        // Waits for whichever comes first, a started activity or a toast; a toast with no activity
        // fails the test with the toast's text.
        AppDriver.waitUntil { AppDriver.peekStarted() != null || ShadowToast.getLatestToast() != null }
        return AppDriver.nextStarted() ?: error("toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    @Test
    fun theSyncScreenDownloadsUploadsAndOpensThePlanograms() {
        startBackend()
        val photo = storeResult()
        // The stored result counts as pending until it is uploaded.
        assertTrue(StandaLoneModule.instance.hasPendingSync(context))

        val next = syncScreen()

        assertEquals(IREPlanogramsActivity::class.java.name, next.component!!.className)
        val planograms = local.getPlanogramsFromFile().planograms
        // The planograms passed to the list screen are the stored ones, in the same order.
        assertEquals(planograms.map { it.planogramId }, next.extras!!.getParcelableArray(IRESyncActivity.EXTRA_ITEMS)!!.map { (it as Planogram).planogramId })
        assertEquals(listOf("planogram", "free"), planograms.map { it.planogramType.name })
        // Every model and labels URL of every planogram must have a non-empty local file.
        planograms.flatMap { listOf(it.model.modelUrl, it.model.labelsUrl, it.model.extraModelUrl, it.model.extraLabelsUrl) }
            .forEach { assertTrue(it, local.getFileForUrl(it).length() > 0) }
        assertTrue(local.getPlanogramResults().isEmpty())
        // After the upload, the local result is gone and its photo file is deleted.
        assertFalse(photo.exists())
        assertEquals(1, File(storage, "results").list()!!.size)
        assertEquals("the photo and the added result's crop", 2, File(storage, "uploads").list()!!.size)
        assertFalse(StandaLoneModule.instance.hasPendingSync(context))
        assertTrue(StandaLoneModule.instance.getLastSynTimestamp(context) > 0)
    }

    @Test
    fun aBackEndErrorStopsTheAnimationAndShowsTheMessage() {
        // Environment 1 points at port 8081, the port the last test listens on; no server runs
        // there in this test, so the sync fails and the toast names the port.
        IREEnvironmentLocal(context).changeCurrentEnvironment(IREEnvironmentLocal.getEnvironments()[1])
        val screen = AppDriver.start<IRESyncActivity>(Intent(context, IRESyncActivity::class.java))

        AppDriver.waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals(context.getString(R.string.syn_feedback_error), screen.findViewById<TextView>(R.id.feedbackTextView).text)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("8081"))
        // A failed sync opens no other screen.
        assertEquals(null, AppDriver.nextStarted())
    }

    @Test
    fun aHostAppSyncDownloadsUploadsAClampedCropAndReportsProgressThenSuccess() {
        startBackend()
        // The second box starts at the photo's right edge: it has no crop and is left out.
        storeResult(RectF(95f, 5f, 105f, 25f), RectF(100f, 5f, 110f, 25f))
        val messages = mutableListOf<String?>()

        assertEquals("success", hostSync(messages))
        assertEquals(2, local.getPlanogramsFromFile().planograms.size)
        assertTrue(local.getPlanogramResults().isEmpty())
        // The crop is that of the first box, which runs past the 100 px edge and is clamped to 95
        // to 100.
        assertEquals("the photo and the added result's crop", 2, File(storage, "uploads").list()!!.size)
        val controller = get<SyncController>(SyncController::class.java)
        // MC-001 leads to the back end's pg-shelf-001, and an ID that no planogram has gives null.
        assertEquals("pg-shelf-001", PlanogramsRepository.getPlanogramByMc1PlanogramId(controller, "MC-001")?.planogramId)
        assertEquals(null, PlanogramsRepository.getPlanogramByMc1PlanogramId(controller, "MC-404"))
        assertTrue(messages.containsAll(listOf("Starting planograms download", "Finished planograms download", "Planograms sync finished")))
        assertTrue(get<SyncController>(SyncController::class.java).lastTimeSynced > 0)
    }

    @Test
    fun aRefusedTokenIsReplacedByAFreshOneAndTheRequestRetried() {
        startBackend()
        // BackendServer answers 401 to an empty token.
        StandaLoneModule.instance.setUserToken(context, "")

        assertEquals(IREPlanogramsActivity::class.java.name, syncScreen().component!!.className)
        // After the retry, the stored token is the signed-in user's ID token.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token, StandaLoneModule.instance.getUserToken(context))
    }

    @Test
    fun aRefusalThatStandsSignsOutAndOpensLogin() {
        startBackend()
        StandaLoneModule.instance.setUserToken(context, "")
        // Also signed out, so no fresh token can be had after the refusal.
        FirebaseAuth.getInstance().signOut()

        val next = syncScreen()

        assertEquals(IRELoginActivity::class.java.name, next.component!!.className)
        // Login opens in a new task, with the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun modelUrlsAreFetchedOnceEachAndOnlyWhenMissing() {
        val repository = get<IREPlanogramRepositorySource>(IREPlanogramRepositorySource::class.java)
        val first = testPlanogram()
        val second = first.copy(planogramId = "p2", model = first.model.copy(modelUrl = "http://x/other.tflite"))
        // The first planogram's labels file already exists, so its URL is not asked for.
        local.getFileForUrl(first.model.labelsUrl).writeText("a")

        // second shares every URL with first except the model, so only other.tflite is added for
        // it.
        assertEquals(listOf(first.model.extraModelUrl, first.model.extraLabelsUrl, first.model.modelUrl, "http://x/other.tflite"),
            repository.getModelURLsToDownload(listOf(first, second)))
    }

    /**
     * A back end that lists testPlanogram with a model that is no TFLite file and refuses results.
     */
    @Test
    fun anInvalidModelIsTriedThreeTimesAndARefusedResultStaysStoredAfterASlowListing() {
        val modelRequests = AtomicInteger()
        // Binds 8081, the port of environment 1, which is chosen below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8081), 0)
        val base = "http://localhost:8081/"
        val planogram = testPlanogram().let { it.copy(model = it.model.copy(modelUrl = "${base}model.tflite", labelsUrl = "${base}labels.txt", extraModelUrl = "${base}labels.txt", extraLabelsUrl = "${base}labels.txt")) }
        server.createContext("/") { exchange ->
            val body = when {
                exchange.requestURI.path == "/model.tflite" -> "not a model".also { modelRequests.incrementAndGet() }
                // Reading the body to pick the endpoint consumes it; any /mobile call that does
                // not carry /addResults gets the listing.
                exchange.requestURI.path == "/mobile" && exchange.requestBody.reader().readText().contains("/addResults") -> null
                // The listing is answered only after three seconds.
                exchange.requestURI.path == "/mobile" -> com.google.gson.Gson().toJson(mapOf("planograms" to listOf(planogram))).also { Thread.sleep(3000) }
                else -> "a"
            }
            // A null body stands for refusal and is sent as "{}" with status 500.
            val bytes = (body ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The listing takes 3 s, so the loading animation ends first: on a device an exception
        // thrown there ends the app.
        val crashes = mutableListOf<Throwable>()
        // Exceptions left uncaught on this thread are collected instead of ending the run; the
        // test expects none.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            get<SyncController>(SyncController::class.java)
            IREEnvironmentLocal(context).changeCurrentEnvironment(IREEnvironmentLocal.getEnvironments()[1])
            // The stored result points at a photo file that does not exist.
            local.saveResults(testResults(File(context.filesDir, "gone.jpg").absolutePath))

            assertEquals(IREPlanogramsActivity::class.java.name, syncScreen().component!!.className)
            assertEquals(emptyList<Throwable>(), crashes)

            // The model is fetched three times and never saved, and the refused result stays
            // stored.
            assertEquals(3, modelRequests.get())
            assertFalse(local.getFileForUrl(planogram.model.modelUrl).exists())
            assertEquals(1, local.getPlanogramResults().size)

            // A host sync after the change of environment goes to the new one too.
            assertEquals("success", hostSync())
            // The host sync asks for the missing model once more, making 4 requests in all.
            assertEquals(4, modelRequests.get())
        } finally {
            // Restores the handler and frees port 8081 for the tests that follow.
            Thread.currentThread().uncaughtExceptionHandler = null
            server.stop(0)
        }
    }
}
