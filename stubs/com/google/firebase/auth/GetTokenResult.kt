// Stand-in for the ID token answer of the Firebase Auth sign-in service (an outside service).
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
