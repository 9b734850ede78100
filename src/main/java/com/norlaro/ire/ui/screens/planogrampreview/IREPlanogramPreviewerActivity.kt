/*
 * Shows a planogram passed in the launching intent as a scaled layout of product images, with a
 * button that starts photo capture for it. onCreate reads the planogram from the intent, wires the
 * capture button, then builds the preview. The preview needs the frame's measured size, so it runs
 * at once if the frame is already laid out, or otherwise waits for the next layout. Each placed
 * product becomes an ImageView whose size and margins are its planogram dimensions and coordinates
 * multiplied by frame-to-planogram ratios.
 */
package com.norlaro.ire.ui.screens.planogrampreview

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.norlaro.ire.databinding.ActivityIreplanogramPreviewBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.extensions.mapTo
import com.norlaro.ire.extensions.setBitmapFromUrl
import com.norlaro.ire.extensions.toRectF
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.screens.photocapture.IREPhotoCaptureActivity
import timber.log.Timber

class IREPlanogramPreviewerActivity : BaseActivity() {

    private lateinit var binding: ActivityIreplanogramPreviewBinding

    /**
     * Set only from the intent extra; if the extra is missing it stays uninitialised, and the
     * first read in onCreate throws.
     */
    lateinit var planogram: Planogram

    override fun initViewBinding() {
        binding = ActivityIreplanogramPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPlanogramFromIntent()?.let {
            planogram = it
        }

        initListeners()

        setupPlanogramPreview(planogram)
    }

    private fun setupPlanogramPreview(planogram: Planogram) {
        val view = binding.previewFramePlanogram

        // Before layout the frame's width and height are zero, so both factors would be zero and
        // every product view would collapse to nothing.
        if(view.isLaidOut && !view.isLayoutRequested) {
            setupPlanogramScale(planogram)

            val widthFactor = (view.width).toFloat() / planogram.dimensions.width
            val heightFactor = (view.height).toFloat() / planogram.dimensions.height

            addProductImagesToPreview(planogram, widthFactor.toDouble(), heightFactor.toDouble())
        }
        else {
            view.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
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
                    // Removing itself first makes the setup run once; otherwise each later layout
                    // pass would add another full set of images.
                    view.removeOnLayoutChangeListener(this)

                    setupPlanogramScale(planogram)

                    val widthFactor = (view.width.toFloat() / planogram.dimensions.width).toDouble()
                    val heightFactor = (view.height.toFloat() / planogram.dimensions.height).toDouble()

                    addProductImagesToPreview(planogram, widthFactor, heightFactor)
                }
            })
        }
    }

    private fun addProductImagesToPreview(
        planogram: Planogram,
        widthFactor: Double,
        heightFactor: Double
    ) {
        // Example: a 1000 px wide frame over a planogram 200 units wide gives widthFactor 5, so a
        // product 30 units wide at x 40 becomes a 150 px wide view with a 200 px left margin.
        // Heights use heightFactor the same way, so the aspect ratio holds only when both factors
        // match. Every shelf entry's productId must match a product in the list, or the lookup
        // throws NullPointerException.
        planogram.shelfs.flatMap { shelf -> shelf.products }.forEach { coordinate ->
            val product = planogram.products.find { it.productId == coordinate.productId }!!
            val productImageView = ImageView(this)
            val layoutParams = FrameLayout.LayoutParams(
                (product.dimensions.width * widthFactor).toInt(),
                (product.dimensions.height * heightFactor).toInt(),
            ).apply {
                this.leftMargin = (coordinate.xcoordinate * widthFactor).toInt()
                this.topMargin = (coordinate.ycoordinate * heightFactor).toInt()
            }
            productImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // A product without an image URL still gets a sized, empty view.
            product.imageUrl?.also {
                productImageView.setBitmapFromUrl(it)
            }
            binding.previewFramePlanogram.addView(productImageView, layoutParams)
        }
    }

    private fun setupPlanogramScale(planogram: Planogram) {
        val src = planogram.dimensions.toRectF()

        val dst = RectF(0f, 0f, binding.root.width.toFloat(), binding.root.height.toFloat())

        val matrix = src.mapTo(dst, Matrix.ScaleToFit.CENTER)

        matrix.mapRect(src)
    }

    private fun initListeners() {
        binding.previewButtonStartCapture.setOnClickListener {
            IREPhotoCaptureActivity.startActivity(this@IREPlanogramPreviewerActivity, planogram.planogramId)
            Timber.tag("IRE").i("Start Photo Capture Listener")
        }
    }

    private fun getPlanogramFromIntent(): Planogram? {
        return intent.getParcelableExtra(MC1_PLANOGRAM)
    }

    companion object {
        private const val MC1_PLANOGRAM = "MC1_PLANOGRAM"
        private const val MODEL_ID_KEY = "MODEL_ID_KEY"

        /**
         * Packs the planogram under the key that getPlanogramFromIntent reads, so launching
         * through here meets onCreate's need for that extra.
         */
        fun startActivity(context: Context, mc1Planogram: Planogram) {
            val intent = Intent(context, IREPlanogramPreviewerActivity::class.java).apply {
                putExtra(MC1_PLANOGRAM, mc1Planogram)
            }
            context.startActivity(intent)
        }
    }
}
