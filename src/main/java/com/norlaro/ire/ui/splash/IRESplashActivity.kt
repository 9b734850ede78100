/*
 * Shows a splash image fading in, then routes the user by authorization state. The fade's end asks
 * the view model to check; its authorized LiveData is observed here, and its value opens either
 * the planograms screen or the login screen and then closes this task's activities.
 */
package com.norlaro.ire.ui.splash

import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.norlaro.ire.databinding.ActivityIresplashBinding
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.login.IRELoginActivity
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class IRESplashActivity : BaseActivity(), Animation.AnimationListener {

    private val viewModel: IRESplashViewModel by viewModel()
    private lateinit var binding: ActivityIresplashBinding

    override fun initViewBinding() {
        binding = ActivityIresplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be inflated here, because animateImage reads the lateinit field.
        animateImage()
    }

    private fun check() {
        viewModel.checkIfUserIsAuthorized()
    }

    private fun animateImage() {
        //image animation
        val animation = AlphaAnimation(
            0.1f,
            1.0f
        )
        animation.duration = 2800L
        animation.startOffset = 0L
        // Keeps the image at full opacity after the 2800 ms fade from 0.1 instead of snapping back
        // to its start alpha.
        animation.fillAfter = true
        animation.setAnimationListener(this)

        binding.image.animation = animation
    }

    override fun observeViewModel() {
        observe(this, viewModel.authorized, ::handlerAuthorized)
    }

    override fun onAnimationStart(animation: Animation?) {
        Timber.tag("IRE").i("onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The authorization check starts only once the fade has finished, so routing waits at
        // least 2.8 s plus the view model's delay.
        check()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        Timber.tag("IRE").i("onAnimationRepeat")
    }

    @Suppress("MoveLambdaOutsideParentheses")
    internal fun handlerAuthorized(authorized: Boolean) {

        if (authorized) goToPlanograms() else goToLogin()
        // Finishing the affinity takes the splash off the back stack behind the screen just
        // started.
        finishAffinity()
    }

    private fun goToPlanograms() = IREPlanogramsActivity.startAcitivity(this)

    private fun goToLogin() = IRELoginActivity.startActivity(this)

}
