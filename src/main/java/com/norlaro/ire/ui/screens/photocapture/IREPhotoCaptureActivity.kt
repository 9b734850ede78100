/*
 * Runs a screen that builds a grid of shelf photos, taken with CameraX or picked from the gallery,
 * and hands them on for analysis. Direction buttons and taps in the show-all grid move the view
 * model's cursor. The observer on viewModel.current then either shows the live preview, with a
 * strip of the neighbouring photo, or shows the stored photo at that cell. Capture and gallery
 * picks store a file path and location through viewModel.setPhoto, while crops come back through
 * setCropped. startCamera must bind the camera before capture works, because cameraControl and
 * imageCapture stay null until then.
 */
package com.norlaro.ire.ui.screens.photocapture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.canhub.cropper.CropImageView
import com.google.common.util.concurrent.ListenableFuture
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityPhotoCaptureBinding
import com.norlaro.ire.helpers.LocationHelper
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.screens.planogramconfirm.IREPlanogramConfirmActivity
import com.norlaro.ire.ui.screens.viewmodel.IRECameraViewModel

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import timber.log.Timber

class IREPhotoCaptureActivity : BaseActivity() {

    /**
     * Assigned in initViewBinding, which must run before onCreate's body reads any view from it.
     */
    private lateinit var binding: ActivityPhotoCaptureBinding

    /**
     * cameraInfo and cameraControl are filled only by a successful bindToLifecycle in startCamera,
     * so every zoom, torch and exposure call uses safe calls and does nothing before that.
     */
    private var cameraInfo: CameraInfo? = null
    private var cameraControl: CameraControl? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private val viewModel: IRECameraViewModel by viewModels()
    private var cropView: CropImageView? = null
    /**
     * Fraction of the photo area the neighbouring photo keeps on screen as an alignment strip.
     * With a parent 2000 px tall, the strip is 300 px.
     */
    private val previousPreviewScale:Float = .15f
    /**
     * Non-null exactly while the show-all overlay is attached to binding.root; onBackPressed uses
     * that to decide whether Back closes the overlay or the screen.
     */
    private var showAllView:View?=null
    /**
     * cropPath holds the file of the most recent capture or gallery pick; openSkewCrop passes it
     * to IRESkewCropActivity along with onImageCamera and isCropped.
     */
    private var cropPath = ""
    val PICK_IMAGE_REQUEST = 1

    /**
     * A single background thread receives ImageCapture callbacks, so onImageSaved and onError do
     * not run on the UI thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun initViewBinding() {
        binding = ActivityPhotoCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Set true only after a skew-crop result arrives, and reset whenever the cursor lands on an
     * empty cell, so the crop screen learns whether the current photo was already cropped.
     */
    private var isCropped = false
    private var onImageCamera = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("PhotoCaptureActivity", "onCreate")

