/*
 * Shows a planogram as a layout of product images scaled into a frame, using the planogram passed
 * in the launching Intent or a mock one when none is passed. onCreate resolves the planogram and
 * then waits for the preview frame's layout, since scaling needs its final size. After layout, the
 * frame's size is divided by the planogram's dimensions to get per-axis scale factors. Each shelf
 * placement then becomes an ImageView with scaled size and margins.
 */
package com.norlaro.ire.ui.planograms

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.norlaro.ire.databinding.ActivityIreplanogramPreviewBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.extensions.mapTo
import com.norlaro.ire.extensions.setBitmapFromUrl
import com.norlaro.ire.extensions.toRectF
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.utils.mockPlanogram
import timber.log.Timber

class IREPlanogramPreviewActivity : BaseActivity() {

    private lateinit var binding: ActivityIreplanogramPreviewBinding
    /**
     * Set in onCreate before any preview work reads it.
     */
    lateinit var planogram: Planogram

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mock shows only when no planogram is passed.
        planogram = getPlanogramFromIntent() ?: mockPlanogram
        initListeners()
        setupPlanogramPreview(planogram)
    }

    private fun initListeners() {
        binding.previewButtonStartCapture.setOnClickListener {
            Timber.tag("IRE").i("Start Photo Capture Listener")
        }
    }

    private fun setupPlanogramScale(planogram: Planogram) {

        val viewSourceRect = planogram.dimensions.toRectF()
        val destRect = RectF(0.0f, 0.0f, binding.root.width.toFloat(), binding.root.height.toFloat())
        val matrix = viewSourceRect.mapTo(destRect, Matrix.ScaleToFit.CENTER)
        matrix.mapRect(viewSourceRect)

    }


    private fun setupPlanogramPreview(planogram: Planogram) {
        binding.previewFramePlanogram.apply {
            // Wait for the frame to be laid out so its size is known before scaling
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes this run only once; otherwise every
                        // later relayout would add another full set of image views.
                        v.removeOnLayoutChangeListener(this)

                        setupPlanogramScale(planogram)

                        // Scale is frame pixels per planogram unit on each axis, for example a
                        // 1080-pixel-wide frame and a planogram width of 200 give scaleX 5.4. The
                        // X and Y factors differ when the aspect ratios differ, so the layout
                        // stretches rather than letterboxing.
                        val scaleX = v.width.toFloat() / planogram.dimensions.width
                        val scaleY = v.height.toFloat() / planogram.dimensions.height
                        addProductImagesToPreview(planogram, scaleX, scaleY)
                    }
                })
            } else {
                setupPlanogramScale(planogram)

                // Same computation as the listener path, used when the frame already has its final
                // size.
                val scaleX = binding.previewFramePlanogram.width.toFloat() / planogram.dimensions.width
                val scaleY = binding.previewFramePlanogram.height.toFloat() / planogram.dimensions.height

                addProductImagesToPreview(planogram, scaleX, scaleY)
            }
        }
    }

    /**
     * Every placement on every shelf gets its own view, so a product placed twice shows twice.
     * Each placement's productId must match an entry in planogram.products, or the !! throws a
     * NullPointerException.
     */
    private fun addProductImagesToPreview(planogram: Planogram, scaleX: Double, scaleY: Double) {
        val coordinates = arrayListOf<ProductCoordinate>()
        for (shelf in planogram.shelfs) {
            coordinates.addAll(shelf.products)
        }
        for (coord in coordinates) {
            val prod = planogram.products.firstOrNull {
                it.productId == coord.productId
            }!!
            val imageView = ImageView(this@IREPlanogramPreviewActivity)
            // Product size is scaled like the frame, for example width 30 at scaleX 5.4 becomes
            // 162 pixels, truncated toward zero.
            val params = FrameLayout.LayoutParams(
                (prod.dimensions.width * scaleX).toInt(),
                (prod.dimensions.height * scaleY).toInt()
            )
            // Margins put the image's top-left corner at the scaled coordinate, for example x 50
            // at scaleX 5.4 gives 270 pixels.
            params.leftMargin = (coord.xcoordinate * scaleX).toInt()
            params.topMargin = (coord.ycoordinate * scaleY).toInt()
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Without an image URL the view stays empty but still takes up its slot.
            prod.imageUrl?.let { imageView.setBitmapFromUrl(it) }
            binding.previewFramePlanogram.addView(imageView, params)
        }
    }

    /**
     * binding is lateinit, so this must run before any code touches binding.
     */
    override fun initViewBinding() {
        binding = ActivityIreplanogramPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }

    companion object {
        private const val MC1_PLANOGRAM: String = "MC1_PLANOGRAM_ID"

        /**
         * The planogram travels as a Parcelable extra under the key that getPlanogramFromIntent
         * reads.
         */
        fun startActivity(context: Context, planogram: Planogram) {
            context.startActivity(Intent(context, IREPlanogramPreviewActivity::class.java).apply {
                putExtra(MC1_PLANOGRAM, planogram)
            })
        }
    }

    /**
     * Returns null when the extra is absent, which triggers the mock fallback in onCreate.
     */
    private fun getPlanogramFromIntent(): Planogram? = intent.getParcelableExtra(MC1_PLANOGRAM)
}
