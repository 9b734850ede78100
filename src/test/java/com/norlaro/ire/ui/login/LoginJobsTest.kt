/*
 * Drives the login, settings, password recovery and password change screens under Robolectric
 * against Firebase Auth, checking field errors, toasts, started activities and the stored token.
 * Sign-in and recovery finish asynchronously, so AppDriver.waitUntil holds each assertion until
 * its result shows. AppDriver.nextStarted takes the next activity start a screen requested, and
 * peekStarted looks at it without taking it. The accounts signed into here must exist in the auth
 * service the app talks to for the success cases to pass.
 */
package com.norlaro.ire.ui.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.AppDriver
import com.norlaro.ire.R
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.settings.IRESettingsActivity
import com.norlaro.ire.ui.sync.IRESyncActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Signs out before every test, so no user from an earlier test is signed in.
     */
    @Before
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * setup runs the activity through create, start and resume, so its views exist and are shown
     * before clicks.
     */
    private fun <T : android.app.Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    /**
     * setText fires the field's text watchers, which the change-password feedback relies on.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun logInFlagsEmptyFieldsRejectsAWrongPasswordAndStoresTheTokenOnSuccess() {
        val login = open(IRELoginActivity::class.java)
        val root = login.window.decorView

        // With both fields empty, the assertion covers only the email layout, which is checked
        // first.
        root.findViewById<View>(R.id.loginButtonAuthenticate).performClick()
        assertEquals(context.getString(R.string.email_error), root.findViewById<TextInputLayout>(R.id.mailTextInputLayout).error)

        root.type(R.id.loginEditTextUsername, "user@norlaro.com")
        root.findViewById<View>(R.id.loginButtonAuthenticate).performClick()
        assertEquals(context.getString(R.string.pass_error), root.findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error)

        root.type(R.id.loginEditTextPassword, "wrong")
        root.findViewById<View>(R.id.loginButtonAuthenticate).performClick()
        // Sign-in completes asynchronously, so the failure toast appears only after a wait.
        AppDriver.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast())

        root.type(R.id.loginEditTextPassword, "Secret123")
        root.findViewById<View>(R.id.loginButtonAuthenticate).performClick()
        // Success finishes the login screen and asks for the sync screen.
        AppDriver.waitUntil { login.isFinishing }
        assertEquals(IRESyncActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
        // false asks for the current token rather than a refreshed one, which is what lets it
        // equal the token stored at login.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token, StandaLoneModule.instance.getUserToken(context))
    }

    @Test
    fun aTokenFetchThatFindsNoSignedInUserEndsTheLoginAsFailed() {
        // Built directly, with the repository taken from Koin, while nobody is signed in.
        val viewModel = IRELoginViewModel(get(IREAuthAppRepository::class.java))
        viewModel.getToken()
        AppDriver.waitUntil { viewModel.loginResponse.value != null }
        // false, not null, marks a finished but failed login.
        assertEquals(false, viewModel.loginResponse.value)
    }

    @Test
    fun theTitleLongPressOpensSettingsAndForgotPasswordOpensRecovery() {
        val root = open(IRELoginActivity::class.java).window.decorView

        // A long press on the title opens settings; a plain click is not tested here.
        root.findViewById<View>(R.id.titleLogin).performLongClick()
        assertEquals(IRESettingsActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
        root.findViewById<View>(R.id.loginForgotPassword).performClick()
        assertEquals(IRERecoverPasswordActivity::class.java.name, AppDriver.nextStarted()!!.component!!.className)
    }

    @Test
    fun recoverPasswordTintsAWellFormedAddressFlagsAnotherAndTellsTheOutcome() {
        val root = open(IRERecoverPasswordActivity::class.java).window.decorView
        val mail = root.findViewById<EditText>(R.id.recoveryPassEditTextMail)
        val field = root.findViewById<TextInputLayout>(R.id.mailTextInputLayout)
        // Draws the field's right-hand compound drawable (index 2) into a bitmap and reads its
        // centre pixel to find the tint.
        fun checkIconColour(): Int {
            val icon = mail.compoundDrawables[2]
            val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
            icon.setBounds(0, 0, bitmap.width, bitmap.height)
            icon.draw(Canvas(bitmap))
            return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }

        // Without a dot after the domain the address is not well formed: the icon stays light
        // grey, and pressing the button flags the field without a toast.
        mail.setText("user@norlaro")
        assertEquals(context.getColor(R.color.lightGray), checkIconColour())
        root.findViewById<View>(R.id.recoveryPasswordButton).performClick()
        // Runs the click's queued work before checking that no toast appeared.
        AppDriver.idle(1)
        assertEquals(context.getString(R.string.email_error), field.error)
        assertNull(ShadowToast.getLatestToast())
        // A well-formed address turns the icon strong and clears the error, even before any press.
        mail.setText("nobody@norlaro.com")
        assertEquals(context.getColor(R.color.strong), checkIconColour())
        assertNull(field.error)

        root.findViewById<View>(R.id.recoveryPasswordButton).performClick()
        AppDriver.waitUntil { ShadowToast.getLatestToast() != null }
        // Well formed but with no account, so recovery fails with the error toast.
        assertEquals(context.getString(R.string.msgProfileOperationError), ShadowToast.getTextOfLatestToast())

        // Clears the failure toast so the wait below stops only on the new one.
        ShadowToast.reset()
        mail.setText("user@norlaro.com")
        root.findViewById<View>(R.id.recoveryPasswordButton).performClick()
        AppDriver.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.msgProfileOperationSuccessful), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePasswordGivesFeedbackAndUpdatesTheSignedInUsersPassword() {
        AppDriver.signIn("tester@norlaro.com", "Tester456")
        IREChangePasswordActivity.startActivity(open(IRELoginActivity::class.java))
        // startActivity only requests the screen. Its intent is taken from nextStarted and opened
        // by AppDriver.start.
        val screen = AppDriver.start<IREChangePasswordActivity>(AppDriver.nextStarted()!!)
        val root = screen.window.decorView
        val feedback = root.findViewById<TextView>(R.id.changeButtonPassword)
        val submit = root.findViewById<View>(R.id.loginButtonAuthenticate)

        // Submitting with nothing typed flags the new-password field.
        submit.performClick()
        assertEquals(context.getString(R.string.new_password_error), root.findViewById<TextInputLayout>(R.id.newPasswordTextInputLayout).error)

        // Feedback updates on each keystroke: a confirmation with no matching new password shows
        // the mismatch text, the seven-character password counts as weak, the nine-character one
        // as strong, and a differing confirmation brings the mismatch back.
        root.type(R.id.loginEditTextConfirmPassword, "Abcdef1")
        assertEquals(context.getString(R.string.password_error_wrong), feedback.text)
        root.type(R.id.loginEditTextNewPassword, "Abcdef1")
        assertEquals(context.getString(R.string.weak_password), feedback.text)
        root.type(R.id.loginEditTextNewPassword, "Abcdefg12")
        assertEquals(context.getString(R.string.strong_password), feedback.text)
        root.type(R.id.loginEditTextConfirmPassword, "Abcdefg13")
        assertEquals(context.getString(R.string.password_error_wrong), feedback.text)
        // With a mismatch, submitting shows the mismatch text on screen and starts no activity.
        submit.performClick()
        assertTrue(AppDriver.texts(root).contains(context.getString(R.string.password_error_wrong)))
        assertNull(AppDriver.nextStarted())

        root.type(R.id.loginEditTextConfirmPassword, "Abcdefg12")
        submit.performClick()
        // Polls with peek, not take, until the sync screen is requested after the update.
        AppDriver.waitUntil { AppDriver.peekStarted() == IRESyncActivity::class.java.name }
        FirebaseAuth.getInstance().signOut()
        // Signing in with the new password proves the account changed, not only the screen.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("tester@norlaro.com", "Abcdefg12").isSuccessful)
    }
}