        // Each button's tag names its direction; uppercasing it must give a Direction constant, or
        // valueOf throws IllegalArgumentException on click.
        val directionButtons = listOf(binding.leftButton, binding.topButton, binding.rightButton, binding.bottomButton)
        directionButtons.forEach { button ->
            button.setOnClickListener {
                val direction = Direction.valueOf((it.tag as String).uppercase())
                viewModel.gotoDirection(direction)
                binding.cropButton.visibility = View.INVISIBLE
                binding.confirmCropButton.visibility = View.INVISIBLE
            }
        }
        // A state of -1 means the cursor cell holds no photo, so the live preview is shown; any
        // other value is an index into viewModel.bitmaps.
        viewModel.current.observe(this){state->

            if(state==-1){
                isCropped = false
                // viewModel.cameInto is the move that led to this empty cell. Each branch peeks
                // the opposite direction to find the photo just left behind, and that index is
                // used straight into bitmaps, so it must not be -1 here.
                when(viewModel.cameInto) {
                    Direction.TOP -> {
                        val previousIndex = viewModel.peekCursor(Direction.BOTTOM)
                        val previousBitmap = viewModel.bitmaps[previousIndex]
                        // Moving TOP with a parent 2000 px tall shifts the viewfinder up by 300 px
                        // and places the previous image at y = 1700. Its top 300 px then sit below
                        // the preview, showing the overlap to line up against.
                        val previouseDestination = (binding.takePhotoParent.height * previousPreviewScale)
                        binding.previousImageView.setImageBitmap(previousBitmap)
                        binding.viewFinder.x = 0f
                        binding.viewFinder.y = -(previouseDestination)
                        binding.previousImageView.x = 0f
                        binding.previousImageView.y = binding.takePhotoParent.height * (1-previousPreviewScale)
                    }
                    // Mirror of the TOP case: the viewfinder moves down by the strip size and the
                    // previous image is pulled up so only its bottom edge shows above.
                    Direction.BOTTOM -> {
                        val previousIndex = viewModel.peekCursor(Direction.TOP)
                        val previousBitmap = viewModel.bitmaps[previousIndex]
                        val previouseDestination = (binding.takePhotoParent.height * previousPreviewScale)
                        binding.previousImageView.setImageBitmap(previousBitmap)
                        binding.viewFinder.x = 0f
                        binding.viewFinder.y = previouseDestination
                        binding.previousImageView.x = 0f;binding.previousImageView.y =-(binding.takePhotoParent.height * (1-previousPreviewScale))
                    }
                    // Same layout on the horizontal axis, using the parent width. With a parent
                    // 1000 px wide, the viewfinder moves 150 px left and the previous image starts
                    // at x = 850.
                    Direction.LEFT -> {
                        val previousIndex = viewModel.peekCursor(Direction.RIGHT)
                        val previousBitmap = viewModel.bitmaps[previousIndex]
                        val previouseDestination = (binding.takePhotoParent.width * previousPreviewScale)
                        binding.previousImageView.setImageBitmap(previousBitmap)
                        binding.viewFinder.x = -previouseDestination
                        binding.viewFinder.y = 0f
                        binding.previousImageView.x = binding.takePhotoParent.width * (1-previousPreviewScale);binding.previousImageView.y =0f
                    }
                    Direction.RIGHT -> {
                        val previousIndex = viewModel.peekCursor(Direction.LEFT)
                        val previousBitmap = viewModel.bitmaps[previousIndex]
                        val previouseDestination = (binding.takePhotoParent.width * previousPreviewScale)
                        binding.previousImageView.setImageBitmap(previousBitmap)
                        binding.viewFinder.x = previouseDestination
                        binding.viewFinder.y = 0f
                        binding.previousImageView.x = -(binding.takePhotoParent.width * (1-previousPreviewScale));binding.previousImageView.y =0f
                    }
                    else -> {
                        // With no recorded arrival direction there is no neighbour strip, so the
                        // offsets are cleared.
                        binding.previousImageView.x = 0f
                        binding.previousImageView.y = 0f
                        binding.takePhotoParent.x = 0f
                        binding.takePhotoParent.y = 0f }
                }
                binding.takenPhotoView.visibility = View.GONE
                binding.previewLayout.visibility = View.VISIBLE

                // On older Android versions this path does not bind the camera; there it is bound
                // only from onActivityResult or the permission callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //Only start camera on android 11 and above
                    startCamera()
                }
            }else{
                // Labels each direction button by whether a photo already exists in that
                // direction: add_photo when peekCursor returns -1, show_all otherwise.
                directionButtons.forEach { button->
                    val direction = Direction.valueOf((button.tag as String).uppercase())
                    button.text = resources.getString(if(viewModel.peekCursor(direction)==-1)R.string.add_photo else R.string.show_all)
                }
                binding.imageView.setImageBitmap(viewModel.bitmaps[state])
                binding.previewLayout.visibility = View.GONE
                binding.takenPhotoView.visibility = View.VISIBLE
                // The torch may have been switched on for the capture, so it is turned off once a
                // stored photo is on screen.
                cameraControl?.enableTorch(false)
            }
        }

        // Each time cropping starts, a new CropImageView replaces whatever is in the placeholder,
        // so no crop state carries over. current.value must be a photo index at this point,
        // because it is unwrapped with !!.
        viewModel.isCropping.observe(this){
            if(it){
                binding.cropView.visibility=View.VISIBLE
                binding.takenPhotoView.visibility=View.GONE
                binding.cropViewPlaceHolder.apply {
                    removeAllViews()
                    val cropViewLocal = CropImageView(this.context)
                    cropViewLocal.layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                    // The crop view gets its own ARGB_8888 copy, so the stored bitmap is not the
                    // one being edited.
                    cropViewLocal.setImageBitmap(viewModel.bitmaps[viewModel.current.value!!].copy(Bitmap.Config.ARGB_8888,false))
                    cropView = cropViewLocal
                    addView(cropViewLocal)
                }
            }else{
                // Only tears the crop view down when it is actually showing, so the first false
                // emission does not change the visibility of the taken-photo view.
                if(binding.cropView.visibility==View.VISIBLE){
                    binding.cropViewPlaceHolder.removeAllViews()
                    binding.takenPhotoView.visibility=View.VISIBLE
                    binding.cropView.visibility=View.GONE
                }
            }
        }
        // Local flag captured by both the flash and capture listeners; it only records the choice,
        // and the torch is set from it at capture time.
        var flash = false
        binding.flashButton.setOnClickListener {
            flash =!flash
            if (flash){
                binding.flashButton.setImageResource(R.drawable.ic_baseline_flash_on_new_24)
                Toast.makeText(this, "flash on", Toast.LENGTH_SHORT).show()
            }else{
                binding.flashButton.setImageResource(R.drawable.ic_baseline_flash_off_24)
                Toast.makeText(this, "flash off", Toast.LENGTH_SHORT).show()
            }
        }

        // The crop buttons are shown as soon as the picker opens, before any image has come back.
        binding.galleryButton.setOnClickListener {
            pickFromGallery()
            binding.cropButton.visibility = View.VISIBLE
            binding.confirmCropButton.visibility = View.VISIBLE
        }

        binding.captureButton.setOnClickListener {
            // cameraControl is set only once startCamera has bound the camera; before that there
            // is nothing to capture with.
            val trigger = cameraControl?.enableTorch(flash) ?: return@setOnClickListener
            // The torch future is passed along, and the capture itself is started right away.
            takePicture(trigger)
            binding.cropButton.visibility = View.VISIBLE
            binding.confirmCropButton.visibility = View.VISIBLE
        }

        binding.confirmButton.setOnClickListener {
            startAnalysis()
        }

        binding.cropButton.setOnClickListener {
            openSkewCrop()
        }

        binding.cancelCropButton.setOnClickListener {
            viewModel.cancelCrop()
        }

        binding.confirmCropButton.setOnClickListener {
            // Both the crop view and its result are unwrapped with !!, so this button expects a
            // crop view to have been created by the isCropping observer.
            val croppedImage = cropView!!.getCroppedImage()
            viewModel.setCropped(croppedImage!!)
            binding.cropViewPlaceHolder.removeAllViews()
        }
        binding.showAllButton.setOnClickListener {
            showAll()
        }
        binding.resetZoom.setOnClickListener {
            cameraControl?.setZoomRatio(1f)
        }

        // In multiple-photo mode the skew-crop entry point is hidden, although the confirm-crop
        // button stays.
        if(StandaLoneModule.instance.multiplePhoto){
            binding.cropButton.visibility = View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Only check for camera permissions on android 11 and above
            checkForCameraPermission()
        }

        val listener = object:ScaleGestureDetector.SimpleOnScaleGestureListener(){
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Pinch zoom multiplies the current ratio by the gesture's step factor. For
                // example, a ratio of 2.0 and a scaleFactor of 1.1 request 2.2. The chain ends in
                // !!, so it needs a bound camera that reports a zoom state.
                cameraControl?.setZoomRatio(detector.scaleFactor * cameraInfo?.zoomState?.value?.zoomRatio!!)
                return true
            }
        }
        val scaleGestureDetector = ScaleGestureDetector(this, listener)
        binding.viewFinder.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
        }

        binding.brightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The seek bar's range is set in startCamera from the camera's exposure
                // compensation range, so progress maps directly to a compensation index.
                cameraControl?.setExposureCompensationIndex(progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }
            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })

    }


    /**
     * Lays out every photo cell plus a one-cell border ring, so neighbours can be added on any
     * side. The first row of photoMatrix sets the column count, and bitmaps must be non-empty, or
     * minOrNull()!! throws.
     */
    fun showAll(){
        val maxCol = viewModel.photoMatrix[0].size
        val maxRow = viewModel.photoMatrix.size
        val gridCol = maxCol+2
        val gridRow = maxRow+2

        val minWidth = viewModel.bitmaps.map {
            it.width.toFloat()
        }.minOrNull()!!
        val minHeight = viewModel.bitmaps.map {
            it.height.toFloat()
        }.minOrNull()!!
        // The virtual canvas uses the smallest bitmap size per cell. For a 2×3 matrix, the grid is
        // 4 rows by 5 columns; with 1000×750 bitmaps, srcRect is 5000×3000.
        val srcRect = RectF(0f,0f,minWidth*gridCol,minHeight*gridRow)
        val dstRect = RectF(0f,0f,binding.root.width.toFloat(),binding.root.height.toFloat())

        val matrix = Matrix()
        // CENTER keeps the aspect ratio and takes the smaller scale. On a 1080×1920 root, the
        // factors are 0.216 and 0.64, so 0.216 wins.
        matrix.setRectToRect(srcRect,dstRect,Matrix.ScaleToFit.CENTER)

        matrix.mapRect(srcRect) // transfer srcRect coordinates into mapped coordinates
        // mapRect rewrote srcRect to the on-screen size, 1080×648 in the example, giving cells of
        // 216×162 px.
        val cellWidth = (srcRect.width()/gridCol).toInt()
        val cellHeight = (srcRect.height()/gridRow).toInt()

        val onClickListener = View.OnClickListener { view ->
            binding.cropButton.visibility = View.INVISIBLE
            binding.confirmCropButton.visibility = View.INVISIBLE
            val newCursor = view.tag as Pair<Int,Int>?
            println("moving to $newCursor")
            if(newCursor!=null){
                // The new cell is entered as if from its first neighbour, in Direction declaration
                // order, that has a photo. The opposite of that direction is passed as the arrival
                // side, or null when no neighbour has a photo.
                val photoNeighbourDirection = Direction.values().map { direction ->
                    if(viewModel.getPhotoIndexAtCursor(viewModel.relativeCursor(newCursor,direction))==-1){
                        null
                    } else {
                        direction
                    }
                }.filterNotNull().firstOrNull()
                viewModel.moveCursor(newCursor,photoNeighbourDirection?.getOpposite())
                closeShowAll()
            }
        }


        showAllView = FrameLayout(binding.root.context).apply {
            setBackgroundColor(Color.WHITE)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(GridLayout(this.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    srcRect.width().toInt(), srcRect.height().toInt(),Gravity.CENTER
                )
                // Ranges run from -1 to max inclusive, which gives max+2 rows and columns. The +1
                // in GridLayout.spec shifts the -1 border ring to index 0.
                for (y in -1..maxRow) {
                    for (x in -1..maxCol) {
                        val currentPosition = Pair(x, y)
                        val hasPhotoNeighbor = Direction.values().map { direction ->
                            val neighborLoc = viewModel.relativeCursor(currentPosition, direction)
                            viewModel.getPhotoIndexAtCursor(neighborLoc)
                        }.any {
                            it != -1
                        }
                        val selfPhotoIndex = viewModel.getPhotoIndexAtCursor(currentPosition)
                        this.addView(FrameLayout(this.context).apply {
                            setBackgroundColor(Color.BLACK)
                            layoutParams = GridLayout.LayoutParams(
                                GridLayout.spec(y + 1, 1f), GridLayout.spec(x + 1, 1f)
                            )
                            // Only cells with a photo or next to one are clickable, so the cursor
                            // can never jump to an unconnected empty cell.
                            if (hasPhotoNeighbor || selfPhotoIndex != -1){
                                tag = currentPosition
                                setOnClickListener(onClickListener)
                            }

                            // An empty cell next to a photo gets a plus icon as a place to add the
                            // next shot.
                            if (selfPhotoIndex == -1 && hasPhotoNeighbor) {
                                addView(ImageView(this.context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        cellWidth,
                                        cellHeight
                                    )
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_add_24, null))
                                })
                            }
                            if (selfPhotoIndex != -1) {
                                addView(ImageView(this.context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        cellWidth,
                                        cellHeight,
                                        Gravity.FILL
                                    )
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    setImageBitmap(viewModel.bitmaps[selfPhotoIndex])
                                })

                            }
                        })
                    }
                }
            })
        }
        binding.root.addView(showAllView)
    }

    fun closeShowAll(){
        binding.root.removeView(showAllView)
        showAllView = null
    }


    /**
     * Unbinds all camera use cases before leaving for the picker; onActivityResult starts the
     * camera again on cancel or on a failed decode.
     */
    fun pickFromGallery() {
        binding.previewLayout.visibility = View.VISIBLE
        cameraProvider?.unbindAll()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // If no app can handle ACTION_GET_CONTENT, nothing is launched.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, PICK_IMAGE_REQUEST)
        }
    }

    fun openSkewCrop(){
        val i = Intent(this , IRESkewCropActivity::class.java)
        i.putExtra("cropPath" , cropPath)
        i.putExtra("onImageCamera" , onImageCamera)
        i.putExtra("isCropped" , isCropped)
        startActivityForResult(i, CROP_REQUEST_CODE)
    }

    /**
     * Only the preview is unbound, which freezes the viewfinder while imageCapture stays bound for
     * this shot. The JPEG goes to a new temp file in the default temp directory.
     */
    fun takePicture(enableTorch: ListenableFuture<Void>) {
        binding.progressBar.visibility = View.VISIBLE
        cameraProvider?.unbind(preview)
        val photoFile = File.createTempFile("camera", ".jpg")
        val outputOption = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture?.takePicture(outputOption, executor, object : ImageCapture.OnImageSavedCallback {
            // Runs on the executor thread, so only the progress bar change is posted to the UI
            // thread. The file path and last known location are stored, and the path is kept for a
            // later skew crop.
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                runOnUiThread { binding.progressBar.visibility = View.GONE }
                val latLong = LocationHelper.getLastKnownLocation(this@IREPhotoCaptureActivity)
                viewModel.setPhoto(photoFile.path,latLong[0],latLong[1], LocationHelper.provider)
                cropPath = photoFile.path
                onImageCamera = true
            }

            override fun onError(exception: ImageCaptureException) {
                val msg = "Photo capture failed: ${exception.message}"
                runOnUiThread{
                    Toast.makeText(baseContext, msg, Toast.LENGTH_LONG).show()
                    exception.cause?.printStackTrace()
                }
            }
        })
    }

    /**
     * Request codes and result codes are checked separately, so a cancel restarts the camera and
     * then falls through to no other branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera restarts after any cancelled request, including the crop screen.
        if( resultCode == RESULT_CANCELED){
            startCamera()
        }
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            try {
                val uri = data!!.data!!
                val parcelFileDescriptor =
                    contentResolver.openFileDescriptor(uri, "r")
                val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
                // The picked image is decoded through a file descriptor and written to a temp PNG,
                // so the view model gets a plain file path, as for camera shots. Gallery photos
                // have no location and are tagged "gallery" as their source.
                var image = BitmapFactory.decodeFileDescriptor(fileDescriptor)

                parcelFileDescriptor.close()
                val photoFile = File.createTempFile("gallery", ".png")
                FileOutputStream(photoFile).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                viewModel.setPhoto(photoFile.path,null,null, "gallery")
                cropPath = photoFile.path
                onImageCamera = false
            } catch (e: Exception) {
                e.printStackTrace()
                // No photo came of the pick, so the camera the picker released comes back.
                startCamera()
            }
        } else if(requestCode == CROP_REQUEST_CODE && resultCode == RESULT_OK){
            // The crop screen returns a file path, not image data; the decoded bitmap replaces the
            // current photo through setCropped.
            val path = data?.getStringExtra("croppedImagePath")
            val image =  BitmapFactory.decodeFile(path)
            viewModel.setCropped(image)
            isCropped = true
        }
    }

    override fun observeViewModel() {

    }

    /**
     * PERMISSIONS_REQUIRED is requested only when at least one permission is missing; on a later
     * grant, onRequestPermissionsResult starts the camera.
     */
    private fun checkForCameraPermission() {
        if (!hasPermissions(this)) {
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Back first closes an open show-all overlay, so a second press is needed to leave the screen.
     */
    override fun onBackPressed() {
        if(showAllView!=null){
            binding.root.removeView(showAllView)
            showAllView = null
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new tasks, while a capture callback already queued still runs.
        executor.shutdown()
    }

    // Code for starting camera
    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        Log.d("PhotoCaptureActivity", "starting camera")
        // The provider future completes on the main executor, so the binding and seek bar updates
        // below run on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                Log.d("PhotoCaptureActivity", "camera added")
                cameraProvider = cameraProviderFuture.get()
                preview = Preview.Builder().build()
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                preview!!.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                val useCaseGroup = UseCaseGroup.Builder().addUseCase(preview!!)
                    .addUseCase(imageCapture!!).build()
                // FIT_CENTER shows the whole camera frame without cropping, so the shifted
                // neighbour strip lines up with what is actually captured.
                binding.viewFinder.scaleType = PreviewView.ScaleType.FIT_CENTER
                try {
                    // Unbinding everything first lets this method be called again, from the
                    // observer, a result or a permission grant, without binding the use cases
                    // twice.
                    cameraProvider?.unbindAll()
                    val camera = cameraProvider?.bindToLifecycle(
                        this,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        useCaseGroup
                    )
                    cameraInfo = camera?.cameraInfo
                    cameraControl = camera?.cameraControl
                    // The seek bar takes the camera's exposure compensation bounds and current
                    // index, so its progress is an index that setExposureCompensationIndex
                    // accepts.
                    binding.brightness.min = cameraInfo?.exposureState?.exposureCompensationRange?.lower!!
                    binding.brightness.max = cameraInfo?.exposureState?.exposureCompensationRange?.upper!!
                    binding.brightness.progress = cameraInfo?.exposureState?.exposureCompensationIndex!!

                    Log.d("PhotoCaptureActivity", "everything camera bound")
                } catch (exc: Exception) {
                    Log.e("PhotoCaptureActivity", "use case binding failed: " + exc.message)
                }
            } catch (e: ExecutionException) {
                Log.e("PhotoCaptureActivity", "ExecutionException: use case binding failed: " + e.message)
            } catch (e: InterruptedException) {

            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // Only the first grant result is checked before the camera starts.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission request granted", Toast.LENGTH_LONG).show()
                    startCamera()
                } else {
                    Toast.makeText(this, "Permission request denied", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Needs MODEL_ID_KEY in the launching intent, as set by startActivity or restartActivity. It
     * passes the photo paths and their matching location and source lists in the view model's
     * order, then closes this screen.
     */
    fun startAnalysis() {
        Timber.tag("IRS").i("PhotoCaptureActivity: Start Analysis")
        val modelId = intent.getStringExtra(MODEL_ID_KEY)
        IREPlanogramConfirmActivity.startActivity(
            this@IREPhotoCaptureActivity,
            modelId!!,
            viewModel.photoList.toTypedArray(),
            viewModel.latLongCaptureList.toTypedArray(),
            viewModel.latLongCaptureSourceList.toTypedArray()
        )


        finish()
        Timber.tag("IRS").i("PhotoCaptureActivity: Finish Analysis")
    }

    /**
     * Takes the part after the first colon of the document id as a MediaStore image id and looks
     * up its DATA column. It returns an empty string when no row matches and throws when the id
     * has no colon.
     */
    private fun getRealPathFromURI(contentUri: Uri): String {
        val wholeID = DocumentsContract.getDocumentId(contentUri)
        // Split at colon, use second item in the array
        val id = wholeID.split(":").toTypedArray()[1]
        val column = arrayOf(MediaStore.Images.Media.DATA)
        // where id is equal to
        val sel = MediaStore.Images.Media._ID + "=?"
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null
        )
        var filePath = ""
        val columnIndex = cursor!!.getColumnIndex(column[0])
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return filePath
    }

    companion object {
        private const val MODEL_ID_KEY = "MODEL_ID_KEY"

        /**
         * True only when every permission in PERMISSIONS_REQUIRED is granted.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun startActivity(context: Context, planogramId: String) {
            val intent = Intent(context, IREPhotoCaptureActivity::class.java)
            intent.putExtra(MODEL_ID_KEY, planogramId)
            context.startActivity(intent)
        }
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing instance of this screen
         * in the task are cleared when it is relaunched with the new planogram id.
         */
        fun restartActivity(context: Context, planogramId: String) {
            val intent = Intent(context, IREPhotoCaptureActivity::class.java)
            intent.putExtra(MODEL_ID_KEY, planogramId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
