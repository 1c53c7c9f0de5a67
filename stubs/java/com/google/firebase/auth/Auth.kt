// Stand-in for the Kotlin extensions of firebase-auth (Firebase.auth) on the stand-in FirebaseAuth.
package com.google.firebase.auth

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

fun Firebase.auth(app: FirebaseApp): FirebaseAuth = FirebaseAuth.getInstance(app)
