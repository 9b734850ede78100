/*
 * Lets the user request a password reset email. Each keystroke re-checks the address with
 * isItEmail and tints a check icon to match. The button sends the trimmed address to the shared
 * login view model, or shows an inline error if the address is not valid. The outcome comes back
 * through that view model's loginResponse and is shown as a toast. The listeners read the lateinit
 * binding, so setupListeners must run only after initViewBinding has set it.
 */
package com.norlaro.ire.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityIrerecoverPasswordBinding
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen where the user enters an email to recover a password; the address is checked for format
 * as it is typed, and the button asks for the reset email.
 */
class IRERecoverPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityIrerecoverPasswordBinding
    private val viewModel: IRELoginViewModel by viewModel()

    companion object {
        // Starts the screen with no extras, so it needs nothing passed in from the caller.
        fun startActivity(context: Context) {
            val intent = Intent(context, IRERecoverPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    override fun initViewBinding() {
        binding = ActivityIrerecoverPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        // The view model reports the reset request through its login response.
        observe(viewModel.loginResponse) { sent ->
            Toast.makeText(this, if (sent) R.string.msgProfileOperationSuccessful else R.string.msgProfileOperationError, Toast.LENGTH_LONG).show()
        }
    }

    private fun setupListeners(){
        binding.recoveryPassEditTextMail.addTextChangedListener (object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any error left by a rejected click as soon as the user edits the field.
                binding.mailTextInputLayout.error = null
                val isValidMail = isItEmail(s.toString())
                if (isValidMail) {
                    setMailCheckIconColor(binding.recoveryPassEditTextMail, R.color.strong)
                } else
                    setMailCheckIconColor(binding.recoveryPassEditTextMail, R.color.lightGray)
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.recoveryPasswordButton.setOnClickListener {
            val mail = binding.recoveryPassEditTextMail.text.toString().trim()
            if (isItEmail(mail)) viewModel.recoveryMyPassword(mail)
            else binding.mailTextInputLayout.error = getString(R.string.email_error)
        }
    }

    /**
     * The color argument is a color resource id, resolved here with getColor. The check drawable
     * is set on the right side only, so the tint loop ends up tinting just that drawable, since
     * the null slots are skipped.
     */
    private fun setMailCheckIconColor(editTextMail: EditText, color: Int) {
        editTextMail.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(this, R.drawable.ic_baseline_check_circle_gray_24), null)
        for (drawable in editTextMail.compoundDrawables) {
            drawable?.setTint(ContextCompat.getColor(this, color))
        }
    }
    /**
     * The empty check short-circuits, so the email regex never runs on blank input.
     */
    private fun isItEmail(email: String):Boolean{
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
