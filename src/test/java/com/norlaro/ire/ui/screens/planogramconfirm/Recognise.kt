package com.norlaro.ire.ui.screens.planogramconfirm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.local.IREPlanogramsLocal
import com.norlaro.ire.domain.entities.Planograms
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * What sync and photo capture leave for the confirm screen: the stand-in server's planograms and
 * tiny model files on disk, JPEG photos, and the intent the capture screen sends.
 */
object Recognise {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Saves the planograms as sync does; the classifiers know every expected label but [unknown], and noise. */
    fun sync(unknown: String? = null): Planograms {
        val json = File("stubs/resources/backend/planograms.json").readText().replace("{{BASE_URL}}", "http://localhost:8080/")
        val planograms = Gson().fromJson(json, Planograms::class.java)
        val local = IREPlanogramsLocal(context)
        local.savePlanogramsJSONFile(planograms)
        for (planogram in planograms.planograms) with(planogram.model) {
            local.getFileForUrl(modelUrl).writeText("0000TFL3$modelName")
            local.getFileForUrl(labelsUrl).writeText((planogram.products.map { it.expectedLabel } - unknown + "noise").joinToString("\n"))
            local.getFileForUrl(extraModelUrl).writeText("0000TFL3yolo")
            local.getFileForUrl(extraLabelsUrl).writeText("product\n")
        }
        return planograms
    }

    /** Every device has a name, which the results carry; Robolectric's settings leave it unset. */
    fun nameTheDevice() = Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Test phone")

    /** Small striped JPEGs, as the gallery gives them. */
    fun photos(count: Int): Array<String> = Array(count) { index ->
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        for (x in 0 until 120 step 20) {
            paint.color = Color.rgb((x * 2 + index * 90) % 256, x * 2, 255 - x)
            Canvas(bitmap).drawRect(x.toFloat(), 10f, x + 15f, 70f, paint)
        }
        val file = File(context.cacheDir, "photo-$index.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The native graphics runtime sets up its JNI class table on first use and aborts when
        // two threads do that at once (the screen and the classifier both decode): a device has
        // it set up from the start, so it is done here, on this thread, first.
        BitmapFactory.decodeFile(file.path)
        file.path
    }

    /** Opens the confirm screen as the capture screen does and waits for the recognitions. */
    fun confirm(planogramId: String, photos: Array<String>): IREPlanogramConfirmActivity {
        nameTheDevice()
        val capture = Robolectric.buildActivity(Activity::class.java).setup().get()
        IREPlanogramConfirmActivity.startActivity(capture, planogramId, photos, Array(photos.size) { "-23.5, -46.6" }, Array(photos.size) { "gps" })
        val confirm = AppDriver.start<IREPlanogramConfirmActivity>(AppDriver.nextStarted()!!)
        AppDriver.waitUntil { confirm.findViewById<View>(R.id.buttonsRow).visibility == View.VISIBLE }
        return confirm
    }

    /** Taps the view's centre through its window, so the topmost view there takes the tap. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        AppDriver.idle(1)
    }

    fun assertNoButtonLiesOverAnother(confirm: Activity) {
        val buttons = listOf(R.id.prevButton, R.id.captureAgain, R.id.confirmButton, R.id.nextButton).map { confirm.findViewById<View>(it) }
        val rects = buttons.map { button -> Rect().also { assertTrue(button.getGlobalVisibleRect(it)) } }
        rects.forEachIndexed { i, a -> rects.drop(i + 1).forEach { b -> assertFalse("$a over $b", Rect.intersects(a, b)) } }
    }

    fun dialog() = (ShadowDialog.getLatestDialog() as AlertDialog).also { AppDriver.idle(1) }

    fun AlertDialog.press(button: Int) = getButton(button).performClick().also { AppDriver.idle(1) }

    fun AlertDialog.rows(): List<TextView> = findViewById<RecyclerView>(R.id.productList)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.buttonProduct) }
    }
}
