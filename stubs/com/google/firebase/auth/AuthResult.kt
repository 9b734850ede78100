// Stand-in for the result of a sign-in with the Firebase Auth sign-in service (an outside
// service): the app only checks that the sign-in task succeeded and reads nothing from it.
package com.google.firebase.auth

class AuthResult internal constructor()
