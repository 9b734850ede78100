package com.norlaro.ire.ui.sync

import android.content.Intent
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
    private val storage = Files.createTempDirectory("backend").toFile()
    private var backend: BackendServer? = null

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signOut()
        AppDriver.signIn()
        StandaLoneModule.instance.setUserToken(context, FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)
    }

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun startBackend() {
        backend = AppDriver.startBackend(storage = storage)
    }

    /** A stored result whose photo is a real JPEG, as the confirm screen leaves it. */
    private fun storeResult(): File {
        val photo = AppDriver.jpeg("photo.jpg", 100, 70)
        local.saveResults(testResults(photo.absolutePath))
        return photo
    }

    private fun syncScreen(): Intent {
        AppDriver.start<IRESyncActivity>(Intent(context, IRESyncActivity::class.java))
        AppDriver.waitUntil { AppDriver.peekStarted() != null || ShadowToast.getLatestToast() != null }
        return AppDriver.nextStarted() ?: error("toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    @Test
    fun theSyncScreenDownloadsUploadsAndOpensThePlanograms() {
        startBackend()
        val photo = storeResult()

        val next = syncScreen()

        assertEquals(IREPlanogramsActivity::class.java.name, next.component!!.className)
        val planograms = local.getPlanogramsFromFile().planograms
        assertEquals(planograms.map { it.planogramId }, next.extras!!.getParcelableArray(IRESyncActivity.EXTRA_ITEMS)!!.map { (it as Planogram).planogramId })
        assertEquals(listOf("planogram", "free"), planograms.map { it.planogramType.name })
        planograms.flatMap { listOf(it.model.modelUrl, it.model.labelsUrl, it.model.extraModelUrl, it.model.extraLabelsUrl) }
            .forEach { assertTrue(it, local.getFileForUrl(it).length() > 0) }
        assertTrue(local.getPlanogramResults().isEmpty())
        assertFalse(photo.exists())
        assertEquals(1, File(storage, "results").list()!!.size)
        assertEquals("the photo and the added result's crop", 2, File(storage, "uploads").list()!!.size)
    }

    @Test
    fun aBackEndErrorStopsTheAnimationAndShowsTheMessage() {
        IREEnvironmentLocal(context).changeCurrentEnvironment(IREEnvironmentLocal.getEnvironments()[1])
        val screen = AppDriver.start<IRESyncActivity>(Intent(context, IRESyncActivity::class.java))

        AppDriver.waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals(context.getString(R.string.syn_feedback_error), screen.findViewById<TextView>(R.id.feedbackTextView).text)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("8081"))
        assertEquals(null, AppDriver.nextStarted())
    }

    @Test
    fun aHostAppSyncDownloadsUploadsAndReportsProgressThenSuccess() {
        startBackend()
        storeResult()
        val messages = mutableListOf<String?>()
        var outcome: String? = null

        get<SyncController>(SyncController::class.java).sync(object : StandaLoneModule.SyncListener {
            override fun success() { outcome = "success" }
            override fun error(message: String?) { outcome = "error $message" }
        }, object : StandaLoneModule.SyncLogListener {
            override fun message(message: String?) { synchronized(messages) { messages.add(message) } }
        })
        AppDriver.waitUntil { outcome != null }

        assertEquals("success", outcome)
        assertEquals(2, local.getPlanogramsFromFile().planograms.size)
        assertTrue(local.getPlanogramResults().isEmpty())
        assertTrue(messages.containsAll(listOf("Starting planograms download", "Finished planograms download", "Planograms sync finished")))
        assertTrue(get<SyncController>(SyncController::class.java).lastTimeSynced > 0)
    }

    @Test
    fun aRefusedTokenIsReplacedByAFreshOneAndTheRequestRetried() {
        startBackend()
        StandaLoneModule.instance.setUserToken(context, "")

        assertEquals(IREPlanogramsActivity::class.java.name, syncScreen().component!!.className)
        assertEquals(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token, StandaLoneModule.instance.getUserToken(context))
    }

    @Test
    fun aRefusalThatStandsSignsOutAndOpensLogin() {
        startBackend()
        StandaLoneModule.instance.setUserToken(context, "")
        FirebaseAuth.getInstance().signOut()

        val next = syncScreen()

        assertEquals(IRELoginActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun modelUrlsAreFetchedOnceEachAndOnlyWhenMissing() {
        val repository = get<IREPlanogramRepositorySource>(IREPlanogramRepositorySource::class.java)
        val first = testPlanogram()
        val second = first.copy(planogramId = "p2", model = first.model.copy(modelUrl = "http://x/other.tflite"))
        local.getFileForUrl(first.model.labelsUrl).writeText("a")

        assertEquals(listOf(first.model.extraModelUrl, first.model.extraLabelsUrl, first.model.modelUrl, "http://x/other.tflite"),
            repository.getModelURLsToDownload(listOf(first, second)))
    }

    /**
     * A back end that lists testPlanogram with a model that is no TFLite file and refuses results.
     */
    @Test
    fun anInvalidModelIsTriedThreeTimesAndARefusedResultStaysStored() {
        val modelRequests = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8081), 0)
        val base = "http://localhost:8081/"
        val planogram = testPlanogram().let { it.copy(model = it.model.copy(modelUrl = "${base}model.tflite", labelsUrl = "${base}labels.txt", extraModelUrl = "${base}labels.txt", extraLabelsUrl = "${base}labels.txt")) }
        server.createContext("/") { exchange ->
            val body = when {
                exchange.requestURI.path == "/model.tflite" -> "not a model".also { modelRequests.incrementAndGet() }
                exchange.requestURI.path == "/mobile" && exchange.requestBody.reader().readText().contains("/addResults") -> null
                exchange.requestURI.path == "/mobile" -> com.google.gson.Gson().toJson(mapOf("planograms" to listOf(planogram)))
                else -> "a"
            }
            val bytes = (body ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            IREEnvironmentLocal(context).changeCurrentEnvironment(IREEnvironmentLocal.getEnvironments()[1])
            local.saveResults(testResults(File(context.filesDir, "gone.jpg").absolutePath))

            assertEquals(IREPlanogramsActivity::class.java.name, syncScreen().component!!.className)

            assertEquals(3, modelRequests.get())
            assertFalse(local.getFileForUrl(planogram.model.modelUrl).exists())
            assertEquals(1, local.getPlanogramResults().size)
        } finally {
            server.stop(0)
        }
    }
}
