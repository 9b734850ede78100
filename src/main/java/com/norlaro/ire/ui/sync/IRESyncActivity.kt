/*
 * Runs a sync behind a full-screen Lottie animation and hands the fetched planograms to the
 * planograms screen. onCreate starts the view model's sync, and syncLiveData feeds
 * handlePlanogramsList. On success that stores the data and swaps in a one-shot done animation; on
 * error it hides the animation and shows an error text plus a toast. Navigation happens in
 * onAnimationEnd, which does nothing until mPlanograms has been set.
 */
package com.norlaro.ire.ui.sync

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.norlaro.ire.R
import com.norlaro.ire.data.Resource
import com.norlaro.ire.databinding.ActivityIresyncBinding
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.extensions.fadeVisibility
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.extensions.showToast
import com.norlaro.ire.extensions.toInvisible
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import com.norlaro.ire.utils.SingleEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class IRESyncActivity : BaseActivity(), Animator.AnimatorListener {

    private val viewModel: IRESyncViewModel by viewModel()
    private lateinit var binding: ActivityIresyncBinding

    /**
     * Null until a successful sync, and it serves as the flag that lets an animation end navigate.
     */
    private var mPlanograms: Planograms? = null

    override fun initViewBinding() {
        binding = ActivityIresyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupListeners()
        viewModel.sync()
    }

    private fun setupUI() {
        supportActionBar?.hide()

        // If no controller is available, the status bar stays visible and setup stops here.
        val windowInsetsController = WindowCompat
            .getInsetsController(window, window.decorView) ?: return;

        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    private fun setupListeners() {
        // An animation end navigates away once done() has stored the planograms.
        binding.animationView.addAnimatorListener(this)
    }

    /**
     * Sync View
     */
    override fun onAnimationStart(animation: Animator?) {
        Timber.tag("LOTTIE SYNC").i("onAnimationStart");
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The loading animation can end before done() has stored the planograms; the done
        // animation ends later and navigates.
        if (mPlanograms == null) return

        // lifecycleScope cancels the delay and the navigation if the activity is destroyed first.
        lifecycleScope.launch {
            binding.feedbackTextView.fadeVisibility(View.VISIBLE, 300L)
            binding.feedbackTextView.text = getString(R.string.sync_feedback_message)
            delay(1000L)
            // The list is converted to an array so it can go into the intent as an array extra
            // under EXTRA_ITEMS.
            val planogramArray = mPlanograms?.planograms!!.toTypedArray()
            val intent = Intent(this@IRESyncActivity, IREPlanogramsActivity::class.java)
            intent.putExtra(EXTRA_ITEMS, planogramArray)
            // NEW_TASK with CLEAR_TASK discards the current task, so going back from the
            // planograms screen does not return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        Timber.tag("LOTTIE SYNC").i("onAnimationEnd");
    }

    override fun onAnimationRepeat(animation: Animator?) {}

    private fun showLoadingView() {
        Timber.tag("IRE").i("Start")
    }

    private fun done(planograms: Planograms) {

        mPlanograms = planograms

        // Stops the current loading animation before the done animation replaces it on the same
        // view.
        binding.animationView.pauseAnimation()
        binding.feedbackTextView.fadeVisibility(View.GONE, 200L)

        with(binding.animationView) {
            setAnimation(R.raw.layer_done_gray)
            // repeatCount 0 plays the done animation once, so its single end event triggers
            // navigation.
            repeatCount = 0
            playAnimation()
        }
    }

    private fun stop() {
        // mPlanograms stays null on this path, so any later animation end returns early and the
        // screen stays on the error text.
        binding.animationView.pauseAnimation()
        binding.animationView.toInvisible()
        binding.feedbackTextView.text = getString(R.string.syn_feedback_error)
    }

    @Suppress("MoveLambdaOutsideParentheses")
    internal fun handlePlanogramsList(status: Resource<Planograms>) {

        // A Success with null data does nothing, which leaves the loading animation running.
        // DataError reports its errorCode and Exception its message through the view model's toast
        // event, each only when non-null.
        if (status is Resource.Loading) showLoadingView()
        else if (status is Resource.Success) status.data?.let { done(it) }
        else if (status is Resource.DataError) {
            stop()
            status.errorCode?.let { viewModel.showToastMessage(it) }
        } else if (status is Resource.Exception) {
            stop()
            status.message?.let { viewModel.showToastMessage(it) }
        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this@IRESyncActivity, event, Toast.LENGTH_LONG)
    }

    override fun observeViewModel() {
        observe(this, viewModel.syncLiveData, ::handlePlanogramsList)
        observeToast(viewModel.showToast)
    }

    companion object {
        /**
         * Extra key under which onAnimationEnd stores the planogram array.
         */
        val EXTRA_ITEMS = "KEY"

        fun startActivity(context: Context) {
            val intent = Intent(context, IRESyncActivity::class.java)
            context.startActivity(intent)
        }
    }
}
