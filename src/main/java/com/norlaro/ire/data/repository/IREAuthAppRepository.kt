/*
 * Wraps Firebase authentication: sign-in, password change and reset, ID token lookup, sign-out and
 * full logout. Every method fetches FirebaseAuth from Koin at call time instead of holding it. The
 * suspend methods return the Firebase Task without awaiting it, so callers must attach listeners
 * or await it themselves. Full logout wipes local app data, blanks the stored user token, signs
 * out and opens the login screen, in that order.
 */
package com.norlaro.ire.data.repository

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.login.IRELoginActivity
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.getKoin
import timber.log.Timber

class IREAuthAppRepository(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun signInWithEmailAndPassword(
        email: String,
        password: String
    ): Task<AuthResult> {
        // Only the Task creation runs on ioDispatcher; the sign-in itself completes later through
        // the returned Task.
        return withContext(ioDispatcher) {
            val auth = getKoin().get<FirebaseAuth>()
            auth.signInWithEmailAndPassword(email, password)
        }
    }

    suspend fun changePassword(password: String): Task<Void>? {
        return withContext(ioDispatcher) {
            val auth = getKoin().get<FirebaseAuth>()
            // Returns null when no user is signed in, so no update is attempted.
            auth.currentUser?.updatePassword(password)
        }
    }

    suspend fun recoveryMyPassword(email: String): Task<Void> {
        val auth = getKoin().get<FirebaseAuth>()
        // Runs on the caller's dispatcher, and the listener logs only success, so failures go
        // unreported here.
        return auth.sendPasswordResetEmail(email).addOnCompleteListener {
            if (it.isSuccessful) {
                Timber.tag("ContentValues").d("Email sent.")
            }
        }
    }

    suspend fun getToken(): Task<GetTokenResult>? {
        return withContext(ioDispatcher) {
            val auth = getKoin().get<FirebaseAuth>()
            // Passing false reuses the cached ID token while it is still valid instead of forcing
            // a refresh.
            auth.currentUser?.getIdToken(false)
        }
    }


    fun authorized(): Boolean {
        val auth = getKoin().get<FirebaseAuth>()
        return auth.currentUser != null
    }


    fun logOut() {
        val auth = getKoin().get<FirebaseAuth>()
        auth.signOut()
    }

    fun logoutUser(context: Context) {
        // Clears the local app data and the credential
        clearData(context)
        StandaLoneModule.instance.setUserToken(context, "")
        val auth = getKoin().get<FirebaseAuth>()
        auth.signOut()
        // The redirect comes last, so the login screen opens only after the data and session are
        // gone.
        redirectToLoginScreen(context)
    }

    private fun redirectToLoginScreen(context: Context) {
        IRELoginActivity.startActivity(context)
    }


    fun clearData(context: Context) {
        // Deletes everything in the app's data directory except "lib"
        val cacheDir = context.cacheDir
        val appDir = File(cacheDir.parent)
        if (appDir.exists()) {
            val children = appDir.list()
            for (s in children) {
                if (s != "lib") {
                    deleteDir(File(appDir, s))
                }
            }
        }
    }

    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (child in children) {
                // Children are removed depth-first, and the first failure stops the walk and
                // returns false, leaving the remaining entries in place.
                val success = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        // Reached for plain files and for directories whose children were all deleted, because
        // File.delete cannot remove a non-empty directory.
        return dir!!.delete()
    }



}
