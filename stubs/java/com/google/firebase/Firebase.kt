// Stand-in for the Kotlin entry point com.google.firebase.Firebase (firebase-common) and its app
// extensions; they work on the stand-in FirebaseApp registry. No outside host is used.
package com.google.firebase

import android.content.Context

object Firebase

/** The default FirebaseApp. */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

/** The FirebaseApp registered under [name]. */
fun Firebase.app(name: String): FirebaseApp = FirebaseApp.getInstance(name)

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)

fun Firebase.initialize(context: Context, options: FirebaseOptions): FirebaseApp =
    FirebaseApp.initializeApp(context, options)

fun Firebase.initialize(context: Context, options: FirebaseOptions, name: String): FirebaseApp =
    FirebaseApp.initializeApp(context, options, name)

val Firebase.options: FirebaseOptions
    get() = Firebase.app.options
