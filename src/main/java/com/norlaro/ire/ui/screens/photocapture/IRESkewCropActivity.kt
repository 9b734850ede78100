/*
 * Shows the image from the "cropPath" extra in a cropping view, rotated 90 degrees when it came
 * from the camera and has not been cropped yet. Pressing crop compresses the cropped bitmap as
 * JPEG into a new temp file and returns its path under "croppedImagePath" with RESULT_OK. The back
 * button finishes without setting a result.
 */
package com.norlaro.ire.ui.screens.photocapture

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norlaro.ire.databinding.ActivitySkewCropBinding
import com.norlaro.ire.module.StandaLoneModule
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper

class IRESkewCropActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySkewCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkewCropBinding.inflate(layoutInflater)
        // Notifies the listener only if one is registered.
        StandaLoneModule.instance.activityListener?.activityLaunched(this)
        setContentView(binding.root)
        SmartCropper.buildImageDetector(this)

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        val myBitmap = BitmapFactory
            .decodeFile(intent.getStringExtra("cropPath"))

        // decodeFile returns null for a missing path or an undecodable file, and then no image is
        // set.
        if (myBitmap != null) {
            // Camera shots that were not cropped yet still need to be turned upright
            binding.ivCrop.setImageToCrop(rotate(
                myBitmap,
                if (intent.getBooleanExtra("onImageCamera", false) &&
                    !intent.getBooleanExtra("isCropped", false)
                ) {
                    degreesRotation
                } else {
                    noRotation
                }))
        }

        binding.cropButton.setOnClickListener {
            onClickCropButton()
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun onClickCropButton() {
        // Created before the coroutine starts, so its path is known for the result intent.
        val file: File = File.createTempFile("crop", ".jpg")
        lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            val out = FileOutputStream(file)
            binding.ivCrop.crop()
                .compress(Bitmap.CompressFormat.JPEG, qualityCompress, out)
            out.flush()
            out.close()
        }

        val cropResult: Intent = Intent()
        cropResult.putExtra("croppedImagePath", file.absolutePath)
        setResult(RESULT_OK, cropResult)
        finish()
    }

    /**
     * createBitmap with a rotation matrix sizes the result to the rotated bounds; for example,
     * 4000x3000 turned 90 degrees gives 3000x4000.
     */
    private fun rotate(bit: Bitmap, degree: Float): Bitmap {
        val w = bit.width
        val h = bit.height
        val mtx = Matrix()
        mtx.postRotate(degree)
        return Bitmap.createBitmap(bit, 0, 0, w, h, mtx, false)
    }
}
