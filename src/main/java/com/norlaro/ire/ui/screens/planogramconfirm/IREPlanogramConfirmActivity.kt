/*
 * Shows the photos taken for a planogram with the recognized products drawn over them as colored
 * boxes, and lets the user add, relabel, delete and move those boxes before sending the results.
 * onCreate reads the planogram id, photo paths and location lists from the intent, hands them to
 * the view model and starts processing, while LiveData observers update the progress text and
 * redraw the current photo. Result locations are kept in planogram units: factorX and factorY are
 * set each time a photo is drawn and convert screen pixels to planogram units by multiplying, and
 * back by dividing. The first photo index is posted only after the results container is laid out,
 * because drawing needs the image view's size. Long press opens the dialog for a new box, tapping
 * a box opens it for that result, and confirm passes the view model's results to the results
 * screen.
 */
package com.norlaro.ire.ui.screens.planogramconfirm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityPlanogramConfirmBinding
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.helpers.decodeBitmap
import com.norlaro.ire.helpers.mapTo
import com.norlaro.ire.helpers.toRectF
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.results.IREResultsActivity
import com.norlaro.ire.ui.screens.photocapture.IREPhotoCaptureActivity
import com.norlaro.ire.ui.screens.viewmodel.IREPlanogramProcessorViewModel
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class IREPlanogramConfirmActivity : BaseActivity() {
    private lateinit var binding : ActivityPlanogramConfirmBinding

    private val syncController: SyncController by inject()

    private val viewModel: IREPlanogramProcessorViewModel by viewModel()

    /**
     * Palette picked by a product's position in the view model's product list modulo the palette
     * size, so one product keeps the same color on every photo.
     */
    val colors = arrayOf(
        "#9F0000", "#03008B", "#29FFF2", "#006937", "#00FF71", "#FF6B00", "#440070",
        "#8000FF", "#9A006F", "#FF00B8", "#507CFB", "#FBE700", "#12E700", "#FF8989"
    )

    /**
     * Used for any box whose confidence is below the module's detection threshold, ahead of the
     * palette color.
     */
    val colorLowConfidence = "#FF0000"

    /**
     * Optional; when it is null or returns null, the stage key from the view model is shown as it
     * is.
     */
    private var localeAssetListener: StandaLoneModule.LocaleAssetListener? = StandaLoneModule.instance.localeAssetListener

    /**
     * binding is lateinit, so every view access in this class needs this inflation to have run
     * first.
     */
    override fun initViewBinding() {
        binding = ActivityPlanogramConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required; starting without them throws on the non-null assertion, so
        // callers should go through startActivity below.
        val captureList = intent.getStringArrayExtra(PHOTO_PATH)!!
        val planogramId = intent.getStringExtra(MODEL_ID_KEY)!!

        // listas de geolocalização
        val photo_location = intent.extras?.get(PHOTO_LOCATIONS) as Array<String>
        val photo_location_source = intent.extras?.get(PHOTO_LOCATIONS_SOURCE) as Array<String>

        // The location arrays are copied into mutable lists held by the view model.
        viewModel.latLongCaptureList = photo_location.toMutableList()
        viewModel.latLongCaptureSourceList = photo_location_source.toMutableList()

        viewModel.processingStage.observe(this, {
            binding.stageMessage.text = localeAssetListener?.getAsset(it) ?: it
        })

        viewModel.processingProgress.observe(this, {
            // Progress arrives as a fraction and is truncated to a whole percent, e.g. 0.429
            // becomes 42.
            binding.progressBar.progress = (it * 100).toInt()
        })

        // Shared by the two listeners below: the touch listener records each touch point and
        // returns false so the long click still fires, and the long click reads the last recorded
        // point.
        var lastTouchLocation = PointF(0f, 0f)

        binding.resultsView.setOnTouchListener { _, motionEvent ->
            lastTouchLocation = PointF(motionEvent.x, motionEvent.y)
            false
        }

        binding.resultsView.setOnLongClickListener {
            // Half the average size of all edited results, in planogram units, gives the new box's
            // half-extents; averages of 80 and 120 give a box from x-40 to x+40 and y-60 to y+60.
            // With no edited results the averages are NaN and the containment check below fails.
            val width = (viewModel.editedResults!!.map { it.location.width() }.average() / 2).toFloat()
            val height = (viewModel.editedResults!!.map { it.location.height() }.average() / 2).toFloat()

            // The touch point in overlay pixels is scaled to planogram units with the factors set
            // by the photo observer.
            val realX = (lastTouchLocation.x * factorX)
            val realY = (lastTouchLocation.y * factorY)

            val newRectF = RectF(realX - width, realY - height, realX + width, realY + height)

            // The creation dialog opens only for a box fully inside the planogram bounds and on
            // API 24 or higher; the long press is consumed either way.
            if (viewModel.planogram!!.dimensions.toRectF().contains(newRectF) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ) {
                alertDialog(null, newRectF)
            }
            true
        }

        // Runs on every index change: once originalResults exist it swaps the progress view for
        // the results, then redraws the photo and its boxes. Nothing is drawn while planogram is
        // still null.
        viewModel.currentPhotoIndex.observe(this, { index ->
            if (viewModel.originalResults != null) {
                // Prev and next appear only with more than one photo and are not hidden again
                // here.
                if (viewModel.photoList!!.size > 1) {
                    binding.prevButton.visibility = VISIBLE
                    binding.nextButton.visibility = VISIBLE
                }
                binding.progressView.visibility = GONE
                binding.buttonsRow.visibility = VISIBLE
                binding.results.visibility = VISIBLE
            }

            viewModel.planogram?.let { planogram ->
                val planoRect = planogram.dimensions.toRectF()

                val photoPath = viewModel.photoList!![index!!]
                val bitmap = decodeBitmap(photoPath)

                // The bitmap is fitted into the image view's current size, so this needs a
                // laid-out view; that is why index 0 is posted only after layout.
                val dstRect = RectF(
                    0f, 0f,
                    binding.imageView.width.toFloat(), binding.imageView.height.toFloat()
                )

                val imageRect = bitmap.toRectF()
                val matrix = imageRect.mapTo(dstRect, Matrix.ScaleToFit.CENTER)
                // mapRect rewrites imageRect in place to the fitted display rectangle; a 4000x3000
                // bitmap in a 1000x1000 view becomes 1000x750.
                matrix.mapRect(imageRect)

                binding.imageView.setImageBitmap(bitmap)

                // Planogram units per displayed pixel; a 2000-wide planogram shown 1000 pixels
                // wide gives factorX 2.
                factorX = planoRect.width() / imageRect.width()
                factorY = planoRect.height() / imageRect.height()

                // The overlay gets exactly the fitted image's size and is centered, so box margins
                // are measured from the image's top-left corner.
                val imageParams = FrameLayout.LayoutParams(imageRect.width().toInt(), imageRect.height().toInt())

                imageParams.gravity = Gravity.CENTER
                binding.resultsView.layoutParams = imageParams

                // Boxes from the previous photo are cleared, and only this photo's results not
                // marked deleted are redrawn.
                binding.resultsView.removeAllViews()

                viewModel.editedResults?.filter { it.photoIndex == index && it.editType != EditType.delete }
                    ?.forEach { recognition ->
                        addResult(recognition)
                    }

                Timber.tag("IRS").i("EDITED RESULTS:")
                // distinctBy logs one line per product id, so several boxes of one product on this
                // photo log once.
                viewModel.editedResults?.distinctBy { it.id }
                    ?.filter { it.photoIndex == index && it.editType != EditType.delete }?.forEach { r ->
                        Timber.tag("IRS").i("    PhotoIndex " + r.photoIndex + ": Product (id: " +  r.id + " - Title: " + r.title + ")")
                    }
            }
        })

        // Show the first photo once the results container has been laid out
        if(ViewCompat.isLaidOut(binding.results) && !binding.results.isLayoutRequested) {
            // Already laid out, so the first photo can be shown straight away.
            Timber.tag("IRS").i("PlanogramConfirm: doOnLayout")
            viewModel.currentPhotoIndex.postValue(0)
        }
        else {
            // The listener removes itself on the first call so later relayouts don't jump back to
            // the first photo.
            binding.results.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    Timber.tag("IRS").i("PlanogramConfirm: doOnLayout")
                    viewModel.currentPhotoIndex.postValue(0)
                }
            })
        }

        // Processing of the captured photos starts after all observers are attached, and its
        // results reach the screen through them.
        viewModel.process(planogramId, captureList.toList())

        binding.prevButton.setOnClickListener {
            // The index is only changed inside 0 and the last photo; setting value on the main
            // thread triggers the observer's redraw.
            val curr = viewModel.currentPhotoIndex.value!!
            if (curr > 0) {
                viewModel.currentPhotoIndex.value = curr - 1
            }
        }

        binding.nextButton.setOnClickListener {
            val curr = viewModel.currentPhotoIndex.value!!
            if (curr < viewModel.photoList!!.size - 1) {
                viewModel.currentPhotoIndex.value = curr + 1
            }
        }

        binding.captureAgain.setOnClickListener {
            IREPhotoCaptureActivity.startActivity(this, planogramId)
        }

        binding.confirmButton.setOnClickListener {
            Timber.tag("IRS").i("Send results started")
            sendResults()
        }

        binding.seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                // The seek progress is used directly as the zoom scale; a null SeekBar falls back
                // to 0.1.
                binding.zoomConfirm.setScale(seek?.progress?.toFloat() ?: 0.1F)
                binding.zoomConfirm.applyScaleAndTranslation()
                // The pan arrows show only while the zoom progress is above 1.
                binding.buttonsContainer.visibility = if(binding.seekBar.progress <= 1) View.GONE else View.VISIBLE
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }

        })

        // Each arrow shifts the zoomed content 100 pixels the opposite way, so the left arrow
        // moves the content right and reveals more of its left side.
        binding.leftButton.setOnClickListener { binding.zoomConfirm.child().translationX += 100 }
        binding.rightButton.setOnClickListener { binding.zoomConfirm.child().translationX -= 100 }
        binding.upButton.setOnClickListener { binding.zoomConfirm.child().translationY += 100 }
        binding.downButton.setOnClickListener { binding.zoomConfirm.child().translationY -= 100 }
    }

    /**
     * All observers are registered in onCreate instead.
     */
    override fun observeViewModel() {

    }

    /**
     * Takes the final results from the view model and opens the results screen with them.
     */
    private fun sendResults() {
        val results = viewModel.sendResults(this)
        IREResultsActivity.startActivity(this, results)
    }

    /**
     * Set by the photo observer; both box drawing and drag saving rely on these, so boxes added
     * before a photo is drawn would divide by zero.
     */
    var factorX: Float = 0f
    var factorY: Float = 0f
    /**
     * Grab point inside a box, set on ACTION_DOWN and cleared on ACTION_UP; one field is shared by
     * all boxes and dragging happens only while it is set.
     */
    var touchResultLocation: PointF? = null

    /**
     * Opens the product picker either for an existing box, whose view carries its EditedResult as
     * tag, or for a new rectangle from a long press. Delete is offered only for an existing box,
     * and the positive button edits or creates.
     */
    fun alertDialog(view: View?, newLocation: RectF?) { // A View is passed because it references an edited result if it's not new location (null)
        val editedResult = view?.tag as EditedResult?

        var prodBeingEdited: ProductInfo? = null
        // The preselected product is the one whose productId matches the edited result's id.
        if (editedResult != null) {
            prodBeingEdited = viewModel.products!!.firstOrNull { prodInfo ->
                prodInfo.productId == editedResult.id
            }
        }

        var isNoise: Boolean = false

        val title = getString(R.string.ire_planogramconfirm_dialog_title)
        val dialog =
            IREPlanogramConfirmDialog(
                this
            )
        var products: MutableList<ProductInfo> = mutableListOf()
        var competitorProducts: MutableList<ProductInfo> = mutableListOf()

        val currentConfidenceList = editedResult?.confidenceList

        // An existing result with a confidence list shows only the products in that list. The
        // confidence is written onto the shared ProductInfo objects, so it stays on them after the
        // dialog.
        if(prodBeingEdited != null && currentConfidenceList != null && currentConfidenceList.count() > 0){

            currentConfidenceList.forEach { object_rec ->
                val listedProduct = viewModel.products!!.firstOrNull { it.productId == object_rec.title }
                listedProduct?.apply {
                    confidence = object_rec.confidence
                }
                if(listedProduct?.isCompetitor == true)
                {
                    competitorProducts.add(listedProduct)
                }else{
                    // Own products named [NOISE] are left out of this filtered list.
                    if(listedProduct != null && listedProduct.name != "[NOISE]"){
                        products.add(listedProduct)
                    }
                }
            }

        }else{
            // Without a confidence list, own and competitor products are taken from the full
            // product list.
            products = viewModel.products!!.filter { true != it.isCompetitor }.toMutableList()
            competitorProducts = viewModel.products!!.filter { false != it.isCompetitor }.toMutableList()
        }

        // Competitors are appended after own products, so their block starts at products.size -
        // competitorProducts.size.
        products.addAll(competitorProducts)

        dialog.setTitle(title)

        // With competitors, the multiple-choice picker also gets the index where the competitor
        // block begins; without them a single-choice list is used. Preselection is -1 when no
        // product is being edited.
        if (competitorProducts.size > 0)
        {
            dialog.setMultipleChoiceItems(products.map {
                ProductPickerItem(it.name, it.imageUrl)
            }.toTypedArray<ProductPickerItem?>(), prodBeingEdited?.let { products.indexOf(it) } ?: -1, products.size - competitorProducts.size) { dialogInterface,
                                                                                                                                                                                                                        which ->

                                                                                                                                                // The last choice decides: the noise entry flags the result as noise.
                                                                                                                                                isNoise = products[which].name == "[NOISE]"
                                                                                                                                                prodBeingEdited = products[which]

                                                                                                                                            }
        }else{
            dialog.setSingleChoiceItems(products.map {
                ProductPickerItem(it.name, it.imageUrl)
            }.toTypedArray<ProductPickerItem?>(), prodBeingEdited?.let { products.indexOf(it) } ?: -1) { dialogInterface,
                                                                                                                           which ->

                                                                                                    isNoise = products[which].name == "[NOISE]"
                                                                                                    prodBeingEdited = products[which]

                                                                                                }
        }

        val deleteButton = getString(R.string.ire_planogramconfirm_dialog_delete)
        val changeNameButton = getString(R.string.ire_planogramconfirm_dialog_change)
        val createNewButton = getString(R.string.ire_planogramconfirm_dialog_create)
        val cancelButton = getString(R.string.irs_planogramconfirm_dialog_cancel)

        if (view != null) {
            // A deleted result stays in the list as a copy marked delete, which the photo
            // observer's filter skips when drawing.
            dialog.setNeutralButton(deleteButton) { dialog, which ->
                binding.resultsView.removeView(view)

                viewModel.editedResults!!.remove(editedResult!!)
                val deletedResult = editedResult.copy(editType = EditType.delete)
                viewModel.editedResults!!.add(deletedResult)
                viewModel.recalculateCountings()
            }
        }

        dialog.setPositiveButton(if (view != null) changeNameButton else createNewButton) { dialog, which ->
            if (editedResult != null && prodBeingEdited != null) {
                // The old box and entry are replaced by a copy with the chosen product.
                // originalRecognition keeps the first recognized id across edits: A relabeled to B
                // then C still records A.
                binding.resultsView.removeView(view)

                viewModel.editedResults!!.remove(editedResult)
                val originalRecognition = editedResult.originalRecognition ?: editedResult.id
                val newEditedResult = editedResult.copy(
                    id = prodBeingEdited!!.productId,
                    title = prodBeingEdited!!.name,
                    confidence = prodBeingEdited!!.confidence!!,
                    isNoise = isNoise,
                    isUserEdit = true,
                    originalRecognition = originalRecognition,
                    editType = EditType.edit,
                    confidenceList = editedResult.confidenceList
                )
                viewModel.editedResults!!.add(newEditedResult)
                addResult(newEditedResult)
                viewModel.recalculateCountings()
            } else if (prodBeingEdited != null) {
                // A new box reuses the confidence list of the first existing result with the same
                // product id, if any, and gets confidence 1 on the current photo.
                val sameProductResult = viewModel.editedResults!!.firstOrNull { it.id == prodBeingEdited!!.productId }
                val previousConfidenceList = sameProductResult?.confidenceList

                val newEditedResult = EditedResult(
                    id = prodBeingEdited!!.productId,
                    title = prodBeingEdited!!.name,
                    confidence = 1f,
                    location = newLocation!!,
                    photoIndex = viewModel.currentPhotoIndex.value!!,
                    isNoise = isNoise,
                    isUserEdit = true,
                    editType = EditType.new,
                    confidenceList = previousConfidenceList
                )

                viewModel.editedResults!!.add(newEditedResult)
                viewModel.recalculateCountings()
                addResult(newEditedResult)
            }
        }

        // Cancel closes the dialog and changes nothing.
        dialog.setNegativeButton(cancelButton) { dialog, which ->

        }

        dialog.create().show()
    }

    /**
     * Draws one result as a half-transparent bordered view, placing it by dividing planogram
     * coordinates by the factors, and wires tap-to-edit and drag-to-move.
     */
    fun addResult(editedResult: EditedResult) {
        var startClickTime = 0L

        // Presses longer than 200 ms drag the box and store its new location; shorter ones count as a click
        val touchListener = View.OnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The grab point is in the box's own coordinates, and the press start time
                    // decides between drag and click on release.
                    touchResultLocation = PointF(event.x, event.y)
                    startClickTime = Calendar.getInstance().timeInMillis
                }
                MotionEvent.ACTION_UP -> {
                    touchResultLocation = null
                    if (Calendar.getInstance().timeInMillis - startClickTime > 200) {
                        // The saved rectangle converts the view's position back to planogram
                        // units, e.g. view.x 150 with factorX 2 stores left 300. The tag is
                        // replaced too, so the next drag or dialog finds the moved entry.
                        val draggedResult = view.tag as EditedResult
                        viewModel.editedResults!!.remove(draggedResult)

                        val newEditedResult = draggedResult.copy(
                            location = RectF(
                                view.x * factorX,
                                view.y * factorY,
                                (view.x + view.width) * factorX,
                                (view.y + view.height) * factorY
                            )
                        )
                        view.tag = newEditedResult

                        viewModel.editedResults!!.add(newEditedResult)
                    } else {
                        // This listener consumes the events itself, so short presses must call
                        // performClick to reach the click listener and open the dialog.
                        view.performClick()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if(touchResultLocation != null) {
                        val newLocation = RectF(
                            view.x * factorX,
                            view.y * factorY,
                            (view.x + view.width) * factorX,
                            (view.y + view.height) * factorY
                        )

                        // event.x is relative to the box, which moves with the finger, so each
                        // move shifts the box by the finger's offset from the grab point.
                        view.x -= touchResultLocation!!.x - event.x
                        view.y -= touchResultLocation!!.y - event.y
                    }
                }
                else -> return@OnTouchListener false
            }
            return@OnTouchListener true
        }

        val clickListener = View.OnClickListener { view ->
            alertDialog(view, null)
        }

        // The palette index is the planogram product's position in viewModel.products, found by
        // equality; -1 falls back to Color.RED.
        val planogramProduct = viewModel.planogram!!.products.firstOrNull { it.productId == editedResult.id }
        val productIndex = planogramProduct?.let { viewModel.products!!.indexOf(it) } ?: -1

        // Low confidence wins over the palette; otherwise a product at index 15 wraps to
        // colors[1].
        val color = if(editedResult.confidence < StandaLoneModule.instance.detectionThreshold)
            Color.parseColor(colorLowConfidence)
        else if (productIndex >= 0) Color.parseColor(colors[productIndex % colors.size])
        else Color.RED

        // Planogram units back to overlay pixels; left 300 with factorX 2 gives a 150-pixel
        // margin.
        val width = (editedResult.location.width() / factorX)
        val height = (editedResult.location.height() / factorY)
        val left = (editedResult.location.left / factorX)
        val top = (editedResult.location.top / factorY)

        var drawable: Drawable? = null

        val isCompetitor = viewModel.planogram?.products?.firstOrNull { it.productId == editedResult.id }?.isCompetitor

        // Competitors use a separate border drawable; mutate() lets each box's color filter apply
        // to its own drawable only.
        if(isCompetitor != null && isCompetitor == true){
            drawable = getDrawable(R.drawable.competitor_recognition_border)
            drawable?.mutate()
            drawable?.setColorFilter(color, PorterDuff.Mode.DST_OVER)
        }else{
            drawable = getDrawable(R.drawable.recognition_border) as GradientDrawable
            drawable.mutate()
            drawable.setColorFilter(color, PorterDuff.Mode.DST_OVER)
        }

        val resultView = View(this)
        resultView.background  = drawable
        // The tag tells the dialog and the drag handler which entry in editedResults this box
        // stands for.
        resultView.tag = editedResult
        resultView.alpha = 0.5F

        val params = FrameLayout.LayoutParams(width.toInt(), height.toInt())
        params.leftMargin = left.toInt()
        params.topMargin = top.toInt()
        resultView.layoutParams = params

        resultView.setOnClickListener(clickListener)
        resultView.setOnTouchListener(touchListener)

        binding.resultsView.addView(resultView)

        Timber.tag("IRS").i("Adding result: " + editedResult)
    }

    companion object {
        private const val MODEL_ID_KEY = "MODEL_ID_KEY"
        private const val PHOTO_PATH = "PHOTO_PATH"
        private const val PHOTO_LOCATIONS = "PHOTO_LOCATIONS"
        private const val PHOTO_LOCATIONS_SOURCE = "PHOTO_LOCATIONS_SOURCE"

        /**
         * Puts in all four extras that onCreate reads back, under the same keys.
         */
        fun startActivity(context: Context, planogramId: String, photoAbsolutePathArray: Array<String>, photoLocations: Array<String>, photoLocationsSource: Array<String>) {
            val intent = Intent(context, IREPlanogramConfirmActivity::class.java)
            intent.putExtra(MODEL_ID_KEY, planogramId)
            intent.putExtra(PHOTO_PATH, photoAbsolutePathArray)
            intent.putExtra(PHOTO_LOCATIONS, photoLocations)
            intent.putExtra(PHOTO_LOCATIONS_SOURCE, photoLocationsSource)
            context.startActivity(intent)
        }
    }
}
