/*
 * Lets a user type a new password twice and submit it as a password change. Each keystroke in
 * either field rates the typed text with PasswordStrengthCalculator and recolors that field's end
 * icon and the shared changeButtonPassword. It then compares the two fields and may recolor the
 * confirmation field and that button red. The authenticate button runs its checks in order, and
 * only when all pass does it show the progress bar and hand the password to
 * IREChangePasswordViewModel. The view model's LiveData result, observed in observeViewModel,
 * comes back through handleChangePasswordResponse, which hides the progress bar and either opens
 * IRESyncActivity or shows a toast.
 */
package com.norlaro.ire.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityIrechangePasswordBinding
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.sync.IRESyncActivity
import com.norlaro.ire.utils.DialogUtil
import com.norlaro.ire.utils.PasswordStrengthCalculator
import com.norlaro.ire.utils.StrengthLevel

import org.koin.androidx.viewmodel.ext.android.viewModel

class IREChangePasswordActivity : BaseActivity() {

    companion object {

        /**
         * Start [IREChangePasswordActivity].
         */
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(context, IREChangePasswordActivity::class.java)
            )
        }
    }

    /**
     * Every view access goes through this lateinit binding, so initViewBinding must assign it
     * before setupListeners or any handler touches a view.
     */
    private lateinit var binding: ActivityIrechangePasswordBinding

    /**
     * Resolved through Koin's viewModel delegate, so the same instance and its
     * changePasswordResponse survive configuration changes.
     */
    private val ireChangePasswordViewModel: IREChangePasswordViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupListeners reads binding, so initViewBinding must already have run by this point,
        // otherwise reading the unassigned lateinit property throws
        // UninitializedPropertyAccessException.
        setupListeners()
    }

    /**
     * Setup listeners for the password fields and the
     * [com.norlaro.ire.R.id.login_button_authenticate] button.
     */
    private fun setupListeners() {
        binding.loginEditTextNewPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any error set by the authenticate button as soon as the user edits this
                // field again.
                binding.newPasswordTextInputLayout.error = null
                // The `!!` throws if the calculator yields a null level. The strength step paints
                // this field and the button first, so the match check that follows can overwrite
                // the button with the red mismatch state.
                passwordStrengthLevel(
                    PasswordStrengthCalculator().passwordTextStrength(text).value!!,
                    binding.loginEditTextNewPassword
                )
                isPasswordMatching(
                    binding.loginEditTextNewPassword.text.toString(),
                    binding.loginEditTextConfirmPassword.text.toString()
                )
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Mirrors the new-password watcher but rates and paints the confirmation field; both
        // watchers rerun the match check because editing either side can change the result.
        binding.loginEditTextConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.confirmPasswordTextInputLayout.error = null
                passwordStrengthLevel(
                    PasswordStrengthCalculator().passwordTextStrength(text).value!!,
                    binding.loginEditTextConfirmPassword
                )
                isPasswordMatching(
                    binding.loginEditTextNewPassword.text.toString(),
                    binding.loginEditTextConfirmPassword.text.toString()
                )
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.loginButtonAuthenticate.setOnClickListener { view ->
            val newPassword = binding.loginEditTextNewPassword.text.toString()
            val confirmPassword = binding.loginEditTextConfirmPassword.text.toString()
            // Branches are checked top to bottom and only the first failing one reports, e.g. with
            // both fields empty only the new-password error appears.
            when {
                TextUtils.isEmpty(newPassword) -> {
                    binding.newPasswordTextInputLayout.error =
                        getString(R.string.new_password_error)
                }
                TextUtils.isEmpty(confirmPassword) -> {
                    binding.confirmPasswordTextInputLayout.error =
                        getString(R.string.confirm_password_error)
                }
                // Plain string equality, so a confirmation that differs only in case or in a
                // trailing space is rejected here.
                newPassword != confirmPassword -> {
                    showSnackBar(
                        getString(R.string.password_error_wrong),
                        view, resources.getColor(R.color.red_password)
                    )
                }
                // Reached only with equal, non-empty texts; the comparison with false is written
                // out because validatePassword is declared as Boolean?.
                validatePassword(newPassword, confirmPassword) == false -> {
                    showSnackBar(
                        getString(R.string.subTitleChangePassword),
                        view, resources.getColor(R.color.medium)
                    )
                }
                else -> {
                    // The progress bar is hidden again in handleChangePasswordResponse, whichever
                    // way the request ends.
                    binding.progressBar.visibility = View.VISIBLE
                    // confirmPassword equals newPassword at this point, so either value sends the
                    // same text.
                    ireChangePasswordViewModel.changePassword(confirmPassword)
                }
            }
        }
    }


    /**
     * Show snack bar with defined message and color.
     *
     * @param msg   Message to show
     * @param view  Current activity view
     * @param color Snack bar background color
     */
    @Suppress("SameParameterValue")
    private fun showSnackBar(msg: String, view: View, color: Int) {
        // The duration is fixed at LENGTH_LONG for every snack bar shown from this screen.
        DialogUtil.showSnackBar(msg, color, view, Snackbar.LENGTH_LONG)
    }


    /**
     * Check if both passwords have the same strength level based on
     * password calculator.
     *
     * @return <code>true</code> both passwords are weak or both are strong,
     * <code>false</code> otherwise
     */
    private fun validatePassword(newPassword: String, confirmPassword: String): Boolean? {
        // A fresh calculator is built for each text. The check fails when either level is anything
        // other than WEAK or STRONG, for example NULL_COLOR, or when one level is WEAK and the
        // other STRONG.
        val newPasswordStrength =
            PasswordStrengthCalculator().passwordTextStrength(newPassword).value
        val confirmPasswordStrength =
            PasswordStrengthCalculator().passwordTextStrength(confirmPassword).value
        return (newPasswordStrength == StrengthLevel.WEAK && confirmPasswordStrength == StrengthLevel.WEAK)
                ||
                (newPasswordStrength == StrengthLevel.STRONG && confirmPasswordStrength == StrengthLevel.STRONG)
    }

    /**
     * Callback for changePasswordResponse. Both outcomes hide the progress bar shown by the
     * authenticate button, and on success this activity is not finished here.
     */
    fun handleChangePasswordResponse(status: Boolean) {
        if (status) {
            binding.progressBar.visibility = View.INVISIBLE
            IRESyncActivity.startActivity(this)
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(this, R.string.msgProfileOperationError, Toast.LENGTH_SHORT).show()
        }
    }

    override fun observeViewModel() {
        // Ties delivery of the result to this activity's lifecycle through the observe extension.
        observe(
            lifecycleOwner = this,
            liveData = ireChangePasswordViewModel.changePasswordResponse,
            onChange = this::handleChangePasswordResponse
        )
    }

    override fun initViewBinding() {
        binding = ActivityIrechangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    /**
     * Handle password strength calculation
     * change views background
     */
    private fun passwordStrengthLevel(
        strengthLevel: StrengthLevel,
        editTextPassword: EditText
    ) {
        // Any level other than WEAK, STRONG or NULL_COLOR leaves the field and the button as they
        // were.
        when (strengthLevel) {
            StrengthLevel.WEAK -> {
                setColorPassword(
                    editTextPassword,
                    R.color.weak,
                    R.drawable.ic_baseline_error_24,
                    R.drawable.round_button_password_weak,
                    getString(R.string.weak_password)
                )
            }
            StrengthLevel.STRONG -> {
                setColorPassword(
                    editTextPassword,
                    R.color.strong,
                    R.drawable.ic_baseline_check_circle_gray_24,
                    R.drawable.round_button_password_strong,
                    getString(R.string.strong_password)
                )
            }
            StrengthLevel.NULL_COLOR -> {
                setColorPassword(
                    editTextPassword,
                    R.color.lightGray,
                    R.drawable.ic_baseline_check_circle_gray_24,
                    R.drawable.round_button_password,
                    getString(R.string.confirm_password)
                )
            }
            else -> {}
        }
    }

    /**
     * Set all color passed by parameters in corresponding views
     *
     * @param editTextPassword field whose end icon is replaced by [iconEditText]
     * and tinted with [color].
     *
     * @param iconButton change the background of the button to the icon passed.
     * @param textButton  change the default text of the button.
     */
    private fun setColorPassword(
        editTextPassword: EditText,
        color: Int,
        iconEditText: Int,
        iconButton: Int,
        textButton: String
    ) {
        // Only the end slot gets a drawable; start, top and bottom are set to null, which clears
        // whatever they held.
        editTextPassword.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(this, iconEditText), null
        )

        // Tints every compound drawable present, which after the previous call is at most the end
        // icon; a null entry is skipped.
        editTextPassword.compoundDrawables?.forEach {
            it?.setTint(ContextCompat.getColor(this, color))
        }
        // Both fields share this button, so whichever call to setColorPassword runs last decides
        // its background and text.
        binding.changeButtonPassword.background = ContextCompat.getDrawable(this, iconButton)
        binding.changeButtonPassword.text = textButton
    }

    /**
     * Check if the text entered in both password fields is the same.
     *
     * @param password text  that compares text with confirmPassword field.
     * @param confirmPassword text compare it with password field.
     * @return <code>false</code> when the confirmation differs from the password
     * or a field is empty, after changing the confirmation field and button colors;
     * <code>true</code> otherwise.
     */
    private fun isPasswordMatching(password: String, confirmPassword: String): Boolean {
        // Lengths decide the branch first. For password "abc", the confirmation "abd" takes the
        // equal-length mismatch and turns red. "abcd" is longer and turns red. "ab" is shorter and
        // returns true without comparing characters or changing any color.
        return if (confirmPassword.length == password.length) {
            if (password == confirmPassword) {
                true
            } else {
                setColorPassword(
                    binding.loginEditTextConfirmPassword,
                    R.color.red_password,
                    R.drawable.ic_vector,
                    R.drawable.round_button_password_red,
                    getString(R.string.password_error_wrong)
                )
                false
            }
        } else if (confirmPassword.length > password.length) {
            setColorPassword(
                binding.loginEditTextConfirmPassword,
                R.color.red_password,
                R.drawable.ic_vector,
                R.drawable.round_button_password_red,
                getString(R.string.password_error_wrong)
            )
            false
        } else {
            when {
                // Here the confirmation is shorter than the password, so only an empty
                // confirmation can match this branch; it resets the confirmation field and the
                // button to the neutral gray state.
                confirmPassword.isEmpty() || password.isEmpty() -> {
                    setColorPassword(
                        binding.loginEditTextConfirmPassword,
                        R.color.lightGray,
                        R.drawable.ic_baseline_check_circle_gray_24,
                        R.drawable.round_button_password,
                        getString(R.string.confirm_password)
                    )
                    false
                }
                else -> {
                    true
                }
            }
        }
    }
}
