/*
 * Runs the login screen: it checks the typed email and password, starts sign-in through the view
 * model, then fetches a token, stores it and opens the sync screen. A click on the button calls
 * loginAuth, and its result arrives through loginResponse. A true result leads to getToken, whose
 * value arrives through tokenResponse and reaches handlerToken. The progress bar is shown on a
 * valid click and hidden either on a false result or once the token is handled.
 */
package com.norlaro.ire.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityIreloginBinding
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.settings.IRESettingsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IRELoginActivity : BaseActivity() {

    private lateinit var binding: ActivityIreloginBinding
    private val loginViewModel: IRELoginViewModel by viewModel()

    /**
     * Must run before setupListeners, because binding is lateinit and every listener reaches views
     * through it.
     */
    override fun initViewBinding() {
        binding = ActivityIreloginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    // Observe and respond to live data changes
    override fun observeViewModel() {
        // loginResponse can carry false from a failed sign-in or from a failed token fetch, so
        // handleLogin covers both cases.
        observe(this, loginViewModel.loginResponse) { isLoginSuccessful ->
            handleLogin(isLoginSuccessful)
        }

        observe(this, loginViewModel.tokenResponse) { token ->
            handlerToken(token)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupListeners()
    }

    // Set up UI listeners
    private fun setupListeners() {
        with(binding) {
            loginEditTextUsername.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only clears the error once the field has text, and emptying the field again
                    // does not bring the error back, since checks happen only on click.
                    if (s!!.isNotEmpty()) {
                        mailTextInputLayout.error = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            loginEditTextPassword.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s!!.isNotEmpty()) {
                        passwordTextInputLayout.error = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            loginButtonAuthenticate.setOnClickListener {
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and
                // shows the email error.
                val email = loginEditTextUsername.text.toString().trim()
                val pass = loginEditTextPassword.text.toString().trim()

                // The email is checked first, and each check returns early, so when both fields
                // are empty only the email error is shown.
                if (TextUtils.isEmpty(email)) {
                    mailTextInputLayout.error = getString(R.string.email_error)
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(pass)) {
                    passwordTextInputLayout.error = getString(R.string.pass_error)
                    return@setOnClickListener
                }

                // The progress bar is shown before the asynchronous call, and handleLogin or
                // handlerToken hides it again.
                progressBar.visibility = View.VISIBLE
                loginViewModel.loginAuth(email, pass)
            }

            loginForgotPassword.setOnClickListener {
                IRERecoverPasswordActivity.startActivity(this@IRELoginActivity)
            }

            // Returning true consumes the long press, so a plain click on the title still does
            // nothing.
            titleLogin.setOnLongClickListener{
                IRESettingsActivity.startActivity(this@IRELoginActivity)
                true
            }
        }
    }

    // Handle the login response
    private fun handleLogin(loginStatus: Boolean) {
        /*User is authenticated and they can continue*/
        if (loginStatus) {
            // A successful sign-in does not navigate yet; the next step waits for the token
            // through tokenResponse.
            loginViewModel.getToken()
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handlerToken(token: String) {
        // Save token
        StandaLoneModule.instance.setUserToken(this, token)

        binding.progressBar.visibility = View.INVISIBLE
        StandaLoneModule.instance.launchSyncActivity(this)
        // Finishing removes the login screen, so Back from the sync screen does not return here.
        finish()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, IRELoginActivity::class.java)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, flags: Int) {
            val intent = Intent(context, IRELoginActivity::class.java).apply {
                // This replaces every flag on the new Intent with the caller's value.
                this.flags = flags
            }
            context.startActivity(intent)
        }
    }
}
