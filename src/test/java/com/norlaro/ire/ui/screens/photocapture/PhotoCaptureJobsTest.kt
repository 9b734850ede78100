/*
 * Robolectric tests of photo capture, running from the preview through gallery picks, the skew
 * crop and grid moves to the confirm intent, and then the camera path. Before each test the camera
 * permission is granted and an activity is registered to resolve the gallery intent. After each
 * test CameraX is shut down, because its provider lives for the whole process. openCapture starts
 * capture from a bare host activity, and pick returns a file as the gallery result. Grid position
 * shows in the four direction button labels, which are compared against the two strings read here.
 */
package com.norlaro.ire.ui.screens.photocapture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.camera.lifecycle.ProcessCameraProvider
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.testPlanogram
import com.norlaro.ire.ui.screens.planogramconfirm.IREPlanogramConfirmActivity
import com.norlaro.ire.ui.screens.planogrampreview.IREPlanogramPreviewerActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCaptureJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Label of a direction button whose neighbouring cell is empty.
     */
    private val addPhoto = context.getString(R.string.add_photo)
    /**
     * Label of a direction button whose neighbouring cell holds a photo.
     */
    private val showAll = context.getString(R.string.show_all)

    /** The user has granted the camera, and the device has a gallery app. */
    @Before
    fun device() {
        // Granted up front, so capture never has to ask for it.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
    }

    /** CameraX is one per process: the next test starts it again against its own cameras. */
    @After
    fun shutDownCameraX() {
        // get() blocks until shutdown completes, so the next test starts with a fresh provider.
        ProcessCameraProvider.shutdown().get()
    }

    /** A host screen opens the preview; its "start capture" opens photo capture. */
    private fun openCapture(): IREPhotoCaptureActivity {
        // testPlanogram() is the planogram whose model id, "p1", the confirm intent must carry.
        StandaLoneModule.instance.launchPreviewActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), testPlanogram())
        val preview = AppDriver.start<IREPlanogramPreviewerActivity>(AppDriver.nextStarted()!!)
        preview.findViewById<View>(R.id.previewButtonStartCapture).performClick()
        return AppDriver.start(AppDriver.nextStarted()!!)
    }

    /** Gallery button, then the gallery app hands back the file. */
    private fun pick(capture: Activity, photo: File) {
        capture.findViewById<View>(R.id.galleryButton).performClick()
        val request = shadowOf(capture).nextStartedActivityForResult
        // Delivers RESULT_OK with the file's Uri to capture's result handler, as a gallery app
        // would.
        shadowOf(capture).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppDriver.idle(1)
    }

    /**
     * Width of the bitmap an ImageView shows; the photos differ in width, so this tells which one
     * is shown.
     */
    private fun View.shownWidth(id: Int) = ((findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap.width)

    /**
     * Order is left, top, right, bottom.
     */
    private fun View.directionTexts() =
        listOf(R.id.leftButton, R.id.topButton, R.id.rightButton, R.id.bottomButton).map { findViewById<Button>(it).text.toString() }

    /**
     * Returns the intent the crop button started for a result, so the crop's result can be routed
     * back to it.
     */
    private fun cropRequest(capture: Activity): Intent {
        capture.findViewById<View>(R.id.cropButton).performClick()
        return shadowOf(capture).nextStartedActivityForResult.intent
    }

    @Test
    fun galleryPhotosBuildTheGridCellByCellAndConfirmHandsThemOn() {
        val capture = openCapture()
        val root = capture.window.decorView
        // This device has no camera, so capture has nothing to take a picture with.
        root.findViewById<View>(R.id.captureButton).performClick()
        // With no camera bound, the capture button never shows the progress bar.
        assertEquals(View.GONE, root.findViewById<View>(R.id.progressBar).visibility)
        // A JPEG 40 pixels wide and 30 high.
        pick(capture, AppDriver.jpeg("a.jpg", 40, 30))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.takenPhotoView).visibility)
        assertEquals(40, root.shownWidth(R.id.imageView))
        // The only photo has no neighbours, so every direction offers to add a photo.
        assertEquals(List(4) { addPhoto }, root.directionTexts())
        // The in-place crop's buttons stay inside its closed container.
        assertFalse(root.findViewById<View>(R.id.confirmCropButton).isShown)

        // Crop: the user pulls the right-hand crop points to the middle; the result replaces the photo.
        val request = cropRequest(capture)
        val skew = AppDriver.start<IRESkewCropActivity>(request)
        // The crop points are set directly on the view to a 20 by 30 area, so the cropped photo is
        // 20 wide.
        ReflectionHelpers.setField(skew.findViewById(R.id.iv_crop), "cropPoints", arrayOf(Point(0, 0), Point(20, 0), Point(20, 30), Point(0, 30)))
        skew.findViewById<View>(R.id.cropButton).performClick()
        // Hands the crop's result code and intent back to capture, as the system would.
        shadowOf(capture).receiveResult(request, shadowOf(skew).resultCode, shadowOf(skew).resultIntent)
        AppDriver.idle(1)
        assertEquals(20, root.shownWidth(R.id.imageView))

        // Left of the first cell: the grid grows there, the live preview shows the first photo beside it.
        root.findViewById<View>(R.id.leftButton).performClick()
        // Stepping into the new empty cell shows the live preview with the neighbouring photo
        // beside it.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.previewLayout).visibility)
        assertEquals(20, root.shownWidth(R.id.previousImageView))
        pick(capture, AppDriver.jpeg("b.jpg", 40, 30))
        // The right-hand neighbour now holds the first photo, so only right reads show all.
        assertEquals(listOf(addPhoto, addPhoto, showAll, addPhoto), root.directionTexts())

        // Show all, then a tap on the first photo's cell (now column 1) moves there.
        root.findViewById<View>(R.id.showAllButton).performClick()
        // Grid cells are tagged with their (column, row) pair.
        root.findViewWithTag<View>(Pair(1, 0)).performClick()
        assertEquals(20, root.shownWidth(R.id.imageView))
        // The new photo is now to the left, so only left reads show all.
        assertEquals(listOf(showAll, addPhoto, addPhoto, addPhoto), root.directionTexts())

        root.findViewById<View>(R.id.confirmButton).performClick()
        val confirm = AppDriver.nextStarted()!!
        assertEquals(IREPlanogramConfirmActivity::class.java.name, confirm.component!!.className)
        assertEquals("p1", confirm.getStringExtra("MODEL_ID_KEY"))
        // Paths follow the order the photos were added, not the grid columns: the cropped first
        // photo (20 wide) comes first even though it now sits to the right.
        assertEquals(listOf(20, 40), confirm.getStringArrayExtra("PHOTO_PATH")!!.map { BitmapFactory.decodeFile(it).width })
        assertArrayEquals(arrayOf("", ""), confirm.getStringArrayExtra("PHOTO_LOCATIONS"))
        // Both photos came from the gallery.
        assertArrayEquals(arrayOf("gallery", "gallery"), confirm.getStringArrayExtra("PHOTO_LOCATIONS_SOURCE"))
        assertTrue(capture.isFinishing)
    }

    @Test
    fun skewCropTurnsAFreshShotUprightWritesTheJpegAndBackReturnsNothing() {
        val capture = openCapture()
        // A picked photo gives the crop button an image to send.
        pick(capture, AppDriver.jpeg("a.jpg", 40, 30))
        val request = cropRequest(capture)

        // What the crop button sends after a camera shot.
        val shot = AppDriver.start<IRESkewCropActivity>(Intent(request).putExtra("onImageCamera", true))
        // The 40 by 30 photo shows 30 wide, so a camera shot is turned a quarter turn.
        assertEquals(30, shot.window.decorView.shownWidth(R.id.iv_crop))
        shot.findViewById<View>(R.id.cropButton).performClick()
        // Cropping without moving the points returns OK with the path of the written file.
        assertEquals(Activity.RESULT_OK, shadowOf(shot).resultCode)
        val written = File(shadowOf(shot).resultIntent.getStringExtra("croppedImagePath")!!)
        // Joins the first two bytes into one big-endian number; masking with 0xFF drops the sign
        // of Kotlin's signed Byte.
        assertEquals(0xFFD8, written.readBytes().let { (it[0].toInt() and 0xFF shl 8) or (it[1].toInt() and 0xFF) })
        // The written image keeps the turn: 30 wide and 40 high.
        assertEquals(Size(30, 40), BitmapFactory.decodeFile(written.path).let { Size(it.width, it.height) })

        val picked = AppDriver.start<IRESkewCropActivity>(request)
        // Without the camera extra, the same photo shows unturned at 40 wide.
        assertEquals(40, picked.window.decorView.shownWidth(R.id.iv_crop))
        picked.findViewById<View>(R.id.backButton).performClick()
        assertTrue(picked.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picked).resultCode)
        // Back returns RESULT_CANCELED and sets no result intent.
        assertNull(shadowOf(picked).resultIntent)
    }

    /**
     * Robolectric's camera service given one back camera: CameraX binds the preview and capture to
     * it. Its capture session answers no request, so no picture is ever delivered.
     */
    @Test
    fun theCameraPathBindsCameraXToABackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-2, 2))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 2))
            // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .apply { listOf(0x21, 0x22, 0x23).forEach { addOutputSize(it, Size(320, 240)) } }.build())
        }
        // Registers the back camera under id "0" in Robolectric's camera manager.
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)

        val capture = openCapture()
        val brightness = capture.findViewById<SeekBar>(R.id.brightness)
        // Binding happens asynchronously; the seek bar takes its range from the exposure
        // compensation range of -2 to 2 once the camera is bound.
        AppDriver.waitUntil { brightness.max == 2 }
        assertEquals(-2, brightness.min)
        capture.findViewById<View>(R.id.captureButton).performClick()
        // With a bound camera, capture shows the progress bar, unlike the no-camera case.
        assertEquals(View.VISIBLE, capture.findViewById<View>(R.id.progressBar).visibility)
    }
}
