// Stand-in for the signed-in user of the Firebase Auth sign-in service (an outside service): holds
// the ID token made at sign-in and changes the account's password in memory.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(private val email: String, private val auth: FirebaseAuth) {

    @Volatile
    private var token = newToken()

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh) token = newToken()
        return Tasks.forResult(GetTokenResult(token))
    }

    fun updatePassword(password: String): Task<Void> {
        auth.setPassword(email, password)
        return Tasks.forResult(null)
    }

    private fun newToken() = UUID.randomUUID().toString()
}
