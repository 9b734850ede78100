// Stand-in for the Firebase Auth sign-in service (an outside service): checks the accounts listed
// in the classpath resource firebase-accounts.json and answers through real Tasks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class FirebaseAuth private constructor() {

    private class Account(val email: String, val password: String)
    private class Accounts(val accounts: List<Account>)

    // email -> password; updatePassword changes it for this process only
    private val passwords = ConcurrentHashMap<String, String>()

    init {
        val text = FirebaseAuth::class.java.getResourceAsStream("/firebase-accounts.json")!!
            .bufferedReader().use { it.readText() }
        Gson().fromJson(text, Accounts::class.java).accounts.forEach { passwords[it.email] = it.password }
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // A wrong email or password fails the task with a plain Exception here, while Firebase
        // Auth fails it with a FirebaseAuthException subclass.
        if (passwords[email] != password) {
            return Tasks.forException(Exception("The email address or the password is wrong."))
        }
        currentUser = FirebaseUser(email, this)
        return Tasks.forResult(AuthResult())
    }

    fun sendPasswordResetEmail(email: String): Task<Void> {
        if (passwords[email] == null) {
            return Tasks.forException(Exception("There is no user with this email address."))
        }
        return Tasks.forResult(null)
    }

    fun signOut() {
        currentUser = null
    }

    internal fun setPassword(email: String, password: String) {
        passwords[email] = password
    }

    companion object {
        private val auth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = auth
    }
}
