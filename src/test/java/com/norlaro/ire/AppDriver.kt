package com.norlaro.ire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.stubs.backend.BackendServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as a user would under Robolectric: the launcher's activity first, then each
 * activity the app starts, with the back-end stand-in at the environment's address.
 */
object AppDriver {

    fun startBackend(port: Int = 8080, storage: File = Files.createTempDirectory("ire-backend").toFile()): BackendServer =
        BackendServer(port, storage).apply { start() }

    /** A plain JPEG in the app's cache dir, as a camera or the gallery leaves one. */
    fun jpeg(name: String, width: Int, height: Int): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The texts shown in the view and its descendants. */
    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    fun signIn(email: String = "user@norlaro.com", password: String = "Secret123") {
        check(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).isSuccessful)
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return main.setClassName(info.packageName, info.name)
    }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the condition holds (work on other threads included), 20 s at most. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The next activity the app asked for, without starting it (peek leaves it queued). */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun peekStarted(): String? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

    /** Starts the activities the app asked for, in turn; returns the last one, or null. */
    fun followStartedActivities(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var last: Activity? = null
        while (true) {
            val next = app.nextStartedActivity ?: return last
            last = start(next)
            idle(1)
        }
    }

    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
